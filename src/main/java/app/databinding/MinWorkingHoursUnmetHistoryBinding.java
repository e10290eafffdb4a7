/*
 * Typed view holder for the activity_min_working_hours_unmet_history layout, holding its
 * LinearLayout root, a RecyclerView and a TextView. inflate expands the layout, and bind finds
 * both children by id or throws, naming the first one missing.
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

public final class MinWorkingHoursUnmetHistoryBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMinWorkingHoursView;

  @NonNull
  public final TextView tvGuideText;

  private MinWorkingHoursUnmetHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMinWorkingHoursView, @NonNull TextView tvGuideText) {
    this.rootView = rootView;
    this.rvMinWorkingHoursView = rvMinWorkingHoursView;
    this.tvGuideText = tvGuideText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MinWorkingHoursUnmetHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself. When attachToParent is true the root is added to parent
   * afterwards, which throws NullPointerException if parent is null.
   */
  @NonNull
  public static MinWorkingHoursUnmetHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_min_working_hours_unmet_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MinWorkingHoursUnmetHistoryBinding bind(@NonNull View rootView) {
    // Each required child view is looked up; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The RecyclerView is looked up first, so if both views are missing the message names
      // rv_min_working_hours_view.
      id = R.id.rv_min_working_hours_view;
      RecyclerView rvMinWorkingHoursView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvMinWorkingHoursView == null) {
        break missingId;
      }

      id = R.id.tv_guide_text;
      TextView tvGuideText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGuideText == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top view is a LinearLayout; another type fails with
      // ClassCastException.
      return new MinWorkingHoursUnmetHistoryBinding((LinearLayout) rootView, rvMinWorkingHoursView,
          tvGuideText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failures surface as a NullPointerException carrying the full resource name; bind never
    // returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
