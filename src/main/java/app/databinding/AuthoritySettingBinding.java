/*
 * Looks up the views of the activity_authority_setting layout and keeps them as typed fields: a
 * confirm button, a fragment container, three authority rows with their texts, and a label.
 * inflate builds the view tree and hands its root to bind. bind finds each of the nine required
 * children by id, in a fixed order, and constructs the holder only when every one is present. The
 * first absent id stops the search and becomes a NullPointerException that names it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.bradarex.albamowner.R;

public final class AuthoritySettingBinding {
  /**
   * Private and reachable only through getRoot; it is the same view object that bind received,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirmed;

  @NonNull
  public final FragmentContainerView fragmentContainerAuthoritySetting;

  @NonNull
  public final LinearLayout llFullAuthority;

  @NonNull
  public final LinearLayout llMiddleAuthority;

  @NonNull
  public final LinearLayout llViewAuthority;

  /**
   * Bound to the view with id textView24; unlike the other fields, its name does not follow its
   * id.
   */
  @NonNull
  public final TextView tvAuthorityLabel;

  @NonNull
  public final TextView tvFullAuthority;

  @NonNull
  public final TextView tvMiddleAuthority;

  @NonNull
  public final TextView tvViewAuthority;

  private AuthoritySettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirmed,
      @NonNull FragmentContainerView fragmentContainerAuthoritySetting,
      @NonNull LinearLayout llFullAuthority, @NonNull LinearLayout llMiddleAuthority,
      @NonNull LinearLayout llViewAuthority, @NonNull TextView tvAuthorityLabel,
      @NonNull TextView tvFullAuthority, @NonNull TextView tvMiddleAuthority,
      @NonNull TextView tvViewAuthority) {
    this.rootView = rootView;
    this.btnConfirmed = btnConfirmed;
    this.fragmentContainerAuthoritySetting = fragmentContainerAuthoritySetting;
    this.llFullAuthority = llFullAuthority;
    this.llMiddleAuthority = llMiddleAuthority;
    this.llViewAuthority = llViewAuthority;
    this.tvAuthorityLabel = tvAuthorityLabel;
    this.tvFullAuthority = tvFullAuthority;
    this.tvMiddleAuthority = tvMiddleAuthority;
    this.tvViewAuthority = tvViewAuthority;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthoritySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root gets no layout params from a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthoritySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent only supplies
    // layout params here. Attaching is left to addView below, so bind receives the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_authority_setting, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent this throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthoritySettingBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Any null lookup breaks out of this block, so reaching the return means all nine views exist.
    // A view found under an id but of another class throws ClassCastException at its assignment.
    missingId: {
      id = R.id.btn_confirmed;
      Button btnConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmed == null) {
        break missingId;
      }

      id = R.id.fragment_container_authority_setting;
      FragmentContainerView fragmentContainerAuthoritySetting = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerAuthoritySetting == null) {
        break missingId;
      }

      id = R.id.ll_full_authority;
      LinearLayout llFullAuthority = ViewBindings.findChildViewById(rootView, id);
      if (llFullAuthority == null) {
        break missingId;
      }

      id = R.id.ll_middle_authority;
      LinearLayout llMiddleAuthority = ViewBindings.findChildViewById(rootView, id);
      if (llMiddleAuthority == null) {
        break missingId;
      }

      id = R.id.ll_view_authority;
      LinearLayout llViewAuthority = ViewBindings.findChildViewById(rootView, id);
      if (llViewAuthority == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView tvAuthorityLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorityLabel == null) {
        break missingId;
      }

      id = R.id.tv_full_authority;
      TextView tvFullAuthority = ViewBindings.findChildViewById(rootView, id);
      if (tvFullAuthority == null) {
        break missingId;
      }

      id = R.id.tv_middle_authority;
      TextView tvMiddleAuthority = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleAuthority == null) {
        break missingId;
      }

      id = R.id.tv_view_authority;
      TextView tvViewAuthority = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAuthority == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; any other root class throws
      // ClassCastException.
      return new AuthoritySettingBinding((LinearLayout) rootView, btnConfirmed,
          fragmentContainerAuthoritySetting, llFullAuthority, llMiddleAuthority, llViewAuthority,
          tvAuthorityLabel, tvFullAuthority, tvMiddleAuthority, tvViewAuthority);
    }
    // Example: if only tv_full_authority is absent, the first six lookups succeed and the seventh
    // breaks with id set to that view. The message then ends with the full resource name, in
    // package:id/tv_full_authority form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
