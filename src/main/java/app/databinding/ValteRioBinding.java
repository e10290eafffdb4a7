/*
 * Turns the activity_working_document_export layout into a binding with twelve required children
 * and the root. The children are an action bar, an export button, three radio buttons, three text
 * views and four LinearLayouts. inflate inflates the layout and passes the root to bind. bind can
 * also take a root inflated by other code. bind finds the children by ID in alphabetical order and
 * constructs the binding only when every lookup succeeds. Otherwise it throws a
 * NullPointerException that names the first missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradarex.albamowner.R;
import com.bradarex.albamowner.component.CustomActionBar2;

import androidx.viewbinding.ViewBindings;

/**
 * Views of activity_working_document_export.
 */
public final class ValteRioBinding {
  /**
   * The view that bind was given, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * CustomActionBar2 is a custom view class, so the view with ID action_bar must be of that class
   * for the cast in bind to succeed.
   */
  @NonNull
  public final CustomActionBar2 actionBar;

  @NonNull
  public final Button btnExportExcel;

  @NonNull
  public final LinearLayout llGoUpselling;

  @NonNull
  public final LinearLayout llInquiryFromLayout;

  @NonNull
  public final LinearLayout llInquiryToLayout;

  /**
   * The three period RadioButtons are bound as separate fields; bind requires each one's ID but
   * does not check their grouping.
   */
  @NonNull
  public final RadioButton rbOneMonth;

  @NonNull
  public final RadioButton rbThreeMonth;

  @NonNull
  public final RadioButton rbWeek;

  @NonNull
  public final LinearLayout tempFront;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvInquiryFrom;

  @NonNull
  public final TextView tvInquiryTo;

  /**
   * The root comes first, then the twelve children in the same order as the lookups in bind.
   * Swapping two arguments of the same type would still compile.
   */
  private ValteRioBinding(@NonNull LinearLayout rootView,
      @NonNull CustomActionBar2 actionBar, @NonNull Button btnExportExcel,
      @NonNull LinearLayout llGoUpselling, @NonNull LinearLayout llInquiryFromLayout,
      @NonNull LinearLayout llInquiryToLayout, @NonNull RadioButton rbOneMonth,
      @NonNull RadioButton rbThreeMonth, @NonNull RadioButton rbWeek,
      @NonNull LinearLayout tempFront, @NonNull TextView tvDetail, @NonNull TextView tvInquiryFrom,
      @NonNull TextView tvInquiryTo) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnExportExcel = btnExportExcel;
    this.llGoUpselling = llGoUpselling;
    this.llInquiryFromLayout = llInquiryFromLayout;
    this.llInquiryToLayout = llInquiryToLayout;
    this.rbOneMonth = rbOneMonth;
    this.rbThreeMonth = rbThreeMonth;
    this.rbWeek = rbWeek;
    this.tempFront = tempFront;
    this.tvDetail = tvDetail;
    this.tvInquiryFrom = tvInquiryFrom;
    this.tvInquiryTo = tvInquiryTo;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValteRioBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the returned binding's root has to be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValteRioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attaching needs a non-null parent.
    View root = inflater.inflate(com.bradarex.albamowner.R.layout.activity_working_document_export,
        parent, false);
    // The view passed to bind is the layout root whether or not it is added to parent, because
    // inflation never attached it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValteRioBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so breaking out leaves it on the failed lookup and skips the
    // return at the end of the block.
    missingId: {
      // R.id here and the fully qualified R.id in the lookups that follow refer to the same
      // imported R class, so they resolve to the same IDs.
      id = R.id.action_bar;
      // Searches rootView's descendants only. A match that is not a CustomActionBar2 throws
      // ClassCastException rather than breaking out.
      CustomActionBar2 actionBar = (CustomActionBar2) ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = com.bradarex.albamowner.R.id.btn_export_excel;
      Button btnExportExcel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnExportExcel == null) {
        break missingId;
      }

      id = com.bradarex.albamowner.R.id.ll_go_upselling;
      LinearLayout llGoUpselling = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llGoUpselling == null) {
        break missingId;
      }

      id = com.bradarex.albamowner.R.id.ll_inquiry_from_layout;
      LinearLayout llInquiryFromLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llInquiryFromLayout == null) {
        break missingId;
      }

      id = com.bradarex.albamowner.R.id.ll_inquiry_to_layout;
      LinearLayout llInquiryToLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llInquiryToLayout == null) {
        break missingId;
      }

      // The radio lookups follow string order: rb_one_month, rb_three_month, rb_week. A layout
      // missing both rb_three_month and rb_week reports rb_three_month.
      id = com.bradarex.albamowner.R.id.rb_one_month;
      RadioButton rbOneMonth = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbOneMonth == null) {
        break missingId;
      }

      id = com.bradarex.albamowner.R.id.rb_three_month;
      RadioButton rbThreeMonth = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbThreeMonth == null) {
        break missingId;
      }

      id = com.bradarex.albamowner.R.id.rb_week;
      RadioButton rbWeek = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbWeek == null) {
        break missingId;
      }

      // The tempFront view must be a LinearLayout, like llGoUpselling and the two inquiry layouts.
      id = com.bradarex.albamowner.R.id.temp_front;
      LinearLayout tempFront = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tempFront == null) {
        break missingId;
      }

      id = com.bradarex.albamowner.R.id.tv_detail;
      TextView tvDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = com.bradarex.albamowner.R.id.tv_inquiry_from;
      TextView tvInquiryFrom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInquiryFrom == null) {
        break missingId;
      }

      // Final lookup; when it succeeds, all twelve children are known to be non-null.
      id = com.bradarex.albamowner.R.id.tv_inquiry_to;
      TextView tvInquiryTo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInquiryTo == null) {
        break missingId;
      }

      // The root cast needs the layout root to be a LinearLayout, or ClassCastException is thrown
      // after every child was found.
      return new ValteRioBinding((LinearLayout) rootView, actionBar, btnExportExcel,
          llGoUpselling, llInquiryFromLayout, llInquiryToLayout, rbOneMonth, rbThreeMonth, rbWeek,
          tempFront, tvDetail, tvInquiryFrom, tvInquiryTo);
    }
    // Reached only through a break. The resource name of the saved ID makes the exception identify
    // the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
