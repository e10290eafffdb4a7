/*
 * Binds the activity_other_allowance layout to typed fields: a confirm button, twelve
 * word-numbered buttons, five temp_front containers, a note and five tip-content texts. Either
 * inflate overload inflates the layout without letting the inflater attach it, optionally adds the
 * root to parent, and hands that root to bind. bind looks up all twenty-four children in a fixed
 * order and builds the instance only when every one is found. Otherwise it throws
 * NullPointerException naming the first absent id. Every field is final and set once, so a binding
 * reflects the tree it was bound to and never follows later changes to it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.bradarex.albamowner.R;

public final class OtherAllowanceBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNextConfirmed;

  /**
   * Holds one of twelve buttons whose names end in the words One through Twelve. Fields,
   * constructor parameters and lookups all list them alphabetically by that word (Eight, Eleven,
   * Five, Four, Nine, One, Seven, Six, Ten, Three, Twelve, Two), not in numeric order.
   */
  @NonNull
  public final Button btnOtherAllowanceEight;

  @NonNull
  public final Button btnOtherAllowanceEleven;

  @NonNull
  public final Button btnOtherAllowanceFive;

  @NonNull
  public final Button btnOtherAllowanceFour;

  @NonNull
  public final Button btnOtherAllowanceNine;

  @NonNull
  public final Button btnOtherAllowanceOne;

  @NonNull
  public final Button btnOtherAllowanceSeven;

  @NonNull
  public final Button btnOtherAllowanceSix;

  @NonNull
  public final Button btnOtherAllowanceTen;

  @NonNull
  public final Button btnOtherAllowanceThree;

  @NonNull
  public final Button btnOtherAllowanceTwelve;

  @NonNull
  public final Button btnOtherAllowanceTwo;

  /**
   * Holds one of five LinearLayout containers with ids temp_front_one through temp_front_five.
   * Each is bound as a container only, and this class reads nothing from their children.
   */
  @NonNull
  public final LinearLayout tempFrontFive;

  @NonNull
  public final LinearLayout tempFrontFour;

  @NonNull
  public final LinearLayout tempFrontOne;

  @NonNull
  public final LinearLayout tempFrontThree;

  @NonNull
  public final LinearLayout tempFrontTwo;

  /**
   * Bound from the id textView30, not from an id matching the field name. A failed lookup
   * therefore reports textView30, and searching layouts for tv_note will not find this view.
   */
  @NonNull
  public final TextView tvNote;

  /**
   * Holds one of five TextViews bound from tv_tip_content_one through tv_tip_content_five. Like
   * the temp_front fields, they are listed alphabetically by the number word.
   */
  @NonNull
  public final TextView tvTipContentFive;

  @NonNull
  public final TextView tvTipContentFour;

  @NonNull
  public final TextView tvTipContentOne;

  @NonNull
  public final TextView tvTipContentThree;

  @NonNull
  public final TextView tvTipContentTwo;

  /**
   * Takes twenty-five parameters, including a run of thirteen Buttons, in the same order as the
   * call in bind. The compiler cannot catch a swap between two Buttons or two TextViews, so any
   * change must keep both lists aligned.
   */
  private OtherAllowanceBinding(@NonNull LinearLayout rootView, @NonNull Button btnNextConfirmed,
      @NonNull Button btnOtherAllowanceEight, @NonNull Button btnOtherAllowanceEleven,
      @NonNull Button btnOtherAllowanceFive, @NonNull Button btnOtherAllowanceFour,
      @NonNull Button btnOtherAllowanceNine, @NonNull Button btnOtherAllowanceOne,
      @NonNull Button btnOtherAllowanceSeven, @NonNull Button btnOtherAllowanceSix,
      @NonNull Button btnOtherAllowanceTen, @NonNull Button btnOtherAllowanceThree,
      @NonNull Button btnOtherAllowanceTwelve, @NonNull Button btnOtherAllowanceTwo,
      @NonNull LinearLayout tempFrontFive, @NonNull LinearLayout tempFrontFour,
      @NonNull LinearLayout tempFrontOne, @NonNull LinearLayout tempFrontThree,
      @NonNull LinearLayout tempFrontTwo, @NonNull TextView tvNote,
      @NonNull TextView tvTipContentFive, @NonNull TextView tvTipContentFour,
      @NonNull TextView tvTipContentOne, @NonNull TextView tvTipContentThree,
      @NonNull TextView tvTipContentTwo) {
    this.rootView = rootView;
    this.btnNextConfirmed = btnNextConfirmed;
    this.btnOtherAllowanceEight = btnOtherAllowanceEight;
    this.btnOtherAllowanceEleven = btnOtherAllowanceEleven;
    this.btnOtherAllowanceFive = btnOtherAllowanceFive;
    this.btnOtherAllowanceFour = btnOtherAllowanceFour;
    this.btnOtherAllowanceNine = btnOtherAllowanceNine;
    this.btnOtherAllowanceOne = btnOtherAllowanceOne;
    this.btnOtherAllowanceSeven = btnOtherAllowanceSeven;
    this.btnOtherAllowanceSix = btnOtherAllowanceSix;
    this.btnOtherAllowanceTen = btnOtherAllowanceTen;
    this.btnOtherAllowanceThree = btnOtherAllowanceThree;
    this.btnOtherAllowanceTwelve = btnOtherAllowanceTwelve;
    this.btnOtherAllowanceTwo = btnOtherAllowanceTwo;
    this.tempFrontFive = tempFrontFive;
    this.tempFrontFour = tempFrontFour;
    this.tempFrontOne = tempFrontOne;
    this.tempFrontThree = tempFrontThree;
    this.tempFrontTwo = tempFrontTwo;
    this.tvNote = tvNote;
    this.tvTipContentFive = tvTipContentFive;
    this.tvTipContentFour = tvTipContentFour;
    this.tvTipContentOne = tvTipContentOne;
    this.tvTipContentThree = tvTipContentThree;
    this.tvTipContentTwo = tvTipContentTwo;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherAllowanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is returned detached and without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherAllowanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root. If the inflater attached it, inflate
    // would return parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_other_allowance, parent, false);
    if (attachToParent) {
      // Adding the root here requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherAllowanceBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // The labeled block stands in for one error path. Each check that fails leaves id set to the
    // id that failed and jumps past the block to the throw, while full success returns from inside
    // it.
    missingId: {
      id = R.id.btn_next_confirmed;
      Button btnNextConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (btnNextConfirmed == null) {
        break missingId;
      }

      id = R.id.btn_other_allowance_eight;
      Button btnOtherAllowanceEight = ViewBindings.findChildViewById(rootView, id);
      if (btnOtherAllowanceEight == null) {
        break missingId;
      }

      id = R.id.btn_other_allowance_eleven;
      Button btnOtherAllowanceEleven = ViewBindings.findChildViewById(rootView, id);
      if (btnOtherAllowanceEleven == null) {
        break missingId;
      }

      id = R.id.btn_other_allowance_five;
      Button btnOtherAllowanceFive = ViewBindings.findChildViewById(rootView, id);
      if (btnOtherAllowanceFive == null) {
        break missingId;
      }

      id = R.id.btn_other_allowance_four;
      Button btnOtherAllowanceFour = ViewBindings.findChildViewById(rootView, id);
      if (btnOtherAllowanceFour == null) {
        break missingId;
      }

      id = R.id.btn_other_allowance_nine;
      Button btnOtherAllowanceNine = ViewBindings.findChildViewById(rootView, id);
      if (btnOtherAllowanceNine == null) {
        break missingId;
      }

      id = R.id.btn_other_allowance_one;
      Button btnOtherAllowanceOne = ViewBindings.findChildViewById(rootView, id);
      if (btnOtherAllowanceOne == null) {
        break missingId;
      }

      id = R.id.btn_other_allowance_seven;
      Button btnOtherAllowanceSeven = ViewBindings.findChildViewById(rootView, id);
      if (btnOtherAllowanceSeven == null) {
        break missingId;
      }

      id = R.id.btn_other_allowance_six;
      Button btnOtherAllowanceSix = ViewBindings.findChildViewById(rootView, id);
      if (btnOtherAllowanceSix == null) {
        break missingId;
      }

      id = R.id.btn_other_allowance_ten;
      Button btnOtherAllowanceTen = ViewBindings.findChildViewById(rootView, id);
      if (btnOtherAllowanceTen == null) {
        break missingId;
      }

      id = R.id.btn_other_allowance_three;
      Button btnOtherAllowanceThree = ViewBindings.findChildViewById(rootView, id);
      if (btnOtherAllowanceThree == null) {
        break missingId;
      }

      id = R.id.btn_other_allowance_twelve;
      Button btnOtherAllowanceTwelve = ViewBindings.findChildViewById(rootView, id);
      if (btnOtherAllowanceTwelve == null) {
        break missingId;
      }

      id = R.id.btn_other_allowance_two;
      Button btnOtherAllowanceTwo = ViewBindings.findChildViewById(rootView, id);
      if (btnOtherAllowanceTwo == null) {
        break missingId;
      }

      id = R.id.temp_front_five;
      LinearLayout tempFrontFive = ViewBindings.findChildViewById(rootView, id);
      if (tempFrontFive == null) {
        break missingId;
      }

      id = R.id.temp_front_four;
      LinearLayout tempFrontFour = ViewBindings.findChildViewById(rootView, id);
      if (tempFrontFour == null) {
        break missingId;
      }

      id = R.id.temp_front_one;
      LinearLayout tempFrontOne = ViewBindings.findChildViewById(rootView, id);
      if (tempFrontOne == null) {
        break missingId;
      }

      id = R.id.temp_front_three;
      LinearLayout tempFrontThree = ViewBindings.findChildViewById(rootView, id);
      if (tempFrontThree == null) {
        break missingId;
      }

      id = R.id.temp_front_two;
      LinearLayout tempFrontTwo = ViewBindings.findChildViewById(rootView, id);
      if (tempFrontTwo == null) {
        break missingId;
      }

      // Unlike every other lookup here, this id does not follow the field's name, so renaming the
      // field leaves this line unchanged.
      id = R.id.textView30;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_tip_content_five;
      TextView tvTipContentFive = ViewBindings.findChildViewById(rootView, id);
      if (tvTipContentFive == null) {
        break missingId;
      }

      id = R.id.tv_tip_content_four;
      TextView tvTipContentFour = ViewBindings.findChildViewById(rootView, id);
      if (tvTipContentFour == null) {
        break missingId;
      }

      id = R.id.tv_tip_content_one;
      TextView tvTipContentOne = ViewBindings.findChildViewById(rootView, id);
      if (tvTipContentOne == null) {
        break missingId;
      }

      id = R.id.tv_tip_content_three;
      TextView tvTipContentThree = ViewBindings.findChildViewById(rootView, id);
      if (tvTipContentThree == null) {
        break missingId;
      }

      id = R.id.tv_tip_content_two;
      TextView tvTipContentTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTipContentTwo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another view type throws
      // ClassCastException. An absent child instead throws NullPointerException before this line.
      return new OtherAllowanceBinding((LinearLayout) rootView, btnNextConfirmed,
          btnOtherAllowanceEight, btnOtherAllowanceEleven, btnOtherAllowanceFive,
          btnOtherAllowanceFour, btnOtherAllowanceNine, btnOtherAllowanceOne, btnOtherAllowanceSeven,
          btnOtherAllowanceSix, btnOtherAllowanceTen, btnOtherAllowanceThree,
          btnOtherAllowanceTwelve, btnOtherAllowanceTwo, tempFrontFive, tempFrontFour, tempFrontOne,
          tempFrontThree, tempFrontTwo, tvNote, tvTipContentFive, tvTipContentFour, tvTipContentOne,
          tvTipContentThree, tvTipContentTwo);
    }
    // The order of checks decides which id is reported. For example, if btn_other_allowance_two
    // and btn_other_allowance_eight are both absent, the message names eight, because its check
    // runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
