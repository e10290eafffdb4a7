/*
 * Gives typed access to the activity_reset_without_login layout: its root LinearLayout, a Button,
 * a PasswordToggleEditText and a TextView. inflate builds the tree and hands it to bind. bind
 * checks each of the three children by ID, in declaration order, before building the binding. If a
 * child is missing, bind throws a NullPointerException that names its resource instead of
 * returning a partly filled object.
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

import com.bradarex.albamowner.R;
import com.bradarex.albamowner.component.PasswordToggleEditText;
import androidx.viewbinding.ViewBindings;

public final class ResetWithoutLoginBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPasswordChange;

  @NonNull
  public final PasswordToggleEditText ptPassword;

  @NonNull
  public final TextView tvPasswordRule;

  private ResetWithoutLoginBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnPasswordChange, @NonNull PasswordToggleEditText ptPassword,
      @NonNull TextView tvPasswordRule) {
    this.rootView = rootView;
    this.btnPasswordChange = btnPasswordChange;
    this.ptPassword = ptPassword;
    this.tvPasswordRule = tvPasswordRule;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetWithoutLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetWithoutLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets it shape the root's layout parameters; the
    // explicit addView that follows means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_reset_without_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetWithoutLoginBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so breaking out of this block leaves it on the first view
    // that was not found.
    missingId: {
      id = R.id.btn_password_change;
      Button btnPasswordChange = ViewBindings.findChildViewById(rootView, id);
      if (btnPasswordChange == null) {
        break missingId;
      }

      id = R.id.pt_password;
      PasswordToggleEditText ptPassword = ViewBindings.findChildViewById(rootView, id);
      if (ptPassword == null) {
        break missingId;
      }

      id = R.id.tv_password_rule;
      TextView tvPasswordRule = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordRule == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ResetWithoutLoginBinding((LinearLayout) rootView, btnPasswordChange, ptPassword,
          tvPasswordRule);
    }
    // Example: if pt_password is missing, btn_password_change is found first, id then holds
    // R.id.pt_password, and that name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
