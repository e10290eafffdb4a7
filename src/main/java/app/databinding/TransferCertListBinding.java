/*
 * Binds the activity_transfer_certlist layout, whose RelativeLayout root holds a CustomKeyboard
 * and a PasswordToggleEditText, to two typed fields; inflate delegates to bind, which requires
 * both views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bradarex.albamowner.R;
import com.bradarex.albamowner.component.CustomKeyboard;
import com.bradarex.albamowner.component.PasswordToggleEditText;

import androidx.viewbinding.ViewBindings;

public final class TransferCertListBinding {
  private final RelativeLayout rootView;

  public final CustomKeyboard keyboard;

  /**
   * Field name differs from its id: bind looks this view up under pt_password.
   */
  public final PasswordToggleEditText passwordInput;

  private TransferCertListBinding(RelativeLayout rootView, CustomKeyboard keyboard,
      PasswordToggleEditText passwordInput) {
    this.rootView = rootView;
    this.keyboard = keyboard;
    this.passwordInput = passwordInput;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static TransferCertListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TransferCertListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach happens through addView below only when attachToParent is true, and then parent must
    // be non-null.
    View root = inflater.inflate(R.layout.activity_transfer_certlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TransferCertListBinding bind(View rootView) {
        int id;
    missingId: {
          id = R.id.keyboard;
      CustomKeyboard keyboard = (CustomKeyboard) ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.pt_password;
      PasswordToggleEditText passwordInput = (PasswordToggleEditText) ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      return new TransferCertListBinding((RelativeLayout) rootView, keyboard, passwordInput);
    }
    // Reached only if keyboard or pt_password is absent; the message names whichever lookup failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
