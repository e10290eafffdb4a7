/*
 * Gives typed access to the activity_resign_user layout: its root LinearLayout, a Button and a
 * TermCheckBox. inflate builds the tree and passes it to bind. bind requires both children and
 * returns a binding only when both are found; otherwise it throws a NullPointerException naming
 * the first missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradarex.albamowner.R;
import com.bradarex.albamowner.component.TermCheckBox;
import androidx.viewbinding.ViewBindings;

public final class ValdeNorBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TermCheckBox cbResignAgree;

  @NonNull
  public final Button resignButton;

  /**
   * The parameter order, button then checkbox, differs from the field order; bind must pass the
   * arguments in this parameter order.
   */
  private ValdeNorBinding(@NonNull LinearLayout rootView, @NonNull Button resignButton,
      @NonNull TermCheckBox cbResignAgree) {
    this.rootView = rootView;
    this.cbResignAgree = cbResignAgree;
    this.resignButton = resignButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValdeNorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValdeNorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below rather than by the inflater, so attachToParent true with
    // a null parent is not allowed.
    View root = inflater.inflate(R.layout.activity_resign_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValdeNorBinding bind(@NonNull View rootView) {
    int id;
    // The button is checked before the checkbox, so when both are missing only btn_resign is
    // reported.
    missingId: {
      id = R.id.btn_resign;
      Button resignButton = ViewBindings.findChildViewById(rootView, id);
      if (resignButton == null) {
        break missingId;
      }

      id = R.id.cb_resign_agree;
      TermCheckBox cbResignAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbResignAgree == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type throws ClassCastException.
      return new ValdeNorBinding((LinearLayout) rootView, resignButton, cbResignAgree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
