/*
 * Declares the data-binding class for R.layout.activity_on_boarding, exposing a header binding, an
 * Indicator and a ViewPager2. Unlike plain view bindings it extends ViewDataBinding and is
 * abstract. Inflation goes through ViewDataBinding.inflateInternal, and the result is cast to this
 * type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.bradarex.albamowner.R;
import com.bradarex.albamowner.component.Indicator;

public abstract class OnBoardingBinding extends ViewDataBinding {
  @NonNull
  public final ButtonTextBinding headerLayout;

  @NonNull
  public final Indicator indicator;

  @NonNull
  public final ViewPager2 vpOnBoarding;

  /**
   * Passes the binding component, root and local field count to ViewDataBinding unchanged, then
   * stores the three child references. These are set once and never reassigned.
   */
  protected OnBoardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonTextBinding headerLayout, Indicator indicator, ViewPager2 vpOnBoarding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.indicator = indicator;
    this.vpOnBoarding = vpOnBoarding;
  }

  @NonNull
  public static OnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, so callers need not supply one.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OnBoardingBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach. The cast assumes the binding returned for this layout
    // is an OnBoardingBinding subtype, and throws ClassCastException if not.
    return (OnBoardingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_on_boarding, null, false, component);
  }

}
