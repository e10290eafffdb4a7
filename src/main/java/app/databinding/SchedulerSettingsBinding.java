/*
 * Gives typed access to a dozen views of the activity_scheduler_settings layout, among them four
 * SwitchCompat toggles and a two-button radio group. inflate creates the tree, and bind resolves
 * each id beneath its root, building the object only when all twelve are present. The fields are
 * final and public, so callers read them directly and cannot reassign them. State such as switch
 * positions lives in the views themselves, not in this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBindings;

import com.bradarex.albamowner.R;
import com.bradarex.albamowner.component.BaseRightIconArrowDownButton;
import com.bradarex.albamowner.component.BaseRightIconCalendarButton;

/**
 * 스케줄러 설정 화면 레이아웃 바인딩
 */
public final class SchedulerSettingsBinding {
  /**
   * Reached only through getRoot; the cast in bind fixes its type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseRightIconCalendarButton btnApplyStartTime;

  @NonNull
  public final BaseRightIconArrowDownButton btnCommuteNotice;

  @NonNull
  public final Button btnUpdateStoreSettingInfo;

  @NonNull
  public final ImageView ivScheduleChange;

  @NonNull
  public final ImageView ivScheduleInterlock;

  /**
   * rbSchedule1 and rbSchedule2 are bound separately from rgScheduleChange; bind checks that each
   * exists but not that they sit inside that group.
   */
  @NonNull
  public final RadioButton rbSchedule1;

  @NonNull
  public final RadioButton rbSchedule2;

  @NonNull
  public final RadioGroup rgScheduleChange;

  @NonNull
  public final SwitchCompat scCommuteNotice;

  @NonNull
  public final SwitchCompat scScheduleChange;

  @NonNull
  public final SwitchCompat scUsePermitSetting;

  @NonNull
  public final SwitchCompat scUseSchedule;

  private SchedulerSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull BaseRightIconCalendarButton btnApplyStartTime,
      @NonNull BaseRightIconArrowDownButton btnCommuteNotice,
      @NonNull Button btnUpdateStoreSettingInfo, @NonNull ImageView ivScheduleChange,
      @NonNull ImageView ivScheduleInterlock, @NonNull RadioButton rbSchedule1,
      @NonNull RadioButton rbSchedule2, @NonNull RadioGroup rgScheduleChange,
      @NonNull SwitchCompat scCommuteNotice, @NonNull SwitchCompat scScheduleChange,
      @NonNull SwitchCompat scUsePermitSetting, @NonNull SwitchCompat scUseSchedule) {
    this.rootView = rootView;
    this.btnApplyStartTime = btnApplyStartTime;
    this.btnCommuteNotice = btnCommuteNotice;
    this.btnUpdateStoreSettingInfo = btnUpdateStoreSettingInfo;
    this.ivScheduleChange = ivScheduleChange;
    this.ivScheduleInterlock = ivScheduleInterlock;
    this.rbSchedule1 = rbSchedule1;
    this.rbSchedule2 = rbSchedule2;
    this.rgScheduleChange = rgScheduleChange;
    this.scCommuteNotice = scCommuteNotice;
    this.scScheduleChange = scScheduleChange;
    this.scUsePermitSetting = scUsePermitSetting;
    this.scUseSchedule = scUseSchedule;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchedulerSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no layout params from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchedulerSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps one code path: bind always
    // receives the layout's root, whereas inflating with true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_scheduler_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchedulerSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each found view is held in a local until the end, so when a lookup fails midway no object is
    // created and nothing is partly assigned.
    missingId: {
      id = R.id.btn_apply_start_time;
      // The generic lookup casts to BaseRightIconCalendarButton through the assignment, so a view
      // of another class under this id throws ClassCastException here before the null check.
      BaseRightIconCalendarButton btnApplyStartTime = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyStartTime == null) {
        break missingId;
      }

      id = R.id.btn_commute_notice;
      BaseRightIconArrowDownButton btnCommuteNotice = ViewBindings.findChildViewById(rootView, id);
      if (btnCommuteNotice == null) {
        break missingId;
      }

      id = R.id.btn_update_store_setting_info;
      Button btnUpdateStoreSettingInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateStoreSettingInfo == null) {
        break missingId;
      }

      id = R.id.iv_schedule_change;
      ImageView ivScheduleChange = ViewBindings.findChildViewById(rootView, id);
      if (ivScheduleChange == null) {
        break missingId;
      }

      id = R.id.iv_schedule_interlock;
      ImageView ivScheduleInterlock = ViewBindings.findChildViewById(rootView, id);
      if (ivScheduleInterlock == null) {
        break missingId;
      }

      id = R.id.rb_schedule_1;
      RadioButton rbSchedule1 = ViewBindings.findChildViewById(rootView, id);
      if (rbSchedule1 == null) {
        break missingId;
      }

      id = R.id.rb_schedule_2;
      RadioButton rbSchedule2 = ViewBindings.findChildViewById(rootView, id);
      if (rbSchedule2 == null) {
        break missingId;
      }

      id = R.id.rg_schedule_change;
      RadioGroup rgScheduleChange = ViewBindings.findChildViewById(rootView, id);
      if (rgScheduleChange == null) {
        break missingId;
      }

      id = R.id.sc_commute_notice;
      // The four switches are checked in alphabetical order of their field names; if
      // sc_schedule_change and sc_use_schedule are both missing, the error names
      // sc_schedule_change.
      SwitchCompat scCommuteNotice = ViewBindings.findChildViewById(rootView, id);
      if (scCommuteNotice == null) {
        break missingId;
      }

      id = R.id.sc_schedule_change;
      SwitchCompat scScheduleChange = ViewBindings.findChildViewById(rootView, id);
      if (scScheduleChange == null) {
        break missingId;
      }

      id = R.id.sc_use_permit_setting;
      SwitchCompat scUsePermitSetting = ViewBindings.findChildViewById(rootView, id);
      if (scUsePermitSetting == null) {
        break missingId;
      }

      id = R.id.sc_use_schedule;
      SwitchCompat scUseSchedule = ViewBindings.findChildViewById(rootView, id);
      if (scUseSchedule == null) {
        break missingId;
      }

      // Argument order must match the constructor, where the four SwitchCompat and two RadioButton
      // parameters share types; swapping two of them compiles but binds the wrong view to a field.
      return new SchedulerSettingsBinding((LinearLayout) rootView, btnApplyStartTime,
          btnCommuteNotice, btnUpdateStoreSettingInfo, ivScheduleChange, ivScheduleInterlock,
          rbSchedule1, rbSchedule2, rgScheduleChange, scCommuteNotice, scScheduleChange,
          scUsePermitSetting, scUseSchedule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name of the one id that failed; views found earlier in
    // the block are discarded along with the locals.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
