/*
 * Binds the commute policy layout, holding typed references to its policy button, two guide
 * images, the main container, the calendar and arrow-down picker buttons, a break-time switch and
 * an apply-date text. The constructor is private, so instances come only from bind, either called
 * directly or through inflate, which creates the tree first. bind resolves ten children in a fixed
 * order and stops at the first absent one, and the root itself must be a LinearLayout. The fields
 * are final and set once, so a binding keeps pointing at the views of the tree it was built from.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBindings;

import com.bradarex.albamowner.R;
import com.bradarex.albamowner.component.BaseRightIconArrowDownButton;
import com.bradarex.albamowner.component.BaseRightIconCalendarButton;

public final class CommutePolicyBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button policyButton;

  @NonNull
  public final ImageView breakTimeGuideImage;

  @NonNull
  public final ImageView enuriTimeGuideImage;

  /**
   * commuteMainLayout is a child container found by id and is distinct from rootView, even though
   * both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout commuteMainLayout;

  @NonNull
  public final BaseRightIconCalendarButton applyStartDateButton;

  @NonNull
  public final BaseRightIconArrowDownButton breakTimePicker;

  @NonNull
  public final BaseRightIconArrowDownButton endEnuriTimePicker;

  @NonNull
  public final BaseRightIconArrowDownButton startEnuriTimePicker;

  @NonNull
  public final SwitchCompat breakTimeSwitch;

  @NonNull
  public final TextView applyDateText;

  private CommutePolicyBinding(@NonNull LinearLayout rootView, @NonNull Button policyButton,
      @NonNull ImageView breakTimeGuideImage, @NonNull ImageView enuriTimeGuideImage,
      @NonNull LinearLayout commuteMainLayout,
      @NonNull BaseRightIconCalendarButton applyStartDateButton,
      @NonNull BaseRightIconArrowDownButton breakTimePicker,
      @NonNull BaseRightIconArrowDownButton endEnuriTimePicker,
      @NonNull BaseRightIconArrowDownButton startEnuriTimePicker,
      @NonNull SwitchCompat breakTimeSwitch, @NonNull TextView applyDateText) {
    this.rootView = rootView;
    this.policyButton = policyButton;
    this.breakTimeGuideImage = breakTimeGuideImage;
    this.enuriTimeGuideImage = enuriTimeGuideImage;
    this.commuteMainLayout = commuteMainLayout;
    this.applyStartDateButton = applyStartDateButton;
    this.breakTimePicker = breakTimePicker;
    this.endEnuriTimePicker = endEnuriTimePicker;
    this.startEnuriTimePicker = startEnuriTimePicker;
    this.breakTimeSwitch = breakTimeSwitch;
    this.applyDateText = applyDateText;
  }

  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was given to bind, so the caller can use it as the screen's
    // content or add it to a container.
    return rootView;
  }

  @NonNull
  public static CommutePolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommutePolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to give root its layout parameters; attaching is left to the check
    // below, so the returned binding wraps the inflated root in both cases.
    View root = inflater.inflate(R.layout.activity_commute_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommutePolicyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // If the first eight lookups succeed and sc_break_time_setting returns null, id still holds
    // that switch's id and the exception names its resource.
    missingId: {
      id = R.id.btn_commute_policy;
      Button policyButton = ViewBindings.findChildViewById(rootView, id);
      if (policyButton == null) {
        break missingId;
      }

      id = R.id.iv_break_time_setting_guide;
      ImageView breakTimeGuideImage = ViewBindings.findChildViewById(rootView, id);
      if (breakTimeGuideImage == null) {
        break missingId;
      }

      id = R.id.iv_enuri_time_setting_guide;
      ImageView enuriTimeGuideImage = ViewBindings.findChildViewById(rootView, id);
      if (enuriTimeGuideImage == null) {
        break missingId;
      }

      id = R.id.ll_commute_main;
      LinearLayout commuteMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (commuteMainLayout == null) {
        break missingId;
      }

      id = R.id.rl_apply_start_date_button;
      // findChildViewById is generic, so the result is cast to the declared type at this
      // assignment. A view with this id but an unrelated class fails with a ClassCastException
      // rather than yielding null.
      BaseRightIconCalendarButton applyStartDateButton = ViewBindings.findChildViewById(rootView, id);
      if (applyStartDateButton == null) {
        break missingId;
      }

      id = R.id.rl_break_time_picker;
      BaseRightIconArrowDownButton breakTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (breakTimePicker == null) {
        break missingId;
      }

      id = R.id.rl_end_enuri_time_picker;
      BaseRightIconArrowDownButton endEnuriTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (endEnuriTimePicker == null) {
        break missingId;
      }

      id = R.id.rl_start_enuri_time_picker;
      BaseRightIconArrowDownButton startEnuriTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (startEnuriTimePicker == null) {
        break missingId;
      }

      id = R.id.sc_break_time_setting;
      SwitchCompat breakTimeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (breakTimeSwitch == null) {
        break missingId;
      }

      id = R.id.tv_guide_apply_date;
      TextView applyDateText = ViewBindings.findChildViewById(rootView, id);
      if (applyDateText == null) {
        break missingId;
      }

      return new CommutePolicyBinding((LinearLayout) rootView, policyButton, breakTimeGuideImage,
          enuriTimeGuideImage, commuteMainLayout, applyStartDateButton, breakTimePicker,
          endEnuriTimePicker, startEnuriTimePicker, breakTimeSwitch, applyDateText);
    }
    // Reached only through a break; the resource name of the failing id makes the
    // NullPointerException message point at the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
