/*
 * Binds the views of the activity_holiday_allowance layout to typed fields. The two inflate
 * methods create the view tree and hand its root to bind; code that already has a root calls bind
 * directly. bind resolves twenty children by ID, one after another, and either builds the binding
 * from all of them or stops at the first missing one and throws a NullPointerException carrying
 * that ID's resource name. Every field is final and non-null once construction succeeds.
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
 * The constructor is private, so bind is the only way to obtain an instance, and a returned
 * instance always has every view present.
 */
public final class HolidayAllowanceBinding {
  /**
   * Top-level view of the layout; bind casts it to LinearLayout, so the layout must start with
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Four buttons are bound, three numbered ones and a separate next button; the binding attaches
   * no listeners, so any click handling belongs to the caller.
   */
  @NonNull
  public final Button btn1GiveHolidayAllowance;

  @NonNull
  public final Button btn2GiveHolidayAllowance;

  @NonNull
  public final Button btn3GiveHolidayAllowance;

  @NonNull
  public final Button btnNextConfirmed;

  @NonNull
  public final LinearLayout llHolidayAllowance;

  /**
   * Seven radio buttons and three radio groups are held as independent fields; which button sits
   * in which group is decided by the layout, not by this class.
   */
  @NonNull
  public final RadioButton rbHolidayAllowanceFirstFirst;

  @NonNull
  public final RadioButton rbHolidayAllowanceFirstSecond;

  @NonNull
  public final RadioButton rbHolidayAllowanceSecondFirst;

  @NonNull
  public final RadioButton rbHolidayAllowanceSecondSecond;

  @NonNull
  public final RadioButton rbHolidayAllowanceThirdFirst;

  @NonNull
  public final RadioButton rbHolidayAllowanceThirdSecond;

  @NonNull
  public final RadioButton rbHolidayAllowanceThirdThird;

  @NonNull
  public final RadioGroup rgHolidayAllowanceFirst;

  @NonNull
  public final RadioGroup rgHolidayAllowanceSecond;

  @NonNull
  public final RadioGroup rgHolidayAllowanceThird;

  @NonNull
  public final LinearLayout tempFrontFirst;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvTipContentFirst;

  /**
   * Parameters follow the same alphabetical order as the lookups in bind, and each one is already
   * known to be non-null when bind calls this.
   */
  private HolidayAllowanceBinding(@NonNull LinearLayout rootView,
      @NonNull Button btn1GiveHolidayAllowance, @NonNull Button btn2GiveHolidayAllowance,
      @NonNull Button btn3GiveHolidayAllowance, @NonNull Button btnNextConfirmed,
      @NonNull LinearLayout llHolidayAllowance,
      @NonNull RadioButton rbHolidayAllowanceFirstFirst,
      @NonNull RadioButton rbHolidayAllowanceFirstSecond,
      @NonNull RadioButton rbHolidayAllowanceSecondFirst,
      @NonNull RadioButton rbHolidayAllowanceSecondSecond,
      @NonNull RadioButton rbHolidayAllowanceThirdFirst,
      @NonNull RadioButton rbHolidayAllowanceThirdSecond,
      @NonNull RadioButton rbHolidayAllowanceThirdThird,
      @NonNull RadioGroup rgHolidayAllowanceFirst, @NonNull RadioGroup rgHolidayAllowanceSecond,
      @NonNull RadioGroup rgHolidayAllowanceThird, @NonNull LinearLayout tempFrontFirst,
      @NonNull TextView textView, @NonNull TextView textView22, @NonNull TextView textView8,
      @NonNull TextView tvTipContentFirst) {
    this.rootView = rootView;
    this.btn1GiveHolidayAllowance = btn1GiveHolidayAllowance;
    this.btn2GiveHolidayAllowance = btn2GiveHolidayAllowance;
    this.btn3GiveHolidayAllowance = btn3GiveHolidayAllowance;
    this.btnNextConfirmed = btnNextConfirmed;
    this.llHolidayAllowance = llHolidayAllowance;
    this.rbHolidayAllowanceFirstFirst = rbHolidayAllowanceFirstFirst;
    this.rbHolidayAllowanceFirstSecond = rbHolidayAllowanceFirstSecond;
    this.rbHolidayAllowanceSecondFirst = rbHolidayAllowanceSecondFirst;
    this.rbHolidayAllowanceSecondSecond = rbHolidayAllowanceSecondSecond;
    this.rbHolidayAllowanceThirdFirst = rbHolidayAllowanceThirdFirst;
    this.rbHolidayAllowanceThirdSecond = rbHolidayAllowanceThirdSecond;
    this.rbHolidayAllowanceThirdThird = rbHolidayAllowanceThirdThird;
    this.rgHolidayAllowanceFirst = rgHolidayAllowanceFirst;
    this.rgHolidayAllowanceSecond = rgHolidayAllowanceSecond;
    this.rgHolidayAllowanceThird = rgHolidayAllowanceThird;
    this.tempFrontFirst = tempFrontFirst;
    this.textView = textView;
    this.textView22 = textView22;
    this.textView8 = textView8;
    this.tvTipContentFirst = tvTipContentFirst;
  }

  @NonNull
  public LinearLayout getRoot() {
    // Returns the root handed to the constructor, unchanged on every call.
    return rootView;
  }

  @NonNull
  public static HolidayAllowanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the returned root has no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolidayAllowanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflated root as the return value; with true, LayoutInflater
    // would return the parent instead and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_holiday_allowance, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView, before any
    // view is bound.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment already happened by this point, so if bind throws, the partly usable root stays
    // inside the parent.
    return bind(root);
  }

  @NonNull
  public static HolidayAllowanceBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still set to the failed ID, skipping the
    // return and falling through to the throw below.
    missingId: {
      // Order of lookups is alphabetical by resource name, so among several missing views the
      // alphabetically first one is reported.
      id = R.id.btn_1_give_holiday_allowance;
      final Button btn1GiveHolidayAllowance = ViewBindings.findChildViewById(rootView, id);
      if (btn1GiveHolidayAllowance == null) {
        break missingId;
      }

      id = R.id.btn_2_give_holiday_allowance;
      final Button btn2GiveHolidayAllowance = ViewBindings.findChildViewById(rootView, id);
      if (btn2GiveHolidayAllowance == null) {
        break missingId;
      }

      // The resource ID ends in an underscore that the field name lacks, so a search for the field
      // name in the layout will not find this ID.
      id = R.id.btn_3_give_holiday_allowance_;
      final Button btn3GiveHolidayAllowance = ViewBindings.findChildViewById(rootView, id);
      if (btn3GiveHolidayAllowance == null) {
        break missingId;
      }

      id = R.id.btn_next_confirmed;
      final Button btnNextConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (btnNextConfirmed == null) {
        break missingId;
      }

      id = R.id.ll_holiday_allowance;
      final LinearLayout llHolidayAllowance = ViewBindings.findChildViewById(rootView, id);
      if (llHolidayAllowance == null) {
        break missingId;
      }

      id = R.id.rb_holiday_allowance_first_first;
      final RadioButton rbHolidayAllowanceFirstFirst = ViewBindings.findChildViewById(rootView, id);
      if (rbHolidayAllowanceFirstFirst == null) {
        break missingId;
      }

      id = R.id.rb_holiday_allowance_first_second;
      final RadioButton rbHolidayAllowanceFirstSecond = ViewBindings.findChildViewById(rootView, id);
      if (rbHolidayAllowanceFirstSecond == null) {
        break missingId;
      }

      id = R.id.rb_holiday_allowance_second_first;
      final RadioButton rbHolidayAllowanceSecondFirst = ViewBindings.findChildViewById(rootView, id);
      if (rbHolidayAllowanceSecondFirst == null) {
        break missingId;
      }

      id = R.id.rb_holiday_allowance_second_second;
      final RadioButton rbHolidayAllowanceSecondSecond = ViewBindings.findChildViewById(rootView, id);
      if (rbHolidayAllowanceSecondSecond == null) {
        break missingId;
      }

      id = R.id.rb_holiday_allowance_third_first;
      final RadioButton rbHolidayAllowanceThirdFirst = ViewBindings.findChildViewById(rootView, id);
      if (rbHolidayAllowanceThirdFirst == null) {
        break missingId;
      }

      id = R.id.rb_holiday_allowance_third_second;
      final RadioButton rbHolidayAllowanceThirdSecond = ViewBindings.findChildViewById(rootView, id);
      if (rbHolidayAllowanceThirdSecond == null) {
        break missingId;
      }

      id = R.id.rb_holiday_allowance_third_third;
      final RadioButton rbHolidayAllowanceThirdThird = ViewBindings.findChildViewById(rootView, id);
      if (rbHolidayAllowanceThirdThird == null) {
        break missingId;
      }

      id = R.id.rg_holiday_allowance_first;
      final RadioGroup rgHolidayAllowanceFirst = ViewBindings.findChildViewById(rootView, id);
      if (rgHolidayAllowanceFirst == null) {
        break missingId;
      }

      id = R.id.rg_holiday_allowance_second;
      final RadioGroup rgHolidayAllowanceSecond = ViewBindings.findChildViewById(rootView, id);
      if (rgHolidayAllowanceSecond == null) {
        break missingId;
      }

      id = R.id.rg_holiday_allowance_third;
      final RadioGroup rgHolidayAllowanceThird = ViewBindings.findChildViewById(rootView, id);
      if (rgHolidayAllowanceThird == null) {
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

      // For example, if only textView22 is missing, the seventeen lookups before it succeed, this
      // eighteenth one breaks out, and the message names textView22.
      id = R.id.textView22;
      final TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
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

      // Runs only after all twenty lookups succeeded; a root that is not a LinearLayout fails here
      // with ClassCastException rather than with the missing-view message.
      return new HolidayAllowanceBinding((LinearLayout) rootView, btn1GiveHolidayAllowance,
          btn2GiveHolidayAllowance, btn3GiveHolidayAllowance, btnNextConfirmed, llHolidayAllowance,
          rbHolidayAllowanceFirstFirst, rbHolidayAllowanceFirstSecond, rbHolidayAllowanceSecondFirst,
          rbHolidayAllowanceSecondSecond, rbHolidayAllowanceThirdFirst,
          rbHolidayAllowanceThirdSecond, rbHolidayAllowanceThirdThird, rgHolidayAllowanceFirst,
          rgHolidayAllowanceSecond, rgHolidayAllowanceThird, tempFrontFirst, textView, textView22,
          textView8, tvTipContentFirst);
    }
    // getResourceName gives the full package:type/entry form of the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException is thrown, so callers do not have to declare it, and must
    // catch that type to handle a layout mismatch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
