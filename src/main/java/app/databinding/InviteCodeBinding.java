/*
 * Binds the activity_invite_code layout: inflate produces the view tree, and bind fetches the next
 * button, the invite-code field and the title text from under its root and wraps them with the
 * root in an immutable object. No instance exists unless all three were found, so callers can use
 * the public fields without null checks.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.bradarex.albamowner.R;

/**
 * 초대코드 입력 화면 레이아웃 바인딩
 */
public final class InviteCodeBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etInviteCode;

  @NonNull
  public final TextView tvContentTitle;

  private InviteCodeBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull EditText etInviteCode, @NonNull TextView tvContentTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etInviteCode = etInviteCode;
    this.tvContentTitle = tvContentTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to derive layout params from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_invite_code, parent, false);
    // Passing true for attachToParent needs a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_invite_code;
      EditText etInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (etInviteCode == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      return new InviteCodeBinding((LinearLayout) rootView, btnNext, etInviteCode, tvContentTitle
          );
    }
    // getResourceName gives the package:type/entry form, so a missing et_invite_code yields a
    // message ending in id/et_invite_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
