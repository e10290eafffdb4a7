/*
 * Maps the activity_probation layout onto eleven typed fields: a save Button, two LinearLayouts,
 * two RadioGroups, five RadioButtons and a TextView. inflate creates the tree and calls bind; bind
 * checks the ids one at a time in a fixed order and builds the object through the private
 * constructor only when all eleven are found, so callers can read any field without null checks.
 * The root is exposed by getRoot and must be a LinearLayout.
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

import com.bradarex.albamowner.R;

import androidx.viewbinding.ViewBindings;

public final class ProbationBinding {
  private final LinearLayout rootView;

  public final Button btnSave;

  /**
   * llPercentLayout and tempFrontOne are LinearLayouts inside the root, held separately from the
   * root LinearLayout that getRoot returns.
   */
  public final LinearLayout llPercentLayout;

  /**
   * The two operate buttons and three percent buttons are bound one by one; the binding itself
   * does not link them to rgProbationOperate or rgProbationPercent, so any grouping comes from the
   * layout.
   */
  public final RadioButton rbProbationOperateFirst;

  public final RadioButton rbProbationOperateSecond;

  public final RadioButton rbProbationPercentFirst;

  public final RadioButton rbProbationPercentSecond;

  public final RadioButton rbProbationPercentThird;

  public final RadioGroup rgProbationOperate;

  public final RadioGroup rgProbationPercent;

  public final LinearLayout tempFrontOne;

  public final TextView tvProbationExplain;

  private ProbationBinding(LinearLayout rootView, Button btnSave, LinearLayout llPercentLayout,
      RadioButton rbProbationOperateFirst, RadioButton rbProbationOperateSecond,
      RadioButton rbProbationPercentFirst, RadioButton rbProbationPercentSecond,
      RadioButton rbProbationPercentThird, RadioGroup rgProbationOperate,
      RadioGroup rgProbationPercent, LinearLayout tempFrontOne, TextView tvProbationExplain) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.llPercentLayout = llPercentLayout;
    this.rbProbationOperateFirst = rbProbationOperateFirst;
    this.rbProbationOperateSecond = rbProbationOperateSecond;
    this.rbProbationPercentFirst = rbProbationPercentFirst;
    this.rbProbationPercentSecond = rbProbationPercentSecond;
    this.rbProbationPercentThird = rbProbationPercentThird;
    this.rgProbationOperate = rgProbationOperate;
    this.rgProbationPercent = rgProbationPercent;
    this.tempFrontOne = tempFrontOne;
    this.tvProbationExplain = tvProbationExplain;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Parentless form; the result is detached and its root has no parent-derived layout params.
   */
  public static ProbationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProbationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent only for layout params; attaching is left to the addView
    // branch, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_probation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProbationBinding bind(View rootView) {
        // Updated before every lookup so it names whichever view was being sought when the block
        // was left.
        int id;
    // Lookups run in this fixed order, and the first null result breaks out; ids after it are
    // never checked.
    missingId: {
          id = R.id.btn_save;
      Button btnSave = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ll_percent_layout;
      LinearLayout llPercentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPercentLayout == null) {
        break missingId;
      }

      id = R.id.rb_probation_operate_first;
      RadioButton rbProbationOperateFirst = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbProbationOperateFirst == null) {
        break missingId;
      }

      id = R.id.rb_probation_operate_second;
      RadioButton rbProbationOperateSecond = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbProbationOperateSecond == null) {
        break missingId;
      }

      id = R.id.rb_probation_percent_first;
      RadioButton rbProbationPercentFirst = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbProbationPercentFirst == null) {
        break missingId;
      }

      id = R.id.rb_probation_percent_second;
      RadioButton rbProbationPercentSecond = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbProbationPercentSecond == null) {
        break missingId;
      }

      id = R.id.rb_probation_percent_third;
      RadioButton rbProbationPercentThird = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbProbationPercentThird == null) {
        break missingId;
      }

      id = R.id.rg_probation_operate;
      RadioGroup rgProbationOperate = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (rgProbationOperate == null) {
        break missingId;
      }

      id = R.id.rg_probation_percent;
      RadioGroup rgProbationPercent = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (rgProbationPercent == null) {
        break missingId;
      }

      id = R.id.temp_front_one;
      LinearLayout tempFrontOne = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tempFrontOne == null) {
        break missingId;
      }

      id = R.id.tv_probation_explain;
      TextView tvProbationExplain = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProbationExplain == null) {
        break missingId;
      }

      // The unchecked cast of rootView raises ClassCastException if the layout's top element is
      // not a LinearLayout.
      return new ProbationBinding((LinearLayout) rootView, btnSave, llPercentLayout,
          rbProbationOperateFirst, rbProbationOperateSecond, rbProbationPercentFirst,
          rbProbationPercentSecond, rbProbationPercentThird, rgProbationOperate,
          rgProbationPercent, tempFrontOne, tvProbationExplain);
    }
    // If rg_probation_percent is absent, the first eight lookups succeed, the ninth returns null,
    // id still holds rg_probation_percent, and the message ends with that resource name;
    // tempFrontOne and tvProbationExplain are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
