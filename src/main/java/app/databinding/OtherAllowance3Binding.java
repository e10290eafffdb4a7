/*
 * Binds the activity_other_allowance3 layout to four required views: a RecyclerView, an add icon
 * text, the add row layout and a confirm button. inflate creates the tree detached and calls bind.
 * bind searches beneath the root for each id in order and throws a NullPointerException naming the
 * first one it cannot find. Otherwise it wraps the views together with the root, cast to
 * LinearLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bradarex.albamowner.R;

/**
 * Views of the third other-allowance screen: the allowance list, the add row and the confirm button.
 */
public final class OtherAllowance3Binding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvOtherAllowance;

  /**
   * tvAddIcon and llItemAddButton are each looked up from the root, so both ids must exist, even
   * if one view lies inside the other.
   */
  @NonNull
  public final TextView tvAddIcon;

  @NonNull
  public final LinearLayout llItemAddButton;

  @NonNull
  public final Button btnConfirmed;

  private OtherAllowance3Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvOtherAllowance, @NonNull TextView tvAddIcon,
      @NonNull LinearLayout llItemAddButton, @NonNull Button btnConfirmed) {
    this.rootView = rootView;
    this.rvOtherAllowance = rvOtherAllowance;
    this.tvAddIcon = tvAddIcon;
    this.llItemAddButton = llItemAddButton;
    this.btnConfirmed = btnConfirmed;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherAllowance3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherAllowance3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the new root rather than the parent, because attaching is left to the manual addView
    // below.
    View root = inflater.inflate(R.layout.activity_other_allowance3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherAllowance3Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_other_allowance;
      RecyclerView rvOtherAllowance = ViewBindings.findChildViewById(rootView, id);
      if (rvOtherAllowance == null) {
        break missingId;
      }

      id = R.id.tv_add_icon;
      TextView tvAddIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvAddIcon == null) {
        break missingId;
      }

      // Example: a layout with rv_other_allowance and tv_add_icon but no ll_item_add_button fails
      // here, and btn_confirmed is never checked.
      id = R.id.ll_item_add_button;
      LinearLayout llItemAddButton = ViewBindings.findChildViewById(rootView, id);
      if (llItemAddButton == null) {
        break missingId;
      }

      id = R.id.btn_confirmed;
      Button btnConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmed == null) {
        break missingId;
      }

      // This throws ClassCastException if the root is not a LinearLayout.
      return new OtherAllowance3Binding((LinearLayout) rootView, rvOtherAllowance, tvAddIcon,
          llItemAddButton, btnConfirmed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
