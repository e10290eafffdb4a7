/*
 * Binds the views of the activity_withdrawal_account_setting layout to typed fields. The inflate
 * methods build the view tree and pass its root to bind, and bind also accepts a root inflated
 * elsewhere. bind resolves thirteen children by ID in alphabetical order of their resource names
 * and passes them to the private constructor, or throws a NullPointerException naming the first ID
 * it cannot find. A successful binding has every field set and non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.bradarex.albamowner.R;

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class WithdrawalAccountSettingBinding {
  /**
   * Returned by getRoot; bind casts it to LinearLayout, so the layout must have one at the top.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGoNext;

  @NonNull
  public final EditText etAccountNumber;

  @NonNull
  public final EditText etAccountPersonBirth;

  @NonNull
  public final EditText etAccountPersonName;

  @NonNull
  public final LinearLayout llBankInfoLayout;

  @NonNull
  public final LinearLayout llIncorporatedBusinessLayout;

  @NonNull
  public final LinearLayout llIndividualBusinessLayout;

  /**
   * This binding has no RadioGroup field; the four radio buttons are bound individually, so any
   * mutual exclusion among them comes from the layout, not from this class.
   */
  @NonNull
  public final RadioButton rbAccountSettingCompany;

  @NonNull
  public final RadioButton rbAccountSettingKb;

  @NonNull
  public final RadioButton rbAccountSettingSh;

  @NonNull
  public final RadioButton rbAccountSettingSolo;

  @NonNull
  public final LinearLayout tempFront;

  @NonNull
  public final TextView tvTipContent;

  /**
   * Arguments arrive in the order bind looks them up, each already checked for null.
   */
  private WithdrawalAccountSettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnGoNext,
      @NonNull EditText etAccountNumber, @NonNull EditText etAccountPersonBirth,
      @NonNull EditText etAccountPersonName, @NonNull LinearLayout llBankInfoLayout,
      @NonNull LinearLayout llIncorporatedBusinessLayout,
      @NonNull LinearLayout llIndividualBusinessLayout,
      @NonNull RadioButton rbAccountSettingCompany, @NonNull RadioButton rbAccountSettingKb,
      @NonNull RadioButton rbAccountSettingSh, @NonNull RadioButton rbAccountSettingSolo,
      @NonNull LinearLayout tempFront, @NonNull TextView tvTipContent) {
    this.rootView = rootView;
    this.btnGoNext = btnGoNext;
    this.etAccountNumber = etAccountNumber;
    this.etAccountPersonBirth = etAccountPersonBirth;
    this.etAccountPersonName = etAccountPersonName;
    this.llBankInfoLayout = llBankInfoLayout;
    this.llIncorporatedBusinessLayout = llIncorporatedBusinessLayout;
    this.llIndividualBusinessLayout = llIndividualBusinessLayout;
    this.rbAccountSettingCompany = rbAccountSettingCompany;
    this.rbAccountSettingKb = rbAccountSettingKb;
    this.rbAccountSettingSh = rbAccountSettingSh;
    this.rbAccountSettingSolo = rbAccountSettingSolo;
    this.tempFront = tempFront;
    this.tvTipContent = tvTipContent;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawalAccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawalAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, is returned and passed to
    // bind; the parent only shapes the layout params.
    View root = inflater.inflate(R.layout.activity_withdrawal_account_setting, parent, false);
    // With attachToParent true and no parent, addView throws NullPointerException before binding
    // starts.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already attached above stays in the parent.
    return bind(root);
  }

  @NonNull
  public static WithdrawalAccountSettingBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    // A break leaves id on the failed lookup's ID and jumps to the throw after the block.
    missingId: {
      id = R.id.btn_go_next;
      // The result is cast to Button on assignment, so a matching ID on another view class throws
      // ClassCastException instead of breaking out.
      final Button btnGoNext = ViewBindings.findChildViewById(rootView, id);
      if (btnGoNext == null) {
        break missingId;
      }

      id = R.id.et_account_number;
      final EditText etAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (etAccountNumber == null) {
        break missingId;
      }

      id = R.id.et_account_person_birth;
      final EditText etAccountPersonBirth = ViewBindings.findChildViewById(rootView, id);
      // For example, if only et_account_person_birth is absent, the first two lookups succeed,
      // this third one breaks out, and the message names that ID.
      if (etAccountPersonBirth == null) {
        break missingId;
      }

      id = R.id.et_account_person_name;
      final EditText etAccountPersonName = ViewBindings.findChildViewById(rootView, id);
      if (etAccountPersonName == null) {
        break missingId;
      }

      id = R.id.ll_bank_info_layout;
      final LinearLayout llBankInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBankInfoLayout == null) {
        break missingId;
      }

      id = R.id.ll_incorporated_business_layout;
      final LinearLayout llIncorporatedBusinessLayout = ViewBindings.findChildViewById(rootView, id);
      if (llIncorporatedBusinessLayout == null) {
        break missingId;
      }

      id = R.id.ll_individual_business_layout;
      final LinearLayout llIndividualBusinessLayout = ViewBindings.findChildViewById(rootView, id);
      if (llIndividualBusinessLayout == null) {
        break missingId;
      }

      id = R.id.rb_account_setting_company;
      final RadioButton rbAccountSettingCompany = ViewBindings.findChildViewById(rootView, id);
      if (rbAccountSettingCompany == null) {
        break missingId;
      }

      id = R.id.rb_account_setting_kb;
      final RadioButton rbAccountSettingKb = ViewBindings.findChildViewById(rootView, id);
      if (rbAccountSettingKb == null) {
        break missingId;
      }

      id = R.id.rb_account_setting_sh;
      final RadioButton rbAccountSettingSh = ViewBindings.findChildViewById(rootView, id);
      if (rbAccountSettingSh == null) {
        break missingId;
      }

      id = R.id.rb_account_setting_solo;
      final RadioButton rbAccountSettingSolo = ViewBindings.findChildViewById(rootView, id);
      if (rbAccountSettingSolo == null) {
        break missingId;
      }

      id = R.id.temp_front;
      final LinearLayout tempFront = ViewBindings.findChildViewById(rootView, id);
      if (tempFront == null) {
        break missingId;
      }

      id = R.id.tv_tip_content;
      final TextView tvTipContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTipContent == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; only then is the root cast, so a
      // non-LinearLayout root fails here with ClassCastException.
      return new WithdrawalAccountSettingBinding((LinearLayout) rootView, btnGoNext, etAccountNumber,
          etAccountPersonBirth, etAccountPersonName, llBankInfoLayout, llIncorporatedBusinessLayout,
          llIndividualBusinessLayout, rbAccountSettingCompany, rbAccountSettingKb,
          rbAccountSettingSh, rbAccountSettingSolo, tempFront, tvTipContent);
    }
    // Converts the failed numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
