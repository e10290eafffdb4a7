package app.attrids;

import com.bradarex.albamowner.R;

/**
 * Attribute id sets that the custom views pass to obtainStyledAttributes. A view reads each
 * attribute by its position in the set, so the order of every array is the order its view reads.
 */
public final class AttrIdTable {
    public static final int[] attrIdSet24 = {R.attr.titleText};

    public static final int[] attrIdSet25 = {R.attr.descriptionText};

    public static final int[] attrIdSet26 = {R.attr.titleText};

    public static final int[] attrIdSet27 = {R.attr.descriptionText};

    public static final int[] attrIdSet56 = {R.attr.titleText, R.attr.showShareLogo};

    public static final int[] attrIdSet57 = {
            R.attr.titleText, R.attr.showCloseButton, R.attr.showSupportButton, R.attr.titleTextSize
    };

    public static final int[] attrIdSet58 = {R.attr.titleText, R.attr.titleTextSize};

    public static final int[] attrIdSet135 = {R.attr.titleText};

    public static final int[] attrIdSet156 = {R.attr.titleText, R.attr.linkUrl};

    public static final int[] attrIdSet173 = {R.attr.titleText, R.attr.linkUrl};

    public static final int[] passwordToggleEditTextAttrs = {
            R.attr.hintText, R.attr.applySpaceFilter, R.attr.signPasswordEdit, R.attr.showEye
    };

    public static final int[] indicatorAttrs = {
            R.attr.dotAnimator, R.attr.dotAnimatorReverse, R.attr.dotDefaultDrawable,
            R.attr.dotSelectedDrawable, R.attr.dotGravity, R.attr.dotHeight, R.attr.dotMargin,
            R.attr.dotMarginBottom, R.attr.dotMarginLeft, R.attr.dotMarginRight,
            R.attr.dotMarginTop, R.attr.dotOrientation, R.attr.dotWidth
    };

    private AttrIdTable() {
    }
}
