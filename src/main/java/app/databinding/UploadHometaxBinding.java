/*
 * Gives typed access to the nineteen child views of the activity_upload_hometax layout and its
 * root LinearLayout. Those views are four EditTexts, a LinearLayout, a
 * ToggleButtonGroupTableLayout, nine RadioButtons, a RelativeLayout and two TextViews. inflate
 * creates the tree and always passes its root to bind. bind resolves every child by ID in a fixed
 * order and returns a binding only when all of them exist. If any is absent, bind throws a
 * NullPointerException naming the first missing ID. The public final fields are set once by the
 * private constructor, so a caller holds a fixed set of view references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradarex.albamowner.R;
import com.bradarex.albamowner.component.ToggleButtonGroupTableLayout;
import androidx.viewbinding.ViewBindings;

public final class UploadHometaxBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etHometaxBirthday;

  @NonNull
  public final EditText etHometaxLastDigit;

  @NonNull
  public final EditText etHometaxName;

  @NonNull
  public final EditText etHometaxPhoneNumber;

  @NonNull
  public final LinearLayout llTelClick;

  /**
   * Held as its own field; the nine RadioButtons below are not read through it but looked up
   * separately from the root.
   */
  @NonNull
  public final ToggleButtonGroupTableLayout radgpSelector;

  /**
   * rb1_1 through rb3_3 are nine separate required views; bind searches for each under rootView by
   * its own ID, so each only needs to be somewhere under the root.
   */
  @NonNull
  public final RadioButton rb1_1;

  @NonNull
  public final RadioButton rb1_2;

  @NonNull
  public final RadioButton rb1_3;

  @NonNull
  public final RadioButton rb2_1;

  @NonNull
  public final RadioButton rb2_2;

  @NonNull
  public final RadioButton rb2_3;

  @NonNull
  public final RadioButton rb3_1;

  @NonNull
  public final RadioButton rb3_2;

  @NonNull
  public final RadioButton rb3_3;

  @NonNull
  public final RelativeLayout rlHometaxNextButton;

  @NonNull
  public final TextView tvTelAccount;

  @NonNull
  public final TextView tvTipContentSecond;

  /**
   * Arguments are positional, so the call in bind must list the nineteen views in exactly this
   * order; two views of the same type swapped there would still compile but land in the wrong
   * fields.
   */
  private UploadHometaxBinding(@NonNull LinearLayout rootView, @NonNull EditText etHometaxBirthday,
      @NonNull EditText etHometaxLastDigit, @NonNull EditText etHometaxName,
      @NonNull EditText etHometaxPhoneNumber, @NonNull LinearLayout llTelClick,
      @NonNull ToggleButtonGroupTableLayout radgpSelector, @NonNull RadioButton rb1_1,
      @NonNull RadioButton rb1_2, @NonNull RadioButton rb1_3, @NonNull RadioButton rb2_1,
      @NonNull RadioButton rb2_2, @NonNull RadioButton rb2_3, @NonNull RadioButton rb3_1,
      @NonNull RadioButton rb3_2, @NonNull RadioButton rb3_3,
      @NonNull RelativeLayout rlHometaxNextButton, @NonNull TextView tvTelAccount,
      @NonNull TextView tvTipContentSecond) {
    this.rootView = rootView;
    this.etHometaxBirthday = etHometaxBirthday;
    this.etHometaxLastDigit = etHometaxLastDigit;
    this.etHometaxName = etHometaxName;
    this.etHometaxPhoneNumber = etHometaxPhoneNumber;
    this.llTelClick = llTelClick;
    this.radgpSelector = radgpSelector;
    this.rb1_1 = rb1_1;
    this.rb1_2 = rb1_2;
    this.rb1_3 = rb1_3;
    this.rb2_1 = rb2_1;
    this.rb2_2 = rb2_2;
    this.rb2_3 = rb2_3;
    this.rb3_1 = rb3_1;
    this.rb3_2 = rb3_2;
    this.rb3_3 = rb3_3;
    this.rlHometaxNextButton = rlHometaxNextButton;
    this.tvTelAccount = tvTelAccount;
    this.tvTipContentSecond = tvTipContentSecond;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadHometaxBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the caller adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadHometaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView does that below so bind gets the layout's root
    // rather than the parent, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_upload_hometax, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadHometaxBinding bind(@NonNull View rootView) {
    int id;
    // Nineteen checks, each storing its ID in id before looking the view up; a break leaves id on
    // the first missing view, and later views are not searched.
    missingId: {
      id = R.id.et_hometax_birthday;
      EditText etHometaxBirthday = ViewBindings.findChildViewById(rootView, id);
      if (etHometaxBirthday == null) {
        break missingId;
      }

      id = R.id.et_hometax_last_digit;
      EditText etHometaxLastDigit = ViewBindings.findChildViewById(rootView, id);
      if (etHometaxLastDigit == null) {
        break missingId;
      }

      id = R.id.et_hometax_name;
      EditText etHometaxName = ViewBindings.findChildViewById(rootView, id);
      if (etHometaxName == null) {
        break missingId;
      }

      id = R.id.et_hometax_phone_number;
      EditText etHometaxPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etHometaxPhoneNumber == null) {
        break missingId;
      }

      id = R.id.ll_tel_click;
      LinearLayout llTelClick = ViewBindings.findChildViewById(rootView, id);
      if (llTelClick == null) {
        break missingId;
      }

      id = R.id.radgp_selector;
      ToggleButtonGroupTableLayout radgpSelector = ViewBindings.findChildViewById(rootView, id);
      if (radgpSelector == null) {
        break missingId;
      }

      // The nine radio button lookups run row by row, rb1_1 before rb1_2 and so on, which sets
      // which missing ID gets reported first.
      id = R.id.rb1_1;
      RadioButton rb1_1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1_1 == null) {
        break missingId;
      }

      id = R.id.rb1_2;
      RadioButton rb1_2 = ViewBindings.findChildViewById(rootView, id);
      if (rb1_2 == null) {
        break missingId;
      }

      id = R.id.rb1_3;
      RadioButton rb1_3 = ViewBindings.findChildViewById(rootView, id);
      if (rb1_3 == null) {
        break missingId;
      }

      id = R.id.rb2_1;
      RadioButton rb2_1 = ViewBindings.findChildViewById(rootView, id);
      if (rb2_1 == null) {
        break missingId;
      }

      id = R.id.rb2_2;
      RadioButton rb2_2 = ViewBindings.findChildViewById(rootView, id);
      if (rb2_2 == null) {
        break missingId;
      }

      id = R.id.rb2_3;
      RadioButton rb2_3 = ViewBindings.findChildViewById(rootView, id);
      if (rb2_3 == null) {
        break missingId;
      }

      id = R.id.rb3_1;
      RadioButton rb3_1 = ViewBindings.findChildViewById(rootView, id);
      if (rb3_1 == null) {
        break missingId;
      }

      id = R.id.rb3_2;
      RadioButton rb3_2 = ViewBindings.findChildViewById(rootView, id);
      if (rb3_2 == null) {
        break missingId;
      }

      id = R.id.rb3_3;
      RadioButton rb3_3 = ViewBindings.findChildViewById(rootView, id);
      if (rb3_3 == null) {
        break missingId;
      }

      id = R.id.rl_hometax_next_button;
      RelativeLayout rlHometaxNextButton = ViewBindings.findChildViewById(rootView, id);
      if (rlHometaxNextButton == null) {
        break missingId;
      }

      id = R.id.tv_tel_account;
      TextView tvTelAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvTelAccount == null) {
        break missingId;
      }

      id = R.id.tv_tip_content_second;
      TextView tvTipContentSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvTipContentSecond == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups are non-null; the root must also be a LinearLayout
      // or this cast throws ClassCastException.
      return new UploadHometaxBinding((LinearLayout) rootView, etHometaxBirthday, etHometaxLastDigit,
          etHometaxName, etHometaxPhoneNumber, llTelClick, radgpSelector, rb1_1, rb1_2, rb1_3,
          rb2_1, rb2_2, rb2_3, rb3_1, rb3_2, rb3_3, rlHometaxNextButton, tvTelAccount,
          tvTipContentSecond);
    }
    // Example: if the first fifteen views exist but rl_hometax_next_button does not, id holds
    // R.id.rl_hometax_next_button and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
