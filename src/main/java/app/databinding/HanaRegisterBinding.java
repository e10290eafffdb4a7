/*
 * Gives typed access to the nine views that code reads in the activity_hana_register layout, plus
 * its root LinearLayout. inflate builds the tree from the layout resource and then calls bind,
 * which looks up each child by ID in a fixed order. If every lookup succeeds, bind returns a
 * binding whose public final fields are set once and never change. Otherwise it stops at the first
 * missing view and throws a NullPointerException naming that view's resource. getRoot returns the
 * root that an activity or parent should display.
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

public final class HanaRegisterBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etAccountHanaNum;

  @NonNull
  public final ImageView ivHanaAddIcon;

  @NonNull
  public final ImageView ivHanaRegisterIcon;

  @NonNull
  public final LinearLayout llHanaNewRegister;

  @NonNull
  public final LinearLayout llHanaRegister;

  @NonNull
  public final TextView tvAccountError;

  @NonNull
  public final TextView tvNewRegisterText;

  @NonNull
  public final TextView tvRegisterText;

  /**
   * Only bind calls this constructor, after each argument has been checked for null, so every
   * field is non-null for the life of the binding.
   */
  private HanaRegisterBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull EditText etAccountHanaNum, @NonNull ImageView ivHanaAddIcon,
      @NonNull ImageView ivHanaRegisterIcon, @NonNull LinearLayout llHanaNewRegister,
      @NonNull LinearLayout llHanaRegister, @NonNull TextView tvAccountError,
      @NonNull TextView tvNewRegisterText, @NonNull TextView tvRegisterText) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etAccountHanaNum = etAccountHanaNum;
    this.ivHanaAddIcon = ivHanaAddIcon;
    this.ivHanaRegisterIcon = ivHanaRegisterIcon;
    this.llHanaNewRegister = llHanaNewRegister;
    this.llHanaRegister = llHanaRegister;
    this.tvAccountError = tvAccountError;
    this.tvNewRegisterText = tvNewRegisterText;
    this.tvRegisterText = tvRegisterText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HanaRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent-specific layout parameters, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HanaRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The root is added to parent below instead, so
    // bind always receives the root view itself, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_hana_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HanaRegisterBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the ID to id before its lookup, so a break leaves id on the view that was
    // not found.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_account_hana_num;
      EditText etAccountHanaNum = ViewBindings.findChildViewById(rootView, id);
      if (etAccountHanaNum == null) {
        break missingId;
      }

      id = R.id.iv_hana_add_icon;
      ImageView ivHanaAddIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHanaAddIcon == null) {
        break missingId;
      }

      id = R.id.iv_hana_register_icon;
      ImageView ivHanaRegisterIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHanaRegisterIcon == null) {
        break missingId;
      }

      id = R.id.ll_hana_new_register;
      LinearLayout llHanaNewRegister = ViewBindings.findChildViewById(rootView, id);
      if (llHanaNewRegister == null) {
        break missingId;
      }

      id = R.id.ll_hana_register;
      LinearLayout llHanaRegister = ViewBindings.findChildViewById(rootView, id);
      if (llHanaRegister == null) {
        break missingId;
      }

      id = R.id.tv_account_error;
      TextView tvAccountError = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountError == null) {
        break missingId;
      }

      id = R.id.tv_new_register_text;
      TextView tvNewRegisterText = ViewBindings.findChildViewById(rootView, id);
      if (tvNewRegisterText == null) {
        break missingId;
      }

      id = R.id.tv_register_text;
      TextView tvRegisterText = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterText == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root type throws ClassCastException here, even
      // when all nine children exist.
      return new HanaRegisterBinding((LinearLayout) rootView, btnNext, etAccountHanaNum,
          ivHanaAddIcon, ivHanaRegisterIcon, llHanaNewRegister, llHanaRegister, tvAccountError,
          tvNewRegisterText, tvRegisterText);
    }
    // Example: if tv_account_error is missing, the six lookups before it succeed, the loop breaks
    // with id set to R.id.tv_account_error, and the message is the fixed prefix followed by
    // getResourceName's package:type/entry form of that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
