/*
 * Maps the activity_transfer_import layout onto seven typed fields: an ok Button, a
 * CircularProgressBar, one EditText and four TextViews. inflate builds the tree and passes its
 * root to bind, which looks each id up in turn, stops at the first view that is absent, and
 * otherwise builds the object through the private constructor. A returned binding therefore has no
 * null fields and a LinearLayout root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.bradarex.albamowner.R;

import androidx.viewbinding.ViewBindings;

public final class TransferImportBinding {
  private final LinearLayout rootView;

  public final Button btnImportOk;

  /**
   * A view type from an external progress bar library; bind casts the found view to it, so the
   * layout must declare that class at circle_progress_bar.
   */
  public final CircularProgressBar circleProgressBar;

  public final EditText etImportNumber;

  /**
   * The four content TextViews are bound from the numbered ids tv_cert_import_content_1 to
   * tv_cert_import_content_4, in ascending order.
   */
  public final TextView tvCertImportContent1;

  public final TextView tvCertImportContent2;

  public final TextView tvCertImportContent3;

  public final TextView tvCertImportContent4;

  private TransferImportBinding(LinearLayout rootView, Button btnImportOk,
      CircularProgressBar circleProgressBar, EditText etImportNumber,
      TextView tvCertImportContent1, TextView tvCertImportContent2, TextView tvCertImportContent3,
      TextView tvCertImportContent4) {
    this.rootView = rootView;
    this.btnImportOk = btnImportOk;
    this.circleProgressBar = circleProgressBar;
    this.etImportNumber = etImportNumber;
    this.tvCertImportContent1 = tvCertImportContent1;
    this.tvCertImportContent2 = tvCertImportContent2;
    this.tvCertImportContent3 = tvCertImportContent3;
    this.tvCertImportContent4 = tvCertImportContent4;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the root detached for the caller to place.
   */
  public static TransferImportBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TransferImportBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Kept unattached here; the branch below adds the root to parent itself, which requires parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_transfer_import, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TransferImportBinding bind(View rootView) {
        // Holds the id of the current lookup so the error after the block names the missing view.
        int id;
    missingId: {
          id = R.id.btn_import_ok;
      Button btnImportOk = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnImportOk == null) {
        break missingId;
      }

      id = R.id.circle_progress_bar;
      CircularProgressBar circleProgressBar = (CircularProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (circleProgressBar == null) {
        break missingId;
      }

      id = R.id.et_import_number;
      EditText etImportNumber = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etImportNumber == null) {
        break missingId;
      }

      id = R.id.tv_cert_import_content_1;
      TextView tvCertImportContent1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCertImportContent1 == null) {
        break missingId;
      }

      id = R.id.tv_cert_import_content_2;
      TextView tvCertImportContent2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCertImportContent2 == null) {
        break missingId;
      }

      id = R.id.tv_cert_import_content_3;
      TextView tvCertImportContent3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCertImportContent3 == null) {
        break missingId;
      }

      id = R.id.tv_cert_import_content_4;
      TextView tvCertImportContent4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCertImportContent4 == null) {
        break missingId;
      }

      return new TransferImportBinding((LinearLayout) rootView, btnImportOk, circleProgressBar,
          etImportNumber, tvCertImportContent1, tvCertImportContent2, tvCertImportContent3,
          tvCertImportContent4);
    }
    // For example, a layout without tv_cert_import_content_2 passes the first four lookups, breaks
    // on the fifth, and the exception names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
