/*
 * Binds the views of R.layout.activity_select_withdrawal_type: a next button plus three groups,
 * each a LinearLayout, an ImageView and a TextView sharing a name prefix. The inflate overloads
 * create the tree and pass its root to bind. bind looks up all ten children by ID in a fixed order
 * and either returns a binding or throws naming the first missing ID. Fields are final and set
 * once in the private constructor.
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

public final class SelectWithdrawalTypeBinding {
  /**
   * Found under R.id.btn_next, not an ID named after this field.
   */
  @NonNull
  public final Button nextButton;

  @NonNull
  public final ImageView autoTransferIcon;

  @NonNull
  public final ImageView hanaBankIcon;

  @NonNull
  public final ImageView virtualAccountIcon;

  @NonNull
  public final LinearLayout autoTransferLayout;

  @NonNull
  public final LinearLayout hanaBankLayout;

  @NonNull
  public final LinearLayout virtualAccountLayout;

  @NonNull
  public final TextView autoTransferText;

  @NonNull
  public final TextView hanaBankText;

  @NonNull
  public final TextView virtualAccountText;

  /**
   * Private and reached only from bind, after all ten lookups succeeded. Parameters of the same
   * view type sit side by side, so a swapped argument would still compile.
   */
  private SelectWithdrawalTypeBinding(@NonNull LinearLayout rootView,
      @NonNull Button nextButton, @NonNull ImageView autoTransferIcon,
      @NonNull ImageView hanaBankIcon, @NonNull ImageView virtualAccountIcon,
      @NonNull LinearLayout autoTransferLayout, @NonNull LinearLayout hanaBankLayout,
      @NonNull LinearLayout virtualAccountLayout, @NonNull TextView autoTransferText,
      @NonNull TextView hanaBankText, @NonNull TextView virtualAccountText) {
    this.root = rootView;
    this.nextButton = nextButton;
    this.autoTransferIcon = autoTransferIcon;
    this.hanaBankIcon = hanaBankIcon;
    this.virtualAccountIcon = virtualAccountIcon;
    this.autoTransferLayout = autoTransferLayout;
    this.hanaBankLayout = hanaBankLayout;
    this.virtualAccountLayout = virtualAccountLayout;
    this.autoTransferText = autoTransferText;
    this.hanaBankText = hanaBankText;
    this.virtualAccountText = virtualAccountText;
  }

  @NonNull
  private final LinearLayout root;

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SelectWithdrawalTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the inflated root is added to the parent here rather than by the
   * inflater. The binding is built from it either way.
   */
  @NonNull
  public static SelectWithdrawalTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, while the parent still supplies layout
    // params to the root.
    View root = inflater.inflate(R.layout.activity_select_withdrawal_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectWithdrawalTypeBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block. Only the constructor call at its end returns, so
    // a partly resolved binding is never produced.
    missingId: {
      id = R.id.btn_next;
      Button nextButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.iv_auto_transfer_icon;
      ImageView autoTransferIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (autoTransferIcon == null) {
        break missingId;
      }

      id = R.id.iv_hana_bank_icon;
      ImageView hanaBankIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (hanaBankIcon == null) {
        break missingId;
      }

      // Looked up under the ID spelled iv_virtuaal_account_icon. Only the ID is used for lookup,
      // so the layout must declare exactly that spelling.
      id = R.id.iv_virtuaal_account_icon;
      ImageView virtualAccountIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (virtualAccountIcon == null) {
        break missingId;
      }

      // The three containers come after the three icons in the check order. With an icon and a
      // container both missing, the icon's ID is the one reported.
      id = R.id.ll_auto_transfer_layout;
      LinearLayout autoTransferLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (autoTransferLayout == null) {
        break missingId;
      }

      id = R.id.ll_hana_bank_layout;
      LinearLayout hanaBankLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (hanaBankLayout == null) {
        break missingId;
      }

      id = R.id.ll_virtual_account_layout;
      LinearLayout virtualAccountLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (virtualAccountLayout == null) {
        break missingId;
      }

      id = R.id.tv_auto_transfer_text;
      TextView autoTransferText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (autoTransferText == null) {
        break missingId;
      }

      id = R.id.tv_hana_bank_text;
      TextView hanaBankText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hanaBankText == null) {
        break missingId;
      }

      id = R.id.tv_virtual_account_text;
      TextView virtualAccountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (virtualAccountText == null) {
        break missingId;
      }

      // Reached only when all ten views were found. The root cast throws ClassCastException if the
      // layout's top-level view is not a LinearLayout.
      return new SelectWithdrawalTypeBinding((LinearLayout) rootView, nextButton, autoTransferIcon,
          hanaBankIcon, virtualAccountIcon, autoTransferLayout, hanaBankLayout, virtualAccountLayout,
          autoTransferText, hanaBankText, virtualAccountText);
    }
    // Example: with the button and icons present but R.id.ll_auto_transfer_layout missing, id
    // holds that value at the break. The message ends with its package:type/entry name, and the
    // remaining five views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
