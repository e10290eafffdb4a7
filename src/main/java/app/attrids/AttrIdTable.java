/*
 * Constant attribute arrays, one per custom view, read as styleable sets. Views with identical
 * contents, such as titleText alone, still get separate arrays of their own.
 */
package app.attrids;

import com.bradarex.albamowner.R;

/**
 * Attribute id sets that the custom views pass to obtainStyledAttributes. A view reads each
 * attribute by its position in the set, so the order of every array is the order its view reads.
 */
public final class AttrIdTable {
    public static final int[] baseRightIconArrowDownButtonAttrs = {R.attr.titleText};

    public static final int[] baseRightIconButtonAttrs = {R.attr.descriptionText};

    public static final int[] baseRightIconCalendarButtonAttrs = {R.attr.titleText};

    public static final int[] baseRightSwitchButtonAttrs = {R.attr.descriptionText};

    public static final int[] customActionBarAttrs = {R.attr.titleText, R.attr.showShareLogo};

    /**
     * titleTextSize is at index 3, so a view reading this set finds its text size at 3 and its
     * title at 0.
     */
    public static final int[] customActionBar2Attrs = {
            R.attr.titleText, R.attr.showCloseButton, R.attr.showSupportButton, R.attr.titleTextSize
    };

    public static final int[] customActionBar3Attrs = {R.attr.titleText, R.attr.titleTextSize};

    public static final int[] payrollDateButtonAttrs = {R.attr.titleText};

    public static final int[] signUpTermCheckBoxAttrs = {R.attr.titleText, R.attr.linkUrl};

    public static final int[] termCheckBoxAttrs = {R.attr.titleText, R.attr.linkUrl};

    /**
     * hintText is at index 0 and showEye at index 3; inserting an attribute shifts every later
     * index the view reads.
     */
    public static final int[] passwordToggleEditTextAttrs = {
            R.attr.hintText, R.attr.applySpaceFilter, R.attr.signPasswordEdit, R.attr.showEye
    };

    /**
     * Thirteen entries: dotHeight is index 5 and dotWidth index 12, so appending a new attribute
     * at the end leaves those reads intact.
     */
    public static final int[] indicatorAttrs = {
            R.attr.dotAnimator, R.attr.dotAnimatorReverse, R.attr.dotDefaultDrawable,
            R.attr.dotSelectedDrawable, R.attr.dotGravity, R.attr.dotHeight, R.attr.dotMargin,
            R.attr.dotMarginBottom, R.attr.dotMarginLeft, R.attr.dotMarginRight,
            R.attr.dotMarginTop, R.attr.dotOrientation, R.attr.dotWidth
    };

    private AttrIdTable() {
    }
}
