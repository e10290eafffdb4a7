/*
 * Binds the activity_payment_card layout: four card-number fields, expiry month and year, a
 * password field, a birth-number field, two check images with their rows and texts, a full-screen
 * container and a registration button. Callers either inflate a new tree or bind an existing one,
 * and both paths run bind. bind must find each of the sixteen children under the root before it
 * builds the object. If any one is missing bind throws, so a constructed binding always holds all
 * sixteen views non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.bradarex.albamowner.R;

public final class PaymentCardBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRegistration;

  @NonNull
  public final EditText etBirthNumber;

  /**
   * etCardNum1 to etCardNum4 are four separate EditTexts, bound from et_card_num_1 through
   * et_card_num_4 in that order.
   */
  @NonNull
  public final EditText etCardNum1;

  @NonNull
  public final EditText etCardNum2;

  @NonNull
  public final EditText etCardNum3;

  @NonNull
  public final EditText etCardNum4;

  @NonNull
  public final EditText etCardPassword;

  /**
   * Month and year are separate EditTexts, each bound from its own ID.
   */
  @NonNull
  public final EditText etExpirationPeriodMonth;

  @NonNull
  public final EditText etExpirationPeriodYear;

  @NonNull
  public final ImageView ivCheckItem;

  @NonNull
  public final ImageView ivCheckItem2;

  @NonNull
  public final LinearLayout llAgreeCheck;

  @NonNull
  public final LinearLayout llAgreeCheck2;

  @NonNull
  public final LinearLayout llFullScreen;

  @NonNull
  public final TextView tvAgreeText;

  @NonNull
  public final TextView tvAgreeText2;

  /**
   * The constructor only stores references. It is private, so instances come only from bind, which
   * has already checked every argument.
   */
  private PaymentCardBinding(@NonNull LinearLayout rootView, @NonNull Button btnRegistration,
      @NonNull EditText etBirthNumber, @NonNull EditText etCardNum1, @NonNull EditText etCardNum2,
      @NonNull EditText etCardNum3, @NonNull EditText etCardNum4, @NonNull EditText etCardPassword,
      @NonNull EditText etExpirationPeriodMonth, @NonNull EditText etExpirationPeriodYear,
      @NonNull ImageView ivCheckItem, @NonNull ImageView ivCheckItem2,
      @NonNull LinearLayout llAgreeCheck, @NonNull LinearLayout llAgreeCheck2,
      @NonNull LinearLayout llFullScreen, @NonNull TextView tvAgreeText,
      @NonNull TextView tvAgreeText2) {
    this.rootView = rootView;
    this.btnRegistration = btnRegistration;
    this.etBirthNumber = etBirthNumber;
    this.etCardNum1 = etCardNum1;
    this.etCardNum2 = etCardNum2;
    this.etCardNum3 = etCardNum3;
    this.etCardNum4 = etCardNum4;
    this.etCardPassword = etCardPassword;
    this.etExpirationPeriodMonth = etExpirationPeriodMonth;
    this.etExpirationPeriodYear = etExpirationPeriodYear;
    this.ivCheckItem = ivCheckItem;
    this.ivCheckItem2 = ivCheckItem2;
    this.llAgreeCheck = llAgreeCheck;
    this.llAgreeCheck2 = llAgreeCheck2;
    this.llFullScreen = llFullScreen;
    this.tvAgreeText = tvAgreeText;
    this.tvAgreeText2 = tvAgreeText2;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no container supplies layout params and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, whatever attachToParent says. The parent, if given, is
    // used only to build layout params.
    View root = inflater.inflate(R.layout.activity_payment_card, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here. The view is added
      // before bind checks its children, so if bind then throws, the root stays in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each break leaves this block with id holding the lookup that failed. The statements after
    // the block turn that id into the error message, and a full match returns from inside.
    missingId: {
      id = R.id.btn_registration;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing matches, which each check below catches.
      Button btnRegistration = ViewBindings.findChildViewById(rootView, id);
      if (btnRegistration == null) {
        break missingId;
      }

      id = R.id.et_birth_number;
      EditText etBirthNumber = ViewBindings.findChildViewById(rootView, id);
      if (etBirthNumber == null) {
        break missingId;
      }

      // The card-number IDs are checked in ascending order. If et_card_num_2 and et_card_num_4 are
      // both absent, the error names et_card_num_2.
      id = R.id.et_card_num_1;
      EditText etCardNum1 = ViewBindings.findChildViewById(rootView, id);
      if (etCardNum1 == null) {
        break missingId;
      }

      id = R.id.et_card_num_2;
      EditText etCardNum2 = ViewBindings.findChildViewById(rootView, id);
      if (etCardNum2 == null) {
        break missingId;
      }

      id = R.id.et_card_num_3;
      EditText etCardNum3 = ViewBindings.findChildViewById(rootView, id);
      if (etCardNum3 == null) {
        break missingId;
      }

      id = R.id.et_card_num_4;
      EditText etCardNum4 = ViewBindings.findChildViewById(rootView, id);
      if (etCardNum4 == null) {
        break missingId;
      }

      id = R.id.et_card_password;
      EditText etCardPassword = ViewBindings.findChildViewById(rootView, id);
      if (etCardPassword == null) {
        break missingId;
      }

      id = R.id.et_expiration_period_month;
      EditText etExpirationPeriodMonth = ViewBindings.findChildViewById(rootView, id);
      if (etExpirationPeriodMonth == null) {
        break missingId;
      }

      id = R.id.et_expiration_period_year;
      EditText etExpirationPeriodYear = ViewBindings.findChildViewById(rootView, id);
      if (etExpirationPeriodYear == null) {
        break missingId;
      }

      // Assigning to ImageView casts the found view. A view of another type under this ID throws
      // ClassCastException rather than the missing-view error.
      id = R.id.iv_check_item;
      ImageView ivCheckItem = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckItem == null) {
        break missingId;
      }

      id = R.id.iv_check_item2;
      ImageView ivCheckItem2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckItem2 == null) {
        break missingId;
      }

      id = R.id.ll_agree_check;
      LinearLayout llAgreeCheck = ViewBindings.findChildViewById(rootView, id);
      if (llAgreeCheck == null) {
        break missingId;
      }

      id = R.id.ll_agree_check2;
      LinearLayout llAgreeCheck2 = ViewBindings.findChildViewById(rootView, id);
      if (llAgreeCheck2 == null) {
        break missingId;
      }

      id = R.id.ll_full_screen;
      LinearLayout llFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (llFullScreen == null) {
        break missingId;
      }

      id = R.id.tv_agree_text;
      TextView tvAgreeText = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeText == null) {
        break missingId;
      }

      id = R.id.tv_agree_text2;
      TextView tvAgreeText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeText2 == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a wrong root type is reported only
      // for a layout that has every required child.
      return new PaymentCardBinding((LinearLayout) rootView, btnRegistration, etBirthNumber,
          etCardNum1, etCardNum2, etCardNum3, etCardNum4, etCardPassword, etExpirationPeriodMonth,
          etExpirationPeriodYear, ivCheckItem, ivCheckItem2, llAgreeCheck, llAgreeCheck2,
          llFullScreen, tvAgreeText, tvAgreeText2);
    }
    // The integer id is turned back into its resource name. A missing btn_registration, for
    // example, is reported with a name ending in id/btn_registration.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals a layout that lacks a required view. Nothing in this class
    // catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
