/*
 * Data binding for the on-boarding layout. It maps the inflated tree into five slots, passes the
 * included button binding, indicator and pager to the superclass, and keeps the two container
 * views itself. invalidateAll sets a dirty flag and schedules a pass. executeBindings then clears
 * the flag, gives the included button its drawable, text color and start text, and flushes that
 * binding's own pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.viewpager2.widget.ViewPager2;

import com.bradarex.albamowner.R;
import com.bradarex.albamowner.component.Indicator;

public class OnBoardingBinding2 extends OnBoardingBinding {
	
    /**
     * Slot 1, the action layout, contains the included button_filled layout, whose binding goes
     * into slot 2 of the five-slot array.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        INCLUDES.setIncludes(1, new String[] {"button_filled"},
            new int[] {2},
            new int[] {R.layout.button_filled});
    }
    /**
     * Views found by plain ID: the indicator goes to slot 3 and the pager to slot 4.
     */
    private static final SparseIntArray SPARSE_INT_ARRAY_VIEWS;
    static {
        SPARSE_INT_ARRAY_VIEWS = new SparseIntArray();
        SPARSE_INT_ARRAY_VIEWS.put(R.id.indicator_on_boarding, 3);
        SPARSE_INT_ARRAY_VIEWS.put(R.id.vp_on_boarding, 4);
    }
    // views
    private final LinearLayout contentLayout;
    private final RelativeLayout actionLayout;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    public OnBoardingBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, SPARSE_INT_ARRAY_VIEWS));
    }
    private OnBoardingBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ButtonTextBinding) bindings[2]
            , (Indicator) bindings[3]
            , (ViewPager2) bindings[4]
            );
        setContainedBinding(this.headerLayout);
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.contentLayout.setTag(null);
        this.actionLayout = (android.widget.RelativeLayout) bindings[1];
        this.actionLayout.setTag(null);
        // Stores this binding on root so it can be retrieved from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        headerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and resets under the lock, so an invalidation arriving during the pass is kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // flag 0x2 is set by invalidateAll and applies the included button's fixed look
        if ((dirtyFlags & 0x2L) != 0) {
            this.headerLayout.setDrawable(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.fill_base_button_selector));
            this.headerLayout.setTextColor(Converters.convertColorToColorStateList(getColorFromResource(getRoot(), R.color.fill_base_button_text_selector)));
            this.headerLayout.setText(getRoot().getResources().getString(R.string.start));
        }
        // Runs regardless of flags, so the included binding applies its pending changes, including
        // those set just above.
        ViewDataBinding.executeBindingsOn(headerLayout);
    }
}
