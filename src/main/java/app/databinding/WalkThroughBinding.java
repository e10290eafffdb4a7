/*
 * Gives typed access to the activity_walk_through layout: its root LinearLayout, a Button and a
 * ViewFlipper. inflate creates the tree and hands it to bind. bind finds both children by ID and
 * throws a NullPointerException naming the first one it cannot find. The returned binding keeps
 * fixed references, which getRoot and the public fields expose.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradarex.albamowner.R;
import androidx.viewbinding.ViewBindings;

public final class WalkThroughBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnWalkThrough;

  @NonNull
  public final ViewFlipper vfContent;

  private WalkThroughBinding(@NonNull LinearLayout rootView, @NonNull Button btnWalkThrough,
      @NonNull ViewFlipper vfContent) {
    this.rootView = rootView;
    this.btnWalkThrough = btnWalkThrough;
    this.vfContent = vfContent;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalkThroughBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalkThroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching happens separately, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_walk_through, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalkThroughBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the missing view; btn_walk_through
    // is checked first.
    missingId: {
      id = R.id.btn_walk_through;
      Button btnWalkThrough = ViewBindings.findChildViewById(rootView, id);
      if (btnWalkThrough == null) {
        break missingId;
      }

      id = R.id.vf_content;
      ViewFlipper vfContent = ViewBindings.findChildViewById(rootView, id);
      if (vfContent == null) {
        break missingId;
      }

      // All children were found, but the root must be a LinearLayout or this cast throws
      // ClassCastException.
      return new WalkThroughBinding((LinearLayout) rootView, btnWalkThrough, vfContent);
    }
    // Example: if vf_content is missing, the message is the fixed prefix followed by the resource
    // name of R.id.vf_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
