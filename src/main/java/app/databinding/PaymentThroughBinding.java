/*
 * Binds the activity_payment_through layout, exposing a registration button, an image, a spinner,
 * an upselling title, three benefit boxes and one more text view. Both inflate overloads end in
 * bind, which must find all eight children below the root or throw with the first missing ID. The
 * root itself is cast to LinearLayout. Each field is final and set once, so the binding keeps the
 * views it was built from and never searches the tree again.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.bradarex.albamowner.R;

public final class PaymentThroughBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRegistration;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final Spinner spinner;

  /**
   * Bound from the ID textView4, unlike the snake_case IDs around it, so the field keeps that
   * exact name.
   */
  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvFirstBenefitsBox;

  @NonNull
  public final TextView tvSecondBenefitsBox;

  @NonNull
  public final TextView tvThirdBenefitsBox;

  @NonNull
  public final TextView tvUpsellingTitle;

  /**
   * Private, so bind is the only way to get an instance, and it passes only views it has already
   * checked for null.
   */
  private PaymentThroughBinding(@NonNull LinearLayout rootView, @NonNull Button btnRegistration,
      @NonNull ImageView iv, @NonNull Spinner spinner, @NonNull TextView textView4,
      @NonNull TextView tvFirstBenefitsBox, @NonNull TextView tvSecondBenefitsBox,
      @NonNull TextView tvThirdBenefitsBox, @NonNull TextView tvUpsellingTitle) {
    this.rootView = rootView;
    this.btnRegistration = btnRegistration;
    this.iv = iv;
    this.spinner = spinner;
    this.textView4 = textView4;
    this.tvFirstBenefitsBox = tvFirstBenefitsBox;
    this.tvSecondBenefitsBox = tvSecondBenefitsBox;
    this.tvThirdBenefitsBox = tvThirdBenefitsBox;
    this.tvUpsellingTitle = tvUpsellingTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentThroughBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentThroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The parent, when present, only shapes the layout
    // params.
    View root = inflater.inflate(R.layout.activity_payment_through, parent, false);
    // A true flag with a null parent throws NullPointerException at addView. The root is added
    // before bind runs, so a failed bind leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentThroughBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A break carries the current id out of this block to the error path, and reaching the return
    // means every lookup succeeded.
    missingId: {
      // btn_registration is also used by the payment-card layout. Each binding searches only its
      // own root, so the two do not collide.
      id = R.id.btn_registration;
      Button btnRegistration = ViewBindings.findChildViewById(rootView, id);
      if (btnRegistration == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.spinner;
      // The spinner is only looked up here: no adapter or selection is set, so callers must
      // configure it.
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The three benefit boxes are checked first, second, third. With the second and third both
      // missing, only tv_second_benefits_box is reported.
      id = R.id.tv_first_benefits_box;
      TextView tvFirstBenefitsBox = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstBenefitsBox == null) {
        break missingId;
      }

      id = R.id.tv_second_benefits_box;
      TextView tvSecondBenefitsBox = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondBenefitsBox == null) {
        break missingId;
      }

      id = R.id.tv_third_benefits_box;
      TextView tvThirdBenefitsBox = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdBenefitsBox == null) {
        break missingId;
      }

      id = R.id.tv_upselling_title;
      TextView tvUpsellingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpsellingTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout, even though every
      // child was found.
      return new PaymentThroughBinding((LinearLayout) rootView, btnRegistration, iv, spinner,
          textView4, tvFirstBenefitsBox, tvSecondBenefitsBox, tvThirdBenefitsBox, tvUpsellingTitle);
    }
    // The id left by the break is the first missing view in lookup order, and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
