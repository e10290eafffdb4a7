/*
 * Gives typed access to the activity_certification_for_forgot layout: a resend control, the code
 * fields, account and notice texts, a wrong-code notice and a timer. inflate produces the tree
 * without attaching it during inflation, optionally adds it to a parent, and passes the root to
 * bind. bind requires all nine ids beneath a LinearLayout root and throws a NullPointerException
 * naming the first absent id in its check order. Its ids match those of CertificationEmailBinding
 * except for tv_account and tv_notice. Each binding therefore succeeds on the other's tree only if
 * that tree also holds its two differing ids.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.bradarex.albamowner.R;

/**
 * Views of the verification for a forgotten password, with four separate code digit fields and a
 * timer.
 */
public final class CertificationForgotBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a TextView field, so the resend control may be any TextView subclass in the layout.
   */
  @NonNull
  public final TextView btnResendVerificationCode;

  @NonNull
  public final EditText etCertNum1;

  @NonNull
  public final EditText etCertNum2;

  @NonNull
  public final EditText etCertNum3;

  @NonNull
  public final EditText etCertNum4;

  /**
   * tv_account and tv_notice are the ids where this binding differs from
   * CertificationEmailBinding; the other seven ids are shared.
   */
  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvNoticeForWrongCertNum;

  @NonNull
  public final TextView tvTimer;

  /**
   * The constructor receives views only from bind, which has already checked them for null, and
   * its argument order mirrors the lookups.
   */
  private CertificationForgotBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnResendVerificationCode, @NonNull EditText etCertNum1,
      @NonNull EditText etCertNum2, @NonNull EditText etCertNum3, @NonNull EditText etCertNum4,
      @NonNull TextView tvAccount, @NonNull TextView tvNotice,
      @NonNull TextView tvNoticeForWrongCertNum, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.btnResendVerificationCode = btnResendVerificationCode;
    this.etCertNum1 = etCertNum1;
    this.etCertNum2 = etCertNum2;
    this.etCertNum3 = etCertNum3;
    this.etCertNum4 = etCertNum4;
    this.tvAccount = tvAccount;
    this.tvNotice = tvNotice;
    this.tvNoticeForWrongCertNum = tvNoticeForWrongCertNum;
    this.tvTimer = tvTimer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CertificationForgotBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent drops the root's layout params from XML, because there is no parent
    // type to build them for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CertificationForgotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. When attachToParent is true, the
    // view is added to the parent by hand, so the parent must not be null.
    View root = inflater.inflate(R.layout.activity_certification_for_forgot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertificationForgotBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_resend_verfication_code;
      TextView btnResendVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (btnResendVerificationCode == null) {
        break missingId;
      }

      id = R.id.et_cert_num_1;
      EditText etCertNum1 = ViewBindings.findChildViewById(rootView, id);
      if (etCertNum1 == null) {
        break missingId;
      }

      id = R.id.et_cert_num_2;
      EditText etCertNum2 = ViewBindings.findChildViewById(rootView, id);
      if (etCertNum2 == null) {
        break missingId;
      }

      id = R.id.et_cert_num_3;
      EditText etCertNum3 = ViewBindings.findChildViewById(rootView, id);
      if (etCertNum3 == null) {
        break missingId;
      }

      id = R.id.et_cert_num_4;
      EditText etCertNum4 = ViewBindings.findChildViewById(rootView, id);
      if (etCertNum4 == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      // If only tv_notice_for_wrong_cert_num were absent, the seven earlier lookups would succeed,
      // this one would break, and tv_timer would never be looked up.
      id = R.id.tv_notice_for_wrong_cert_num;
      TextView tvNoticeForWrongCertNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeForWrongCertNum == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      return new CertificationForgotBinding((LinearLayout) rootView, btnResendVerificationCode,
          etCertNum1, etCertNum2, etCertNum3, etCertNum4, tvAccount, tvNotice,
          tvNoticeForWrongCertNum, tvTimer);
    }
    // getResourceName gives the failed id's full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
