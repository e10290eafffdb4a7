/*
 * Binds seven views of the activity_working_conditions3 layout, among them a two-option radio
 * group. inflate creates the tree and passes its root to bind. bind checks each id under that root
 * and builds the holder only if all are present; otherwise it throws and nothing is returned. The
 * fields are final, so the holder stays tied to the one view tree it was built from.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.bradarex.albamowner.R;

/**
 * 근로 조건 설정 화면 3 레이아웃 바인딩
 */
public final class ValneVik3Binding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirmed;

  @NonNull
  public final RadioButton rbWorkingCondition3FirstFirst;

  @NonNull
  public final RadioButton rbWorkingCondition3FirstSecond;

  @NonNull
  public final RadioGroup rgWorkingCondition3First;

  @NonNull
  public final LinearLayout tempFrontFirst;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvTipContentFirst;

  /**
   * The two RadioButton parameters sit side by side, so passing them in swapped order would
   * compile and bind each to the other's field.
   */
  private ValneVik3Binding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirmed, @NonNull RadioButton rbWorkingCondition3FirstFirst,
      @NonNull RadioButton rbWorkingCondition3FirstSecond,
      @NonNull RadioGroup rgWorkingCondition3First, @NonNull LinearLayout tempFrontFirst,
      @NonNull TextView textView8, @NonNull TextView tvTipContentFirst) {
    this.rootView = rootView;
    this.btnConfirmed = btnConfirmed;
    this.rbWorkingCondition3FirstFirst = rbWorkingCondition3FirstFirst;
    this.rbWorkingCondition3FirstSecond = rbWorkingCondition3FirstSecond;
    this.rgWorkingCondition3First = rgWorkingCondition3First;
    this.tempFrontFirst = tempFrontFirst;
    this.textView8 = textView8;
    this.tvTipContentFirst = tvTipContentFirst;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValneVik3Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root has no layout params and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValneVik3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here lets the method return the layout's own root; attaching happens separately, so
    // bind always receives that root.
    View root = inflater.inflate(R.layout.activity_working_conditions3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValneVik3Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // btn_confirmed, temp_front_first, textView8 and tv_tip_content_first are ids other bindings
    // also use, but each search stays under this rootView, so the same id in another layout is
    // never matched.
    missingId: {
      id = R.id.btn_confirmed;
      Button btnConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmed == null) {
        break missingId;
      }

      // rb_working_condition_3_first_first is checked before rg_working_condition_3_first, so a
      // layout lacking both reports the radio button id.
      id = R.id.rb_working_condition_3_first_first;
      RadioButton rbWorkingCondition3FirstFirst = ViewBindings.findChildViewById(rootView, id);
      if (rbWorkingCondition3FirstFirst == null) {
        break missingId;
      }

      id = R.id.rb_working_condition_3_first_second;
      RadioButton rbWorkingCondition3FirstSecond = ViewBindings.findChildViewById(rootView, id);
      if (rbWorkingCondition3FirstSecond == null) {
        break missingId;
      }

      id = R.id.rg_working_condition_3_first;
      RadioGroup rgWorkingCondition3First = ViewBindings.findChildViewById(rootView, id);
      if (rgWorkingCondition3First == null) {
        break missingId;
      }

      id = R.id.temp_front_first;
      LinearLayout tempFrontFirst = ViewBindings.findChildViewById(rootView, id);
      if (tempFrontFirst == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tv_tip_content_first;
      TextView tvTipContentFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvTipContentFirst == null) {
        break missingId;
      }

      return new ValneVik3Binding((LinearLayout) rootView, btnConfirmed,
          rbWorkingCondition3FirstFirst, rbWorkingCondition3FirstSecond,
          rgWorkingCondition3First, tempFrontFirst, textView8, tvTipContentFirst);
    }
    // The message names only this first missing id; once that view is present, the next bind may
    // stop at a later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
