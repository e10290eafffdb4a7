/*
 * Binds the activity_staff_list layout to typed fields: an app-specific CustomActionBar and
 * NavigationButton, a FragmentContainerView, and a tabs row holding three labelled TextViews.
 * inflate builds the tree and passes its root to bind, which finds all seven children before
 * calling the private constructor. A missing child makes bind throw NullPointerException with that
 * id's resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.bradarex.albamowner.R;
import com.bradarex.albamowner.component.CustomActionBar;
import com.bradarex.albamowner.component.NavigationButton;

public final class StaffListBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomActionBar customActionBar;

  /**
   * The container is only stored here; bind places no fragment in it.
   */
  @NonNull
  public final FragmentContainerView fragmentStaffType;

  @NonNull
  public final NavigationButton mainNavigationBar;

  /**
   * The tabs row and its three TextViews are looked up separately by id, so each must exist in the
   * layout even though the TextViews lie under tabs.
   */
  @NonNull
  public final LinearLayout tabs;

  @NonNull
  public final TextView tvInWorking;

  @NonNull
  public final TextView tvOnGoing;

  @NonNull
  public final TextView tvRetired;

  private StaffListBinding(@NonNull LinearLayout rootView,
      @NonNull CustomActionBar customActionBar, @NonNull FragmentContainerView fragmentStaffType,
      @NonNull NavigationButton mainNavigationBar, @NonNull LinearLayout tabs,
      @NonNull TextView tvInWorking, @NonNull TextView tvOnGoing, @NonNull TextView tvRetired) {
    this.rootView = rootView;
    this.customActionBar = customActionBar;
    this.fragmentStaffType = fragmentStaffType;
    this.mainNavigationBar = mainNavigationBar;
    this.tabs = tabs;
    this.tvInWorking = tvInWorking;
    this.tvOnGoing = tvOnGoing;
    this.tvRetired = tvRetired;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StaffListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that it returns the inflated root rather than parent.
    View root = inflater.inflate(R.layout.activity_staff_list, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffListBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // Each null result breaks here with id holding the id that failed, skipping the return below.
    missingId: {
      id = R.id.custom_action_bar;
      CustomActionBar customActionBar = ViewBindings.findChildViewById(rootView, id);
      if (customActionBar == null) {
        break missingId;
      }

      id = R.id.fragment_staff_type;
      FragmentContainerView fragmentStaffType = ViewBindings.findChildViewById(rootView, id);
      if (fragmentStaffType == null) {
        break missingId;
      }

      id = R.id.main_navigation_bar;
      NavigationButton mainNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (mainNavigationBar == null) {
        break missingId;
      }

      id = R.id.tabs;
      LinearLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tv_in_working;
      TextView tvInWorking = ViewBindings.findChildViewById(rootView, id);
      if (tvInWorking == null) {
        break missingId;
      }

      id = R.id.tv_on_going;
      TextView tvOnGoing = ViewBindings.findChildViewById(rootView, id);
      if (tvOnGoing == null) {
        break missingId;
      }

      id = R.id.tv_retired;
      TextView tvRetired = ViewBindings.findChildViewById(rootView, id);
      if (tvRetired == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new StaffListBinding((LinearLayout) rootView, customActionBar, fragmentStaffType,
          mainNavigationBar, tabs, tvInWorking, tvOnGoing, tvRetired);
    }
    // If both tabs and tv_retired are absent, the message names tabs, since its check runs
    // earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
