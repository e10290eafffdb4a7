/*
 * Binds the password-change layout, exposing its button, the two PasswordToggleEditText fields and
 * their rule texts as final fields. inflate builds the tree and hands it to bind. bind looks up
 * five children in a fixed order and either returns a fully populated instance or throws, so no
 * field is null after construction.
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
import com.bradarex.albamowner.component.PasswordToggleEditText;

public final class ChangePasswordBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button changeButton;

  @NonNull
  public final PasswordToggleEditText newPasswordField;

  @NonNull
  public final PasswordToggleEditText oldPasswordField;

  @NonNull
  public final TextView newPasswordRuleText;

  @NonNull
  public final TextView oldPasswordRuleText;

  private ChangePasswordBinding(@NonNull LinearLayout rootView, @NonNull Button changeButton,
      @NonNull PasswordToggleEditText newPasswordField,
      @NonNull PasswordToggleEditText oldPasswordField, @NonNull TextView newPasswordRuleText,
      @NonNull TextView oldPasswordRuleText) {
    this.rootView = rootView;
    this.changeButton = changeButton;
    this.newPasswordField = newPasswordField;
    this.oldPasswordField = oldPasswordField;
    this.newPasswordRuleText = newPasswordRuleText;
    this.oldPasswordRuleText = oldPasswordRuleText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the root gets no parent-supplied layout
    // parameters and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePasswordBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The labeled block exits at the first lookup that returns null, leaving id set to that view's
    // id, and later lookups are skipped. Only the first missing view in this order is reported: if
    // pt_old_password and a rule text are both missing, the exception names pt_old_password.
    missingId: {
      id = R.id.btn_password_change;
      Button changeButton = ViewBindings.findChildViewById(rootView, id);
      if (changeButton == null) {
        break missingId;
      }

      id = R.id.pt_new_password;
      PasswordToggleEditText newPasswordField = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordField == null) {
        break missingId;
      }

      id = R.id.pt_old_password;
      PasswordToggleEditText oldPasswordField = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordField == null) {
        break missingId;
      }

      id = R.id.tv_password_rule_new_password;
      TextView newPasswordRuleText = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordRuleText == null) {
        break missingId;
      }

      id = R.id.tv_password_rule_old_password;
      TextView oldPasswordRuleText = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordRuleText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new ChangePasswordBinding((LinearLayout) rootView, changeButton, newPasswordField,
          oldPasswordField, newPasswordRuleText, oldPasswordRuleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
