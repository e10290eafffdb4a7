/*
 * Binds the notice screen layout R.layout.activity_notice to a RecyclerView for the list and a
 * TextView for the empty state. The inflate overloads hand the root to bind. bind resolves both
 * views by ID, in that order, and throws naming the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bradarex.albamowner.R;

import androidx.viewbinding.ViewBindings;

public final class NoticeBinding {
  @NonNull
  public final RecyclerView noticeList;

  @NonNull
  public final TextView emptyText;

  /**
   * Private; only bind calls it, with both views already found non-null.
   */
  private NoticeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView noticeList,
      @NonNull TextView emptyText) {
    this.root = rootView;
    this.noticeList = noticeList;
    this.emptyText = emptyText;
  }

  @NonNull
  private final LinearLayout root;

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static NoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates against the parent without attaching, so layout params can come from the parent,
    // then attaches by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is found under R.id.rv_notice_view and the empty text under R.id.tv_empty_text,
      // names unlike their fields.
      id = R.id.rv_notice_view;
      RecyclerView noticeList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (noticeList == null) {
        break missingId;
      }

      id = R.id.tv_empty_text;
      TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top-level view is not a
      // LinearLayout.
      return new NoticeBinding((LinearLayout) rootView, noticeList, emptyText);
    }
    // If the list is present but the empty text is not, id holds R.id.tv_empty_text and its full
    // resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
