/*
 * Inflates or wraps the activity_bluetooth_select1 layout and exposes its scan button, step-two
 * text row and list as final fields. Both inflate overloads end in bind. bind resolves each child
 * by ID and either builds the binding or throws, naming the first ID it could not find. The root
 * must be a LinearLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bradarex.albamowner.R;

public final class BluetoothSelect1Binding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnScanBluetoothSignal;

  @NonNull
  public final LinearLayout llStep2Text;

  @NonNull
  public final RecyclerView rvBleList;

  private BluetoothSelect1Binding(@NonNull LinearLayout rootView,
      @NonNull Button btnScanBluetoothSignal, @NonNull LinearLayout llStep2Text,
      @NonNull RecyclerView rvBleList) {
    this.rootView = rootView;
    this.btnScanBluetoothSignal = btnScanBluetoothSignal;
    this.llStep2Text = llStep2Text;
    this.rvBleList = rvBleList;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BluetoothSelect1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BluetoothSelect1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while a given parent still
    // supplies layout params. Attaching happens below, and only on request.
    View root = inflater.inflate(R.layout.activity_bluetooth_select1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BluetoothSelect1Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Any break leaves this block with id still set to the view just missed, so the code after it
    // reports that view. A full match returns from inside the block instead.
    missingId: {
      // findChildViewById searches below the root, not the root itself. Lookups run in this order,
      // so when several views are missing only the first in this sequence is named.
      id = R.id.btn_scan_bluetooth_signal;
      Button btnScanBluetoothSignal = ViewBindings.findChildViewById(rootView, id);
      if (btnScanBluetoothSignal == null) {
        break missingId;
      }

      id = R.id.ll_step2_text;
      LinearLayout llStep2Text = ViewBindings.findChildViewById(rootView, id);
      if (llStep2Text == null) {
        break missingId;
      }

      id = R.id.rv_ble_list;
      RecyclerView rvBleList = ViewBindings.findChildViewById(rootView, id);
      if (rvBleList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is some other view type.
      return new BluetoothSelect1Binding((LinearLayout) rootView, btnScanBluetoothSignal,
          llStep2Text, rvBleList);
    }
    // getResourceName gives the package-qualified name ending in id/<name>, so the message shows
    // the readable ID rather than its integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
