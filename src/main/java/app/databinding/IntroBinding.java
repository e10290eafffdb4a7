/*
 * Holds typed references to the views of the activity_intro layout, so callers look each one up
 * once instead of searching the tree again. Either inflate overload builds the view tree and hands
 * its root to bind. bind finds the sign-up button, the invite-code row, the two login rows and the
 * description text, and only then calls the private constructor. A layout missing any of them ends
 * in an exception, never in a partly filled object. The instance holds no state beyond these final
 * references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.bradarex.albamowner.R;

/**
 * 인트로 레이아웃
 *
 * 로그인, 구글 로그인, 회원가입, 초대코드 항목을 포함합니다.
 */
public final class IntroBinding {
  /**
   * Kept private and reached through getRoot; it is typed as LinearLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSignUp;

  @NonNull
  public final LinearLayout llHasInviteCode;

  @NonNull
  public final RelativeLayout rlGoogleLogin;

  @NonNull
  public final RelativeLayout rlLogin;

  @NonNull
  public final TextView tvDevDescription;

  private IntroBinding(@NonNull LinearLayout rootView, @NonNull Button btnSignUp,
      @NonNull LinearLayout llHasInviteCode, @NonNull RelativeLayout rlGoogleLogin,
      @NonNull RelativeLayout rlLogin, @NonNull TextView tvDevDescription) {
    this.rootView = rootView;
    this.btnSignUp = btnSignUp;
    this.llHasInviteCode = llHasInviteCode;
    this.rlGoogleLogin = rlGoogleLogin;
    this.rlLogin = rlLogin;
    this.tvDevDescription = tvDevDescription;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from the parent's type,
    // while false keeps the root detached; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below; a successful run never
    // reaches the throw because the block ends in a return.
    missingId: {
      id = R.id.btn_sign_up;
      Button btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.ll_has_invite_code;
      LinearLayout llHasInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (llHasInviteCode == null) {
        break missingId;
      }

      id = R.id.rl_google_login;
      RelativeLayout rlGoogleLogin = ViewBindings.findChildViewById(rootView, id);
      if (rlGoogleLogin == null) {
        break missingId;
      }

      id = R.id.rl_login;
      RelativeLayout rlLogin = ViewBindings.findChildViewById(rootView, id);
      if (rlLogin == null) {
        break missingId;
      }

      id = R.id.tv_dev_description;
      TextView tvDevDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDevDescription == null) {
        break missingId;
      }

      return new IntroBinding((LinearLayout) rootView, btnSignUp, llHasInviteCode, rlGoogleLogin, rlLogin, tvDevDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
