/*
 * Binds the activity_loss_acq_reason_list layout, whose name differs from this class's, to a
 * custom action bar field and a RecyclerView field. inflate builds the tree detached, adds it to
 * the parent only on request, and calls bind. bind requires both ids beneath a LinearLayout root
 * and otherwise throws a NullPointerException naming the first absent one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bradarex.albamowner.R;
import com.bradarex.albamowner.component.CustomActionBar2;

/**
 * Views of the reason lists shared by the acquisition and loss reports: an action bar and the item
 * list.
 */
public final class LossAcqReasonListBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Because this field is typed CustomActionBar2, the view with this id must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomActionBar2 customActionBarInRecyclerView;

  @NonNull
  public final RecyclerView recyclerViewItemList;

  private LossAcqReasonListBinding(@NonNull LinearLayout rootView,
      @NonNull CustomActionBar2 customActionBarInRecyclerView,
      @NonNull RecyclerView recyclerViewItemList) {
    this.rootView = rootView;
    this.customActionBarInRecyclerView = customActionBarInRecyclerView;
    this.recyclerViewItemList = recyclerViewItemList;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LossAcqReasonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LossAcqReasonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root for bind; the manual addView
    // follows.
    View root = inflater.inflate(R.layout.activity_loss_acq_reason_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LossAcqReasonListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // This id is checked first, so when both views are absent, the message names
      // custom_action_bar_in_recycler_view.
      id = R.id.custom_action_bar_in_recycler_view;
      CustomActionBar2 customActionBarInRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (customActionBarInRecyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_item_list;
      RecyclerView recyclerViewItemList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewItemList == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LossAcqReasonListBinding((LinearLayout) rootView, customActionBarInRecyclerView,
          recyclerViewItemList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
