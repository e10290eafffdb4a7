/*
 * Turns the activity_loss_health_insurance layout into an object with seven required child views
 * as public final fields, plus the root behind getRoot. The inflate overloads inflate the layout
 * and delegate to bind. bind can also wrap a root inflated elsewhere. bind looks the children up
 * one by one and constructs the binding only when all were found. Otherwise it throws a
 * NullPointerException with the name of the first missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bradarex.albamowner.R;
import com.bradarex.albamowner.component.CustomActionBar2;

import androidx.viewbinding.ViewBindings;

public final class LossHealthInsuranceBinding {
  /**
   * The root passed to bind, cast to LinearLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout background;

  @NonNull
  public final CustomActionBar2 customActionbarInRecyclerView;

  @NonNull
  public final EditText lastYearTotalRemuneration;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final RecyclerView rvLossAcq;

  @NonNull
  public final LinearLayout tempFront;

  @NonNull
  public final EditText totalRemuneration;

  private LossHealthInsuranceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout background, @NonNull CustomActionBar2 customActionbarInRecyclerView,
      @NonNull EditText lastYearTotalRemuneration, @NonNull Button nextButton,
      @NonNull RecyclerView rvLossAcq, @NonNull LinearLayout tempFront,
      @NonNull EditText totalRemuneration) {
    this.rootView = rootView;
    this.background = background;
    this.customActionbarInRecyclerView = customActionbarInRecyclerView;
    this.lastYearTotalRemuneration = lastYearTotalRemuneration;
    this.nextButton = nextButton;
    this.rvLossAcq = rvLossAcq;
    this.tempFront = tempFront;
    this.totalRemuneration = totalRemuneration;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LossHealthInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and no attaching; the caller is responsible for adding
    // getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LossHealthInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself, which bind
    // needs. parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_loss_health_insurance, parent, false);
    // Attaching is a separate addView, so attachToParent true requires a non-null parent. The
    // one-argument overload always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LossHealthInsuranceBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. A break jumps past the return with id still set to the
    // view that was not found.
    missingId: {
      id = R.id.background;
      // Searches descendants of rootView only; a match of the wrong class throws
      // ClassCastException from the cast rather than breaking out.
      LinearLayout background = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // The field is customActionbarInRecyclerView but its ID is custom_actionbar_in_recyler_view,
      // so search the layout XML by this ID string.
      id = R.id.custom_actionbar_in_recyler_view;
      CustomActionBar2 customActionbarInRecyclerView = (CustomActionBar2) ViewBindings.findChildViewById(rootView, id);
      if (customActionbarInRecyclerView == null) {
        break missingId;
      }

      id = R.id.last_year_total_remuneration;
      EditText lastYearTotalRemuneration = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (lastYearTotalRemuneration == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.rv_loss_acq;
      RecyclerView rvLossAcq = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvLossAcq == null) {
        break missingId;
      }

      id = R.id.temp_front;
      LinearLayout tempFront = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tempFront == null) {
        break missingId;
      }

      // Last lookup; lookups run in alphabetical ID order, so if both next_button and
      // total_remuneration are missing the message names next_button.
      id = R.id.total_remuneration;
      EditText totalRemuneration = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (totalRemuneration == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new LossHealthInsuranceBinding((LinearLayout) rootView, background,
          customActionbarInRecyclerView, lastYearTotalRemuneration, nextButton, rvLossAcq,
          tempFront, totalRemuneration);
    }
    // Reached only through a break. The resource name makes the message readable instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
