/*
 * Turns the activity_login layout into one object whose fields hold its required views, so callers
 * need no lookups of their own. Either inflate overload inflates the layout and passes the root to
 * bind. bind can also be called on a view that was inflated elsewhere. It finds six children by ID
 * and hands them, with the root, to the private constructor. If any child is missing, bind throws
 * a NullPointerException naming that ID, so a returned binding has every field set.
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
import com.bradarex.albamowner.component.CountryCodePicker;
import com.bradarex.albamowner.component.PasswordToggleEditText;

import androidx.viewbinding.ViewBindings;

public final class LoginBinding {
  /**
   * Kept private and exposed through getRoot. It is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CountryCodePicker countryCodePicker;

  @NonNull
  public final PasswordToggleEditText ptId;

  @NonNull
  public final PasswordToggleEditText ptPassword;

  @NonNull
  public final TextView tvFindPassword;

  @NonNull
  public final TextView tvLoginError;

  private LoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull CountryCodePicker countryCodePicker, @NonNull PasswordToggleEditText ptId,
      @NonNull PasswordToggleEditText ptPassword, @NonNull TextView tvFindPassword,
      @NonNull TextView tvLoginError) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.countryCodePicker = countryCodePicker;
    this.ptId = ptId;
    this.ptPassword = ptPassword;
    this.tvFindPassword = tvFindPassword;
    this.tvLoginError = tvLoginError;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater build layout params for
    // parent. Because it does not attach, inflate returns the layout's own root rather than
    // parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its search, so a break leaves id holding the first missing view's
    // ID. Success returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.btn_login;
      // findChildViewById searches the root's descendants, not the root itself. A view with this
      // ID but another class fails the cast with ClassCastException instead of giving null.
      Button btnLogin = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.country_code_picker;
      CountryCodePicker countryCodePicker = (CountryCodePicker) ViewBindings.findChildViewById(rootView, id);
      if (countryCodePicker == null) {
        break missingId;
      }

      id = R.id.pt_id;
      PasswordToggleEditText ptId = (PasswordToggleEditText) ViewBindings.findChildViewById(rootView, id);
      if (ptId == null) {
        break missingId;
      }

      id = R.id.pt_password;
      PasswordToggleEditText ptPassword = (PasswordToggleEditText) ViewBindings.findChildViewById(rootView, id);
      if (ptPassword == null) {
        break missingId;
      }

      id = R.id.tv_find_password;
      TextView tvFindPassword = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFindPassword == null) {
        break missingId;
      }

      id = R.id.tv_login_error;
      TextView tvLoginError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoginError == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout; any other root type throws ClassCastException here
      // even after all six children were found.
      return new LoginBinding((LinearLayout) rootView, btnLogin, countryCodePicker, ptId, ptPassword,
          tvFindPassword, tvLoginError);
    }
    // getResourceName turns the numeric ID into its full package:id/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
