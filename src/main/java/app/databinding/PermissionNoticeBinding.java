/*
 * Holds the two views of the permission notice layout for data binding. A concrete subclass passes
 * the included button binding and the row container through the constructor. The static factories
 * inflate the layout through ViewDataBinding and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bradarex.albamowner.R;

/**
 * Data-binding variant for the permission notice: the rows go into rootLayout, and the confirm
 * button is the included button binding.
 */
public abstract class PermissionNoticeBinding extends ViewDataBinding {
  @NonNull
  public final ButtonTextBinding includedBinding;

  @NonNull
  public final LinearLayout rootLayout;

  protected PermissionNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonTextBinding includedBinding, LinearLayout rootLayout) {
    // The superclass gets the component, root and local field count before either view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.includedBinding = includedBinding;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static PermissionNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Hands the default component to the other factory, so both factories inflate the layout the
    // same way.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PermissionNoticeBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller adds the root itself; the cast throws
    // ClassCastException if the layout maps to a binding of another type.
    return (PermissionNoticeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_permission_notice, null, false, component);
  }
}
