/*
 * Binds the activity_store_hr_setting layout, exposing a start button and a description text. Both
 * inflate overloads end in bind, which requires both views under the LinearLayout root and throws
 * with the first missing ID.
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

public final class StoreHrSettingBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnStartStoreHrSetting;

  @NonNull
  public final TextView tvStoreHrSettingDescription;

  private StoreHrSettingBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnStartStoreHrSetting,
      @NonNull TextView tvStoreHrSettingDescription) {
    this.rootView = rootView;
    this.btnStartStoreHrSetting = btnStartStoreHrSetting;
    this.tvStoreHrSettingDescription = tvStoreHrSettingDescription;
  }

  /**
   * The root is exposed as getRootView rather than getRoot, so callers of this binding must use
   * that name.
   */
  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static StoreHrSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreHrSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach. The parent is used only for layout params.
    View root = inflater.inflate(R.layout.activity_store_hr_setting, parent, false);
    // attachToParent true needs a non-null parent. The root is added before bind checks its
    // children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreHrSettingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A break exits with id still naming the failed lookup; a full match returns inside the block.
    missingId: {
      // The button is checked first, so if both views are missing the error names
      // btn_start_store_hr_setting.
      id = R.id.btn_start_store_hr_setting;
      Button btnStartStoreHrSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnStartStoreHrSetting == null) {
        break missingId;
      }

      id = R.id.tv_store_hr_setting_description;
      TextView tvStoreHrSettingDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreHrSettingDescription == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new StoreHrSettingBinding((LinearLayout) rootView, btnStartStoreHrSetting,
          tvStoreHrSettingDescription);
    }
    // The missing id is turned into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
