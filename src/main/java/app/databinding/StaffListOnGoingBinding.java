/*
 * Binds the fragment_staff_list_on_going layout. It holds a scroll container, five recycler views
 * numbered 1, 4, 5, 7 and 9, a row for each of those numbers and a no-staff text. bind looks up
 * all twelve children in a fixed order and throws on the first one missing, so a built binding has
 * every field set. Only the three-argument inflate is offered, so callers always pass a parent
 * choice explicitly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bradarex.albamowner.R;

public final class StaffListOnGoingBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView nsvStaffListLayout;

  /**
   * The numbering skips: only 1, 4, 5, 7 and 9 have a list here, and each field name matches its
   * ID.
   */
  @NonNull
  public final RecyclerView rc1;

  @NonNull
  public final RecyclerView rc4;

  @NonNull
  public final RecyclerView rc5;

  @NonNull
  public final RecyclerView rc7;

  @NonNull
  public final RecyclerView rc9;

  /**
   * The llCase fields are LinearLayouts read from tv_case_N IDs. The view under each tv_case ID
   * must therefore be a LinearLayout, despite the tv prefix.
   */
  @NonNull
  public final LinearLayout llCase1;

  @NonNull
  public final LinearLayout llCase4;

  @NonNull
  public final LinearLayout llCase5;

  @NonNull
  public final LinearLayout llCase7;

  @NonNull
  public final LinearLayout llCase9;

  @NonNull
  public final TextView tvNoStaffListText;

  /**
   * Private, so every instance comes from bind with all twelve views already checked for null.
   */
  private StaffListOnGoingBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView nsvStaffListLayout, @NonNull RecyclerView rc1,
      @NonNull RecyclerView rc4, @NonNull RecyclerView rc5, @NonNull RecyclerView rc7,
      @NonNull RecyclerView rc9, @NonNull LinearLayout llCase1, @NonNull LinearLayout llCase4,
      @NonNull LinearLayout llCase5, @NonNull LinearLayout llCase7, @NonNull LinearLayout llCase9,
      @NonNull TextView tvNoStaffListText) {
    this.rootView = rootView;
    this.nsvStaffListLayout = nsvStaffListLayout;
    this.rc1 = rc1;
    this.rc4 = rc4;
    this.rc5 = rc5;
    this.rc7 = rc7;
    this.rc9 = rc9;
    this.llCase1 = llCase1;
    this.llCase4 = llCase4;
    this.llCase5 = llCase5;
    this.llCase7 = llCase7;
    this.llCase9 = llCase9;
    this.tvNoStaffListText = tvNoStaffListText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StaffListOnGoingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_staff_list_on_going, parent, false);
    // A true flag requires a non-null parent. The root is added before bind checks it, so it stays
    // attached even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffListOnGoingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // id records each lookup before it runs. After a break it still names the view that was
    // missing.
    missingId: {
      // findChildViewById searches the root's descendants only and returns null on no match.
      id = R.id.nsv_staff_list_layout;
      NestedScrollView nsvStaffListLayout = ViewBindings.findChildViewById(rootView, id);
      if (nsvStaffListLayout == null) {
        break missingId;
      }

      // All five lists are checked before any row, so a layout missing both rc4 and tv_case_1
      // reports rc4.
      id = R.id.rc1;
      RecyclerView rc1 = ViewBindings.findChildViewById(rootView, id);
      if (rc1 == null) {
        break missingId;
      }

      id = R.id.rc4;
      RecyclerView rc4 = ViewBindings.findChildViewById(rootView, id);
      if (rc4 == null) {
        break missingId;
      }

      id = R.id.rc5;
      RecyclerView rc5 = ViewBindings.findChildViewById(rootView, id);
      if (rc5 == null) {
        break missingId;
      }

      id = R.id.rc7;
      RecyclerView rc7 = ViewBindings.findChildViewById(rootView, id);
      if (rc7 == null) {
        break missingId;
      }

      id = R.id.rc9;
      RecyclerView rc9 = ViewBindings.findChildViewById(rootView, id);
      if (rc9 == null) {
        break missingId;
      }

      // The field is llCase1 but the ID is tv_case_1. The cast to LinearLayout happens at this
      // assignment and throws ClassCastException if the view is, say, a TextView.
      id = R.id.tv_case_1;
      LinearLayout llCase1 = ViewBindings.findChildViewById(rootView, id);
      if (llCase1 == null) {
        break missingId;
      }

      id = R.id.tv_case_4;
      LinearLayout llCase4 = ViewBindings.findChildViewById(rootView, id);
      if (llCase4 == null) {
        break missingId;
      }

      id = R.id.tv_case_5;
      LinearLayout llCase5 = ViewBindings.findChildViewById(rootView, id);
      if (llCase5 == null) {
        break missingId;
      }

      id = R.id.tv_case_7;
      LinearLayout llCase7 = ViewBindings.findChildViewById(rootView, id);
      if (llCase7 == null) {
        break missingId;
      }

      id = R.id.tv_case_9;
      LinearLayout llCase9 = ViewBindings.findChildViewById(rootView, id);
      if (llCase9 == null) {
        break missingId;
      }

      // Checked last, so this ID is reported only when every list and row is present.
      id = R.id.tv_no_staff_list_text;
      TextView tvNoStaffListText = ViewBindings.findChildViewById(rootView, id);
      if (tvNoStaffListText == null) {
        break missingId;
      }

      // The root must be a LinearLayout. The cast runs only after all children are found.
      return new StaffListOnGoingBinding((LinearLayout) rootView, nsvStaffListLayout, rc1, rc4, rc5,
          rc7, rc9, llCase1, llCase4, llCase5, llCase7, llCase9, tvNoStaffListText);
    }
    // The message carries the resource name of the first ID that failed in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
