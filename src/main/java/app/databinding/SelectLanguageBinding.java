/*
 * Typed view holder for the activity_select_language layout, exposing its LinearLayout root, a
 * Button and a RecyclerView. inflate expands the layout, and bind looks up both children by id.
 * bind builds the holder only when both exist and otherwise throws with the first missing id's
 * name.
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

import androidx.viewbinding.ViewBindings;

public final class SelectLanguageBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChangeLanguage;

  @NonNull
  public final RecyclerView rvLanguage;

  private SelectLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnChangeLanguage, @NonNull RecyclerView rvLanguage) {
    this.rootView = rootView;
    this.btnChangeLanguage = btnChangeLanguage;
    this.rvLanguage = rvLanguage;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_language, parent, false);
    // Passing attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectLanguageBinding bind(@NonNull View rootView) {
    // Each required child view is looked up; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Looked up before rv_language, so when both are missing only btn_change_language is named.
      id = R.id.btn_change_language;
      Button btnChangeLanguage = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnChangeLanguage == null) {
        break missingId;
      }

      id = R.id.rv_language;
      RecyclerView rvLanguage = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvLanguage == null) {
        break missingId;
      }

      return new SelectLanguageBinding((LinearLayout) rootView, btnChangeLanguage, rvLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; a missing view becomes a NullPointerException naming the resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
