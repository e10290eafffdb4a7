/*
 * Binds the same nine view ids as CertificationForPhoneBinding, with the same field types, but to
 * the activity_certification_for_signup layout. Control runs from inflate to bind to the private
 * constructor; bind walks the ids in a fixed order and stops at the first one with no matching
 * view, so a returned binding never has a null field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradarex.albamowner.R;

import androidx.viewbinding.ViewBindings;

public final class CertificationSignupBinding {
  /**
   * bind casts the given root to LinearLayout, so the top element of the layout must be a
   * LinearLayout or binding throws ClassCastException.
   */
  private final LinearLayout rootView;

  public final TextView btnResendVerificationCode;

  public final EditText etCertNum1;

  public final EditText etCertNum2;

  public final EditText etCertNum3;

  public final EditText etCertNum4;

  public final TextView tvNoticeAccount;

  public final TextView tvNoticeForWrongCertNum;

  public final TextView tvTargetAccount;

  public final TextView tvTimer;

  private CertificationSignupBinding(LinearLayout rootView, TextView btnResendVerificationCode,
      EditText etCertNum1, EditText etCertNum2, EditText etCertNum3, EditText etCertNum4,
      TextView tvNoticeAccount, TextView tvNoticeForWrongCertNum, TextView tvTargetAccount,
      TextView tvTimer) {
    this.rootView = rootView;
    this.btnResendVerificationCode = btnResendVerificationCode;
    this.etCertNum1 = etCertNum1;
    this.etCertNum2 = etCertNum2;
    this.etCertNum3 = etCertNum3;
    this.etCertNum4 = etCertNum4;
    this.tvNoticeAccount = tvNoticeAccount;
    this.tvNoticeForWrongCertNum = tvNoticeForWrongCertNum;
    this.tvTargetAccount = tvTargetAccount;
    this.tvTimer = tvTimer;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so adding getRoot to a window or container is left to
   * the caller.
   */
  public static CertificationSignupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CertificationSignupBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached; attaching, when asked, happens through
    // parent.addView, which requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.activity_certification_for_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CertificationSignupBinding bind(View rootView) {
        // Written before every lookup so that the failure path below can name the view whose
        // lookup just returned null.
        int id;
    // Each break leaves this labeled block early and skips the constructor call, sending control
    // to the exception below.
    missingId: {
          id = R.id.btn_resend_verfication_code;
      TextView btnResendVerificationCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnResendVerificationCode == null) {
        break missingId;
      }

      id = R.id.et_cert_num_1;
      EditText etCertNum1 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etCertNum1 == null) {
        break missingId;
      }

      id = R.id.et_cert_num_2;
      EditText etCertNum2 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etCertNum2 == null) {
        break missingId;
      }

      id = R.id.et_cert_num_3;
      EditText etCertNum3 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etCertNum3 == null) {
        break missingId;
      }

      id = R.id.et_cert_num_4;
      EditText etCertNum4 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etCertNum4 == null) {
        break missingId;
      }

      id = R.id.tv_notice_account;
      TextView tvNoticeAccount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeAccount == null) {
        break missingId;
      }

      id = R.id.tv_notice_for_wrong_cert_num;
      TextView tvNoticeForWrongCertNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeForWrongCertNum == null) {
        break missingId;
      }

      id = R.id.tv_target_account;
      TextView tvTargetAccount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTargetAccount == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      return new CertificationSignupBinding((LinearLayout) rootView, btnResendVerificationCode,
          etCertNum1, etCertNum2, etCertNum3, etCertNum4, tvNoticeAccount,
          tvNoticeForWrongCertNum, tvTargetAccount, tvTimer);
    }
    // Converts the failing id to its resource name; for instance a layout lacking tv_timer passes
    // the first eight lookups and fails on the ninth with a message naming tv_timer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
