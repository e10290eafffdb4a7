/*
 * Wraps an inflated activity_resign_user_logo layout whose root is a RelativeLayout; no child
 * views are bound, so bind only checks and casts the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradarex.albamowner.R;

public final class ValdeNorLogoBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ValdeNorLogoBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValdeNorLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValdeNorLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the root itself; a true attachToParent then needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_resign_user_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValdeNorLogoBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this check gives a null root an NPE whose message is
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    RelativeLayout rootLayout = (RelativeLayout) rootView;
    return new ValdeNorLogoBinding(rootLayout);
  }
}
