/*
 * Finds and holds the views of the settings layout so callers need no lookups of their own. Either
 * inflate overload inflates the layout and passes the root to bind. bind looks up each required
 * child by id in a fixed order, stops at the first missing one and throws with its name. When all
 * are found it builds the holder, whose fields the private constructor sets once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.bradarex.albamowner.R;
import com.bradarex.albamowner.component.CustomActionBar;
import com.bradarex.albamowner.component.NavigationButton;

/**
 * Views of the settings screen: action bar, the three tabs, the container their fragments go into
 * and the bottom navigation.
 */
public final class PrineToBinding {
  /**
   * Kept private and exposed through getRoot, which returns the same view that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomActionBar customActionBarPrineTo;

  @NonNull
  public final TextView tvInitialSetting;

  @NonNull
  public final TextView tvSeltaDex;

  @NonNull
  public final TextView tvSalaryPolicy;

  @NonNull
  public final FrameLayout fragmentContainerPayrollSetting;

  @NonNull
  public final NavigationButton mainNavigationBar;

  private PrineToBinding(@NonNull LinearLayout rootView,
      @NonNull CustomActionBar customActionBarPrineTo, @NonNull TextView tvInitialSetting,
      @NonNull TextView tvSeltaDex, @NonNull TextView tvSalaryPolicy,
      @NonNull FrameLayout fragmentContainerPayrollSetting,
      @NonNull NavigationButton mainNavigationBar) {
    this.rootView = rootView;
    this.customActionBarPrineTo = customActionBarPrineTo;
    this.tvInitialSetting = tvInitialSetting;
    this.tvSeltaDex = tvSeltaDex;
    this.tvSalaryPolicy = tvSalaryPolicy;
    this.fragmentContainerPayrollSetting = fragmentContainerPayrollSetting;
    this.mainNavigationBar = mainNavigationBar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrineToBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrineToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching is done by the check below,
    // so bind always gets the inflated root and not the parent.
    View root = inflater.inflate(R.layout.activity_prine_to, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrineToBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves this block with id still naming the failed lookup. For example, if
    // tv_selta_dex is absent, the first two lookups succeed, id is set to R.id.tv_selta_dex, and
    // the block is left before the later views are looked up.
    missingId: {
      id = R.id.custom_action_bar_prine_to;
      CustomActionBar customActionBarPrineTo = ViewBindings.findChildViewById(rootView, id);
      if (customActionBarPrineTo == null) {
        break missingId;
      }

      id = R.id.tv_initial_setting;
      TextView tvInitialSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvInitialSetting == null) {
        break missingId;
      }

      id = R.id.tv_selta_dex;
      TextView tvSeltaDex = ViewBindings.findChildViewById(rootView, id);
      if (tvSeltaDex == null) {
        break missingId;
      }

      id = R.id.tv_salary_policy;
      TextView tvSalaryPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvSalaryPolicy == null) {
        break missingId;
      }

      id = R.id.fragment_container_payroll_setting;
      FrameLayout fragmentContainerPayrollSetting = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerPayrollSetting == null) {
        break missingId;
      }

      id = R.id.main_navigation_bar;
      NavigationButton mainNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (mainNavigationBar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast assumes the root is a LinearLayout and
      // throws ClassCastException otherwise.
      return new PrineToBinding((LinearLayout) rootView, customActionBarPrineTo, tvInitialSetting,
          tvSeltaDex, tvSalaryPolicy, fragmentContainerPayrollSetting, mainNavigationBar);
    }
    // getResourceName gives the package:type/entry form, so the message shows the id's name rather
    // than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
