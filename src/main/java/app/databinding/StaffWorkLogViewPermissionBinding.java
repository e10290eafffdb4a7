/*
 * Binds the activity_staff_work_log_view_permission layout: an update button, a recycler view, an
 * all-staff switch, a scroll container and a no-staff text. bind fetches the five children in a
 * fixed order and throws on the first one absent, so a returned binding never holds a null field.
 * The switch and list are only referenced here; any link between them is up to callers.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bradarex.albamowner.R;

public final class StaffWorkLogViewPermissionBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnStaffWorkLogViewPermissionUpdate;

  @NonNull
  public final RecyclerView rvStaffWorkLogViewPermission;

  /**
   * The type is AppCompat's SwitchCompat, so the layout must declare that class or a subclass
   * under this ID.
   */
  @NonNull
  public final SwitchCompat scStaffWorkLogViewPermissionAll;

  /**
   * A NestedScrollView bound from the ID sv_staff.
   */
  @NonNull
  public final NestedScrollView svStaff;

  @NonNull
  public final TextView tvNoStaff;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private StaffWorkLogViewPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnStaffWorkLogViewPermissionUpdate,
      @NonNull RecyclerView rvStaffWorkLogViewPermission,
      @NonNull SwitchCompat scStaffWorkLogViewPermissionAll, @NonNull NestedScrollView svStaff,
      @NonNull TextView tvNoStaff) {
    this.rootView = rootView;
    this.btnStaffWorkLogViewPermissionUpdate = btnStaffWorkLogViewPermissionUpdate;
    this.rvStaffWorkLogViewPermission = rvStaffWorkLogViewPermission;
    this.scStaffWorkLogViewPermissionAll = scStaffWorkLogViewPermissionAll;
    this.svStaff = svStaff;
    this.tvNoStaff = tvNoStaff;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StaffWorkLogViewPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffWorkLogViewPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. The parent, when given, only shapes layout
    // params.
    View root = inflater.inflate(R.layout.activity_staff_work_log_view_permission, parent, false);
    // A true flag with a null parent throws NullPointerException. The root is added before bind,
    // so a failed bind leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffWorkLogViewPermissionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each break exits with id set to the lookup that returned null, and that id feeds the message
    // after the block.
    missingId: {
      id = R.id.btn_staff_work_log_view_permission_update;
      Button btnStaffWorkLogViewPermissionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnStaffWorkLogViewPermissionUpdate == null) {
        break missingId;
      }

      id = R.id.rv_staff_work_log_view_permission;
      RecyclerView rvStaffWorkLogViewPermission = ViewBindings.findChildViewById(rootView, id);
      if (rvStaffWorkLogViewPermission == null) {
        break missingId;
      }

      id = R.id.sc_staff_work_log_view_permission_all;
      // The assignment casts to SwitchCompat. A plain framework Switch under this ID throws
      // ClassCastException rather than the missing-view error.
      SwitchCompat scStaffWorkLogViewPermissionAll = ViewBindings.findChildViewById(rootView, id);
      if (scStaffWorkLogViewPermissionAll == null) {
        break missingId;
      }

      id = R.id.sv_staff;
      NestedScrollView svStaff = ViewBindings.findChildViewById(rootView, id);
      if (svStaff == null) {
        break missingId;
      }

      // Checked last, so a missing tv_no_staff is reported only when the other four views exist.
      id = R.id.tv_no_staff;
      TextView tvNoStaff = ViewBindings.findChildViewById(rootView, id);
      if (tvNoStaff == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new StaffWorkLogViewPermissionBinding((LinearLayout) rootView,
          btnStaffWorkLogViewPermissionUpdate, rvStaffWorkLogViewPermission,
          scStaffWorkLogViewPermissionAll, svStaff, tvNoStaff);
    }
    // getResourceName turns the failing id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
