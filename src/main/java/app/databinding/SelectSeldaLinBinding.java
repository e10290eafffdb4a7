/*
 * Turns the activity_select_commute_device layout into a binding with eleven required views: a
 * next button, plus an image view, a text view and a LinearLayout for each of three options, with
 * a second beacon text view. inflate inflates the layout and calls bind. bind can also take a root
 * inflated elsewhere. bind finds each child by ID in a fixed order and builds the object only when
 * all are present. The first missing ID ends binding with a NullPointerException that names it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradarex.albamowner.R;

import androidx.viewbinding.ViewBindings;

public final class SelectSeldaLinBinding {
  /**
   * The root handed to bind, cast to LinearLayout; getRoot returns this same view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView ivBeacon;

  @NonNull
  public final ImageView ivBluetooth;

  @NonNull
  public final ImageView ivWifi;

  @NonNull
  public final LinearLayout llSelectBeacon;

  @NonNull
  public final LinearLayout llSelectBluetooth;

  @NonNull
  public final LinearLayout llSelectWifi;

  /**
   * tvBeacon and tvBeacon2 are separate views with separate IDs, and both must exist.
   */
  @NonNull
  public final TextView tvBeacon;

  @NonNull
  public final TextView tvBeacon2;

  @NonNull
  public final TextView tvBluetooth;

  @NonNull
  public final TextView tvWifi;

  /**
   * Parameter order must match the argument list in bind, because every parameter is a
   * LinearLayout, ImageView or TextView, and swapping two of the same type would still compile.
   */
  private SelectSeldaLinBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull ImageView ivBeacon, @NonNull ImageView ivBluetooth, @NonNull ImageView ivWifi,
      @NonNull LinearLayout llSelectBeacon, @NonNull LinearLayout llSelectBluetooth,
      @NonNull LinearLayout llSelectWifi, @NonNull TextView tvBeacon, @NonNull TextView tvBeacon2,
      @NonNull TextView tvBluetooth, @NonNull TextView tvWifi) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivBeacon = ivBeacon;
    this.ivBluetooth = ivBluetooth;
    this.ivWifi = ivWifi;
    this.llSelectBeacon = llSelectBeacon;
    this.llSelectBluetooth = llSelectBluetooth;
    this.llSelectWifi = llSelectWifi;
    this.tvBeacon = tvBeacon;
    this.tvBeacon2 = tvBeacon2;
    this.tvBluetooth = tvBluetooth;
    this.tvWifi = tvWifi;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectSeldaLinBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach; the caller adds getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectSeldaLinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The class name differs from the layout it inflates, so look for
    // activity_select_commute_device when editing the views. attachToRoot stays false so inflate
    // returns the layout root.
    View root = inflater.inflate(R.layout.activity_select_commute_device, parent, false);
    // A true attachToParent requires a non-null parent, because attaching is done by this explicit
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectSeldaLinBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that was not found, and a
    // full pass returns before the throw.
    missingId: {
      id = R.id.btn_next;
      // findChildViewById looks only below rootView. A view with this ID that is not a Button
      // makes the cast throw ClassCastException.
      Button btnNext = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.iv_beacon;
      ImageView ivBeacon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBeacon == null) {
        break missingId;
      }

      id = R.id.iv_bluetooth;
      ImageView ivBluetooth = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBluetooth == null) {
        break missingId;
      }

      id = R.id.iv_wifi;
      ImageView ivWifi = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWifi == null) {
        break missingId;
      }

      // Lookups go in alphabetical ID order, not by option. If ll_select_wifi and tv_beacon are
      // both missing, the message names ll_select_wifi.
      id = R.id.ll_select_beacon;
      LinearLayout llSelectBeacon = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSelectBeacon == null) {
        break missingId;
      }

      id = R.id.ll_select_bluetooth;
      LinearLayout llSelectBluetooth = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSelectBluetooth == null) {
        break missingId;
      }

      id = R.id.ll_select_wifi;
      LinearLayout llSelectWifi = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSelectWifi == null) {
        break missingId;
      }

      id = R.id.tv_beacon;
      TextView tvBeacon = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBeacon == null) {
        break missingId;
      }

      id = R.id.tv_beacon2;
      TextView tvBeacon2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBeacon2 == null) {
        break missingId;
      }

      id = R.id.tv_bluetooth;
      TextView tvBluetooth = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBluetooth == null) {
        break missingId;
      }

      // Final lookup; after it, all eleven children are known to be non-null.
      id = R.id.tv_wifi;
      TextView tvWifi = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWifi == null) {
        break missingId;
      }

      // Casting rootView needs the layout root to be a LinearLayout, or ClassCastException is
      // thrown here.
      return new SelectSeldaLinBinding((LinearLayout) rootView, btnNext, ivBeacon, ivBluetooth,
          ivWifi, llSelectBeacon, llSelectBluetooth, llSelectWifi, tvBeacon, tvBeacon2, tvBluetooth,
          tvWifi);
    }
    // Builds the message from the resource name of the ID saved before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
