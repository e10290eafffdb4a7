/*
 * Data binding for a permission list layout: construction maps four views, clears their marker
 * tags and invalidates, which schedules a first executeBindings pass. That pass applies a fixed
 * drawable, text color selector and ok text to the included button_filled layout, then runs the
 * included binding's own pending work. dirtyFlags is the only mutable state here and is read and
 * reset under the binding's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import com.bradarex.albamowner.R;

public class PermissionListBinding extends PermissionNoticeBinding {

    /**
     * Index 1, the RelativeLayout, contains an include of button_filled whose binding lands at
     * index 2 of the mapped array of four.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps ll_permission_list to index 3 so mapBindings places that LinearLayout there.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(1
            , new String[]{"button_filled"}
            , new int[]{2}
            , new int[]{R.layout.button_filled});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ll_permission_list, 3);
    }
    private final RelativeLayout relativeLayout;
    private final LinearLayout linearLayout;

    /**
     * Bit 0x2 means the included button still needs its resources applied; invalidateAll in the
     * constructor replaces this initial value with 0x2.
     */
    private long dirtyFlags = -1L;
    public PermissionListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }
    private PermissionListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ButtonTextBinding) bindings[2]
            , (LinearLayout) bindings[3]
        );
        this.setContainedBinding(includedBinding);
        this.linearLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to locate this view; relativeLayout gets the same
        // treatment below.
        this.linearLayout.setTag(null);
        this.relativeLayout = (RelativeLayout) bindings[1];
        this.relativeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so an invalidation arriving during
            // the pass is kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Right after construction dirtyFlags is 0x2, so the button gets its drawable, color and
        // text; a later pass with no new invalidation sees 0 and skips these three calls but still
        // executes the included binding.
        if ((dirtyFlags & 0x2L) != 0) {
                includedBinding.setDrawable(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.fill_base_button_selector));
            this.includedBinding.setTextColor(Converters.convertColorToColorStateList(getColorFromResource(getRoot(), R.color.fill_base_button_text_selector)));
                includedBinding.setText(getRoot().getResources().getString(R.string.ok));
        }
        executeBindingsOn(includedBinding);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports true for any variable id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included button also counts as pending here.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        includedBinding.invalidateAll();
        // Schedules executeBindings rather than running it at once.
        requestRebind();
    }
}
