/*
 * Turns the activity_working_conditions layout into a binding with twenty-five required child
 * views as public final fields. These are a confirm button, seven weekday buttons, three
 * LinearLayouts, a RadioGroup with three RadioButtons, three PayrollDateButtons, a RecyclerView
 * and six TextViews. inflate inflates that layout and passes its root to bind. bind can also bind
 * a root inflated elsewhere. bind looks up every child by ID in a fixed order and constructs the
 * binding only when all are present. The first missing ID stops it with a NullPointerException
 * that names the ID.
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
import androidx.recyclerview.widget.RecyclerView;

import com.bradarex.albamowner.R;
import com.bradarex.albamowner.component.PayrollDateButton;

import androidx.viewbinding.ViewBindings;

public final class ValneVikBinding {
  /**
   * The root given to bind, cast to LinearLayout; getRoot hands back this exact view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirmed;

  /**
   * The seven weekday button fields are declared in alphabetical order, Friday through Wednesday,
   * not in calendar order, and the constructor and bind follow the same order.
   */
  @NonNull
  public final Button btnWorkingConditionFriday;

  @NonNull
  public final Button btnWorkingConditionMonday;

  @NonNull
  public final Button btnWorkingConditionSaturday;

  @NonNull
  public final Button btnWorkingConditionSunday;

  @NonNull
  public final Button btnWorkingConditionThursday;

  @NonNull
  public final Button btnWorkingConditionTuesday;

  @NonNull
  public final Button btnWorkingConditionWednesday;

  @NonNull
  public final LinearLayout llBreakTime;

  @NonNull
  public final LinearLayout llCollectiveBreakTime;

  @NonNull
  public final LinearLayout llItemAddButton;

  /**
   * The three RadioButtons and the RadioGroup are bound as independent fields; bind requires each
   * ID to exist but does not check how they are nested.
   */
  @NonNull
  public final RadioButton rbWorkingConditionFirstFirst;

  @NonNull
  public final RadioButton rbWorkingConditionFirstSecond;

  @NonNull
  public final RadioButton rbWorkingConditionFirstThird;

  @NonNull
  public final RadioGroup rgWorkingConditionFirst;

  /**
   * PayrollDateButton is a custom view class, so the views with these IDs must be declared as that
   * class in the layout for the casts in bind to succeed.
   */
  @NonNull
  public final PayrollDateButton rlBreakTimePicker;

  @NonNull
  public final PayrollDateButton rlWorkingHoursPickerEnd;

  @NonNull
  public final PayrollDateButton rlWorkingHoursPickerStart;

  @NonNull
  public final RecyclerView rvBreakTime;

  /**
   * These four TextViews are bound under the IDs textView2, textView22, textView23 and textView8,
   * which are their IDs in the layout.
   */
  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvAddIcon;

  @NonNull
  public final TextView tvBreakTimeAddButton;

  /**
   * Twenty-six parameters, the root followed by the twenty-five children. Many share a type, so a
   * swapped argument in bind would compile and bind the wrong view to a field.
   */
  private ValneVikBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirmed,
      @NonNull Button btnWorkingConditionFriday, @NonNull Button btnWorkingConditionMonday,
      @NonNull Button btnWorkingConditionSaturday, @NonNull Button btnWorkingConditionSunday,
      @NonNull Button btnWorkingConditionThursday, @NonNull Button btnWorkingConditionTuesday,
      @NonNull Button btnWorkingConditionWednesday, @NonNull LinearLayout llBreakTime,
      @NonNull LinearLayout llCollectiveBreakTime, @NonNull LinearLayout llItemAddButton,
      @NonNull RadioButton rbWorkingConditionFirstFirst,
      @NonNull RadioButton rbWorkingConditionFirstSecond,
      @NonNull RadioButton rbWorkingConditionFirstThird,
      @NonNull RadioGroup rgWorkingConditionFirst, @NonNull PayrollDateButton rlBreakTimePicker,
      @NonNull PayrollDateButton rlWorkingHoursPickerEnd,
      @NonNull PayrollDateButton rlWorkingHoursPickerStart, @NonNull RecyclerView rvBreakTime,
      @NonNull TextView textView2, @NonNull TextView textView22, @NonNull TextView textView23,
      @NonNull TextView textView8, @NonNull TextView tvAddIcon,
      @NonNull TextView tvBreakTimeAddButton) {
    this.rootView = rootView;
    this.btnConfirmed = btnConfirmed;
    this.btnWorkingConditionFriday = btnWorkingConditionFriday;
    this.btnWorkingConditionMonday = btnWorkingConditionMonday;
    this.btnWorkingConditionSaturday = btnWorkingConditionSaturday;
    this.btnWorkingConditionSunday = btnWorkingConditionSunday;
    this.btnWorkingConditionThursday = btnWorkingConditionThursday;
    this.btnWorkingConditionTuesday = btnWorkingConditionTuesday;
    this.btnWorkingConditionWednesday = btnWorkingConditionWednesday;
    this.llBreakTime = llBreakTime;
    this.llCollectiveBreakTime = llCollectiveBreakTime;
    this.llItemAddButton = llItemAddButton;
    this.rbWorkingConditionFirstFirst = rbWorkingConditionFirstFirst;
    this.rbWorkingConditionFirstSecond = rbWorkingConditionFirstSecond;
    this.rbWorkingConditionFirstThird = rbWorkingConditionFirstThird;
    this.rgWorkingConditionFirst = rgWorkingConditionFirst;
    this.rlBreakTimePicker = rlBreakTimePicker;
    this.rlWorkingHoursPickerEnd = rlWorkingHoursPickerEnd;
    this.rlWorkingHoursPickerStart = rlWorkingHoursPickerStart;
    this.rvBreakTime = rvBreakTime;
    this.textView2 = textView2;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView8 = textView8;
    this.tvAddIcon = tvAddIcon;
    this.tvBreakTimeAddButton = tvBreakTimeAddButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValneVikBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so no container layout params are applied and
    // the caller must place getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValneVikBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The class name does not match the layout name, so look for activity_working_conditions when
    // editing these views. attachToRoot is false so that inflate returns the layout root.
    View root = inflater.inflate(R.layout.activity_working_conditions, parent, false);
    // Attaching happens only through this addView, so attachToParent true needs a non-null parent.
    // The one-argument overload always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValneVikBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup. On a break it names the first absent view, and the
    // full sequence of twenty-five lookups ends in a return inside the block.
    missingId: {
      id = R.id.btn_confirmed;
      // findChildViewById searches rootView's descendants, not rootView itself. A match of the
      // wrong class fails the cast with ClassCastException instead of producing null.
      Button btnConfirmed = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmed == null) {
        break missingId;
      }

      // Weekday lookups follow alphabetical ID order. If btn_working_condition_monday and
      // btn_working_condition_sunday are both missing, the message names the Monday ID, because it
      // is checked first.
      id = R.id.btn_working_condition_friday;
      Button btnWorkingConditionFriday = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnWorkingConditionFriday == null) {
        break missingId;
      }

      id = R.id.btn_working_condition_monday;
      Button btnWorkingConditionMonday = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnWorkingConditionMonday == null) {
        break missingId;
      }

      id = R.id.btn_working_condition_saturday;
      Button btnWorkingConditionSaturday = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnWorkingConditionSaturday == null) {
        break missingId;
      }

      id = R.id.btn_working_condition_sunday;
      Button btnWorkingConditionSunday = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnWorkingConditionSunday == null) {
        break missingId;
      }

      id = R.id.btn_working_condition_thursday;
      Button btnWorkingConditionThursday = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnWorkingConditionThursday == null) {
        break missingId;
      }

      id = R.id.btn_working_condition_tuesday;
      Button btnWorkingConditionTuesday = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnWorkingConditionTuesday == null) {
        break missingId;
      }

      id = R.id.btn_working_condition_wednesday;
      Button btnWorkingConditionWednesday = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnWorkingConditionWednesday == null) {
        break missingId;
      }

      // The three LinearLayout lookups run after all eight buttons, so a missing layout is
      // reported only if every button was found.
      id = R.id.ll_break_time;
      LinearLayout llBreakTime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBreakTime == null) {
        break missingId;
      }

      id = R.id.ll_collective_break_time;
      LinearLayout llCollectiveBreakTime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCollectiveBreakTime == null) {
        break missingId;
      }

      id = R.id.ll_item_add_button;
      LinearLayout llItemAddButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llItemAddButton == null) {
        break missingId;
      }

      // These three lookups run before the group's own lookup, so a missing RadioButton is
      // reported before a missing rg_working_condition_first.
      id = R.id.rb_working_condition_first_first;
      RadioButton rbWorkingConditionFirstFirst = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbWorkingConditionFirstFirst == null) {
        break missingId;
      }

      id = R.id.rb_working_condition_first_second;
      RadioButton rbWorkingConditionFirstSecond = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbWorkingConditionFirstSecond == null) {
        break missingId;
      }

      id = R.id.rb_working_condition_first_third;
      RadioButton rbWorkingConditionFirstThird = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbWorkingConditionFirstThird == null) {
        break missingId;
      }

      id = R.id.rg_working_condition_first;
      RadioGroup rgWorkingConditionFirst = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (rgWorkingConditionFirst == null) {
        break missingId;
      }

      // The cast is to the custom PayrollDateButton class. A view with this ID of a plain class
      // throws ClassCastException, not the missing-view exception.
      id = R.id.rl_break_time_picker;
      PayrollDateButton rlBreakTimePicker = (PayrollDateButton) ViewBindings.findChildViewById(rootView, id);
      if (rlBreakTimePicker == null) {
        break missingId;
      }

      id = R.id.rl_working_hours_picker_end;
      PayrollDateButton rlWorkingHoursPickerEnd = (PayrollDateButton) ViewBindings.findChildViewById(rootView, id);
      if (rlWorkingHoursPickerEnd == null) {
        break missingId;
      }

      id = R.id.rl_working_hours_picker_start;
      PayrollDateButton rlWorkingHoursPickerStart = (PayrollDateButton) ViewBindings.findChildViewById(rootView, id);
      if (rlWorkingHoursPickerStart == null) {
        break missingId;
      }

      // Only rv_break_time is checked here; bind makes no check on its adapter or contents.
      id = R.id.rv_break_time;
      RecyclerView rvBreakTime = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvBreakTime == null) {
        break missingId;
      }

      // The four textView IDs are checked in string order, so textView22 and textView23 come
      // before textView8.
      id = R.id.textView2;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tv_add_icon;
      TextView tvAddIcon = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddIcon == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all twenty-five children are non-null.
      id = R.id.tv_break_time_add_button;
      TextView tvBreakTimeAddButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBreakTimeAddButton == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's order. The root cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new ValneVikBinding((LinearLayout) rootView, btnConfirmed,
          btnWorkingConditionFriday, btnWorkingConditionMonday, btnWorkingConditionSaturday,
          btnWorkingConditionSunday, btnWorkingConditionThursday, btnWorkingConditionTuesday,
          btnWorkingConditionWednesday, llBreakTime, llCollectiveBreakTime, llItemAddButton,
          rbWorkingConditionFirstFirst, rbWorkingConditionFirstSecond, rbWorkingConditionFirstThird,
          rgWorkingConditionFirst, rlBreakTimePicker, rlWorkingHoursPickerEnd,
          rlWorkingHoursPickerStart, rvBreakTime, textView2, textView22, textView23, textView8,
          tvAddIcon, tvBreakTimeAddButton);
    }
    // Reached only by a break. It converts the saved numeric ID into its resource name so the
    // exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
