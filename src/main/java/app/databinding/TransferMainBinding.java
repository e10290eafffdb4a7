/*
 * Binds the transfer main layout, holding its CustomActionBar2, two LinearLayout containers, a
 * RecyclerView, two RelativeLayout sections and a contents text. inflate creates the tree and
 * passes it to bind. bind resolves seven children in a fixed order and builds the binding only
 * when every one is present; otherwise it throws, naming the first missing id. The instance keeps
 * these references for its lifetime, and getRoot returns the outer LinearLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bradarex.albamowner.R;
import com.bradarex.albamowner.component.CustomActionBar2;

public final class TransferMainBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomActionBar2 actionBar;

  /**
   * certList is a LinearLayout container, separate from the RecyclerView in listView.
   */
  @NonNull
  public final LinearLayout certList;

  @NonNull
  public final LinearLayout emptyCertLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final RelativeLayout certNextLayout;

  @NonNull
  public final RelativeLayout importCertLayout;

  @NonNull
  public final TextView contentsText;

  private TransferMainBinding(@NonNull LinearLayout rootView, @NonNull CustomActionBar2 actionBar,
      @NonNull LinearLayout certList, @NonNull LinearLayout emptyCertLayout,
      @NonNull RecyclerView listView, @NonNull RelativeLayout certNextLayout,
      @NonNull RelativeLayout importCertLayout, @NonNull TextView contentsText) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.certList = certList;
    this.emptyCertLayout = emptyCertLayout;
    this.listView = listView;
    this.certNextLayout = certNextLayout;
    this.importCertLayout = importCertLayout;
    this.contentsText = contentsText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root even when
    // parent is given; parent only contributes layout parameters here.
    View root = inflater.inflate(R.layout.activity_transfer_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups proceed in field order. If custom_action_bar and ll_cert_list are found but
    // ll_empty_certification is missing, id stays R.id.ll_empty_certification and the four later
    // views are skipped.
    missingId: {
      id = R.id.custom_action_bar;
      // The result is cast to CustomActionBar2 at this assignment, so a view with this id of
      // another class throws a ClassCastException instead of returning null.
      CustomActionBar2 actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.ll_cert_list;
      LinearLayout certList = ViewBindings.findChildViewById(rootView, id);
      if (certList == null) {
        break missingId;
      }

      id = R.id.ll_empty_certification;
      LinearLayout emptyCertLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyCertLayout == null) {
        break missingId;
      }

      id = R.id.rc_list_main;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.rl_cert_next;
      RelativeLayout certNextLayout = ViewBindings.findChildViewById(rootView, id);
      if (certNextLayout == null) {
        break missingId;
      }

      id = R.id.rl_import_certification;
      RelativeLayout importCertLayout = ViewBindings.findChildViewById(rootView, id);
      if (importCertLayout == null) {
        break missingId;
      }

      id = R.id.tv_contents;
      TextView contentsText = ViewBindings.findChildViewById(rootView, id);
      if (contentsText == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast requires the root to be a
      // LinearLayout.
      return new TransferMainBinding((LinearLayout) rootView, actionBar, certList, emptyCertLayout,
          listView, certNextLayout, importCertLayout, contentsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
