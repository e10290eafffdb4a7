/*
 * Holds the views of the store information layout: the edit row, six store detail texts and the
 * next button. The inflate overloads inflate the layout and hand the root to bind. bind looks up
 * all eight children in a fixed order and either builds the holder or throws with the first id it
 * could not find. Every field is final and set only by the private constructor.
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

/**
 * Views of the store information shown before a report, with the edit button and the next button.
 */
public final class StoreInfoBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a LinearLayout, so the view with id iv_edit must be one; a view of another class
   * makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout ivEdit;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvStoreOwner;

  @NonNull
  public final TextView tvStorePhoneNumber;

  @NonNull
  public final TextView tvStoreCertificateNumber;

  @NonNull
  public final TextView tvStoreAddress;

  @NonNull
  public final TextView tvStoreInsuranceDepartment;

  @NonNull
  public final Button buttonNext;

  private StoreInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ivEdit,
      @NonNull TextView tvStoreName, @NonNull TextView tvStoreOwner,
      @NonNull TextView tvStorePhoneNumber, @NonNull TextView tvStoreCertificateNumber,
      @NonNull TextView tvStoreAddress, @NonNull TextView tvStoreInsuranceDepartment,
      @NonNull Button buttonNext) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.tvStoreName = tvStoreName;
    this.tvStoreOwner = tvStoreOwner;
    this.tvStorePhoneNumber = tvStorePhoneNumber;
    this.tvStoreCertificateNumber = tvStoreCertificateNumber;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreInsuranceDepartment = tvStoreInsuranceDepartment;
    this.buttonNext = buttonNext;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, leaving the root for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the parent only shapes the root's layout
    // params. Attaching is done separately below, so the root passed to bind is always the
    // inflated layout itself.
    View root = inflater.inflate(R.layout.activity_store_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order. If tv_store_phone_number is missing, the first three lookups
    // succeed, id ends as R.id.tv_store_phone_number, and the certificate, address, insurance and
    // button views are never searched.
    missingId: {
      id = R.id.iv_edit;
      LinearLayout ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_store_owner;
      TextView tvStoreOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreOwner == null) {
        break missingId;
      }

      id = R.id.tv_store_phone_number;
      TextView tvStorePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvStorePhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_store_certificate_number;
      TextView tvStoreCertificateNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreCertificateNumber == null) {
        break missingId;
      }

      id = R.id.tv_store_address;
      TextView tvStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreAddress == null) {
        break missingId;
      }

      id = R.id.tv_store_insurance_department;
      TextView tvStoreInsuranceDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreInsuranceDepartment == null) {
        break missingId;
      }

      id = R.id.button_next;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      // Reached only once all eight views are found; the root must be a LinearLayout for this
      // cast.
      return new StoreInfoBinding((LinearLayout) rootView, ivEdit, tvStoreName, tvStoreOwner,
          tvStorePhoneNumber, tvStoreCertificateNumber, tvStoreAddress, tvStoreInsuranceDepartment,
          buttonNext);
    }
    // The message carries the resource name of the failed id, which the labeled block left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
