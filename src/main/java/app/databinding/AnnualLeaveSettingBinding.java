/*
 * Binds the activity_annual_leave_setting layout to typed fields so callers can use its views
 * without their own lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind finds nine child views by id and checks each one before calling the private
 * constructor, so an instance never holds a null field. A missing child stops binding with a
 * NullPointerException that names its id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.bradarex.albamowner.R;

public final class AnnualLeaveSettingBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNextConfirmed;

  @NonNull
  public final TextView etDatePicker;

  @NonNull
  public final LinearLayout llPicker;

  @NonNull
  public final RadioButton rbAnnualLeaveFirstFirst;

  @NonNull
  public final RadioButton rbAnnualLeaveFirstSecond;

  @NonNull
  public final RadioButton rbAnnualLeaveSecondFirst;

  @NonNull
  public final RadioButton rbAnnualLeaveSecondSecond;

  @NonNull
  public final RadioButton rbAnnualLeaveSecondThird;

  @NonNull
  public final TextView tvFirstSubTitleUnderline;

  /**
   * Private, so bind is the only way to create an instance. Several parameters share a type, so
   * swapping two of them in the call in bind would still compile and would silently bind the wrong
   * view.
   */
  private AnnualLeaveSettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnNextConfirmed,
      @NonNull TextView etDatePicker, @NonNull LinearLayout llPicker,
      @NonNull RadioButton rbAnnualLeaveFirstFirst, @NonNull RadioButton rbAnnualLeaveFirstSecond,
      @NonNull RadioButton rbAnnualLeaveSecondFirst, @NonNull RadioButton rbAnnualLeaveSecondSecond,
      @NonNull RadioButton rbAnnualLeaveSecondThird, @NonNull TextView tvFirstSubTitleUnderline) {
    this.rootView = rootView;
    this.btnNextConfirmed = btnNextConfirmed;
    this.etDatePicker = etDatePicker;
    this.llPicker = llPicker;
    this.rbAnnualLeaveFirstFirst = rbAnnualLeaveFirstFirst;
    this.rbAnnualLeaveFirstSecond = rbAnnualLeaveFirstSecond;
    this.rbAnnualLeaveSecondFirst = rbAnnualLeaveSecondFirst;
    this.rbAnnualLeaveSecondSecond = rbAnnualLeaveSecondSecond;
    this.rbAnnualLeaveSecondThird = rbAnnualLeaveSecondThird;
    this.tvFirstSubTitleUnderline = tvFirstSubTitleUnderline;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnualLeaveSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes get no container to resolve against. The
    // root stays detached, so the caller adds getRoot to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnualLeaveSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, so parent only supplies layout parameters. Attaching
    // through the inflater would make it return parent instead of the inflated root, and bind must
    // receive the inflated root.
    View root = inflater.inflate(R.layout.activity_annual_leave_setting, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnualLeaveSettingBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // Every failed check breaks out of this block with id still holding the id that was not found.
    // If all checks pass, the method returns from inside the block, so the lines after it run only
    // on failure.
    missingId: {
      id = R.id.btn_next_confirmed;
      Button btnNextConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (btnNextConfirmed == null) {
        break missingId;
      }

      id = R.id.et_date_picker;
      TextView etDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (etDatePicker == null) {
        break missingId;
      }

      id = R.id.ll_picker;
      LinearLayout llPicker = ViewBindings.findChildViewById(rootView, id);
      if (llPicker == null) {
        break missingId;
      }

      id = R.id.rb_annual_leave_first_first;
      RadioButton rbAnnualLeaveFirstFirst = ViewBindings.findChildViewById(rootView, id);
      if (rbAnnualLeaveFirstFirst == null) {
        break missingId;
      }

      id = R.id.rb_annual_leave_first_second;
      RadioButton rbAnnualLeaveFirstSecond = ViewBindings.findChildViewById(rootView, id);
      if (rbAnnualLeaveFirstSecond == null) {
        break missingId;
      }

      id = R.id.rb_annual_leave_second_first;
      RadioButton rbAnnualLeaveSecondFirst = ViewBindings.findChildViewById(rootView, id);
      if (rbAnnualLeaveSecondFirst == null) {
        break missingId;
      }

      id = R.id.rb_annual_leave_second_second;
      RadioButton rbAnnualLeaveSecondSecond = ViewBindings.findChildViewById(rootView, id);
      if (rbAnnualLeaveSecondSecond == null) {
        break missingId;
      }

      id = R.id.rb_annual_leave_second_third;
      RadioButton rbAnnualLeaveSecondThird = ViewBindings.findChildViewById(rootView, id);
      if (rbAnnualLeaveSecondThird == null) {
        break missingId;
      }

      id = R.id.tv_first_sub_title_underline;
      TextView tvFirstSubTitleUnderline = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstSubTitleUnderline == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root throws
      // ClassCastException here.
      return new AnnualLeaveSettingBinding((LinearLayout) rootView, btnNextConfirmed, etDatePicker,
          llPicker, rbAnnualLeaveFirstFirst, rbAnnualLeaveFirstSecond, rbAnnualLeaveSecondFirst,
          rbAnnualLeaveSecondSecond, rbAnnualLeaveSecondThird, tvFirstSubTitleUnderline);
    }
    // For example, if et_date_picker and ll_picker are both absent, checking stops at
    // et_date_picker and the message names only that id, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
