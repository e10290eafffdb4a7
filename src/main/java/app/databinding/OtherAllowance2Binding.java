/*
 * Gives typed access to the activity_other_allowance2 layout, whose root is a LinearLayout. Its
 * views are a next button, a LinearLayout used as an add control with two TextViews, a
 * RecyclerView and one more TextView. Both inflate overloads pass the new tree to bind, which
 * finds the six children in order and throws for the first absent one. The RecyclerView is only
 * located here; it gets no adapter or layout manager.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradarex.albamowner.R;

import androidx.viewbinding.ViewBindings;

public final class OtherAllowance2Binding {
    private final LinearLayout rootView;

    public final Button btnNextConfirmed;

    public final LinearLayout llItemAddButton;

    /**
     * An androidx RecyclerView. Callers must attach an adapter and layout manager before it shows
     * any rows.
     */
    public final RecyclerView rvOtherAllowance;

    public final TextView textView30;

    public final TextView tvAddIcon;

    public final TextView tvItemAddButton;

    /**
     * The four parameters of types LinearLayout and TextView can be swapped without a compile
     * error. Their order must match the call in bind.
     */
    private OtherAllowance2Binding(LinearLayout rootView, Button btnNextConfirmed,
            LinearLayout llItemAddButton, RecyclerView rvOtherAllowance, TextView textView30,
            TextView tvAddIcon, TextView tvItemAddButton) {
        this.rootView = rootView;
        this.btnNextConfirmed = btnNextConfirmed;
        this.llItemAddButton = llItemAddButton;
        this.rvOtherAllowance = rvOtherAllowance;
        this.textView30 = textView30;
        this.tvAddIcon = tvAddIcon;
        this.tvItemAddButton = tvItemAddButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static OtherAllowance2Binding inflate(LayoutInflater inflater) {
        // A null parent returns the view detached, with its root layout parameters left
        // unresolved.
        return inflate(inflater, null, false);
    }

    public static OtherAllowance2Binding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Never attaches during inflation. The addView below does that, and it needs a non-null
        // parent when attachToParent is true.
        View view = inflater.inflate(R.layout.activity_other_allowance2, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static OtherAllowance2Binding bind(View rootView) {
        // A missing child view breaks out of the block and is reported by its resource name.
        int id;
        missingId: {
            id = R.id.btn_next_confirmed;
            Button btnNextConfirmed = ViewBindings.findChildViewById(rootView, id);
            if (btnNextConfirmed == null) {
                break missingId;
            }

            id = R.id.ll_item_add_button;
            LinearLayout llItemAddButton = ViewBindings.findChildViewById(rootView, id);
            if (llItemAddButton == null) {
                break missingId;
            }

            // Because lookups follow name order, a missing rv_other_allowance is reported only
            // when btn_next_confirmed and ll_item_add_button were both found.
            id = R.id.rv_other_allowance;
            RecyclerView rvOtherAllowance = ViewBindings.findChildViewById(rootView, id);
            if (rvOtherAllowance == null) {
                break missingId;
            }

            id = R.id.textView30;
            TextView textView30 = ViewBindings.findChildViewById(rootView, id);
            if (textView30 == null) {
                break missingId;
            }

            id = R.id.tv_add_icon;
            TextView tvAddIcon = ViewBindings.findChildViewById(rootView, id);
            if (tvAddIcon == null) {
                break missingId;
            }

            id = R.id.tv_item_add_button;
            TextView tvItemAddButton = ViewBindings.findChildViewById(rootView, id);
            if (tvItemAddButton == null) {
                break missingId;
            }

            return new OtherAllowance2Binding((LinearLayout) rootView, btnNextConfirmed, llItemAddButton,
                    rvOtherAllowance, textView30, tvAddIcon, tvItemAddButton);
        }
        // Example: with tv_add_icon absent, id holds R.id.tv_add_icon. The message ends in
        // id/tv_add_icon, and tv_item_add_button is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
