/*
 * Binds the password import layout, whose RelativeLayout root contains a CustomKeyboard and a
 * PasswordToggleEditText. inflate creates the tree and calls bind. bind finds the keyboard and
 * then the password field, returning the binding only when both exist.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.bradarex.albamowner.R;
import com.bradarex.albamowner.component.CustomKeyboard;
import com.bradarex.albamowner.component.PasswordToggleEditText;

/**
 * Unlike the LinearLayout bindings beside it, rootView and getRoot are typed as RelativeLayout,
 * matching the cast in bind.
 */
public final class TransferImportPasswordBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomKeyboard keyboard;

  @NonNull
  public final PasswordToggleEditText passwordField;

  private TransferImportPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomKeyboard keyboard, @NonNull PasswordToggleEditText passwordField) {
    this.rootView = rootView;
    this.keyboard = keyboard;
    this.passwordField = passwordField;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferImportPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferImportPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout parameters without attaching root, so bind receives the inflated
    // root. addView below attaches it only when requested and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_transfer_import_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferImportPasswordBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A missing keyboard exits at once with id equal to R.id.keyboard, so pt_password is not
    // searched.
    missingId: {
      id = R.id.keyboard;
      CustomKeyboard keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.pt_password;
      PasswordToggleEditText passwordField = ViewBindings.findChildViewById(rootView, id);
      if (passwordField == null) {
        break missingId;
      }

      return new TransferImportPasswordBinding((RelativeLayout) rootView, keyboard, passwordField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
