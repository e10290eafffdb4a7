/*
 * Binds the activity_store_hr_setting_walk_through layout, exposing one button and a ViewFlipper.
 * Both inflate overloads run bind, which must find both below the LinearLayout root or throws,
 * naming the missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.bradarex.albamowner.R;

public final class StoreHrSettingWalkThroughBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnWalkThrough;

  /**
   * The flipper is only bound here. Which child it shows, and any flipping, is left to callers.
   */
  @NonNull
  public final ViewFlipper vfContent;

  private StoreHrSettingWalkThroughBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnWalkThrough, @NonNull ViewFlipper vfContent) {
    this.rootView = rootView;
    this.btnWalkThrough = btnWalkThrough;
    this.vfContent = vfContent;
  }

  /**
   * Like the store HR setting binding, this one exposes its root through getRootView, not getRoot.
   */
  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static StoreHrSettingWalkThroughBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreHrSettingWalkThroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A given parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_store_hr_setting_walk_through, parent, false);
    // A true flag requires a non-null parent. The root is added before bind, so it stays attached
    // if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreHrSettingWalkThroughBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // id is set before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.btn_walk_through;
      Button btnWalkThrough = ViewBindings.findChildViewById(rootView, id);
      if (btnWalkThrough == null) {
        break missingId;
      }

      id = R.id.vf_content;
      // The assignment casts to ViewFlipper, so another view type under vf_content throws
      // ClassCastException.
      ViewFlipper vfContent = ViewBindings.findChildViewById(rootView, id);
      if (vfContent == null) {
        break missingId;
      }

      // The root cast runs only after both children are found.
      return new StoreHrSettingWalkThroughBinding((LinearLayout) rootView, btnWalkThrough,
          vfContent);
    }
    // The failed id's resource name is added to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
