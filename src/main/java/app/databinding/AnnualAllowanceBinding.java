/*
 * Gives typed access to the views of the activity_annual_allowance layout, whose root is a
 * LinearLayout. These are a confirm button, two LinearLayout containers, three RadioGroups, six
 * RadioButtons, a PayrollDateButton and four TextViews. inflate creates the view tree and hands it
 * to bind. bind resolves all seventeen children by id and builds the instance only when every one
 * is found, so any instance has all fields non-null. Nothing here reads or changes the state of
 * the views; callers work directly on the public fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bradarex.albamowner.R;
import com.bradarex.albamowner.component.PayrollDateButton;

import androidx.viewbinding.ViewBindings;

public final class AnnualAllowanceBinding {
    /**
     * Private and returned by getRoot(). bind fills it by casting, so the layout's top element
     * must be a LinearLayout.
     */
    private final LinearLayout rootView;

    public final Button btnConfirmed;

    public final LinearLayout llAnnualAllowance;

    public final LinearLayout llRetirementPension;

    /**
     * The six RadioButtons are found anywhere under the root. bind does not check that each one
     * sits inside the RadioGroup whose name it shares.
     */
    public final RadioButton rbAnnualAllowanceFirstFirst;

    public final RadioButton rbAnnualAllowanceFirstSecond;

    public final RadioButton rbAnnualAllowanceSecondFirst;

    public final RadioButton rbAnnualAllowanceSecondSecond;

    public final RadioButton rbAnnualAllowanceThirdFirst;

    public final RadioButton rbAnnualAllowanceThirdSecond;

    public final RadioGroup rgAnnualAllowanceFirst;

    public final RadioGroup rgAnnualAllowanceSecond;

    public final RadioGroup rgAnnualAllowanceThird;

    /**
     * Typed as the app's PayrollDateButton, so the layout element with this id must be that class
     * or a subclass. Otherwise the assignment in bind fails with ClassCastException.
     */
    public final PayrollDateButton rlAnnualAllowanceFirstPicker;

    public final TextView textView2;

    public final TextView textView22;

    public final TextView textView23;

    public final TextView textView8;

    /**
     * Many parameters share a type, so swapping two RadioButtons or two TextViews still compiles
     * but binds the wrong view to a field. The argument order here and in bind must match.
     */
    private AnnualAllowanceBinding(LinearLayout rootView, Button btnConfirmed,
            LinearLayout llAnnualAllowance, LinearLayout llRetirementPension,
            RadioButton rbAnnualAllowanceFirstFirst, RadioButton rbAnnualAllowanceFirstSecond,
            RadioButton rbAnnualAllowanceSecondFirst, RadioButton rbAnnualAllowanceSecondSecond,
            RadioButton rbAnnualAllowanceThirdFirst, RadioButton rbAnnualAllowanceThirdSecond,
            RadioGroup rgAnnualAllowanceFirst, RadioGroup rgAnnualAllowanceSecond,
            RadioGroup rgAnnualAllowanceThird, PayrollDateButton rlAnnualAllowanceFirstPicker,
            TextView textView2, TextView textView22, TextView textView23, TextView textView8) {
        this.rootView = rootView;
        this.btnConfirmed = btnConfirmed;
        this.llAnnualAllowance = llAnnualAllowance;
        this.llRetirementPension = llRetirementPension;
        this.rbAnnualAllowanceFirstFirst = rbAnnualAllowanceFirstFirst;
        this.rbAnnualAllowanceFirstSecond = rbAnnualAllowanceFirstSecond;
        this.rbAnnualAllowanceSecondFirst = rbAnnualAllowanceSecondFirst;
        this.rbAnnualAllowanceSecondSecond = rbAnnualAllowanceSecondSecond;
        this.rbAnnualAllowanceThirdFirst = rbAnnualAllowanceThirdFirst;
        this.rbAnnualAllowanceThirdSecond = rbAnnualAllowanceThirdSecond;
        this.rgAnnualAllowanceFirst = rgAnnualAllowanceFirst;
        this.rgAnnualAllowanceSecond = rgAnnualAllowanceSecond;
        this.rgAnnualAllowanceThird = rgAnnualAllowanceThird;
        this.rlAnnualAllowanceFirstPicker = rlAnnualAllowanceFirstPicker;
        this.textView2 = textView2;
        this.textView22 = textView22;
        this.textView23 = textView23;
        this.textView8 = textView8;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static AnnualAllowanceBinding inflate(LayoutInflater inflater) {
        // A null parent leaves the root's layout parameters unresolved, and the view is returned
        // detached.
        return inflate(inflater, null, false);
    }

    public static AnnualAllowanceBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches by itself. Attaching is done by the addView call, which needs a
        // non-null parent whenever attachToParent is true.
        View view = inflater.inflate(R.layout.activity_annual_allowance, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static AnnualAllowanceBinding bind(View rootView) {
        // A missing child view breaks out of the block and is reported by its resource name.
        int id;
        missingId: {
            // Each child is looked up in turn. The first null jumps past the constructor call to
            // the exception, and later ids are not checked.
            id = R.id.btn_confirmed;
            Button btnConfirmed = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirmed == null) {
                break missingId;
            }

            id = R.id.ll_annual_allowance;
            LinearLayout llAnnualAllowance = ViewBindings.findChildViewById(rootView, id);
            if (llAnnualAllowance == null) {
                break missingId;
            }

            id = R.id.ll_retirement_pension;
            LinearLayout llRetirementPension = ViewBindings.findChildViewById(rootView, id);
            if (llRetirementPension == null) {
                break missingId;
            }

            // The RadioButtons come before the RadioGroups only because "rb" sorts before "rg".
            // Lookup order follows the lexical order of the field names, not the layout's nesting.
            id = R.id.rb_annual_allowance_first_first;
            RadioButton rbAnnualAllowanceFirstFirst = ViewBindings.findChildViewById(rootView, id);
            if (rbAnnualAllowanceFirstFirst == null) {
                break missingId;
            }

            id = R.id.rb_annual_allowance_first_second;
            RadioButton rbAnnualAllowanceFirstSecond = ViewBindings.findChildViewById(rootView, id);
            if (rbAnnualAllowanceFirstSecond == null) {
                break missingId;
            }

            id = R.id.rb_annual_allowance_second_first;
            RadioButton rbAnnualAllowanceSecondFirst = ViewBindings.findChildViewById(rootView, id);
            if (rbAnnualAllowanceSecondFirst == null) {
                break missingId;
            }

            id = R.id.rb_annual_allowance_second_second;
            RadioButton rbAnnualAllowanceSecondSecond = ViewBindings.findChildViewById(rootView, id);
            if (rbAnnualAllowanceSecondSecond == null) {
                break missingId;
            }

            id = R.id.rb_annual_allowance_third_first;
            RadioButton rbAnnualAllowanceThirdFirst = ViewBindings.findChildViewById(rootView, id);
            if (rbAnnualAllowanceThirdFirst == null) {
                break missingId;
            }

            id = R.id.rb_annual_allowance_third_second;
            RadioButton rbAnnualAllowanceThirdSecond = ViewBindings.findChildViewById(rootView, id);
            if (rbAnnualAllowanceThirdSecond == null) {
                break missingId;
            }

            id = R.id.rg_annual_allowance_first;
            RadioGroup rgAnnualAllowanceFirst = ViewBindings.findChildViewById(rootView, id);
            if (rgAnnualAllowanceFirst == null) {
                break missingId;
            }

            id = R.id.rg_annual_allowance_second;
            RadioGroup rgAnnualAllowanceSecond = ViewBindings.findChildViewById(rootView, id);
            if (rgAnnualAllowanceSecond == null) {
                break missingId;
            }

            id = R.id.rg_annual_allowance_third;
            RadioGroup rgAnnualAllowanceThird = ViewBindings.findChildViewById(rootView, id);
            if (rgAnnualAllowanceThird == null) {
                break missingId;
            }

            id = R.id.rl_annual_allowance_first_picker;
            PayrollDateButton rlAnnualAllowanceFirstPicker = ViewBindings.findChildViewById(rootView, id);
            if (rlAnnualAllowanceFirstPicker == null) {
                break missingId;
            }

            // The TextViews are taken in string order, so textView8 is looked up after textView23,
            // and a missing textView8 is reported only if the three before it exist.
            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.textView22;
            TextView textView22 = ViewBindings.findChildViewById(rootView, id);
            if (textView22 == null) {
                break missingId;
            }

            id = R.id.textView23;
            TextView textView23 = ViewBindings.findChildViewById(rootView, id);
            if (textView23 == null) {
                break missingId;
            }

            id = R.id.textView8;
            TextView textView8 = ViewBindings.findChildViewById(rootView, id);
            if (textView8 == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups succeeded. The root is cast here, after the
            // child checks, so a wrong root type surfaces only once every child is present.
            return new AnnualAllowanceBinding((LinearLayout) rootView, btnConfirmed, llAnnualAllowance,
                    llRetirementPension, rbAnnualAllowanceFirstFirst, rbAnnualAllowanceFirstSecond,
                    rbAnnualAllowanceSecondFirst, rbAnnualAllowanceSecondSecond, rbAnnualAllowanceThirdFirst,
                    rbAnnualAllowanceThirdSecond, rgAnnualAllowanceFirst, rgAnnualAllowanceSecond,
                    rgAnnualAllowanceThird, rlAnnualAllowanceFirstPicker, textView2, textView22, textView23,
                    textView8);
        }
        // Example: with ll_retirement_pension absent but btn_confirmed and ll_annual_allowance
        // present, id holds R.id.ll_retirement_pension. The NullPointerException message then ends
        // in id/ll_retirement_pension.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
