/*
 * Keeps typed references to the views of R.layout.activity_account_setting so callers can use them
 * without their own ID lookups. Either inflate overload builds the view tree, can add it to a
 * parent, and passes its root to bind. bind finds each required child by ID in a fixed order. It
 * returns a binding holding all twelve views, or throws naming the first one it could not find.
 * Every field is final and set once in the private constructor, so a binding never changes which
 * views it points to.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradarex.albamowner.R;
import com.bradarex.albamowner.component.BaseRightIconButton;
import com.bradarex.albamowner.component.BaseRightSwitchButton;

import androidx.viewbinding.ViewBindings;

public final class AccountSettingBinding {
  @NonNull
  public final BaseRightIconButton btnChangeLanguage;

  @NonNull
  public final BaseRightIconButton btnChangePassword;

  @NonNull
  public final BaseRightIconButton btnLogout;

  /**
   * The one button typed as BaseRightSwitchButton; the other six are BaseRightIconButton. bind
   * casts to exactly these types, so a view whose class in the layout differs from its field here
   * fails there with ClassCastException.
   */
  @NonNull
  public final BaseRightSwitchButton btnMarketingAgree;

  @NonNull
  public final BaseRightIconButton btnProfileSetting;

  @NonNull
  public final BaseRightIconButton btnResign;

  @NonNull
  public final BaseRightIconButton btnVersion;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final LinearLayout llChangePasswordContent;

  @NonNull
  public final ScrollView svAccountContainer;

  @NonNull
  public final TextView tvProfileName;

  @NonNull
  public final TextView tvProfilePhoneOrEmail;

  /**
   * Private, so a binding can only come from bind, which has already checked every argument. It
   * only stores references and does no lookups of its own.
   */
  private AccountSettingBinding(@NonNull LinearLayout rootView,
      @NonNull BaseRightIconButton btnChangeLanguage,
      @NonNull BaseRightIconButton btnChangePassword, @NonNull BaseRightIconButton btnLogout,
      @NonNull BaseRightSwitchButton btnMarketingAgree,
      @NonNull BaseRightIconButton btnProfileSetting, @NonNull BaseRightIconButton btnResign,
      @NonNull BaseRightIconButton btnVersion, @NonNull ImageView ivProfile,
      @NonNull LinearLayout llChangePasswordContent, @NonNull ScrollView svAccountContainer,
      @NonNull TextView tvProfileName, @NonNull TextView tvProfilePhoneOrEmail) {
    this.root = rootView;
    this.btnChangeLanguage = btnChangeLanguage;
    this.btnChangePassword = btnChangePassword;
    this.btnLogout = btnLogout;
    this.btnMarketingAgree = btnMarketingAgree;
    this.btnProfileSetting = btnProfileSetting;
    this.btnResign = btnResign;
    this.btnVersion = btnVersion;
    this.ivProfile = ivProfile;
    this.llChangePasswordContent = llChangePasswordContent;
    this.svAccountContainer = svAccountContainer;
    this.tvProfileName = tvProfileName;
    this.tvProfilePhoneOrEmail = tvProfilePhoneOrEmail;
  }

  /**
   * The layout's top-level view, cast to LinearLayout in bind and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Passes no parent and no attach, so the inflater has no parent to take layout params from and
   * the tree stays detached.
   */
  @NonNull
  public static AccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attachToParent is true. The inflater can still take
    // layout params from the parent, while the addView below decides attachment, so bind sees the
    // same root either way.
    View root = inflater.inflate(R.layout.activity_account_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountSettingBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it holds the ID of exactly the view that was
    // missing.
    int id;
    // Labeled block with a single failure exit: any null lookup breaks out to the throw below, and
    // full success returns from inside.
    missingId: {
      id = R.id.btn_change_language;
      // findChildViewById searches only below rootView, never rootView itself. The cast throws
      // ClassCastException, rather than breaking out, if a view with this ID exists but is not a
      // BaseRightIconButton.
      BaseRightIconButton btnChangeLanguage = (BaseRightIconButton) ViewBindings.findChildViewById(rootView, id);
      if (btnChangeLanguage == null) {
        break missingId;
      }

      id = R.id.btn_change_password;
      BaseRightIconButton btnChangePassword = (BaseRightIconButton) ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      BaseRightIconButton btnLogout = (BaseRightIconButton) ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btn_marketing_agree;
      BaseRightSwitchButton btnMarketingAgree = (BaseRightSwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (btnMarketingAgree == null) {
        break missingId;
      }

      id = R.id.btn_profile_setting;
      BaseRightIconButton btnProfileSetting = (BaseRightIconButton) ViewBindings.findChildViewById(rootView, id);
      if (btnProfileSetting == null) {
        break missingId;
      }

      id = R.id.btn_resign;
      BaseRightIconButton btnResign = (BaseRightIconButton) ViewBindings.findChildViewById(rootView, id);
      if (btnResign == null) {
        break missingId;
      }

      id = R.id.btn_version;
      BaseRightIconButton btnVersion = (BaseRightIconButton) ViewBindings.findChildViewById(rootView, id);
      if (btnVersion == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      ImageView ivProfile = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ll_change_password_content;
      LinearLayout llChangePasswordContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llChangePasswordContent == null) {
        break missingId;
      }

      id = R.id.sv_account_container;
      ScrollView svAccountContainer = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (svAccountContainer == null) {
        break missingId;
      }

      id = R.id.tv_profile_name;
      TextView tvProfileName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProfileName == null) {
        break missingId;
      }

      id = R.id.tv_profile_phone_or_email;
      TextView tvProfilePhoneOrEmail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProfilePhoneOrEmail == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view. The root cast throws ClassCastException
      // if the layout's top-level view is not a LinearLayout.
      return new AccountSettingBinding((LinearLayout) rootView, btnChangeLanguage,
          btnChangePassword, btnLogout, btnMarketingAgree, btnProfileSetting, btnResign, btnVersion,
          ivProfile, llChangePasswordContent, svAccountContainer, tvProfileName,
          tvProfilePhoneOrEmail);
    }
    // Example: btn_change_language is found but btn_change_password is not, so id still holds
    // R.id.btn_change_password. getResourceName turns it into its package:type/entry name, which
    // ends the message. Views later in the order are never looked up once one is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
