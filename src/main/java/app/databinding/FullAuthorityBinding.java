/*
 * Holds references to the views of R.layout.fragment_full_authority: twelve ImageViews, three
 * LinearLayouts and seventeen TextViews. The single inflate method builds the tree against a
 * caller-given parent and passes the root to bind. bind resolves all thirty-two children by ID,
 * one after another, and builds the binding only when every one is present. At the first missing
 * ID, it throws a NullPointerException naming that ID. The root is kept separately and returned by
 * getRoot; every field is final and assigned once in the private constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradarex.albamowner.R;

import androidx.viewbinding.ViewBindings;

/**
 * The numbered fields are named after their layout IDs. Each one maps to exactly the R.id entry of
 * the same name used in bind, so renaming an ID in the layout means renaming both the lookup and
 * the field.
 */
public final class FullAuthorityBinding {
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  /**
   * Two containers found under R.id.ll_authority_off and R.id.ll_authority_on. The layout must
   * define both, because bind treats neither as optional.
   */
  @NonNull
  public final LinearLayout llAuthorityOff;

  @NonNull
  public final LinearLayout llAuthorityOn;

  /**
   * Found under R.id.temp_front and required like every other view here.
   */
  @NonNull
  public final LinearLayout tempFront;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView tvAuthorityOff;

  @NonNull
  public final TextView tvAuthorityOn;

  @NonNull
  public final TextView tvTipContent;

  /**
   * Private and only called from bind, after every argument has been checked for null. The
   * parameter order must match the argument order in bind's return statement. All but the root are
   * views of the same declared type in groups, so a swap would compile and bind the wrong views
   * silently.
   */
  private FullAuthorityBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView1,
      @NonNull ImageView imageView10, @NonNull ImageView imageView11, @NonNull ImageView imageView12,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull ImageView imageView7,
      @NonNull ImageView imageView8, @NonNull ImageView imageView9,
      @NonNull LinearLayout llAuthorityOff, @NonNull LinearLayout llAuthorityOn,
      @NonNull LinearLayout tempFront, @NonNull TextView textView, @NonNull TextView textView1,
      @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView12,
      @NonNull TextView textView2, @NonNull TextView textView28, @NonNull TextView textView29,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView tvAuthorityOff,
      @NonNull TextView tvAuthorityOn, @NonNull TextView tvTipContent) {
    this.root = rootView;
    this.imageView1 = imageView1;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.llAuthorityOff = llAuthorityOff;
    this.llAuthorityOn = llAuthorityOn;
    this.tempFront = tempFront;
    this.textView = textView;
    this.textView1 = textView1;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView2 = textView2;
    this.textView28 = textView28;
    this.textView29 = textView29;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.tvAuthorityOff = tvAuthorityOff;
    this.tvAuthorityOn = tvAuthorityOn;
    this.tvTipContent = tvTipContent;
  }

  /**
   * The layout's top-level view. It is never looked up by ID, only cast from the view bind
   * receives.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Callers always choose the parent and attach flag here. A null parent with false gives a
   * detached tree whose root has no parent-derived layout params.
   */
  @NonNull
  public static FullAuthorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false in this call, so attachment happens only through the
    // explicit addView below. The binding is built from the same root either way.
    View root = inflater.inflate(R.layout.fragment_full_authority, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullAuthorityBinding bind(@NonNull View rootView) {
    // Carries the ID of the lookup in progress out of the labeled block, so the throw can report
    // which view was absent.
    int id;
    // Any null result breaks here and skips the constructor call, so a partly filled binding can
    // never be returned.
    missingId: {
      // Each lookup searches only the root's descendants and casts the result to its field's type.
      // A view with the right ID but the wrong class throws ClassCastException instead of reaching
      // the throw at the end.
      id = R.id.imageView1;
      ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      // The checks run in the shown order, which puts imageView10, 11 and 12 before imageView2. If
      // both imageView2 and imageView10 are absent, the message names imageView10.
      id = R.id.imageView2;
      ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.ll_authority_off;
      LinearLayout llAuthorityOff = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAuthorityOff == null) {
        break missingId;
      }

      id = R.id.ll_authority_on;
      LinearLayout llAuthorityOn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAuthorityOn == null) {
        break missingId;
      }

      id = R.id.temp_front;
      LinearLayout tempFront = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tempFront == null) {
        break missingId;
      }

      // The unsuffixed textView ID is a separate view from textView1 and the rest, and is checked
      // before them.
      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // textView28 and textView29 are checked between textView2 and textView3, following the shown
      // order rather than numeric order.
      id = R.id.textView28;
      TextView textView28 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // The last three lookups resolve the text views that pair with the two authority containers
      // and the tip text. All of them are still required.
      id = R.id.tv_authority_off;
      TextView tvAuthorityOff = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorityOff == null) {
        break missingId;
      }

      id = R.id.tv_authority_on;
      TextView tvAuthorityOn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorityOn == null) {
        break missingId;
      }

      id = R.id.tv_tip_content;
      TextView tvTipContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTipContent == null) {
        break missingId;
      }

      // Reached only when all thirty-two lookups returned a view. The root cast throws
      // ClassCastException if the layout's top-level view is not a LinearLayout.
      return new FullAuthorityBinding((LinearLayout) rootView, imageView1, imageView10, imageView11,
          imageView12, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7,
          imageView8, imageView9, llAuthorityOff, llAuthorityOn, tempFront, textView, textView1,
          textView10, textView11, textView12, textView2, textView28, textView29, textView3, textView4,
          textView5, textView6, textView7, tvAuthorityOff, tvAuthorityOn, tvTipContent);
    }
    // Example: with every image view present but R.id.tv_authority_on missing, id holds that value
    // at the break. The message ends with its package:type/entry name, and tv_tip_content is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
