/*
 * Typed view holder for the activity_select_country layout: a LinearLayout root holding a
 * RecyclerView, a TextInputWithButton and a TextView. inflate expands the layout and passes its
 * root to bind. bind finds the three children by id in a fixed order and builds the holder, or
 * throws naming the first one absent.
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
import com.bradarex.albamowner.component.TextInputWithButton;

import androidx.viewbinding.ViewBindings;

public final class SelectCountryBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCountryInfo;

  /**
   * Typed as the TextInputWithButton class, so the layout must use that class under
   * ti_country_search or the cast in bind fails.
   */
  @NonNull
  public final TextInputWithButton tiCountrySearch;

  @NonNull
  public final TextView tvEmptyText;

  private SelectCountryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCountryInfo, @NonNull TextInputWithButton tiCountrySearch,
      @NonNull TextView tvEmptyText) {
    this.rootView = rootView;
    this.rvCountryInfo = rvCountryInfo;
    this.tiCountrySearch = tiCountrySearch;
    this.tvEmptyText = tvEmptyText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Adding to it happens below, only when
    // attachToParent is true, and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_select_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectCountryBinding bind(@NonNull View rootView) {
    // Each required child view is looked up; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.rv_country_info;
      RecyclerView rvCountryInfo = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvCountryInfo == null) {
        break missingId;
      }

      // A break after this lookup leaves id set to ti_country_search for the error message.
      id = R.id.ti_country_search;
      TextInputWithButton tiCountrySearch =
          (TextInputWithButton) ViewBindings.findChildViewById(rootView, id);
      if (tiCountrySearch == null) {
        break missingId;
      }

      id = R.id.tv_empty_text;
      TextView tvEmptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyText == null) {
        break missingId;
      }

      // Reached only when all three lookups returned a view; the root cast assumes a LinearLayout
      // top view.
      return new SelectCountryBinding((LinearLayout) rootView, rvCountryInfo, tiCountrySearch,
          tvEmptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
