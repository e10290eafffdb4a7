/*
 * Binds the views of the activity_holiday_allowance2 layout to typed fields, so callers reach each
 * view through a field. Callers either inflate the layout through one of the two inflate methods,
 * both of which end in bind, or pass an already inflated root straight to bind. bind looks up
 * twenty-five children of the root in a fixed order. If all are found, it passes every reference
 * to the private constructor; at the first absent view it throws a NullPointerException naming
 * that view's ID. The resulting object holds only final references, so it reflects the view tree
 * as it was when bound.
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

/**
 * Instances exist only through bind, because the constructor is private; after a successful bind
 * every field is set once and is never null.
 */
public final class HolidayAllowance2Binding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot. bind casts it to
   * LinearLayout, so the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirmed;

  /**
   * The eleven radio buttons are bound one by one, apart from the five groups further down;
   * nothing in this class ties a button to a group, so any grouping comes from the layout alone.
   */
  @NonNull
  public final RadioButton rbHolidayAllowance2FifthFirst;

  @NonNull
  public final RadioButton rbHolidayAllowance2FifthSecond;

  @NonNull
  public final RadioButton rbHolidayAllowance2FirstFirst;

  @NonNull
  public final RadioButton rbHolidayAllowance2FirstSecond;

  @NonNull
  public final RadioButton rbHolidayAllowance2FirstThird;

  @NonNull
  public final RadioButton rbHolidayAllowance2FourthFirst;

  @NonNull
  public final RadioButton rbHolidayAllowance2FourthSecond;

  @NonNull
  public final RadioButton rbHolidayAllowance2SecondFirst;

  @NonNull
  public final RadioButton rbHolidayAllowance2SecondSecond;

  @NonNull
  public final RadioButton rbHolidayAllowance2ThirdFirst;

  @NonNull
  public final RadioButton rbHolidayAllowance2ThirdSecond;

  @NonNull
  public final RadioGroup rgHolidayAllowance2Fifth;

  @NonNull
  public final RadioGroup rgHolidayAllowance2First;

  @NonNull
  public final RadioGroup rgHolidayAllowance2Fourth;

  @NonNull
  public final RadioGroup rgHolidayAllowance2Second;

  @NonNull
  public final RadioGroup rgHolidayAllowance2Third;

  @NonNull
  public final LinearLayout tempFrontFirst;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvTipContentFirst;

  /**
   * Takes the root plus all twenty-five children in the order bind looks them up; bind is the only
   * caller, so every argument has already been null-checked.
   */
  private HolidayAllowance2Binding(@NonNull LinearLayout rootView, @NonNull Button btnConfirmed,
      @NonNull RadioButton rbHolidayAllowance2FifthFirst,
      @NonNull RadioButton rbHolidayAllowance2FifthSecond,
      @NonNull RadioButton rbHolidayAllowance2FirstFirst,
      @NonNull RadioButton rbHolidayAllowance2FirstSecond,
      @NonNull RadioButton rbHolidayAllowance2FirstThird,
      @NonNull RadioButton rbHolidayAllowance2FourthFirst,
      @NonNull RadioButton rbHolidayAllowance2FourthSecond,
      @NonNull RadioButton rbHolidayAllowance2SecondFirst,
      @NonNull RadioButton rbHolidayAllowance2SecondSecond,
      @NonNull RadioButton rbHolidayAllowance2ThirdFirst,
      @NonNull RadioButton rbHolidayAllowance2ThirdSecond,
      @NonNull RadioGroup rgHolidayAllowance2Fifth, @NonNull RadioGroup rgHolidayAllowance2First,
      @NonNull RadioGroup rgHolidayAllowance2Fourth, @NonNull RadioGroup rgHolidayAllowance2Second,
      @NonNull RadioGroup rgHolidayAllowance2Third, @NonNull LinearLayout tempFrontFirst,
      @NonNull TextView textView, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView textView22, @NonNull TextView textView3, @NonNull TextView textView8,
      @NonNull TextView tvTipContentFirst) {
    this.rootView = rootView;
    this.btnConfirmed = btnConfirmed;
    this.rbHolidayAllowance2FifthFirst = rbHolidayAllowance2FifthFirst;
    this.rbHolidayAllowance2FifthSecond = rbHolidayAllowance2FifthSecond;
    this.rbHolidayAllowance2FirstFirst = rbHolidayAllowance2FirstFirst;
    this.rbHolidayAllowance2FirstSecond = rbHolidayAllowance2FirstSecond;
    this.rbHolidayAllowance2FirstThird = rbHolidayAllowance2FirstThird;
    this.rbHolidayAllowance2FourthFirst = rbHolidayAllowance2FourthFirst;
    this.rbHolidayAllowance2FourthSecond = rbHolidayAllowance2FourthSecond;
    this.rbHolidayAllowance2SecondFirst = rbHolidayAllowance2SecondFirst;
    this.rbHolidayAllowance2SecondSecond = rbHolidayAllowance2SecondSecond;
    this.rbHolidayAllowance2ThirdFirst = rbHolidayAllowance2ThirdFirst;
    this.rbHolidayAllowance2ThirdSecond = rbHolidayAllowance2ThirdSecond;
    this.rgHolidayAllowance2Fifth = rgHolidayAllowance2Fifth;
    this.rgHolidayAllowance2First = rgHolidayAllowance2First;
    this.rgHolidayAllowance2Fourth = rgHolidayAllowance2Fourth;
    this.rgHolidayAllowance2Second = rgHolidayAllowance2Second;
    this.rgHolidayAllowance2Third = rgHolidayAllowance2Third;
    this.tempFrontFirst = tempFrontFirst;
    this.textView = textView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView22 = textView22;
    this.textView3 = textView3;
    this.textView8 = textView8;
    this.tvTipContentFirst = tvTipContentFirst;
  }

  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given to the constructor, the top of the bound tree, and the same
    // instance on every call.
    return rootView;
  }

  @NonNull
  public static HolidayAllowance2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolidayAllowance2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, so LayoutInflater
    // returns the inflated root itself rather than the parent; the parent, if given, still
    // supplies matching layout params.
    View root = inflater.inflate(R.layout.activity_holiday_allowance2, parent, false);
    // Attaching is done by hand afterwards; with attachToParent true the parent must be non-null,
    // or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a layout missing a required view still throws here,
    // leaving the root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static HolidayAllowance2Binding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    // The labeled block turns each failed lookup into a jump past the return; id always holds the
    // ID of the lookup attempted last, which is the one that failed.
    missingId: {
      // Lookups run in the alphabetical order of their resource names, which is also the
      // constructor's parameter order; that order decides which ID is reported when several are
      // missing.
      id = R.id.btn_confirmed;
      // findChildViewById searches the root's descendants, not the root itself. Its result is cast
      // to Button on assignment, so an ID bound to a different view class throws
      // ClassCastException instead of reaching the missing-view path.
      final Button btnConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmed == null) {
        break missingId;
      }

      id = R.id.rb_holiday_allowance_2_fifth_first;
      final RadioButton rbHolidayAllowance2FifthFirst = ViewBindings.findChildViewById(rootView, id);
      if (rbHolidayAllowance2FifthFirst == null) {
        break missingId;
      }

      id = R.id.rb_holiday_allowance_2_fifth_second;
      final RadioButton rbHolidayAllowance2FifthSecond = ViewBindings.findChildViewById(rootView, id);
      if (rbHolidayAllowance2FifthSecond == null) {
        break missingId;
      }

      id = R.id.rb_holiday_allowance_2_first_first;
      final RadioButton rbHolidayAllowance2FirstFirst = ViewBindings.findChildViewById(rootView, id);
      if (rbHolidayAllowance2FirstFirst == null) {
        break missingId;
      }

      id = R.id.rb_holiday_allowance_2_first_second;
      final RadioButton rbHolidayAllowance2FirstSecond = ViewBindings.findChildViewById(rootView, id);
      if (rbHolidayAllowance2FirstSecond == null) {
        break missingId;
      }

      id = R.id.rb_holiday_allowance_2_first_third;
      final RadioButton rbHolidayAllowance2FirstThird = ViewBindings.findChildViewById(rootView, id);
      if (rbHolidayAllowance2FirstThird == null) {
        break missingId;
      }

      id = R.id.rb_holiday_allowance_2_fourth_first;
      final RadioButton rbHolidayAllowance2FourthFirst = ViewBindings.findChildViewById(rootView, id);
      if (rbHolidayAllowance2FourthFirst == null) {
        break missingId;
      }

      id = R.id.rb_holiday_allowance_2_fourth_second;
      final RadioButton rbHolidayAllowance2FourthSecond = ViewBindings.findChildViewById(rootView, id);
      if (rbHolidayAllowance2FourthSecond == null) {
        break missingId;
      }

      id = R.id.rb_holiday_allowance_2_second_first;
      final RadioButton rbHolidayAllowance2SecondFirst = ViewBindings.findChildViewById(rootView, id);
      if (rbHolidayAllowance2SecondFirst == null) {
        break missingId;
      }

      id = R.id.rb_holiday_allowance_2_second_second;
      final RadioButton rbHolidayAllowance2SecondSecond = ViewBindings.findChildViewById(rootView, id);
      if (rbHolidayAllowance2SecondSecond == null) {
        break missingId;
      }

      id = R.id.rb_holiday_allowance_2_third_first;
      // For example, if this view is the only one absent, the ten lookups before it succeed, this
      // eleventh one breaks out with id set to rb_holiday_allowance_2_third_first, and the
      // exception names that ID.
      final RadioButton rbHolidayAllowance2ThirdFirst = ViewBindings.findChildViewById(rootView, id);
      if (rbHolidayAllowance2ThirdFirst == null) {
        break missingId;
      }

      id = R.id.rb_holiday_allowance_2_third_second;
      final RadioButton rbHolidayAllowance2ThirdSecond = ViewBindings.findChildViewById(rootView, id);
      if (rbHolidayAllowance2ThirdSecond == null) {
        break missingId;
      }

      id = R.id.rg_holiday_allowance_2_fifth;
      // The groups are looked up after all eleven buttons only because of the alphabetical order;
      // finding a button says nothing about whether its group is present.
      final RadioGroup rgHolidayAllowance2Fifth = ViewBindings.findChildViewById(rootView, id);
      if (rgHolidayAllowance2Fifth == null) {
        break missingId;
      }

      id = R.id.rg_holiday_allowance_2_first;
      final RadioGroup rgHolidayAllowance2First = ViewBindings.findChildViewById(rootView, id);
      if (rgHolidayAllowance2First == null) {
        break missingId;
      }

      id = R.id.rg_holiday_allowance_2_fourth;
      final RadioGroup rgHolidayAllowance2Fourth = ViewBindings.findChildViewById(rootView, id);
      if (rgHolidayAllowance2Fourth == null) {
        break missingId;
      }

      id = R.id.rg_holiday_allowance_2_second;
      final RadioGroup rgHolidayAllowance2Second = ViewBindings.findChildViewById(rootView, id);
      if (rgHolidayAllowance2Second == null) {
        break missingId;
      }

      id = R.id.rg_holiday_allowance_2_third;
      final RadioGroup rgHolidayAllowance2Third = ViewBindings.findChildViewById(rootView, id);
      if (rgHolidayAllowance2Third == null) {
        break missingId;
      }

      id = R.id.temp_front_first;
      final LinearLayout tempFrontFirst = ViewBindings.findChildViewById(rootView, id);
      if (tempFrontFirst == null) {
        break missingId;
      }

      id = R.id.textView;
      final TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView1;
      final TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      final TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView22;
      // The textView IDs sort as plain strings, so textView22 is checked before textView3.
      final TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView3;
      final TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView8;
      final TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tv_tip_content_first;
      final TextView tvTipContentFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvTipContentFirst == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded. The root is cast only now, so a root
      // that is not a LinearLayout throws ClassCastException even though every child was found.
      return new HolidayAllowance2Binding((LinearLayout) rootView, btnConfirmed,
          rbHolidayAllowance2FifthFirst, rbHolidayAllowance2FifthSecond,
          rbHolidayAllowance2FirstFirst, rbHolidayAllowance2FirstSecond,
          rbHolidayAllowance2FirstThird, rbHolidayAllowance2FourthFirst,
          rbHolidayAllowance2FourthSecond, rbHolidayAllowance2SecondFirst,
          rbHolidayAllowance2SecondSecond, rbHolidayAllowance2ThirdFirst,
          rbHolidayAllowance2ThirdSecond, rgHolidayAllowance2Fifth, rgHolidayAllowance2First,
          rgHolidayAllowance2Fourth, rgHolidayAllowance2Second, rgHolidayAllowance2Third,
          tempFrontFirst, textView, textView1, textView2, textView22, textView3, textView8,
          tvTipContentFirst);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so a caller that wants to recover from a
    // mismatched layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
