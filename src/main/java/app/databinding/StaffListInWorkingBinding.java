/*
 * Binds the fragment_staff_list_in_working layout: a staff-list container, an index fast-scroll
 * recycler view and a no-staff text. Only the three-argument inflate exists, so callers must
 * always state a parent and whether to attach. bind finds the three children below the
 * LinearLayout root or throws, naming the first missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.bradarex.albamowner.R;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

public final class StaffListInWorkingBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llStaffListLayout;

  /**
   * The type comes from the alphabetsindexfastscrollrecycler library. The view is looked up under
   * the ID rc, not a staff-list name.
   */
  @NonNull
  public final IndexFastScrollRecyclerView rcStaffList;

  @NonNull
  public final TextView tvNoStaffListText;

  private StaffListInWorkingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llStaffListLayout, @NonNull IndexFastScrollRecyclerView rcStaffList,
      @NonNull TextView tvNoStaffListText) {
    this.rootView = rootView;
    this.llStaffListLayout = llStaffListLayout;
    this.rcStaffList = rcStaffList;
    this.tvNoStaffListText = tvNoStaffListText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StaffListInWorkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach. The parent only supplies layout params, and attaching is done
    // below on request.
    View root = inflater.inflate(R.layout.fragment_staff_list_in_working, parent, false);
    // With attachToParent true, parent must be non-null. The root is attached before bind, so a
    // failed bind leaves it in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffListInWorkingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Leaving by break keeps id at the failed lookup for the message; a full match returns from
    // inside.
    missingId: {
      id = R.id.ll_staff_list_layout;
      LinearLayout llStaffListLayout = ViewBindings.findChildViewById(rootView, id);
      if (llStaffListLayout == null) {
        break missingId;
      }

      // A layout must use exactly the ID rc here. Any other view type under it throws
      // ClassCastException at this assignment.
      id = R.id.rc;
      IndexFastScrollRecyclerView rcStaffList = ViewBindings.findChildViewById(rootView, id);
      if (rcStaffList == null) {
        break missingId;
      }

      id = R.id.tv_no_staff_list_text;
      TextView tvNoStaffListText = ViewBindings.findChildViewById(rootView, id);
      if (tvNoStaffListText == null) {
        break missingId;
      }

      // The root cast happens last, after all three children are found.
      return new StaffListInWorkingBinding((LinearLayout) rootView, llStaffListLayout, rcStaffList,
          tvNoStaffListText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
