/*
 * Gives typed access to the views of the activity_find_account layout: its root LinearLayout, a
 * Button and a PasswordToggleEditText. Both inflate overloads build the view tree and pass it to
 * bind. bind finds each required child by ID and throws as soon as one is absent, naming it. bind
 * can also be called directly on a tree that was inflated elsewhere.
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
import com.bradarex.albamowner.component.PasswordToggleEditText;
import androidx.viewbinding.ViewBindings;

public final class FindAccountBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFindAccount;

  @NonNull
  public final PasswordToggleEditText etEmailOrPhone;

  private FindAccountBinding(@NonNull LinearLayout rootView, @NonNull Button btnFindAccount,
      @NonNull PasswordToggleEditText etEmailOrPhone) {
    this.rootView = rootView;
    this.btnFindAccount = btnFindAccount;
    this.etEmailOrPhone = etEmailOrPhone;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters that suit it; attaching happens
    // in the next step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_find_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break leaves id naming the view that was not
    // found.
    missingId: {
      id = R.id.btn_find_account;
      Button btnFindAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnFindAccount == null) {
        break missingId;
      }

      id = R.id.et_email_or_phone;
      PasswordToggleEditText etEmailOrPhone = ViewBindings.findChildViewById(rootView, id);
      if (etEmailOrPhone == null) {
        break missingId;
      }

      // All children were found, but rootView must itself be a LinearLayout or this cast throws
      // ClassCastException.
      return new FindAccountBinding((LinearLayout) rootView, btnFindAccount, etEmailOrPhone);
    }
    // Example: if et_email_or_phone is absent, id holds R.id.et_email_or_phone and the exception
    // text ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
