/*
 * Binds the profile settings layout, exposing its update button, two certification cards, four
 * EditText fields, a profile image, a scroll container and four status texts for email and phone.
 * inflate creates the tree and passes it to bind. bind resolves thirteen children in a fixed order
 * and builds the binding only if all are found; otherwise it throws with the name of the first
 * absent id. The root is held privately and returned by getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.bradarex.albamowner.R;

/**
 * The references are resolved once at bind time and are final, so they do not follow later changes
 * to the view tree, such as a view being removed.
 */
public final class ProfileSettingBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button updateButton;

  @NonNull
  public final MaterialCardView emailCertCard;

  @NonNull
  public final MaterialCardView phoneCertCard;

  @NonNull
  public final EditText emailField;

  @NonNull
  public final EditText givenNameField;

  @NonNull
  public final EditText phoneField;

  @NonNull
  public final EditText surnameField;

  @NonNull
  public final ImageView profileImage;

  /**
   * profileScroll is a ScrollView nested inside the LinearLayout root, not the root itself;
   * getRoot returns the outer layout.
   */
  @NonNull
  public final ScrollView profileScroll;

  @NonNull
  public final TextView emailCompleteText;

  @NonNull
  public final TextView phoneCompleteText;

  @NonNull
  public final TextView emailInvalidText;

  @NonNull
  public final TextView phoneInvalidText;

  private ProfileSettingBinding(@NonNull LinearLayout rootView, @NonNull Button updateButton,
      @NonNull MaterialCardView emailCertCard, @NonNull MaterialCardView phoneCertCard,
      @NonNull EditText emailField, @NonNull EditText givenNameField, @NonNull EditText phoneField,
      @NonNull EditText surnameField, @NonNull ImageView profileImage,
      @NonNull ScrollView profileScroll, @NonNull TextView emailCompleteText,
      @NonNull TextView phoneCompleteText, @NonNull TextView emailInvalidText,
      @NonNull TextView phoneInvalidText) {
    this.rootView = rootView;
    this.updateButton = updateButton;
    this.emailCertCard = emailCertCard;
    this.phoneCertCard = phoneCertCard;
    this.emailField = emailField;
    this.givenNameField = givenNameField;
    this.phoneField = phoneField;
    this.surnameField = surnameField;
    this.profileImage = profileImage;
    this.profileScroll = profileScroll;
    this.emailCompleteText = emailCompleteText;
    this.phoneCompleteText = phoneCompleteText;
    this.emailInvalidText = emailInvalidText;
    this.phoneInvalidText = phoneInvalidText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so root is left detached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_profile_setting, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileSettingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run top to bottom, and each failure breaks out with id still holding the id just
    // searched. For example, if the four EditText lookups succeed but iv_profile returns null, id
    // is R.id.iv_profile and the remaining views are not searched.
    missingId: {
      id = R.id.btn_update_profile;
      Button updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.cv_send_certification_email;
      MaterialCardView emailCertCard = ViewBindings.findChildViewById(rootView, id);
      if (emailCertCard == null) {
        break missingId;
      }

      id = R.id.cv_send_certification_phone;
      MaterialCardView phoneCertCard = ViewBindings.findChildViewById(rootView, id);
      if (phoneCertCard == null) {
        break missingId;
      }

      id = R.id.et_email_address;
      // A view with this id whose class is not an EditText fails with a ClassCastException at this
      // assignment rather than yielding null.
      EditText emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.et_given_name;
      EditText givenNameField = ViewBindings.findChildViewById(rootView, id);
      if (givenNameField == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      EditText phoneField = ViewBindings.findChildViewById(rootView, id);
      if (phoneField == null) {
        break missingId;
      }

      id = R.id.et_sur_name;
      EditText surnameField = ViewBindings.findChildViewById(rootView, id);
      if (surnameField == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.sv_profile_container;
      ScrollView profileScroll = ViewBindings.findChildViewById(rootView, id);
      if (profileScroll == null) {
        break missingId;
      }

      id = R.id.tv_certification_complete_email;
      TextView emailCompleteText = ViewBindings.findChildViewById(rootView, id);
      if (emailCompleteText == null) {
        break missingId;
      }

      id = R.id.tv_certification_complete_phone;
      TextView phoneCompleteText = ViewBindings.findChildViewById(rootView, id);
      if (phoneCompleteText == null) {
        break missingId;
      }

      id = R.id.tv_certification_invalid_email;
      TextView emailInvalidText = ViewBindings.findChildViewById(rootView, id);
      if (emailInvalidText == null) {
        break missingId;
      }

      id = R.id.tv_certification_invalid_phone;
      TextView phoneInvalidText = ViewBindings.findChildViewById(rootView, id);
      if (phoneInvalidText == null) {
        break missingId;
      }

      // Every argument here is non-null, because each lookup above broke out on null; the cast
      // requires a LinearLayout root.
      return new ProfileSettingBinding((LinearLayout) rootView, updateButton, emailCertCard,
          phoneCertCard, emailField, givenNameField, phoneField, surnameField, profileImage,
          profileScroll, emailCompleteText, phoneCompleteText, emailInvalidText,
          phoneInvalidText);
    }
    // getResourceName turns the numeric id into its resource name, so the thrown message
    // identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
