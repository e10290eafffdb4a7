/*
 * Gives typed access to the activity_wifi_select layout, exposing its root LinearLayout and one
 * Button. inflate builds the tree and calls bind. bind returns a binding only when the
 * btn_scan_wifi child exists, and otherwise throws a NullPointerException naming it.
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
import androidx.viewbinding.ViewBindings;

public final class WifiSelectBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button scanWifiButton;

  private WifiSelectBinding(@NonNull LinearLayout rootView, @NonNull Button scanWifiButton) {
    this.rootView = rootView;
    this.scanWifiButton = scanWifiButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wifi_select, parent, false);
    // The root is added here, not by the inflater, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_scan_wifi;
      Button scanWifiButton = ViewBindings.findChildViewById(rootView, id);
      if (scanWifiButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new WifiSelectBinding((LinearLayout) rootView, scanWifiButton);
    }
    // Only one lookup exists, so any failure reports btn_scan_wifi's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
