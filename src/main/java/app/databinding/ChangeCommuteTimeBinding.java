/*
 * Wraps one inflated screen layout and holds a typed reference to its RecyclerView, so callers
 * avoid repeated lookups. Either inflate overload builds the view tree and passes it to bind. bind
 * resolves the child once and builds the instance, and it can also be called directly on an
 * existing view.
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

public final class ChangeCommuteTimeBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView timeList;

  private ChangeCommuteTimeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView timeList) {
    this.rootView = rootView;
    this.timeList = timeList;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeCommuteTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeCommuteTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout parameters for root without
    // attaching it. Attaching happens separately below, so bind always receives the layout's own
    // root rather than parent.
    View root = inflater.inflate(R.layout.activity_change_commute_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeCommuteTimeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.rv_change_commute_time_view;
      RecyclerView timeList = ViewBindings.findChildViewById(rootView, id);
      if (timeList == null) {
        break missingId;
      }

      return new ChangeCommuteTimeBinding((LinearLayout) rootView, timeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
