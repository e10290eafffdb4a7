/*
 * Concrete binding that pushes background, text colour and text onto the single button when the
 * matching value changes. Each setter stores its value, sets a dirty bit under the object lock,
 * reports a property id and asks for a rebind. executeBindings later takes and clears the bits
 * under the same lock. It applies only the updates whose own bit, or the all-values bit set by
 * invalidateAll, is present. Construction ends with invalidateAll, so the first pass writes all
 * three values, null ones included.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class ButtonTextBindingImpl extends ButtonTextBinding {

    /**
     * Both tables are null, which tells mapBindings there are no included layouts and no extra
     * views to find by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with all bits set so a binding pass before invalidateAll runs treats every value as
     * changed.
     */
    private long mDirtyFlags = -1L;

    public ButtonTextBindingImpl(DataBindingComponent component, @NonNull View root) {
        // The count of 1 sizes the array mapBindings returns; the private constructor reads the
        // button from index 0.
        this(component, root, ViewDataBinding.mapBindings(component, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public void setDrawable(@Nullable Drawable drawable) {
        this.drawable = drawable;
        synchronized (this) {
            // Bit 0x2 marks the drawable as changed; the bits must match the masks tested in
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setText(@Nullable String text) {
        this.text = text;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setTextColor(@Nullable ColorStateList color) {
        this.textColor = color;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Unknown ids return false and change nothing. A value of the wrong type fails its cast with
     * ClassCastException, while null passes through to the setter.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable ids are the ones the setters report through notifyPropertyChanged.
        boolean variableSet = true;
        if (1 == variableId) {
            setDrawable((Drawable) variable);
        } else if (2 == variableId) {
            setText((String) variable);
        } else if (3 == variableId) {
            setTextColor((ColorStateList) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No observable fields are tracked, matching the local field count of 0 passed by the private
     * constructor, so this always reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Example: calling setText and then setDrawable before a pass leaves the flags at 0x6. 0x6
        // & 0xa and 0x6 & 0xc are non-zero, so the background and text are set. 0x6 & 0x9 is 0, so
        // the colour is left as it is.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ColorStateList textColor = this.textColor;
        String text = this.text;
        Drawable drawable = this.drawable;

        // Dirty bits: 0x1 text color, 0x2 drawable, 0x4 text, 0x8 everything.
        if ((dirtyFlags & 0xaL) != 0) {
            ViewBindingAdapter.setBackground(button, drawable);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // setTextColor
            button.setTextColor(textColor);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(button, text);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough, since 0x8 is in all three masks tested in
            // executeBindings.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    private ButtonTextBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (Button) bindings[0]);
        this.button.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
