/*
 * Binds the views of the activity_modify_work_record layout to typed fields, so callers need no id
 * lookups of their own. Either inflate builds the tree and passes its root to bind. bind finds
 * each of the nine required children in a fixed order and stops at the first one that is absent.
 * If all are found, the root is cast to LinearLayout and wrapped together with them; otherwise a
 * NullPointerException names the missing id. The fields are final, so a binding always refers to
 * the one tree it was built from.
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
import androidx.viewbinding.ViewBindings;

import com.bradarex.albamowner.R;

/**
 * Views of the screen where an owner approves or rejects a staff member's work record change.
 */
public final class ActivityModifyWorkRecordBinding {
  /**
   * This is the view bind received, cast to LinearLayout; every public field below was found
   * beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUpdateStartTime;

  @NonNull
  public final TextView tvUpdateEndTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvMemo;

  @NonNull
  public final Button btnApproval;

  @NonNull
  public final Button btnRejection;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked that
   * no argument is null.
   */
  private ActivityModifyWorkRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImage, @NonNull TextView tvName, @NonNull TextView tvUpdateStartTime,
      @NonNull TextView tvUpdateEndTime, @NonNull TextView tvStartTime, @NonNull TextView tvEndTime,
      @NonNull TextView tvMemo, @NonNull Button btnApproval, @NonNull Button btnRejection) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvName = tvName;
    this.tvUpdateStartTime = tvUpdateStartTime;
    this.tvUpdateEndTime = tvUpdateEndTime;
    this.tvStartTime = tvStartTime;
    this.tvEndTime = tvEndTime;
    this.tvMemo = tvMemo;
    this.btnApproval = btnApproval;
    this.btnRejection = btnRejection;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyWorkRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyWorkRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so inflate returns the new root rather than the
    // parent, which is what bind needs. Attaching is done by hand afterwards, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_modify_work_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyWorkRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still holding that lookup's id. Only a
    // run in which every lookup succeeds reaches the return inside the block.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_update_start_time;
      TextView tvUpdateStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateStartTime == null) {
        break missingId;
      }

      id = R.id.tv_update_end_time;
      TextView tvUpdateEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_memo;
      TextView tvMemo = ViewBindings.findChildViewById(rootView, id);
      if (tvMemo == null) {
        break missingId;
      }

      id = R.id.btn_approval;
      Button btnApproval = ViewBindings.findChildViewById(rootView, id);
      if (btnApproval == null) {
        break missingId;
      }

      id = R.id.btn_rejection;
      Button btnRejection = ViewBindings.findChildViewById(rootView, id);
      if (btnRejection == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child was found.
      return new ActivityModifyWorkRecordBinding((LinearLayout) rootView, ivImage, tvName,
          tvUpdateStartTime, tvUpdateEndTime, tvStartTime, tvEndTime, tvMemo, btnApproval,
          btnRejection);
    }
    // Example: if tv_memo is absent, the six earlier lookups succeed and the block breaks at
    // tv_memo. The message then carries tv_memo's full resource name, and the two buttons are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
