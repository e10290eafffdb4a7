/*
 * Abstract data-binding base that exposes one Button and holds three nullable values (a colour
 * list, a drawable and text); a concrete subclass stores them through the abstract setters and
 * later applies them to that button.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonTextBinding extends ViewDataBinding {

  protected ColorStateList textColor; // setTextColor
  protected Drawable drawable;
  protected String text;

  @NonNull
  public final Button button;

  /**
   * Hands localFieldCount to ViewDataBinding, which sizes its observed-field tracking from it.
   */
  protected ButtonTextBinding(Object component, View root,
      int localFieldCount, Button button) {
    super(component, root, localFieldCount);
    this.button = button;
  }

  public abstract void setTextColor(@Nullable ColorStateList color);

  public abstract void setDrawable(@Nullable Drawable drawable);

  public abstract void setText(@Nullable String text);
}
