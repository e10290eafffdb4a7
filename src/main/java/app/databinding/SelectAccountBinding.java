/*
 * Turns the activity_select_account layout into a binding that holds its root and one required
 * RecyclerView, found by ID in bind. Both inflate overloads delegate to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bradarex.albamowner.R;

import androidx.viewbinding.ViewBindings;

public final class SelectAccountBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSelectAccount;

  private SelectAccountBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSelectAccount) {
    this.rootView = rootView;
    this.rvSelectAccount = rvSelectAccount;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that inflate returns the layout root, and any addView happens
    // only after that.
    View root = inflater.inflate(R.layout.activity_select_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup. When it fails, id still holds rv_select_account for the message.
      id = R.id.rv_select_account;
      RecyclerView rvSelectAccount = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSelectAccount == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, or the cast throws ClassCastException.
      return new SelectAccountBinding((LinearLayout) rootView, rvSelectAccount);
    }
    // Reached only when the RecyclerView was not found under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
