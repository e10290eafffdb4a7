/*
 * Wraps the activity_salary_day layout in typed view references that are looked up once and then
 * kept final. inflate builds the tree and always routes through bind. bind checks twelve ids under
 * the root in a fixed order and constructs the object only after the last one is found. Three
 * references share the PayrollDateButton type and four share TextView, so the constructor relies
 * on argument position, not type, to keep each view in its own field.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.bradarex.albamowner.R;
import com.bradarex.albamowner.component.PayrollDateButton;

/**
 * Binding for the layout that displays payroll-related settings.
 * It holds the payroll date picker, the settlement period pickers
 * and the salary day selection.
 */
public final class SalaryDayBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirmed;

  @NonNull
  public final RadioButton rbSalaryDayFirst;

  @NonNull
  public final RadioButton rbSalaryDaySecond;

  @NonNull
  public final RadioGroup rgSalaryDay;

  @NonNull
  public final PayrollDateButton rlPayrollDatePicker;

  @NonNull
  public final PayrollDateButton rlSettlementPeriodEndPicker;

  @NonNull
  public final PayrollDateButton rlSettlementPeriodStartPicker;

  @NonNull
  public final LinearLayout tempFront;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvTipContent;

  /**
   * Private so that bind is the only way in, which means every field below is non-null for the
   * life of the object.
   */
  private SalaryDayBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirmed,
      @NonNull RadioButton rbSalaryDayFirst, @NonNull RadioButton rbSalaryDaySecond,
      @NonNull RadioGroup rgSalaryDay, @NonNull PayrollDateButton rlPayrollDatePicker,
      @NonNull PayrollDateButton rlSettlementPeriodEndPicker,
      @NonNull PayrollDateButton rlSettlementPeriodStartPicker, @NonNull LinearLayout tempFront,
      @NonNull TextView textView22, @NonNull TextView textView23, @NonNull TextView textView8,
      @NonNull TextView tvTipContent) {
    this.rootView = rootView;
    this.btnConfirmed = btnConfirmed;
    this.rbSalaryDayFirst = rbSalaryDayFirst;
    this.rbSalaryDaySecond = rbSalaryDaySecond;
    this.rgSalaryDay = rgSalaryDay;
    this.rlPayrollDatePicker = rlPayrollDatePicker;
    this.rlSettlementPeriodEndPicker = rlSettlementPeriodEndPicker;
    this.rlSettlementPeriodStartPicker = rlSettlementPeriodStartPicker;
    this.tempFront = tempFront;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView8 = textView8;
    this.tvTipContent = tvTipContent;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalaryDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached tree: with no parent, the root carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalaryDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout params here; attaching is left to the next
    // step.
    View root = inflater.inflate(R.layout.activity_salary_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalaryDayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field-name order, so when several ids are absent the first one checked is the
    // one reported; with both rb_salary_day_first and rg_salary_day gone, the message names
    // rb_salary_day_first.
    missingId: {
      id = R.id.btn_confirmed;
      Button btnConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmed == null) {
        break missingId;
      }

      id = R.id.rb_salary_day_first;
      RadioButton rbSalaryDayFirst = ViewBindings.findChildViewById(rootView, id);
      if (rbSalaryDayFirst == null) {
        break missingId;
      }

      id = R.id.rb_salary_day_second;
      RadioButton rbSalaryDaySecond = ViewBindings.findChildViewById(rootView, id);
      if (rbSalaryDaySecond == null) {
        break missingId;
      }

      id = R.id.rg_salary_day;
      RadioGroup rgSalaryDay = ViewBindings.findChildViewById(rootView, id);
      if (rgSalaryDay == null) {
        break missingId;
      }

      id = R.id.rl_payroll_date_picker;
      // findChildViewById takes its return type from the variable, so a view with this id that is
      // not a PayrollDateButton fails with ClassCastException on this line rather than reaching
      // the null check.
      PayrollDateButton rlPayrollDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (rlPayrollDatePicker == null) {
        break missingId;
      }

      id = R.id.rl_settlement_period_end_picker;
      PayrollDateButton rlSettlementPeriodEndPicker = ViewBindings.findChildViewById(rootView, id);
      if (rlSettlementPeriodEndPicker == null) {
        break missingId;
      }

      id = R.id.rl_settlement_period_start_picker;
      PayrollDateButton rlSettlementPeriodStartPicker = ViewBindings.findChildViewById(rootView, id);
      if (rlSettlementPeriodStartPicker == null) {
        break missingId;
      }

      // The ids temp_front, textView8 and textView22 are also looked up by other bindings; the
      // search only covers this root, so the same id in another layout never interferes.
      id = R.id.temp_front;
      LinearLayout tempFront = ViewBindings.findChildViewById(rootView, id);
      if (tempFront == null) {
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

      id = R.id.tv_tip_content;
      TextView tvTipContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTipContent == null) {
        break missingId;
      }

      // The root cast runs only after all twelve lookups succeed, so a root that is not a
      // LinearLayout fails here with ClassCastException.
      return new SalaryDayBinding((LinearLayout) rootView, btnConfirmed, rbSalaryDayFirst,
          rbSalaryDaySecond, rgSalaryDay, rlPayrollDatePicker, rlSettlementPeriodEndPicker,
          rlSettlementPeriodStartPicker, tempFront, textView22, textView23, textView8, tvTipContent
          );
    }
    // Only the first missing id is named; once that view is present, a later missing one surfaces
    // on the next bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
