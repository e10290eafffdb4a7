/*
 * Binds the views of R.layout.activity_acq_industrial_disaster_insurance_sub: a background
 * container, a CustomActionBar2, a next button and a RecyclerView. The inflate overloads create
 * the tree and hand its root to bind. bind looks the four children up by ID in that order, and
 * returns a binding or throws on the first one absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bradarex.albamowner.R;
import com.bradarex.albamowner.component.CustomActionBar2;

import androidx.viewbinding.ViewBindings;

public final class AcqDraneZaInsuranceSubBinding {
  @NonNull
  public final LinearLayout background;

  /**
   * Found under R.id.custom_actionbar_in_recyler_view, not under a name matching this field.
   * Renaming that ID in the layout has to be matched in bind.
   */
  @NonNull
  public final CustomActionBar2 actionBar;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final RecyclerView recyclerView;

  private AcqDraneZaInsuranceSubBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout background, @NonNull CustomActionBar2 actionBar,
      @NonNull Button nextButton, @NonNull RecyclerView recyclerView) {
    this.root = rootView;
    this.background = background;
    this.actionBar = actionBar;
    this.nextButton = nextButton;
    this.recyclerView = recyclerView;
  }

  @NonNull
  private final LinearLayout root;

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AcqDraneZaInsuranceSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqDraneZaInsuranceSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, then attaches by hand only when asked. The
    // returned binding wraps the same root either way.
    View root = inflater.inflate(R.layout.activity_acq_industrial_disaster_insurance_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqDraneZaInsuranceSubBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches only the root's children and their subtrees. A background with
      // this ID must therefore sit below the root, not be the root itself.
      id = R.id.background;
      LinearLayout background = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.custom_actionbar_in_recyler_view;
      CustomActionBar2 actionBar = (CustomActionBar2) ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The RecyclerView is found under R.id.recycler_view_item_list, a name unlike its field.
      id = R.id.recycler_view_item_list;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though every
      // child was found.
      return new AcqDraneZaInsuranceSubBinding((LinearLayout) rootView, background,
          actionBar, nextButton, recyclerView);
    }
    // Example: if only the RecyclerView is absent, the three earlier lookups succeed and id holds
    // R.id.recycler_view_item_list. Its resource name ends the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
