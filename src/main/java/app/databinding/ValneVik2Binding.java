/*
 * Collects twenty-four views of the activity_working_conditions2 layout into one immutable holder,
 * so screen code reaches them through fields instead of repeated lookups. inflate builds the tree,
 * optionally adds it to a parent, and passes the root to bind. bind resolves every id beneath that
 * root in a fixed sequence and builds the object only once all have been found. A single missing
 * id aborts the whole bind with an exception naming that id, so no holder ever has fields absent.
 * Most fields share a type with several others, so the constructor's argument order is the only
 * thing tying each view to its field.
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
 * 근로 조건 설정 화면 2 레이아웃 바인딩
 */
public final class ValneVik2Binding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btn_confirmed is checked first, so a layout missing it reports that id before any of the
   * others.
   */
  @NonNull
  public final Button btnConfirmed;

  /**
   * The seven btnWorkingCondition2First buttons are declared and checked in alphabetical order of
   * their suffix (Fifth, First, Fourth, One, Second, Third, Two), not in numeric order; code that
   * treats them as a sequence must map each one by name.
   */
  @NonNull
  public final Button btnWorkingCondition2FirstFifth;

  @NonNull
  public final Button btnWorkingCondition2FirstFirst;

  @NonNull
  public final Button btnWorkingCondition2FirstFourth;

  @NonNull
  public final Button btnWorkingCondition2FirstOne;

  @NonNull
  public final Button btnWorkingCondition2FirstSecond;

  @NonNull
  public final Button btnWorkingCondition2FirstThird;

  @NonNull
  public final Button btnWorkingCondition2FirstTwo;

  @NonNull
  public final LinearLayout llWorkIncome;

  /**
   * The three radio buttons and rgWorkingCondition2Second are separate lookups; nothing here
   * checks that the buttons belong to that group.
   */
  @NonNull
  public final RadioButton rbWorkingCondition2SecondFirst;

  @NonNull
  public final RadioButton rbWorkingCondition2SecondSecond;

  @NonNull
  public final RadioButton rbWorkingCondition2SecondThird;

  @NonNull
  public final RadioGroup rgWorkingCondition2Second;

  /**
   * tempFront, tempFront1, tempFront2 and tempFrontFirst are four distinct ids; temp_front and
   * temp_front_first are also resolved by other bindings, each only within its own root.
   */
  @NonNull
  public final LinearLayout tempFront;

  @NonNull
  public final LinearLayout tempFront1;

  @NonNull
  public final LinearLayout tempFront2;

  @NonNull
  public final LinearLayout tempFrontFirst;

  /**
   * textView111, textView22 and textView8 are checked in that order, which is the string order of
   * their names rather than numeric order.
   */
  @NonNull
  public final TextView textView111;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvTipContentFirst;

  @NonNull
  public final TextView tvTipContentFourth;

  @NonNull
  public final TextView tvTipContentSecond;

  @NonNull
  public final TextView tvTipContentThird;

  /**
   * Assigns without checks of its own: the non-null guarantee comes entirely from bind, its sole
   * caller.
   */
  private ValneVik2Binding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirmed, @NonNull Button btnWorkingCondition2FirstFifth,
      @NonNull Button btnWorkingCondition2FirstFirst,
      @NonNull Button btnWorkingCondition2FirstFourth,
      @NonNull Button btnWorkingCondition2FirstOne, @NonNull Button btnWorkingCondition2FirstSecond,
      @NonNull Button btnWorkingCondition2FirstThird, @NonNull Button btnWorkingCondition2FirstTwo,
      @NonNull LinearLayout llWorkIncome, @NonNull RadioButton rbWorkingCondition2SecondFirst,
      @NonNull RadioButton rbWorkingCondition2SecondSecond,
      @NonNull RadioButton rbWorkingCondition2SecondThird,
      @NonNull RadioGroup rgWorkingCondition2Second, @NonNull LinearLayout tempFront,
      @NonNull LinearLayout tempFront1, @NonNull LinearLayout tempFront2,
      @NonNull LinearLayout tempFrontFirst, @NonNull TextView textView111,
      @NonNull TextView textView22, @NonNull TextView textView8,
      @NonNull TextView tvTipContentFirst, @NonNull TextView tvTipContentFourth,
      @NonNull TextView tvTipContentSecond, @NonNull TextView tvTipContentThird) {
    this.rootView = rootView;
    this.btnConfirmed = btnConfirmed;
    this.btnWorkingCondition2FirstFifth = btnWorkingCondition2FirstFifth;
    this.btnWorkingCondition2FirstFirst = btnWorkingCondition2FirstFirst;
    this.btnWorkingCondition2FirstFourth = btnWorkingCondition2FirstFourth;
    this.btnWorkingCondition2FirstOne = btnWorkingCondition2FirstOne;
    this.btnWorkingCondition2FirstSecond = btnWorkingCondition2FirstSecond;
    this.btnWorkingCondition2FirstThird = btnWorkingCondition2FirstThird;
    this.btnWorkingCondition2FirstTwo = btnWorkingCondition2FirstTwo;
    this.llWorkIncome = llWorkIncome;
    this.rbWorkingCondition2SecondFirst = rbWorkingCondition2SecondFirst;
    this.rbWorkingCondition2SecondSecond = rbWorkingCondition2SecondSecond;
    this.rbWorkingCondition2SecondThird = rbWorkingCondition2SecondThird;
    this.rgWorkingCondition2Second = rgWorkingCondition2Second;
    this.tempFront = tempFront;
    this.tempFront1 = tempFront1;
    this.tempFront2 = tempFront2;
    this.tempFrontFirst = tempFrontFirst;
    this.textView111 = textView111;
    this.textView22 = textView22;
    this.textView8 = textView8;
    this.tvTipContentFirst = tvTipContentFirst;
    this.tvTipContentFourth = tvTipContentFourth;
    this.tvTipContentSecond = tvTipContentSecond;
    this.tvTipContentThird = tvTipContentThird;
  }

  /**
   * Returns the same root that bind cast, so the holder and its fields always refer to one view
   * tree.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValneVik2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is returned detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValneVik2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so that it returns the layout root rather than the
    // parent; bind below needs the root itself.
    View root = inflater.inflate(R.layout.activity_working_conditions2, parent, false);
    if (attachToParent) {
      // Reached only when attaching is requested, and needs parent to be non-null; a null parent
      // with true fails with NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValneVik2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // There are twenty-four lookups, one per field, all in the same pattern: set the id, look it
    // up, leave the block on null. Adding a view means adding a step here, a field, a constructor
    // parameter and an assignment, all kept in the same order.
    missingId: {
      id = R.id.btn_confirmed;
      Button btnConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmed == null) {
        break missingId;
      }

      // With several ids absent only the first one checked is reported; if
      // btn_working_condition_2_first_one and btn_working_condition_2_first_fifth are both
      // missing, fifth is named because it is checked earlier.
      id = R.id.btn_working_condition_2_first_fifth;
      Button btnWorkingCondition2FirstFifth = ViewBindings.findChildViewById(rootView, id);
      if (btnWorkingCondition2FirstFifth == null) {
        break missingId;
      }

      id = R.id.btn_working_condition_2_first_first;
      Button btnWorkingCondition2FirstFirst = ViewBindings.findChildViewById(rootView, id);
      if (btnWorkingCondition2FirstFirst == null) {
        break missingId;
      }

      id = R.id.btn_working_condition_2_first_fourth;
      Button btnWorkingCondition2FirstFourth = ViewBindings.findChildViewById(rootView, id);
      if (btnWorkingCondition2FirstFourth == null) {
        break missingId;
      }

      id = R.id.btn_working_condition_2_first_one;
      Button btnWorkingCondition2FirstOne = ViewBindings.findChildViewById(rootView, id);
      if (btnWorkingCondition2FirstOne == null) {
        break missingId;
      }

      id = R.id.btn_working_condition_2_first_second;
      Button btnWorkingCondition2FirstSecond = ViewBindings.findChildViewById(rootView, id);
      if (btnWorkingCondition2FirstSecond == null) {
        break missingId;
      }

      id = R.id.btn_working_condition_2_first_third;
      Button btnWorkingCondition2FirstThird = ViewBindings.findChildViewById(rootView, id);
      if (btnWorkingCondition2FirstThird == null) {
        break missingId;
      }

      id = R.id.btn_working_condition_2_first_two;
      Button btnWorkingCondition2FirstTwo = ViewBindings.findChildViewById(rootView, id);
      if (btnWorkingCondition2FirstTwo == null) {
        break missingId;
      }

      id = R.id.ll_work_income;
      LinearLayout llWorkIncome = ViewBindings.findChildViewById(rootView, id);
      if (llWorkIncome == null) {
        break missingId;
      }

      id = R.id.rb_working_condition_2_second_first;
      RadioButton rbWorkingCondition2SecondFirst = ViewBindings.findChildViewById(rootView, id);
      if (rbWorkingCondition2SecondFirst == null) {
        break missingId;
      }

      id = R.id.rb_working_condition_2_second_second;
      RadioButton rbWorkingCondition2SecondSecond = ViewBindings.findChildViewById(rootView, id);
      if (rbWorkingCondition2SecondSecond == null) {
        break missingId;
      }

      id = R.id.rb_working_condition_2_second_third;
      RadioButton rbWorkingCondition2SecondThird = ViewBindings.findChildViewById(rootView, id);
      if (rbWorkingCondition2SecondThird == null) {
        break missingId;
      }

      id = R.id.rg_working_condition_2_second;
      RadioGroup rgWorkingCondition2Second = ViewBindings.findChildViewById(rootView, id);
      if (rgWorkingCondition2Second == null) {
        break missingId;
      }

      id = R.id.temp_front;
      LinearLayout tempFront = ViewBindings.findChildViewById(rootView, id);
      if (tempFront == null) {
        break missingId;
      }

      id = R.id.temp_front1;
      LinearLayout tempFront1 = ViewBindings.findChildViewById(rootView, id);
      if (tempFront1 == null) {
        break missingId;
      }

      id = R.id.temp_front2;
      LinearLayout tempFront2 = ViewBindings.findChildViewById(rootView, id);
      if (tempFront2 == null) {
        break missingId;
      }

      id = R.id.temp_front_first;
      LinearLayout tempFrontFirst = ViewBindings.findChildViewById(rootView, id);
      if (tempFrontFirst == null) {
        break missingId;
      }

      id = R.id.textView111;
      TextView textView111 = ViewBindings.findChildViewById(rootView, id);
      if (textView111 == null) {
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

      // The tip texts follow the same alphabetical order, so fourth is looked up before second and
      // third; with tv_tip_content_second and tv_tip_content_fourth both missing, the message
      // names tv_tip_content_fourth.
      id = R.id.tv_tip_content_first;
      TextView tvTipContentFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvTipContentFirst == null) {
        break missingId;
      }

      id = R.id.tv_tip_content_fourth;
      TextView tvTipContentFourth = ViewBindings.findChildViewById(rootView, id);
      if (tvTipContentFourth == null) {
        break missingId;
      }

      id = R.id.tv_tip_content_second;
      TextView tvTipContentSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvTipContentSecond == null) {
        break missingId;
      }

      id = R.id.tv_tip_content_third;
      TextView tvTipContentThird = ViewBindings.findChildViewById(rootView, id);
      if (tvTipContentThird == null) {
        break missingId;
      }

      // rootView is cast only here, after every lookup; a root that holds all the ids but is not a
      // LinearLayout throws ClassCastException instead of the missing-view error.
      return new ValneVik2Binding((LinearLayout) rootView, btnConfirmed,
          btnWorkingCondition2FirstFifth, btnWorkingCondition2FirstFirst,
          btnWorkingCondition2FirstFourth, btnWorkingCondition2FirstOne,
          btnWorkingCondition2FirstSecond, btnWorkingCondition2FirstThird,
          btnWorkingCondition2FirstTwo, llWorkIncome, rbWorkingCondition2SecondFirst,
          rbWorkingCondition2SecondSecond, rbWorkingCondition2SecondThird,
          rgWorkingCondition2Second, tempFront, tempFront1, tempFront2, tempFrontFirst,
          textView111, textView22, textView8, tvTipContentFirst, tvTipContentFourth,
          tvTipContentSecond, tvTipContentThird);
    }
    // getResourceName returns the full package:id/entry name, so the message identifies which
    // layout id failed even though the id variable is a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
