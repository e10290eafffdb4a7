/*
 * Holds typed references to the ten required views of the activity_staff_work_log layout, plus its
 * LinearLayout root. inflate builds the tree detached, attaches it to the given parent only when
 * asked, and then calls bind. bind checks the ids one at a time in field order. The first absent
 * id ends the search and is reported by resource name in a NullPointerException, so later ids are
 * never examined. Both the error-case containers and the two error RecyclerViews are looked up
 * separately from the root, so a layout lacking any one of them fails to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bradarex.albamowner.R;

/**
 * Views of the staff work log check before payroll, with the lists of staff whose work time or
 * work days are in error.
 */
public final class ActivityStaffWorkLogBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateInfo;

  @NonNull
  public final RecyclerView staffWorkLogRecyclerView;

  @NonNull
  public final Button okButton;

  @NonNull
  public final RelativeLayout updateNoticeLayout;

  @NonNull
  public final TextView updateNoticeText;

  @NonNull
  public final LinearLayout layoutErrorCase;

  @NonNull
  public final LinearLayout errorCaseWorkTimeLayout;

  @NonNull
  public final LinearLayout errorCaseWorkDayLayout;

  @NonNull
  public final RecyclerView workTimeErrorStaffList;

  @NonNull
  public final RecyclerView workDayErrorStaffList;

  /**
   * The views arrive in the same order bind finds them. Swapping two arguments of the same type,
   * such as the two error lists, would still compile but would bind the wrong views.
   */
  private ActivityStaffWorkLogBinding(@NonNull LinearLayout rootView, @NonNull TextView dateInfo,
      @NonNull RecyclerView staffWorkLogRecyclerView, @NonNull Button okButton,
      @NonNull RelativeLayout updateNoticeLayout, @NonNull TextView updateNoticeText,
      @NonNull LinearLayout layoutErrorCase, @NonNull LinearLayout errorCaseWorkTimeLayout,
      @NonNull LinearLayout errorCaseWorkDayLayout, @NonNull RecyclerView workTimeErrorStaffList,
      @NonNull RecyclerView workDayErrorStaffList) {
    this.rootView = rootView;
    this.dateInfo = dateInfo;
    this.staffWorkLogRecyclerView = staffWorkLogRecyclerView;
    this.okButton = okButton;
    this.updateNoticeLayout = updateNoticeLayout;
    this.updateNoticeText = updateNoticeText;
    this.layoutErrorCase = layoutErrorCase;
    this.errorCaseWorkTimeLayout = errorCaseWorkTimeLayout;
    this.errorCaseWorkDayLayout = errorCaseWorkDayLayout;
    this.workTimeErrorStaffList = workTimeErrorStaffList;
    this.workDayErrorStaffList = workDayErrorStaffList;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStaffWorkLogBinding inflate(@NonNull LayoutInflater inflater) {
    // This leaves the root detached; the caller must add it to a window or a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStaffWorkLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the new root rather than the parent, so
    // bind can search beneath it.
    View root = inflater.inflate(R.layout.activity_staff_work_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStaffWorkLogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order. If both ok_button and update_notice_text were absent, ok_button
    // would be reported, because its check runs first.
    missingId: {
      id = R.id.date_info;
      TextView dateInfo = ViewBindings.findChildViewById(rootView, id);
      if (dateInfo == null) {
        break missingId;
      }

      id = R.id.staff_work_log_recycler_view;
      RecyclerView staffWorkLogRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (staffWorkLogRecyclerView == null) {
        break missingId;
      }

      id = R.id.ok_button;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.update_notice_layout;
      // findChildViewById is generic, so assigning its result to a RelativeLayout variable casts
      // it here. A view of another type with this id throws ClassCastException rather than
      // breaking out.
      RelativeLayout updateNoticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateNoticeLayout == null) {
        break missingId;
      }

      id = R.id.update_notice_text;
      TextView updateNoticeText = ViewBindings.findChildViewById(rootView, id);
      if (updateNoticeText == null) {
        break missingId;
      }

      id = R.id.layout_error_case;
      LinearLayout layoutErrorCase = ViewBindings.findChildViewById(rootView, id);
      if (layoutErrorCase == null) {
        break missingId;
      }

      id = R.id.error_case_work_time_layout;
      LinearLayout errorCaseWorkTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorCaseWorkTimeLayout == null) {
        break missingId;
      }

      id = R.id.error_case_work_day_layout;
      LinearLayout errorCaseWorkDayLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorCaseWorkDayLayout == null) {
        break missingId;
      }

      id = R.id.work_time_error_staff_list;
      RecyclerView workTimeErrorStaffList = ViewBindings.findChildViewById(rootView, id);
      if (workTimeErrorStaffList == null) {
        break missingId;
      }

      id = R.id.work_day_error_staff_list;
      RecyclerView workDayErrorStaffList = ViewBindings.findChildViewById(rootView, id);
      if (workDayErrorStaffList == null) {
        break missingId;
      }

      // This is reached only when all ten lookups returned views; the root must also be a
      // LinearLayout, or the cast throws.
      return new ActivityStaffWorkLogBinding((LinearLayout) rootView, dateInfo,
          staffWorkLogRecyclerView, okButton, updateNoticeLayout, updateNoticeText, layoutErrorCase,
          errorCaseWorkTimeLayout, errorCaseWorkDayLayout, workTimeErrorStaffList,
          workDayErrorStaffList);
    }
    // id still holds the lookup that failed, so the message names exactly one view, even if others
    // are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
