/*
 * Gives typed access to the fifty-three required views of the fragment_payroll_policy layout,
 * whose root is a ScrollView rather than the LinearLayout the other bindings use. The views fall
 * into seven item containers and seven progress groups. Each group holds a ProgressBar, a percent
 * text, a percent-sign text and two to five label texts. inflate creates the tree detached and
 * calls bind. bind checks every id beneath the root in a fixed order and throws a
 * NullPointerException naming the first absent one, so a binding only ever exists with every view
 * present.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.bradarex.albamowner.R;

/**
 * Views of the payroll policy tab: one item per policy section, each with its completion bar,
 * percentage and labels.
 */
public final class PayrollPolicyBinding {
  /**
   * The root is typed ScrollView, so getRoot returns a ScrollView and bind throws
   * ClassCastException for any other root type.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * This is the first of seven LinearLayout item containers. bind looks all of them up before any
   * progress group, so a missing container is reported ahead of any missing bar or label.
   */
  @NonNull
  public final LinearLayout salaryDayItem;

  @NonNull
  public final LinearLayout valneVikItem;

  @NonNull
  public final LinearLayout overtimePayItem;

  @NonNull
  public final LinearLayout holidayAllowanceItem;

  @NonNull
  public final LinearLayout annualAllowanceItem;

  @NonNull
  public final LinearLayout otherAllowanceItem;

  @NonNull
  public final LinearLayout probationItem;

  /**
   * Each progress group starts with its ProgressBar, followed by a percent text, a separate
   * percent-sign text and its labels; this salary-setting group has three labels.
   */
  @NonNull
  public final ProgressBar salarySettingProgressBar;

  /**
   * The percent and its sign are separate TextViews, so each can be set or styled on its own, and
   * bind requires both.
   */
  @NonNull
  public final TextView salarySettingPercent;

  @NonNull
  public final TextView salarySettingPercentSign;

  @NonNull
  public final TextView salarySettingFirstLabel;

  @NonNull
  public final TextView salarySettingSecondLabel;

  @NonNull
  public final TextView salarySettingThirdLabel;

  /**
   * The work group has five labels, the most of any group, a count it shares only with weeklyPay.
   */
  @NonNull
  public final ProgressBar workProgressBar;

  @NonNull
  public final TextView workPercent;

  @NonNull
  public final TextView workPercentSign;

  @NonNull
  public final TextView workFirstLabel;

  @NonNull
  public final TextView workSecondLabel;

  @NonNull
  public final TextView workThirdLabel;

  @NonNull
  public final TextView workFourthLabel;

  @NonNull
  public final TextView workFifthLabel;

  /**
   * The extraPay group has three labels, as do salarySetting and otherAllowance.
   */
  @NonNull
  public final ProgressBar extraPayProgressBar;

  @NonNull
  public final TextView extraPayPercent;

  @NonNull
  public final TextView extraPayPercentSign;

  @NonNull
  public final TextView extraPayFirstLabel;

  @NonNull
  public final TextView extraPaySecondLabel;

  @NonNull
  public final TextView extraPayThirdLabel;

  @NonNull
  public final ProgressBar weeklyPayProgressBar;

  @NonNull
  public final TextView weeklyPayPercent;

  @NonNull
  public final TextView weeklyPayPercentSign;

  @NonNull
  public final TextView weeklyPayFirstLabel;

  @NonNull
  public final TextView weeklyPaySecondLabel;

  @NonNull
  public final TextView weeklyPayThirdLabel;

  @NonNull
  public final TextView weeklyPayFourthLabel;

  @NonNull
  public final TextView weeklyPayFifthLabel;

  /**
   * annualPay has four labels, ending with annualPayFourthLabel.
   */
  @NonNull
  public final ProgressBar annualPayProgressBar;

  @NonNull
  public final TextView annualPayPercent;

  @NonNull
  public final TextView annualPayPercentSign;

  @NonNull
  public final TextView annualPayFirstLabel;

  @NonNull
  public final TextView annualPaySecondLabel;

  @NonNull
  public final TextView annualPayThirdLabel;

  @NonNull
  public final TextView annualPayFourthLabel;

  /**
   * The item containers list otherAllowance before probation, but the groups list probation first.
   * Code that pairs items with groups by position would therefore match them wrongly.
   */
  @NonNull
  public final ProgressBar probationProgressBar;

  @NonNull
  public final TextView probationPercent;

  @NonNull
  public final TextView probationPercentSign;

  @NonNull
  public final TextView probationFirstLabel;

  @NonNull
  public final TextView probationSecondLabel;

  /**
   * This is the last group and has three labels; its third label is the final view bind checks.
   */
  @NonNull
  public final ProgressBar otherAllowanceProgressBar;

  @NonNull
  public final TextView otherAllowancePercent;

  @NonNull
  public final TextView otherAllowancePercentSign;

  @NonNull
  public final TextView otherAllowanceFirstLabel;

  @NonNull
  public final TextView otherAllowanceSecondLabel;

  @NonNull
  public final TextView otherAllowanceThirdLabel;

  /**
   * The fifty-three views arrive in bind's lookup order after the root. Most are TextViews, so a
   * swapped pair would compile and bind text to the wrong view without any error.
   */
  private PayrollPolicyBinding(@NonNull ScrollView rootView, @NonNull LinearLayout salaryDayItem,
      @NonNull LinearLayout valneVikItem, @NonNull LinearLayout overtimePayItem,
      @NonNull LinearLayout holidayAllowanceItem, @NonNull LinearLayout annualAllowanceItem,
      @NonNull LinearLayout otherAllowanceItem, @NonNull LinearLayout probationItem,
      @NonNull ProgressBar salarySettingProgressBar, @NonNull TextView salarySettingPercent,
      @NonNull TextView salarySettingPercentSign, @NonNull TextView salarySettingFirstLabel,
      @NonNull TextView salarySettingSecondLabel, @NonNull TextView salarySettingThirdLabel,
      @NonNull ProgressBar workProgressBar, @NonNull TextView workPercent,
      @NonNull TextView workPercentSign, @NonNull TextView workFirstLabel,
      @NonNull TextView workSecondLabel, @NonNull TextView workThirdLabel,
      @NonNull TextView workFourthLabel, @NonNull TextView workFifthLabel,
      @NonNull ProgressBar extraPayProgressBar, @NonNull TextView extraPayPercent,
      @NonNull TextView extraPayPercentSign, @NonNull TextView extraPayFirstLabel,
      @NonNull TextView extraPaySecondLabel, @NonNull TextView extraPayThirdLabel,
      @NonNull ProgressBar weeklyPayProgressBar, @NonNull TextView weeklyPayPercent,
      @NonNull TextView weeklyPayPercentSign, @NonNull TextView weeklyPayFirstLabel,
      @NonNull TextView weeklyPaySecondLabel, @NonNull TextView weeklyPayThirdLabel,
      @NonNull TextView weeklyPayFourthLabel, @NonNull TextView weeklyPayFifthLabel,
      @NonNull ProgressBar annualPayProgressBar, @NonNull TextView annualPayPercent,
      @NonNull TextView annualPayPercentSign, @NonNull TextView annualPayFirstLabel,
      @NonNull TextView annualPaySecondLabel, @NonNull TextView annualPayThirdLabel,
      @NonNull TextView annualPayFourthLabel, @NonNull ProgressBar probationProgressBar,
      @NonNull TextView probationPercent, @NonNull TextView probationPercentSign,
      @NonNull TextView probationFirstLabel, @NonNull TextView probationSecondLabel,
      @NonNull ProgressBar otherAllowanceProgressBar, @NonNull TextView otherAllowancePercent,
      @NonNull TextView otherAllowancePercentSign, @NonNull TextView otherAllowanceFirstLabel,
      @NonNull TextView otherAllowanceSecondLabel, @NonNull TextView otherAllowanceThirdLabel) {
    this.rootView = rootView;
    this.salaryDayItem = salaryDayItem;
    this.valneVikItem = valneVikItem;
    this.overtimePayItem = overtimePayItem;
    this.holidayAllowanceItem = holidayAllowanceItem;
    this.annualAllowanceItem = annualAllowanceItem;
    this.otherAllowanceItem = otherAllowanceItem;
    this.probationItem = probationItem;
    this.salarySettingProgressBar = salarySettingProgressBar;
    this.salarySettingPercent = salarySettingPercent;
    this.salarySettingPercentSign = salarySettingPercentSign;
    this.salarySettingFirstLabel = salarySettingFirstLabel;
    this.salarySettingSecondLabel = salarySettingSecondLabel;
    this.salarySettingThirdLabel = salarySettingThirdLabel;
    this.workProgressBar = workProgressBar;
    this.workPercent = workPercent;
    this.workPercentSign = workPercentSign;
    this.workFirstLabel = workFirstLabel;
    this.workSecondLabel = workSecondLabel;
    this.workThirdLabel = workThirdLabel;
    this.workFourthLabel = workFourthLabel;
    this.workFifthLabel = workFifthLabel;
    this.extraPayProgressBar = extraPayProgressBar;
    this.extraPayPercent = extraPayPercent;
    this.extraPayPercentSign = extraPayPercentSign;
    this.extraPayFirstLabel = extraPayFirstLabel;
    this.extraPaySecondLabel = extraPaySecondLabel;
    this.extraPayThirdLabel = extraPayThirdLabel;
    this.weeklyPayProgressBar = weeklyPayProgressBar;
    this.weeklyPayPercent = weeklyPayPercent;
    this.weeklyPayPercentSign = weeklyPayPercentSign;
    this.weeklyPayFirstLabel = weeklyPayFirstLabel;
    this.weeklyPaySecondLabel = weeklyPaySecondLabel;
    this.weeklyPayThirdLabel = weeklyPayThirdLabel;
    this.weeklyPayFourthLabel = weeklyPayFourthLabel;
    this.weeklyPayFifthLabel = weeklyPayFifthLabel;
    this.annualPayProgressBar = annualPayProgressBar;
    this.annualPayPercent = annualPayPercent;
    this.annualPayPercentSign = annualPayPercentSign;
    this.annualPayFirstLabel = annualPayFirstLabel;
    this.annualPaySecondLabel = annualPaySecondLabel;
    this.annualPayThirdLabel = annualPayThirdLabel;
    this.annualPayFourthLabel = annualPayFourthLabel;
    this.probationProgressBar = probationProgressBar;
    this.probationPercent = probationPercent;
    this.probationPercentSign = probationPercentSign;
    this.probationFirstLabel = probationFirstLabel;
    this.probationSecondLabel = probationSecondLabel;
    this.otherAllowanceProgressBar = otherAllowanceProgressBar;
    this.otherAllowancePercent = otherAllowancePercent;
    this.otherAllowancePercentSign = otherAllowancePercentSign;
    this.otherAllowanceFirstLabel = otherAllowanceFirstLabel;
    this.otherAllowanceSecondLabel = otherAllowanceSecondLabel;
    this.otherAllowanceThirdLabel = otherAllowanceThirdLabel;
  }

  /**
   * Always returns the one ScrollView that bind received.
   */
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PayrollPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // This creates the tree with no parent, so the ScrollView's own layout_ attributes are not
    // turned into layout params, and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayrollPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the ScrollView gets layout params suited to it. Attach stays false,
    // so inflate returns the ScrollView itself for bind; when attachToParent is true, the manual
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_payroll_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayrollPolicyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every lookup below follows one pattern: set id, search the tree beneath the root, and break
    // out on null. With fifty-three lookups, a view missing late in the list, such as
    // other_allowance_third_label, is reported only after the other fifty-two succeed.
    missingId: {
      // The items are checked before the groups, in container order from salary_day_item to
      // probation_item.
      id = R.id.salary_day_item;
      LinearLayout salaryDayItem = ViewBindings.findChildViewById(rootView, id);
      if (salaryDayItem == null) {
        break missingId;
      }

      id = R.id.valne_vik_item;
      LinearLayout valneVikItem = ViewBindings.findChildViewById(rootView, id);
      if (valneVikItem == null) {
        break missingId;
      }

      id = R.id.overtime_pay_item;
      LinearLayout overtimePayItem = ViewBindings.findChildViewById(rootView, id);
      if (overtimePayItem == null) {
        break missingId;
      }

      id = R.id.holiday_allowance_item;
      LinearLayout holidayAllowanceItem = ViewBindings.findChildViewById(rootView, id);
      if (holidayAllowanceItem == null) {
        break missingId;
      }

      id = R.id.annual_allowance_item;
      LinearLayout annualAllowanceItem = ViewBindings.findChildViewById(rootView, id);
      if (annualAllowanceItem == null) {
        break missingId;
      }

      id = R.id.other_allowance_item;
      LinearLayout otherAllowanceItem = ViewBindings.findChildViewById(rootView, id);
      if (otherAllowanceItem == null) {
        break missingId;
      }

      id = R.id.probation_item;
      LinearLayout probationItem = ViewBindings.findChildViewById(rootView, id);
      if (probationItem == null) {
        break missingId;
      }

      // The salary-setting group is checked as its bar, its percent, its percent sign and then its
      // three labels.
      id = R.id.salary_setting_progress_bar;
      // findChildViewById is generic, so assigning its result to a ProgressBar variable casts it.
      // A view of another type with this id throws ClassCastException instead of breaking out.
      ProgressBar salarySettingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (salarySettingProgressBar == null) {
        break missingId;
      }

      id = R.id.salary_setting_percent;
      TextView salarySettingPercent = ViewBindings.findChildViewById(rootView, id);
      if (salarySettingPercent == null) {
        break missingId;
      }

      id = R.id.salary_setting_percent_sign;
      TextView salarySettingPercentSign = ViewBindings.findChildViewById(rootView, id);
      if (salarySettingPercentSign == null) {
        break missingId;
      }

      // Labels are checked in ordinal order, so if the first and third labels were both absent,
      // the message would name salary_setting_first_label.
      id = R.id.salary_setting_first_label;
      TextView salarySettingFirstLabel = ViewBindings.findChildViewById(rootView, id);
      if (salarySettingFirstLabel == null) {
        break missingId;
      }

      id = R.id.salary_setting_second_label;
      TextView salarySettingSecondLabel = ViewBindings.findChildViewById(rootView, id);
      if (salarySettingSecondLabel == null) {
        break missingId;
      }

      id = R.id.salary_setting_third_label;
      TextView salarySettingThirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (salarySettingThirdLabel == null) {
        break missingId;
      }

      id = R.id.work_progress_bar;
      ProgressBar workProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (workProgressBar == null) {
        break missingId;
      }

      // A layout that shows the number and the sign in one view fails at the percent_sign lookup,
      // since both ids are required.
      id = R.id.work_percent;
      TextView workPercent = ViewBindings.findChildViewById(rootView, id);
      if (workPercent == null) {
        break missingId;
      }

      id = R.id.work_percent_sign;
      TextView workPercentSign = ViewBindings.findChildViewById(rootView, id);
      if (workPercentSign == null) {
        break missingId;
      }

      id = R.id.work_first_label;
      TextView workFirstLabel = ViewBindings.findChildViewById(rootView, id);
      if (workFirstLabel == null) {
        break missingId;
      }

      id = R.id.work_second_label;
      TextView workSecondLabel = ViewBindings.findChildViewById(rootView, id);
      if (workSecondLabel == null) {
        break missingId;
      }

      id = R.id.work_third_label;
      TextView workThirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (workThirdLabel == null) {
        break missingId;
      }

      // Only the work and weekly-pay groups have fourth and fifth labels; annual pay has a fourth
      // label but no fifth.
      id = R.id.work_fourth_label;
      TextView workFourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (workFourthLabel == null) {
        break missingId;
      }

      id = R.id.work_fifth_label;
      TextView workFifthLabel = ViewBindings.findChildViewById(rootView, id);
      if (workFifthLabel == null) {
        break missingId;
      }

      // The extra-pay group is checked as its bar, its percent, its sign and its three labels.
      id = R.id.extra_pay_progress_bar;
      ProgressBar extraPayProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (extraPayProgressBar == null) {
        break missingId;
      }

      id = R.id.extra_pay_percent;
      TextView extraPayPercent = ViewBindings.findChildViewById(rootView, id);
      if (extraPayPercent == null) {
        break missingId;
      }

      id = R.id.extra_pay_percent_sign;
      TextView extraPayPercentSign = ViewBindings.findChildViewById(rootView, id);
      if (extraPayPercentSign == null) {
        break missingId;
      }

      id = R.id.extra_pay_first_label;
      TextView extraPayFirstLabel = ViewBindings.findChildViewById(rootView, id);
      if (extraPayFirstLabel == null) {
        break missingId;
      }

      id = R.id.extra_pay_second_label;
      TextView extraPaySecondLabel = ViewBindings.findChildViewById(rootView, id);
      if (extraPaySecondLabel == null) {
        break missingId;
      }

      id = R.id.extra_pay_third_label;
      TextView extraPayThirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (extraPayThirdLabel == null) {
        break missingId;
      }

      // The weekly-pay group is checked after extra pay, and five labels follow its bar and
      // percent views.
      id = R.id.weekly_pay_progress_bar;
      ProgressBar weeklyPayProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (weeklyPayProgressBar == null) {
        break missingId;
      }

      id = R.id.weekly_pay_percent;
      TextView weeklyPayPercent = ViewBindings.findChildViewById(rootView, id);
      if (weeklyPayPercent == null) {
        break missingId;
      }

      id = R.id.weekly_pay_percent_sign;
      TextView weeklyPayPercentSign = ViewBindings.findChildViewById(rootView, id);
      if (weeklyPayPercentSign == null) {
        break missingId;
      }

      id = R.id.weekly_pay_first_label;
      TextView weeklyPayFirstLabel = ViewBindings.findChildViewById(rootView, id);
      if (weeklyPayFirstLabel == null) {
        break missingId;
      }

      id = R.id.weekly_pay_second_label;
      TextView weeklyPaySecondLabel = ViewBindings.findChildViewById(rootView, id);
      if (weeklyPaySecondLabel == null) {
        break missingId;
      }

      id = R.id.weekly_pay_third_label;
      TextView weeklyPayThirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (weeklyPayThirdLabel == null) {
        break missingId;
      }

      id = R.id.weekly_pay_fourth_label;
      TextView weeklyPayFourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (weeklyPayFourthLabel == null) {
        break missingId;
      }

      id = R.id.weekly_pay_fifth_label;
      TextView weeklyPayFifthLabel = ViewBindings.findChildViewById(rootView, id);
      if (weeklyPayFifthLabel == null) {
        break missingId;
      }

      // The annual-pay group has four labels and ends at annual_pay_fourth_label.
      id = R.id.annual_pay_progress_bar;
      ProgressBar annualPayProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (annualPayProgressBar == null) {
        break missingId;
      }

      id = R.id.annual_pay_percent;
      TextView annualPayPercent = ViewBindings.findChildViewById(rootView, id);
      if (annualPayPercent == null) {
        break missingId;
      }

      id = R.id.annual_pay_percent_sign;
      TextView annualPayPercentSign = ViewBindings.findChildViewById(rootView, id);
      if (annualPayPercentSign == null) {
        break missingId;
      }

      id = R.id.annual_pay_first_label;
      TextView annualPayFirstLabel = ViewBindings.findChildViewById(rootView, id);
      if (annualPayFirstLabel == null) {
        break missingId;
      }

      id = R.id.annual_pay_second_label;
      TextView annualPaySecondLabel = ViewBindings.findChildViewById(rootView, id);
      if (annualPaySecondLabel == null) {
        break missingId;
      }

      id = R.id.annual_pay_third_label;
      TextView annualPayThirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (annualPayThirdLabel == null) {
        break missingId;
      }

      id = R.id.annual_pay_fourth_label;
      TextView annualPayFourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (annualPayFourthLabel == null) {
        break missingId;
      }

      // The probation group is checked before the other-allowance group, the reverse of the item
      // container order above.
      id = R.id.probation_progress_bar;
      ProgressBar probationProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (probationProgressBar == null) {
        break missingId;
      }

      id = R.id.probation_percent;
      TextView probationPercent = ViewBindings.findChildViewById(rootView, id);
      if (probationPercent == null) {
        break missingId;
      }

      id = R.id.probation_percent_sign;
      TextView probationPercentSign = ViewBindings.findChildViewById(rootView, id);
      if (probationPercentSign == null) {
        break missingId;
      }

      id = R.id.probation_first_label;
      TextView probationFirstLabel = ViewBindings.findChildViewById(rootView, id);
      if (probationFirstLabel == null) {
        break missingId;
      }

      // Probation's labels stop at the second; no third label is looked up for this group.
      id = R.id.probation_second_label;
      TextView probationSecondLabel = ViewBindings.findChildViewById(rootView, id);
      if (probationSecondLabel == null) {
        break missingId;
      }

      // This is the last group, and reaching it means all forty-seven earlier views were found.
      id = R.id.other_allowance_progress_bar;
      ProgressBar otherAllowanceProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (otherAllowanceProgressBar == null) {
        break missingId;
      }

      id = R.id.other_allowance_percent;
      TextView otherAllowancePercent = ViewBindings.findChildViewById(rootView, id);
      if (otherAllowancePercent == null) {
        break missingId;
      }

      id = R.id.other_allowance_percent_sign;
      TextView otherAllowancePercentSign = ViewBindings.findChildViewById(rootView, id);
      if (otherAllowancePercentSign == null) {
        break missingId;
      }

      id = R.id.other_allowance_first_label;
      TextView otherAllowanceFirstLabel = ViewBindings.findChildViewById(rootView, id);
      if (otherAllowanceFirstLabel == null) {
        break missingId;
      }

      id = R.id.other_allowance_second_label;
      TextView otherAllowanceSecondLabel = ViewBindings.findChildViewById(rootView, id);
      if (otherAllowanceSecondLabel == null) {
        break missingId;
      }

      // This is the final lookup; only when it succeeds does control reach the return.
      id = R.id.other_allowance_third_label;
      TextView otherAllowanceThirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (otherAllowanceThirdLabel == null) {
        break missingId;
      }

      // The arguments follow the same order as the constructor and the lookups. The root cast to
      // ScrollView throws ClassCastException if the layout's root changes type.
      return new PayrollPolicyBinding((ScrollView) rootView, salaryDayItem, valneVikItem,
          overtimePayItem, holidayAllowanceItem, annualAllowanceItem, otherAllowanceItem,
          probationItem, salarySettingProgressBar, salarySettingPercent, salarySettingPercentSign,
          salarySettingFirstLabel, salarySettingSecondLabel, salarySettingThirdLabel,
          workProgressBar, workPercent, workPercentSign, workFirstLabel, workSecondLabel,
          workThirdLabel, workFourthLabel, workFifthLabel, extraPayProgressBar, extraPayPercent,
          extraPayPercentSign, extraPayFirstLabel, extraPaySecondLabel, extraPayThirdLabel,
          weeklyPayProgressBar, weeklyPayPercent, weeklyPayPercentSign, weeklyPayFirstLabel,
          weeklyPaySecondLabel, weeklyPayThirdLabel, weeklyPayFourthLabel, weeklyPayFifthLabel,
          annualPayProgressBar, annualPayPercent, annualPayPercentSign, annualPayFirstLabel,
          annualPaySecondLabel, annualPayThirdLabel, annualPayFourthLabel, probationProgressBar,
          probationPercent, probationPercentSign, probationFirstLabel, probationSecondLabel,
          otherAllowanceProgressBar, otherAllowancePercent, otherAllowancePercentSign,
          otherAllowanceFirstLabel, otherAllowanceSecondLabel, otherAllowanceThirdLabel);
    }
    // This is reached by a break from any of the fifty-three checks. id is the one that failed,
    // converted to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
