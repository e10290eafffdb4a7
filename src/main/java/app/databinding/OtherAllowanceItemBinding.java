/*
 * Binds the view_other_allowance_item layout, a RelativeLayout holding a Button and a TextView, to
 * typed fields through inflate and then bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradarex.albamowner.R;

import androidx.viewbinding.ViewBindings;

public final class OtherAllowanceItemBinding {
  private final RelativeLayout rootView;

  public final Button btnOtherAllowanceOne;

  public final TextView tvRemoveButton;

  private OtherAllowanceItemBinding(RelativeLayout rootView, Button btnOtherAllowanceOne,
      TextView tvRemoveButton) {
    this.rootView = rootView;
    this.btnOtherAllowanceOne = btnOtherAllowanceOne;
    this.tvRemoveButton = tvRemoveButton;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The only inflate form here takes a parent; with attachToParent false the parent still supplies
   * layout params, and with true it must be non-null because the root is added to it.
   */
  public static OtherAllowanceItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_other_allowance_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OtherAllowanceItemBinding bind(View rootView) {
        // Holds the current lookup's id so a missing btn_other_allowance_one or tv_remove_button
        // is named in the exception below.
        int id;
    missingId: {
          id = R.id.btn_other_allowance_one;
      Button btnOtherAllowanceOne = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnOtherAllowanceOne == null) {
        break missingId;
      }

      id = R.id.tv_remove_button;
      TextView tvRemoveButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveButton == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout.
      return new OtherAllowanceItemBinding((RelativeLayout) rootView, btnOtherAllowanceOne,
          tvRemoveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
