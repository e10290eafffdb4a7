/*
 * Maps the activity_store_info_edit layout onto eight typed fields: five EditText inputs, one
 * Button and two AddressPicker views. inflate creates the tree and delegates to bind, which finds
 * every child by id in a fixed order and builds the object through the private constructor, so any
 * returned instance has all eight fields set. The first id with no matching view ends binding with
 * a NullPointerException that names it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.bradarex.albamowner.R;
import com.bradarex.albamowner.component.address.AddressPicker;

import androidx.viewbinding.ViewBindings;

public final class ObteRelBinding {
  private final LinearLayout rootView;

  public final EditText etCertNum;

  public final EditText etOwnerName;

  public final EditText etStoreAddressDetail;

  public final EditText etStoreName;

  public final EditText etStorePhoneNumber;

  /**
   * Matches the id nextButton, which is camel case, unlike the other ids here, which use
   * underscores.
   */
  public final Button nextButton;

  /**
   * Both pickers are cast to AddressPicker, so the layout must declare that view class at
   * picker_address_city and picker_address_city_detail or bind throws ClassCastException.
   */
  public final AddressPicker pickerAddressCity;

  public final AddressPicker pickerAddressCityDetail;

  private ObteRelBinding(LinearLayout rootView, EditText etCertNum, EditText etOwnerName,
      EditText etStoreAddressDetail, EditText etStoreName, EditText etStorePhoneNumber,
      Button nextButton, AddressPicker pickerAddressCity, AddressPicker pickerAddressCityDetail) {
    this.rootView = rootView;
    this.etCertNum = etCertNum;
    this.etOwnerName = etOwnerName;
    this.etStoreAddressDetail = etStoreAddressDetail;
    this.etStoreName = etStoreName;
    this.etStorePhoneNumber = etStorePhoneNumber;
    this.nextButton = nextButton;
    this.pickerAddressCity = pickerAddressCity;
    this.pickerAddressCityDetail = pickerAddressCityDetail;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ObteRelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ObteRelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attachToParent is true; the explicit addView
    // below does the attach, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_store_info_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ObteRelBinding bind(View rootView) {
        // Tracks the id being looked up so the failure path can report it.
        int id;
    missingId: {
          id = R.id.et_cert_num;
      EditText etCertNum = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etCertNum == null) {
        break missingId;
      }

      id = R.id.et_owner_name;
      EditText etOwnerName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etOwnerName == null) {
        break missingId;
      }

      id = R.id.et_store_address_detail;
      EditText etStoreAddressDetail = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etStoreAddressDetail == null) {
        break missingId;
      }

      id = R.id.et_store_name;
      EditText etStoreName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etStoreName == null) {
        break missingId;
      }

      id = R.id.et_store_phone_number;
      EditText etStorePhoneNumber = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etStorePhoneNumber == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.picker_address_city;
      AddressPicker pickerAddressCity = (AddressPicker) ViewBindings.findChildViewById(rootView, id);
      if (pickerAddressCity == null) {
        break missingId;
      }

      id = R.id.picker_address_city_detail;
      AddressPicker pickerAddressCityDetail = (AddressPicker) ViewBindings.findChildViewById(rootView, id);
      if (pickerAddressCityDetail == null) {
        break missingId;
      }

      return new ObteRelBinding((LinearLayout) rootView, etCertNum, etOwnerName,
          etStoreAddressDetail, etStoreName, etStorePhoneNumber, nextButton, pickerAddressCity,
          pickerAddressCityDetail);
    }
    // Only reached after a break: if et_store_phone_number were missing, the first four lookups
    // succeed, the fifth breaks out with id still set to it, and the message ends with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
