/*
 * Binds the view_break_time layout, a RelativeLayout root with the TextViews tv_break_end_time,
 * tv_break_start_time, tv_break_time_content and tv_remove_button, to typed fields via inflate and
 * bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradarex.albamowner.R;

import androidx.viewbinding.ViewBindings;

public final class ViewBreakTimeBinding {
  private final RelativeLayout rootView;

  public final TextView tvBreakEndTime;

  public final TextView tvBreakStartTime;

  public final TextView tvBreakTimeContent;

  /**
   * Uses the same id name tv_remove_button that OtherAllowanceItemBinding binds, but is looked up
   * only within this layout's tree.
   */
  public final TextView tvRemoveButton;

  private ViewBreakTimeBinding(RelativeLayout rootView, TextView tvBreakEndTime,
      TextView tvBreakStartTime, TextView tvBreakTimeContent, TextView tvRemoveButton) {
    this.rootView = rootView;
    this.tvBreakEndTime = tvBreakEndTime;
    this.tvBreakStartTime = tvBreakStartTime;
    this.tvBreakTimeContent = tvBreakTimeContent;
    this.tvRemoveButton = tvRemoveButton;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Only a parent-taking inflate is offered; parent supplies layout params and must be non-null
   * when attachToParent is true.
   */
  public static ViewBreakTimeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_break_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewBreakTimeBinding bind(View rootView) {
        // Set ahead of each lookup so a null result can be reported by name.
        int id;
    missingId: {
          id = R.id.tv_break_end_time;
      TextView tvBreakEndTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBreakEndTime == null) {
        break missingId;
      }

      id = R.id.tv_break_start_time;
      TextView tvBreakStartTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBreakStartTime == null) {
        break missingId;
      }

      id = R.id.tv_break_time_content;
      TextView tvBreakTimeContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBreakTimeContent == null) {
        break missingId;
      }

      id = R.id.tv_remove_button;
      TextView tvRemoveButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveButton == null) {
        break missingId;
      }

      return new ViewBreakTimeBinding((RelativeLayout) rootView, tvBreakEndTime, tvBreakStartTime,
          tvBreakTimeContent, tvRemoveButton);
    }
    // Lookup order is end time, start time, content, remove; the first absent view is reported and
    // the ones after it are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
