/*
 * Looks up the views of the activity_overtime_pay layout and keeps them as typed fields: a confirm
 * button, three radio groups, nine radio buttons, three LinearLayouts and five TextViews. inflate
 * creates the tree and passes its root to bind. bind requires all twenty-one children, in a fixed
 * order, before it builds the holder. The first id that cannot be found aborts with a
 * NullPointerException carrying that id's resource name. The holder stores references only and
 * changes no view, so any reading of selections or setting of text happens in the code that uses
 * these fields.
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

public final class OvertimePayBinding {
  /**
   * Private and returned by getRoot; it is the LinearLayout that bind was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirmed;

  /**
   * The nine radio buttons are held apart from the three groups below. Nothing in this class ties
   * a button to a group, so any grouping comes from the view tree itself.
   */
  @NonNull
  public final RadioButton rbOverTimePayFirstFirst;

  @NonNull
  public final RadioButton rbOverTimePayFirstSecond;

  @NonNull
  public final RadioButton rbOverTimePayFirstThird;

  @NonNull
  public final RadioButton rbOverTimePaySecondFirst;

  @NonNull
  public final RadioButton rbOverTimePaySecondSecond;

  @NonNull
  public final RadioButton rbOverTimePaySecondThird;

  @NonNull
  public final RadioButton rbOverTimePayThirdFirst;

  @NonNull
  public final RadioButton rbOverTimePayThirdSecond;

  @NonNull
  public final RadioButton rbOverTimePayThirdThird;

  /**
   * The groups are looked up after all nine buttons. If a layout lacks both a button and a group,
   * the error therefore names the button.
   */
  @NonNull
  public final RadioGroup rgOverTimePayFirst;

  @NonNull
  public final RadioGroup rgOverTimePaySecond;

  @NonNull
  public final RadioGroup rgOverTimePayThird;

  /**
   * These three layouts and the textView, textView22 and textView8 fields below are bound by ids
   * spelled exactly like the field names.
   */
  @NonNull
  public final LinearLayout tempFront;

  @NonNull
  public final LinearLayout tempFrontFirst;

  @NonNull
  public final LinearLayout tempFrontOne;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView8;

  /**
   * The two tip texts are the last lookups in bind, so they are reported missing only when every
   * earlier view exists.
   */
  @NonNull
  public final TextView tvTipContentFirst;

  @NonNull
  public final TextView tvTipContentSecond;

  /**
   * Parameters are positional and many share a type, such as nine RadioButtons in a row. A swapped
   * argument in bind would compile and put a view in the wrong field.
   */
  private OvertimePayBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirmed,
      @NonNull RadioButton rbOverTimePayFirstFirst,
      @NonNull RadioButton rbOverTimePayFirstSecond, @NonNull RadioButton rbOverTimePayFirstThird,
      @NonNull RadioButton rbOverTimePaySecondFirst,
      @NonNull RadioButton rbOverTimePaySecondSecond,
      @NonNull RadioButton rbOverTimePaySecondThird,
      @NonNull RadioButton rbOverTimePayThirdFirst, @NonNull RadioButton rbOverTimePayThirdSecond,
      @NonNull RadioButton rbOverTimePayThirdThird, @NonNull RadioGroup rgOverTimePayFirst,
      @NonNull RadioGroup rgOverTimePaySecond, @NonNull RadioGroup rgOverTimePayThird,
      @NonNull LinearLayout tempFront, @NonNull LinearLayout tempFrontFirst,
      @NonNull LinearLayout tempFrontOne, @NonNull TextView textView,
      @NonNull TextView textView22, @NonNull TextView textView8,
      @NonNull TextView tvTipContentFirst, @NonNull TextView tvTipContentSecond) {
    this.rootView = rootView;
    this.btnConfirmed = btnConfirmed;
    this.rbOverTimePayFirstFirst = rbOverTimePayFirstFirst;
    this.rbOverTimePayFirstSecond = rbOverTimePayFirstSecond;
    this.rbOverTimePayFirstThird = rbOverTimePayFirstThird;
    this.rbOverTimePaySecondFirst = rbOverTimePaySecondFirst;
    this.rbOverTimePaySecondSecond = rbOverTimePaySecondSecond;
    this.rbOverTimePaySecondThird = rbOverTimePaySecondThird;
    this.rbOverTimePayThirdFirst = rbOverTimePayThirdFirst;
    this.rbOverTimePayThirdSecond = rbOverTimePayThirdSecond;
    this.rbOverTimePayThirdThird = rbOverTimePayThirdThird;
    this.rgOverTimePayFirst = rgOverTimePayFirst;
    this.rgOverTimePaySecond = rgOverTimePaySecond;
    this.rgOverTimePayThird = rgOverTimePayThird;
    this.tempFront = tempFront;
    this.tempFrontFirst = tempFrontFirst;
    this.tempFrontOne = tempFrontOne;
    this.textView = textView;
    this.textView22 = textView22;
    this.textView8 = textView8;
    this.tvTipContentFirst = tvTipContentFirst;
    this.tvTipContentSecond = tvTipContentSecond;
  }

  /**
   * Returns the stored reference itself; adding it to or removing it from a parent moves the whole
   * screen content with it.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OvertimePayBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and leaves the root detached, so the root's layout_ attributes have no parent
    // to turn them into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OvertimePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout's root, which bind needs,
    // and not the parent.
    View root = inflater.inflate(R.layout.activity_overtime_pay, parent, false);
    // A true attachToParent needs a non-null parent; a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OvertimePayBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it holds the id that came back null.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error. A view
    // found under an id but of another class fails earlier, with ClassCastException at its
    // assignment.
    missingId: {
      // AuthoritySettingBinding also requires btn_confirmed. Each binding searches only below the
      // root it is given, so the shared id does not clash.
      id = R.id.btn_confirmed;
      Button btnConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmed == null) {
        break missingId;
      }

      // The buttons are fetched first_first through third_third, the first word of each id walking
      // the three groups and the second walking the options.
      id = R.id.rb_over_time_pay_first_first;
      RadioButton rbOverTimePayFirstFirst = ViewBindings.findChildViewById(rootView, id);
      if (rbOverTimePayFirstFirst == null) {
        break missingId;
      }

      id = R.id.rb_over_time_pay_first_second;
      RadioButton rbOverTimePayFirstSecond = ViewBindings.findChildViewById(rootView, id);
      if (rbOverTimePayFirstSecond == null) {
        break missingId;
      }

      id = R.id.rb_over_time_pay_first_third;
      RadioButton rbOverTimePayFirstThird = ViewBindings.findChildViewById(rootView, id);
      if (rbOverTimePayFirstThird == null) {
        break missingId;
      }

      id = R.id.rb_over_time_pay_second_first;
      RadioButton rbOverTimePaySecondFirst = ViewBindings.findChildViewById(rootView, id);
      if (rbOverTimePaySecondFirst == null) {
        break missingId;
      }

      id = R.id.rb_over_time_pay_second_second;
      RadioButton rbOverTimePaySecondSecond = ViewBindings.findChildViewById(rootView, id);
      if (rbOverTimePaySecondSecond == null) {
        break missingId;
      }

      id = R.id.rb_over_time_pay_second_third;
      RadioButton rbOverTimePaySecondThird = ViewBindings.findChildViewById(rootView, id);
      if (rbOverTimePaySecondThird == null) {
        break missingId;
      }

      id = R.id.rb_over_time_pay_third_first;
      RadioButton rbOverTimePayThirdFirst = ViewBindings.findChildViewById(rootView, id);
      if (rbOverTimePayThirdFirst == null) {
        break missingId;
      }

      id = R.id.rb_over_time_pay_third_second;
      RadioButton rbOverTimePayThirdSecond = ViewBindings.findChildViewById(rootView, id);
      if (rbOverTimePayThirdSecond == null) {
        break missingId;
      }

      id = R.id.rb_over_time_pay_third_third;
      RadioButton rbOverTimePayThirdThird = ViewBindings.findChildViewById(rootView, id);
      if (rbOverTimePayThirdThird == null) {
        break missingId;
      }

      id = R.id.rg_over_time_pay_first;
      RadioGroup rgOverTimePayFirst = ViewBindings.findChildViewById(rootView, id);
      if (rgOverTimePayFirst == null) {
        break missingId;
      }

      id = R.id.rg_over_time_pay_second;
      RadioGroup rgOverTimePaySecond = ViewBindings.findChildViewById(rootView, id);
      if (rgOverTimePaySecond == null) {
        break missingId;
      }

      id = R.id.rg_over_time_pay_third;
      RadioGroup rgOverTimePayThird = ViewBindings.findChildViewById(rootView, id);
      if (rgOverTimePayThird == null) {
        break missingId;
      }

      id = R.id.temp_front;
      LinearLayout tempFront = ViewBindings.findChildViewById(rootView, id);
      if (tempFront == null) {
        break missingId;
      }

      id = R.id.temp_front_first;
      LinearLayout tempFrontFirst = ViewBindings.findChildViewById(rootView, id);
      if (tempFrontFirst == null) {
        break missingId;
      }

      id = R.id.temp_front_one;
      LinearLayout tempFrontOne = ViewBindings.findChildViewById(rootView, id);
      if (tempFrontOne == null) {
        break missingId;
      }

      // Looked up in the order textView, textView22, textView8, which follows the field list
      // rather than numeric order.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tv_tip_content_first;
      TextView tvTipContentFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvTipContentFirst == null) {
        break missingId;
      }

      id = R.id.tv_tip_content_second;
      TextView tvTipContentSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvTipContentSecond == null) {
        break missingId;
      }

      // Casting the root requires it to be a LinearLayout; a different root class throws
      // ClassCastException before any field is stored.
      return new OvertimePayBinding((LinearLayout) rootView, btnConfirmed, rbOverTimePayFirstFirst,
          rbOverTimePayFirstSecond, rbOverTimePayFirstThird, rbOverTimePaySecondFirst,
          rbOverTimePaySecondSecond, rbOverTimePaySecondThird, rbOverTimePayThirdFirst,
          rbOverTimePayThirdSecond, rbOverTimePayThirdThird, rgOverTimePayFirst,
          rgOverTimePaySecond, rgOverTimePayThird, tempFront, tempFrontFirst, tempFrontOne, textView,
          textView22, textView8, tvTipContentFirst, tvTipContentSecond);
    }
    // Example: if only rg_over_time_pay_second is absent, eleven lookups succeed (the button, nine
    // radio buttons and the first group). The twelfth breaks, and its full resource name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
