/*
 * Looks up the views of the fragment_personnel_policy layout and keeps them as typed fields under
 * a FrameLayout root. They form five numbered slots, and each slot has a row LinearLayout, a
 * ProgressBar and four TextViews (percent icon, percent number, first text, second text). Only the
 * fourth and fifth slots also have title texts. Fields carry SeltaDex in their names while their
 * ids carry personnel_policy; bind pairs them by position in one fixed lookup sequence. Only the
 * three-argument inflate is offered, so callers always state a parent and whether to attach.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.bradarex.albamowner.R;

public final class SeltaDexBinding {
  /**
   * A FrameLayout, unlike the LinearLayout roots of the other bindings in this package; bind casts
   * to it and getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The slots are listed fifth, first, fourth, second, third, which is alphabetical order of the
   * ordinal words. That same order runs through the fields, the constructor parameters and the
   * lookups in bind.
   */
  @NonNull
  public final LinearLayout llSelectSeltaDexFifth;

  @NonNull
  public final LinearLayout llSelectSeltaDexFirst;

  @NonNull
  public final LinearLayout llSelectSeltaDexFourth;

  @NonNull
  public final LinearLayout llSelectSeltaDexSecond;

  @NonNull
  public final LinearLayout llSelectSeltaDexThird;

  /**
   * One ProgressBar per slot. This class never reads or sets progress, so any value comes from the
   * layout or from the callers holding this binding.
   */
  @NonNull
  public final ProgressBar pbSelectSeltaDexFifth;

  @NonNull
  public final ProgressBar pbSelectSeltaDexFirst;

  @NonNull
  public final ProgressBar pbSelectSeltaDexFourth;

  @NonNull
  public final ProgressBar pbSelectSeltaDexSecond;

  @NonNull
  public final ProgressBar pbSelectSeltaDexThird;

  /**
   * Four TextViews per slot, twenty in all, always in the sequence percent icon, percent number,
   * text first, text second.
   */
  @NonNull
  public final TextView tvSelectSeltaDexFifthPercentIcon;

  @NonNull
  public final TextView tvSelectSeltaDexFifthPercentNumber;

  @NonNull
  public final TextView tvSelectSeltaDexFifthTextFirst;

  @NonNull
  public final TextView tvSelectSeltaDexFifthTextSecond;

  @NonNull
  public final TextView tvSelectSeltaDexFirstPercentIcon;

  @NonNull
  public final TextView tvSelectSeltaDexFirstPercentNumber;

  @NonNull
  public final TextView tvSelectSeltaDexFirstTextFirst;

  @NonNull
  public final TextView tvSelectSeltaDexFirstTextSecond;

  @NonNull
  public final TextView tvSelectSeltaDexFourthPercentIcon;

  @NonNull
  public final TextView tvSelectSeltaDexFourthPercentNumber;

  @NonNull
  public final TextView tvSelectSeltaDexFourthTextFirst;

  @NonNull
  public final TextView tvSelectSeltaDexFourthTextSecond;

  @NonNull
  public final TextView tvSelectSeltaDexSecondPercentIcon;

  @NonNull
  public final TextView tvSelectSeltaDexSecondPercentNumber;

  @NonNull
  public final TextView tvSelectSeltaDexSecondTextFirst;

  @NonNull
  public final TextView tvSelectSeltaDexSecondTextSecond;

  @NonNull
  public final TextView tvSelectSeltaDexThirdPercentIcon;

  @NonNull
  public final TextView tvSelectSeltaDexThirdPercentNumber;

  @NonNull
  public final TextView tvSelectSeltaDexThirdTextFirst;

  @NonNull
  public final TextView tvSelectSeltaDexThirdTextSecond;

  /**
   * Only the fifth and fourth slots have a title field. Code that handles slots uniformly has no
   * title for the first three.
   */
  @NonNull
  public final TextView tvTitleFifth;

  @NonNull
  public final TextView tvTitleFourth;

  /**
   * Thirty-three positional parameters, most of them TextViews. A reordering that is not matched
   * exactly in bind still compiles and puts views in the wrong fields.
   */
  private SeltaDexBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llSelectSeltaDexFifth,
      @NonNull LinearLayout llSelectSeltaDexFirst,
      @NonNull LinearLayout llSelectSeltaDexFourth,
      @NonNull LinearLayout llSelectSeltaDexSecond,
      @NonNull LinearLayout llSelectSeltaDexThird,
      @NonNull ProgressBar pbSelectSeltaDexFifth,
      @NonNull ProgressBar pbSelectSeltaDexFirst,
      @NonNull ProgressBar pbSelectSeltaDexFourth,
      @NonNull ProgressBar pbSelectSeltaDexSecond,
      @NonNull ProgressBar pbSelectSeltaDexThird,
      @NonNull TextView tvSelectSeltaDexFifthPercentIcon,
      @NonNull TextView tvSelectSeltaDexFifthPercentNumber,
      @NonNull TextView tvSelectSeltaDexFifthTextFirst,
      @NonNull TextView tvSelectSeltaDexFifthTextSecond,
      @NonNull TextView tvSelectSeltaDexFirstPercentIcon,
      @NonNull TextView tvSelectSeltaDexFirstPercentNumber,
      @NonNull TextView tvSelectSeltaDexFirstTextFirst,
      @NonNull TextView tvSelectSeltaDexFirstTextSecond,
      @NonNull TextView tvSelectSeltaDexFourthPercentIcon,
      @NonNull TextView tvSelectSeltaDexFourthPercentNumber,
      @NonNull TextView tvSelectSeltaDexFourthTextFirst,
      @NonNull TextView tvSelectSeltaDexFourthTextSecond,
      @NonNull TextView tvSelectSeltaDexSecondPercentIcon,
      @NonNull TextView tvSelectSeltaDexSecondPercentNumber,
      @NonNull TextView tvSelectSeltaDexSecondTextFirst,
      @NonNull TextView tvSelectSeltaDexSecondTextSecond,
      @NonNull TextView tvSelectSeltaDexThirdPercentIcon,
      @NonNull TextView tvSelectSeltaDexThirdPercentNumber,
      @NonNull TextView tvSelectSeltaDexThirdTextFirst,
      @NonNull TextView tvSelectSeltaDexThirdTextSecond, @NonNull TextView tvTitleFifth,
      @NonNull TextView tvTitleFourth) {
    // Assigns references only; no view is modified, so building the binding has no visible effect
    // on the screen.
    this.rootView = rootView;
    this.llSelectSeltaDexFifth = llSelectSeltaDexFifth;
    this.llSelectSeltaDexFirst = llSelectSeltaDexFirst;
    this.llSelectSeltaDexFourth = llSelectSeltaDexFourth;
    this.llSelectSeltaDexSecond = llSelectSeltaDexSecond;
    this.llSelectSeltaDexThird = llSelectSeltaDexThird;
    this.pbSelectSeltaDexFifth = pbSelectSeltaDexFifth;
    this.pbSelectSeltaDexFirst = pbSelectSeltaDexFirst;
    this.pbSelectSeltaDexFourth = pbSelectSeltaDexFourth;
    this.pbSelectSeltaDexSecond = pbSelectSeltaDexSecond;
    this.pbSelectSeltaDexThird = pbSelectSeltaDexThird;
    this.tvSelectSeltaDexFifthPercentIcon = tvSelectSeltaDexFifthPercentIcon;
    this.tvSelectSeltaDexFifthPercentNumber = tvSelectSeltaDexFifthPercentNumber;
    this.tvSelectSeltaDexFifthTextFirst = tvSelectSeltaDexFifthTextFirst;
    this.tvSelectSeltaDexFifthTextSecond = tvSelectSeltaDexFifthTextSecond;
    this.tvSelectSeltaDexFirstPercentIcon = tvSelectSeltaDexFirstPercentIcon;
    this.tvSelectSeltaDexFirstPercentNumber = tvSelectSeltaDexFirstPercentNumber;
    this.tvSelectSeltaDexFirstTextFirst = tvSelectSeltaDexFirstTextFirst;
    this.tvSelectSeltaDexFirstTextSecond = tvSelectSeltaDexFirstTextSecond;
    this.tvSelectSeltaDexFourthPercentIcon = tvSelectSeltaDexFourthPercentIcon;
    this.tvSelectSeltaDexFourthPercentNumber = tvSelectSeltaDexFourthPercentNumber;
    this.tvSelectSeltaDexFourthTextFirst = tvSelectSeltaDexFourthTextFirst;
    this.tvSelectSeltaDexFourthTextSecond = tvSelectSeltaDexFourthTextSecond;
    this.tvSelectSeltaDexSecondPercentIcon = tvSelectSeltaDexSecondPercentIcon;
    this.tvSelectSeltaDexSecondPercentNumber = tvSelectSeltaDexSecondPercentNumber;
    this.tvSelectSeltaDexSecondTextFirst = tvSelectSeltaDexSecondTextFirst;
    this.tvSelectSeltaDexSecondTextSecond = tvSelectSeltaDexSecondTextSecond;
    this.tvSelectSeltaDexThirdPercentIcon = tvSelectSeltaDexThirdPercentIcon;
    this.tvSelectSeltaDexThirdPercentNumber = tvSelectSeltaDexThirdPercentNumber;
    this.tvSelectSeltaDexThirdTextFirst = tvSelectSeltaDexThirdTextFirst;
    this.tvSelectSeltaDexThirdTextSecond = tvSelectSeltaDexThirdTextSecond;
    this.tvTitleFifth = tvTitleFifth;
    this.tvTitleFourth = tvTitleFourth;
  }

  /**
   * Returns the FrameLayout that bind was given; attaching or detaching it moves all thirty-two
   * bound views together.
   */
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * To get a detached tree, pass null and false; any true attachToParent needs a real parent.
   */
  @NonNull
  public static SeltaDexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even with a parent, so the returned view is the layout root that
    // bind expects. The parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_personnel_policy, parent, false);
    // A null parent with attachToParent true throws at addView, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeltaDexBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the error path can name the exact view that came back null.
    int id;
    // A null lookup jumps past the return to the error below. A view of the wrong class under a
    // required id throws ClassCastException at its assignment instead.
    missingId: {
      // The five slot rows come first, then the five progress bars, then twenty texts, then the
      // two titles. A layout missing views from several of these groups reports the earliest in
      // this sequence.
      id = R.id.ll_select_personnel_policy_fifth;
      LinearLayout llSelectSeltaDexFifth = ViewBindings.findChildViewById(rootView, id);
      if (llSelectSeltaDexFifth == null) {
        break missingId;
      }

      id = R.id.ll_select_personnel_policy_first;
      LinearLayout llSelectSeltaDexFirst = ViewBindings.findChildViewById(rootView, id);
      if (llSelectSeltaDexFirst == null) {
        break missingId;
      }

      id = R.id.ll_select_personnel_policy_fourth;
      LinearLayout llSelectSeltaDexFourth = ViewBindings.findChildViewById(rootView, id);
      if (llSelectSeltaDexFourth == null) {
        break missingId;
      }

      id = R.id.ll_select_personnel_policy_second;
      LinearLayout llSelectSeltaDexSecond = ViewBindings.findChildViewById(rootView, id);
      if (llSelectSeltaDexSecond == null) {
        break missingId;
      }

      id = R.id.ll_select_personnel_policy_third;
      LinearLayout llSelectSeltaDexThird = ViewBindings.findChildViewById(rootView, id);
      if (llSelectSeltaDexThird == null) {
        break missingId;
      }

      // The progress bars follow the same fifth, first, fourth, second, third order as the rows.
      id = R.id.pb_select_personnel_policy_fifth;
      ProgressBar pbSelectSeltaDexFifth = ViewBindings.findChildViewById(rootView, id);
      if (pbSelectSeltaDexFifth == null) {
        break missingId;
      }

      id = R.id.pb_select_personnel_policy_first;
      ProgressBar pbSelectSeltaDexFirst = ViewBindings.findChildViewById(rootView, id);
      if (pbSelectSeltaDexFirst == null) {
        break missingId;
      }

      id = R.id.pb_select_personnel_policy_fourth;
      ProgressBar pbSelectSeltaDexFourth = ViewBindings.findChildViewById(rootView, id);
      if (pbSelectSeltaDexFourth == null) {
        break missingId;
      }

      id = R.id.pb_select_personnel_policy_second;
      ProgressBar pbSelectSeltaDexSecond = ViewBindings.findChildViewById(rootView, id);
      if (pbSelectSeltaDexSecond == null) {
        break missingId;
      }

      id = R.id.pb_select_personnel_policy_third;
      ProgressBar pbSelectSeltaDexThird = ViewBindings.findChildViewById(rootView, id);
      if (pbSelectSeltaDexThird == null) {
        break missingId;
      }

      // Texts are grouped by slot in that same slot order, so the fifth slot's four texts are
      // fetched before the first slot's.
      id = R.id.tv_select_personnel_policy_fifth_percent_icon;
      TextView tvSelectSeltaDexFifthPercentIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSeltaDexFifthPercentIcon == null) {
        break missingId;
      }

      id = R.id.tv_select_personnel_policy_fifth_percent_number;
      TextView tvSelectSeltaDexFifthPercentNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSeltaDexFifthPercentNumber == null) {
        break missingId;
      }

      id = R.id.tv_select_personnel_policy_fifth_text_first;
      TextView tvSelectSeltaDexFifthTextFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSeltaDexFifthTextFirst == null) {
        break missingId;
      }

      id = R.id.tv_select_personnel_policy_fifth_text_second;
      TextView tvSelectSeltaDexFifthTextSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSeltaDexFifthTextSecond == null) {
        break missingId;
      }

      // The first slot's four texts. Any missing one is found only after all ten rows and bars and
      // the fifth slot's texts have been found.
      id = R.id.tv_select_personnel_policy_first_percent_icon;
      TextView tvSelectSeltaDexFirstPercentIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSeltaDexFirstPercentIcon == null) {
        break missingId;
      }

      id = R.id.tv_select_personnel_policy_first_percent_number;
      TextView tvSelectSeltaDexFirstPercentNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSeltaDexFirstPercentNumber == null) {
        break missingId;
      }

      id = R.id.tv_select_personnel_policy_first_text_first;
      TextView tvSelectSeltaDexFirstTextFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSeltaDexFirstTextFirst == null) {
        break missingId;
      }

      id = R.id.tv_select_personnel_policy_first_text_second;
      TextView tvSelectSeltaDexFirstTextSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSeltaDexFirstTextSecond == null) {
        break missingId;
      }

      id = R.id.tv_select_personnel_policy_fourth_percent_icon;
      TextView tvSelectSeltaDexFourthPercentIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSeltaDexFourthPercentIcon == null) {
        break missingId;
      }

      id = R.id.tv_select_personnel_policy_fourth_percent_number;
      TextView tvSelectSeltaDexFourthPercentNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSeltaDexFourthPercentNumber == null) {
        break missingId;
      }

      id = R.id.tv_select_personnel_policy_fourth_text_first;
      TextView tvSelectSeltaDexFourthTextFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSeltaDexFourthTextFirst == null) {
        break missingId;
      }

      id = R.id.tv_select_personnel_policy_fourth_text_second;
      TextView tvSelectSeltaDexFourthTextSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSeltaDexFourthTextSecond == null) {
        break missingId;
      }

      // The second slot's texts come after the fourth slot's, following the alphabetical slot
      // order rather than numeric order.
      id = R.id.tv_select_personnel_policy_second_percent_icon;
      TextView tvSelectSeltaDexSecondPercentIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSeltaDexSecondPercentIcon == null) {
        break missingId;
      }

      id = R.id.tv_select_personnel_policy_second_percent_number;
      TextView tvSelectSeltaDexSecondPercentNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSeltaDexSecondPercentNumber == null) {
        break missingId;
      }

      id = R.id.tv_select_personnel_policy_second_text_first;
      TextView tvSelectSeltaDexSecondTextFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSeltaDexSecondTextFirst == null) {
        break missingId;
      }

      id = R.id.tv_select_personnel_policy_second_text_second;
      TextView tvSelectSeltaDexSecondTextSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSeltaDexSecondTextSecond == null) {
        break missingId;
      }

      // The third slot's texts close the per-slot lookups; only the two titles remain after them.
      id = R.id.tv_select_personnel_policy_third_percent_icon;
      TextView tvSelectSeltaDexThirdPercentIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSeltaDexThirdPercentIcon == null) {
        break missingId;
      }

      id = R.id.tv_select_personnel_policy_third_percent_number;
      TextView tvSelectSeltaDexThirdPercentNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSeltaDexThirdPercentNumber == null) {
        break missingId;
      }

      id = R.id.tv_select_personnel_policy_third_text_first;
      TextView tvSelectSeltaDexThirdTextFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSeltaDexThirdTextFirst == null) {
        break missingId;
      }

      id = R.id.tv_select_personnel_policy_third_text_second;
      TextView tvSelectSeltaDexThirdTextSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSeltaDexThirdTextSecond == null) {
        break missingId;
      }

      // The titles are checked last, fifth before fourth, matching the field order.
      id = R.id.tv_title_fifth;
      TextView tvTitleFifth = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFifth == null) {
        break missingId;
      }

      id = R.id.tv_title_fourth;
      TextView tvTitleFourth = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFourth == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; a LinearLayout or any other root throws
      // ClassCastException here after all lookups succeed.
      return new SeltaDexBinding((FrameLayout) rootView, llSelectSeltaDexFifth,
          llSelectSeltaDexFirst, llSelectSeltaDexFourth,
          llSelectSeltaDexSecond, llSelectSeltaDexThird,
          pbSelectSeltaDexFifth, pbSelectSeltaDexFirst,
          pbSelectSeltaDexFourth, pbSelectSeltaDexSecond,
          pbSelectSeltaDexThird, tvSelectSeltaDexFifthPercentIcon,
          tvSelectSeltaDexFifthPercentNumber, tvSelectSeltaDexFifthTextFirst,
          tvSelectSeltaDexFifthTextSecond, tvSelectSeltaDexFirstPercentIcon,
          tvSelectSeltaDexFirstPercentNumber, tvSelectSeltaDexFirstTextFirst,
          tvSelectSeltaDexFirstTextSecond, tvSelectSeltaDexFourthPercentIcon,
          tvSelectSeltaDexFourthPercentNumber, tvSelectSeltaDexFourthTextFirst,
          tvSelectSeltaDexFourthTextSecond, tvSelectSeltaDexSecondPercentIcon,
          tvSelectSeltaDexSecondPercentNumber, tvSelectSeltaDexSecondTextFirst,
          tvSelectSeltaDexSecondTextSecond, tvSelectSeltaDexThirdPercentIcon,
          tvSelectSeltaDexThirdPercentNumber, tvSelectSeltaDexThirdTextFirst,
          tvSelectSeltaDexThirdTextSecond, tvTitleFifth, tvTitleFourth);
    }
    // Example: if only tv_title_fourth is absent, thirty-one lookups succeed, the thirty-second
    // breaks, and that id's full resource name, in package:id/tv_title_fourth form, is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
