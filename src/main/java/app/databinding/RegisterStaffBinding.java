/*
 * Binds the staff registration layout with an invite button and three TextViews for an
 * introduction, a manager label and a staff label. Callers get an instance from inflate, which
 * builds the tree, or from bind on an existing view. bind checks four children in order and throws
 * on the first absent one, so a returned binding always has all four.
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
import androidx.viewbinding.ViewBindings;

import com.bradarex.albamowner.R;

public final class RegisterStaffBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button inviteButton;

  @NonNull
  public final TextView firstIntroText;

  @NonNull
  public final TextView managerText;

  @NonNull
  public final TextView staffText;

  private RegisterStaffBinding(@NonNull LinearLayout rootView, @NonNull Button inviteButton,
      @NonNull TextView firstIntroText, @NonNull TextView managerText, @NonNull TextView staffText) {
    this.rootView = rootView;
    this.inviteButton = inviteButton;
    this.firstIntroText = firstIntroText;
    this.managerText = managerText;
    this.staffText = staffText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterStaffBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created without a parent and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_register_staff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterStaffBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // id is reassigned before every lookup so that, after a break, it identifies the failed view.
    // For instance, a missing tv_manager leaves id as R.id.tv_manager, and tv_staff is never
    // checked.
    missingId: {
      id = R.id.btn_invite;
      Button inviteButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteButton == null) {
        break missingId;
      }

      id = R.id.tv_first_introduce;
      TextView firstIntroText = ViewBindings.findChildViewById(rootView, id);
      if (firstIntroText == null) {
        break missingId;
      }

      id = R.id.tv_manager;
      TextView managerText = ViewBindings.findChildViewById(rootView, id);
      if (managerText == null) {
        break missingId;
      }

      id = R.id.tv_staff;
      TextView staffText = ViewBindings.findChildViewById(rootView, id);
      if (staffText == null) {
        break missingId;
      }

      // The cast to LinearLayout requires the layout's root to be of that type.
      return new RegisterStaffBinding((LinearLayout) rootView, inviteButton, firstIntroText,
          managerText, staffText);
    }
    // Converts the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
