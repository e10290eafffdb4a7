/*
 * Typed view holder for the activity_loss_report layout. inflate expands the layout and hands the
 * root to bind. bind looks up every required child by id and either builds the holder with all of
 * them or throws, naming the first one it could not find. The holder keeps the LinearLayout root
 * privately and exposes each child as a public final field, so callers reach views without their
 * own lookups.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradarex.albamowner.R;

import androidx.viewbinding.ViewBindings;

/**
 * R.layout.activity_loss_report
 */
public final class LossReportBinding {

  /**
   * Returned by getRoot. bind casts the inflated root to LinearLayout, so a layout whose root is
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so bind takes it without a cast and any view type is accepted under
   * this id.
   */
  @NonNull
  public final View btnInviteAccountant;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etDatePicker;

  @NonNull
  public final EditText etRegistrationNumber;

  /**
   * Like btnInviteAccountant, this is typed as View, so no cast can fail for it.
   */
  @NonNull
  public final View imgFax;

  /**
   * The three check images, three uncheck images and three insurance layouts are each separate
   * required views; bind fails if any one of them is absent.
   */
  @NonNull
  public final ImageView ivCheckInsurance1;

  @NonNull
  public final ImageView ivCheckInsurance2;

  @NonNull
  public final ImageView ivCheckInsurance3;

  @NonNull
  public final ImageView ivUncheckInsurance1;

  @NonNull
  public final ImageView ivUncheckInsurance2;

  @NonNull
  public final ImageView ivUncheckInsurance3;

  @NonNull
  public final LinearLayout layoutInsurance1;

  @NonNull
  public final LinearLayout layoutInsurance2;

  @NonNull
  public final LinearLayout layoutInsurance3;

  @NonNull
  public final LinearLayout llViewInScroll;

  @NonNull
  public final TextView tvInsuranceJoinDate;

  @NonNull
  public final TextView tvInsuranceName;

  @NonNull
  public final TextView tvInsurancePhoneNumber;

  @NonNull
  public final TextView tvInsuranceResignDate;

  /**
   * Only bind calls this, after every view has been found, so no field is ever null.
   */
  private LossReportBinding(@NonNull LinearLayout rootView,
      @NonNull View btnInviteAccountant, @NonNull Button btnNext, @NonNull EditText etDatePicker,
      @NonNull EditText etRegistrationNumber, @NonNull View imgFax,
      @NonNull ImageView ivCheckInsurance1, @NonNull ImageView ivCheckInsurance2,
      @NonNull ImageView ivCheckInsurance3, @NonNull ImageView ivUncheckInsurance1,
      @NonNull ImageView ivUncheckInsurance2, @NonNull ImageView ivUncheckInsurance3,
      @NonNull LinearLayout layoutInsurance1, @NonNull LinearLayout layoutInsurance2,
      @NonNull LinearLayout layoutInsurance3, @NonNull LinearLayout llViewInScroll,
      @NonNull TextView tvInsuranceJoinDate, @NonNull TextView tvInsuranceName,
      @NonNull TextView tvInsurancePhoneNumber, @NonNull TextView tvInsuranceResignDate) {
    this.rootView = rootView;
    this.btnInviteAccountant = btnInviteAccountant;
    this.btnNext = btnNext;
    this.etDatePicker = etDatePicker;
    this.etRegistrationNumber = etRegistrationNumber;
    this.imgFax = imgFax;
    this.ivCheckInsurance1 = ivCheckInsurance1;
    this.ivCheckInsurance2 = ivCheckInsurance2;
    this.ivCheckInsurance3 = ivCheckInsurance3;
    this.ivUncheckInsurance1 = ivUncheckInsurance1;
    this.ivUncheckInsurance2 = ivUncheckInsurance2;
    this.ivUncheckInsurance3 = ivUncheckInsurance3;
    this.layoutInsurance1 = layoutInsurance1;
    this.layoutInsurance2 = layoutInsurance2;
    this.layoutInsurance3 = layoutInsurance3;
    this.llViewInScroll = llViewInScroll;
    this.tvInsuranceJoinDate = tvInsuranceJoinDate;
    this.tvInsuranceName = tvInsuranceName;
    this.tvInsurancePhoneNumber = tvInsurancePhoneNumber;
    this.tvInsuranceResignDate = tvInsuranceResignDate;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static LossReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LossReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attach. The root can still receive the parent's layout
    // params and is then added explicitly below; with a null parent no params are generated.
    View root = inflater.inflate(R.layout.activity_loss_report, parent, false);
    // Passing attachToParent as true with a null parent fails on addView with
    // NullPointerException, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so a bind failure leaves the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static LossReportBinding bind(@NonNull View rootView) {
    // Each required child view is looked up; the first missing one is reported by its resource name.
    int id;
    // Breaking out of this labelled block skips the constructor and falls through to the throw,
    // with id still holding the id that was just looked up.
    missingId: {
      // Each id is assigned before its lookup, so a break leaves id naming the failed view.
      // Lookups run in this order: if both btn_next and tv_insurance_name are missing, only
      // btn_next is reported.
      id = R.id.btn_invite_accountant;
      View btnInviteAccountant = ViewBindings.findChildViewById(rootView, id);
      if (btnInviteAccountant == null) {
        break missingId;
      }

      id = R.id.btn_next;
      // A view found under this id but of another class fails this cast with ClassCastException
      // rather than the missing-view exception.
      Button btnNext = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_date_picker;
      EditText etDatePicker = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etDatePicker == null) {
        break missingId;
      }

      id = R.id.et_registration_number;
      EditText etRegistrationNumber = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etRegistrationNumber == null) {
        break missingId;
      }

      id = R.id.img_fax;
      View imgFax = ViewBindings.findChildViewById(rootView, id);
      if (imgFax == null) {
        break missingId;
      }

      id = R.id.iv_check_insurance_1;
      ImageView ivCheckInsurance1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCheckInsurance1 == null) {
        break missingId;
      }

      id = R.id.iv_check_insurance_2;
      ImageView ivCheckInsurance2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCheckInsurance2 == null) {
        break missingId;
      }

      id = R.id.iv_check_insurance_3;
      ImageView ivCheckInsurance3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCheckInsurance3 == null) {
        break missingId;
      }

      id = R.id.iv_uncheck_insurance_1;
      ImageView ivUncheckInsurance1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUncheckInsurance1 == null) {
        break missingId;
      }

      id = R.id.iv_uncheck_insurance_2;
      ImageView ivUncheckInsurance2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUncheckInsurance2 == null) {
        break missingId;
      }

      id = R.id.iv_uncheck_insurance_3;
      ImageView ivUncheckInsurance3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUncheckInsurance3 == null) {
        break missingId;
      }

      id = R.id.layout_insurance_1;
      LinearLayout layoutInsurance1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutInsurance1 == null) {
        break missingId;
      }

      id = R.id.layout_insurance_2;
      LinearLayout layoutInsurance2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutInsurance2 == null) {
        break missingId;
      }

      id = R.id.layout_insurance_3;
      LinearLayout layoutInsurance3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutInsurance3 == null) {
        break missingId;
      }

      id = R.id.ll_view_in_scroll;
      LinearLayout llViewInScroll = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llViewInScroll == null) {
        break missingId;
      }

      id = R.id.tv_insurance_join_date;
      TextView tvInsuranceJoinDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceJoinDate == null) {
        break missingId;
      }

      id = R.id.tv_insurance_name;
      TextView tvInsuranceName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceName == null) {
        break missingId;
      }

      id = R.id.tv_insurance_phone_number;
      TextView tvInsurancePhoneNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInsurancePhoneNumber == null) {
        break missingId;
      }

      // This is the last lookup; reaching the constructor below means every lookup returned a
      // view.
      id = R.id.tv_insurance_resign_date;
      TextView tvInsuranceResignDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceResignDate == null) {
        break missingId;
      }

      return new LossReportBinding((LinearLayout) rootView, btnInviteAccountant, btnNext,
          etDatePicker, etRegistrationNumber, imgFax, ivCheckInsurance1, ivCheckInsurance2,
          ivCheckInsurance3, ivUncheckInsurance1, ivUncheckInsurance2, ivUncheckInsurance3,
          layoutInsurance1, layoutInsurance2, layoutInsurance3, llViewInScroll, tvInsuranceJoinDate,
          tvInsuranceName, tvInsurancePhoneNumber, tvInsuranceResignDate);
    }
    // getResourceName gives the full package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException with the name appended, not as a null
    // holder; bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
