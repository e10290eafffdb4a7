/*
 * Binds the initial-setting fragment layout, whose FrameLayout root holds five LinearLayouts, five
 * ProgressBars and seventeen TextViews. inflate builds the tree from the layout resource and calls
 * bind. bind resolves all twenty-seven child views by ID in a fixed order and throws with the
 * resource name of the first one missing. Only after every lookup succeeds does bind call the
 * private constructor, so each public field is final and non-null for the binding's lifetime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradarex.albamowner.R;

import androidx.viewbinding.ViewBindings;

/**
 * 초기 설정 화면
 */
public final class InitialSettingBinding {
    /**
     * Typed FrameLayout, unlike the LinearLayout roots of the other bindings here, because bind
     * casts the root view to this class.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * The five LinearLayout fields are row containers; bind requires each one to exist and to be a
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout inviteStaffLayout;

    @NonNull
    public final LinearLayout hometaxSettingLayout;

    /**
     * Bound from the ID ll_select_commute_device. The field name and the ID differ, so search by
     * the ID when tracing this view in the layout.
     */
    @NonNull
    public final LinearLayout seldaLinLayout;

    @NonNull
    public final LinearLayout initialPasswordLayout;

    @NonNull
    public final LinearLayout withdrawalTypeLayout;

    /**
     * The five progress bars are bound without setting any value, so whatever range or progress
     * they show comes from the layout or from callers.
     */
    @NonNull
    public final ProgressBar deviceSettingProgress;

    @NonNull
    public final ProgressBar hometaxSettingProgress;

    @NonNull
    public final ProgressBar passwordSettingProgress;

    @NonNull
    public final ProgressBar staffProgress;

    @NonNull
    public final ProgressBar withdrawalTypeProgress;

    /**
     * Only the device and staff groups have second-line text views; the other groups bind a first
     * line only.
     */
    @NonNull
    public final TextView deviceFirstLine;

    @NonNull
    public final TextView deviceSecondLine;

    /**
     * Each percent value is split between a number view and an icon view, and both are TextViews
     * bound from separate IDs.
     */
    @NonNull
    public final TextView devicePercentIcon;

    @NonNull
    public final TextView devicePercentNum;

    /**
     * Bound from tv_hometax_percent_num, which lacks the _setting_ part that the hometax icon and
     * first-line IDs have.
     */
    @NonNull
    public final TextView hometaxPercentNum;

    @NonNull
    public final TextView hometaxFirstLine;

    @NonNull
    public final TextView hometaxPercentIcon;

    @NonNull
    public final TextView passwordFirstLine;

    @NonNull
    public final TextView passwordPercentIcon;

    @NonNull
    public final TextView passwordPercentNum;

    @NonNull
    public final TextView staffFirstLine;

    /**
     * The staff group binds num and num-icon IDs instead of a percent pair.
     */
    @NonNull
    public final TextView staffNum;

    @NonNull
    public final TextView staffNumIcon;

    @NonNull
    public final TextView staffSecondLine;

    @NonNull
    public final TextView withdrawalFirstLine;

    @NonNull
    public final TextView withdrawalPercentIcon;

    @NonNull
    public final TextView withdrawalPercentNum;

    /**
     * Private and reachable only from bind once all twenty-seven lookups have passed, so it
     * assigns its arguments without null checks.
     */
    private InitialSettingBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout inviteStaffLayout, @NonNull LinearLayout hometaxSettingLayout,
            @NonNull LinearLayout seldaLinLayout,
            @NonNull LinearLayout initialPasswordLayout,
            @NonNull LinearLayout withdrawalTypeLayout,
            @NonNull ProgressBar deviceSettingProgress, @NonNull ProgressBar hometaxSettingProgress,
            @NonNull ProgressBar passwordSettingProgress, @NonNull ProgressBar staffProgress,
            @NonNull ProgressBar withdrawalTypeProgress, @NonNull TextView deviceFirstLine,
            @NonNull TextView deviceSecondLine, @NonNull TextView devicePercentIcon,
            @NonNull TextView devicePercentNum, @NonNull TextView hometaxPercentNum,
            @NonNull TextView hometaxFirstLine, @NonNull TextView hometaxPercentIcon,
            @NonNull TextView passwordFirstLine, @NonNull TextView passwordPercentIcon,
            @NonNull TextView passwordPercentNum, @NonNull TextView staffFirstLine,
            @NonNull TextView staffNum, @NonNull TextView staffNumIcon,
            @NonNull TextView staffSecondLine, @NonNull TextView withdrawalFirstLine,
            @NonNull TextView withdrawalPercentIcon, @NonNull TextView withdrawalPercentNum) {
        this.rootView = rootView;
        this.inviteStaffLayout = inviteStaffLayout;
        this.hometaxSettingLayout = hometaxSettingLayout;
        this.seldaLinLayout = seldaLinLayout;
        this.initialPasswordLayout = initialPasswordLayout;
        this.withdrawalTypeLayout = withdrawalTypeLayout;
        this.deviceSettingProgress = deviceSettingProgress;
        this.hometaxSettingProgress = hometaxSettingProgress;
        this.passwordSettingProgress = passwordSettingProgress;
        this.staffProgress = staffProgress;
        this.withdrawalTypeProgress = withdrawalTypeProgress;
        this.deviceFirstLine = deviceFirstLine;
        this.deviceSecondLine = deviceSecondLine;
        this.devicePercentIcon = devicePercentIcon;
        this.devicePercentNum = devicePercentNum;
        this.hometaxPercentNum = hometaxPercentNum;
        this.hometaxFirstLine = hometaxFirstLine;
        this.hometaxPercentIcon = hometaxPercentIcon;
        this.passwordFirstLine = passwordFirstLine;
        this.passwordPercentIcon = passwordPercentIcon;
        this.passwordPercentNum = passwordPercentNum;
        this.staffFirstLine = staffFirstLine;
        this.staffNum = staffNum;
        this.staffNumIcon = staffNumIcon;
        this.staffSecondLine = staffSecondLine;
        this.withdrawalFirstLine = withdrawalFirstLine;
        this.withdrawalPercentIcon = withdrawalPercentIcon;
        this.withdrawalPercentNum = withdrawalPercentNum;
    }

    /**
     * Returns the FrameLayout that bind received, which is the view to attach or return to the
     * host.
     */
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Only this three-argument form exists here, so callers must pass parent and attachToParent
     * explicitly, with a non-null parent whenever attachToParent is true.
     */
    @NonNull
    public static InitialSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false stops the inflater from attaching, so root is the layout's own top view, while
        // parent still determines its layout params.
        View root = inflater.inflate(R.layout.fragment_initial_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InitialSettingBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: id is set before each lookup so a break leaves it on the missing view,
        // and the return is reached only when no view is missing.
        missingId: {
            id = R.id.ll_btn_invite_staff;
            // findChildViewById returns null when the ID is absent; a view of the wrong class instead
            // fails with ClassCastException at the cast.
            LinearLayout inviteStaffLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (inviteStaffLayout == null) {
                break missingId;
            }

            id = R.id.ll_hometax_setting;
            LinearLayout hometaxSettingLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (hometaxSettingLayout == null) {
                break missingId;
            }

            id = R.id.ll_select_commute_device;
            LinearLayout seldaLinLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (seldaLinLayout == null) {
                break missingId;
            }

            id = R.id.ll_setting_initial_password;
            LinearLayout initialPasswordLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (initialPasswordLayout == null) {
                break missingId;
            }

            id = R.id.ll_withdrawal_type_setting;
            LinearLayout withdrawalTypeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (withdrawalTypeLayout == null) {
                break missingId;
            }

            id = R.id.pb_device_setting;
            ProgressBar deviceSettingProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (deviceSettingProgress == null) {
                break missingId;
            }

            id = R.id.pb_hometax_setting;
            ProgressBar hometaxSettingProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (hometaxSettingProgress == null) {
                break missingId;
            }

            // The pw IDs bind to password-named fields, so pb_pw_setting here becomes
            // passwordSettingProgress.
            id = R.id.pb_pw_setting;
            ProgressBar passwordSettingProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (passwordSettingProgress == null) {
                break missingId;
            }

            id = R.id.pb_staff;
            ProgressBar staffProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (staffProgress == null) {
                break missingId;
            }

            id = R.id.pb_withdrawal_type_setting;
            ProgressBar withdrawalTypeProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (withdrawalTypeProgress == null) {
                break missingId;
            }

            // Lookups follow the constructor's field order, so when several IDs are missing the
            // error names the earliest one in this sequence.
            id = R.id.tv_device_first_line;
            TextView deviceFirstLine = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (deviceFirstLine == null) {
                break missingId;
            }

            id = R.id.tv_device_second_line;
            TextView deviceSecondLine = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (deviceSecondLine == null) {
                break missingId;
            }

            id = R.id.tv_device_setting_percent_icon;
            TextView devicePercentIcon = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (devicePercentIcon == null) {
                break missingId;
            }

            id = R.id.tv_device_setting_percent_num;
            TextView devicePercentNum = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (devicePercentNum == null) {
                break missingId;
            }

            id = R.id.tv_hometax_percent_num;
            TextView hometaxPercentNum = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (hometaxPercentNum == null) {
                break missingId;
            }

            id = R.id.tv_hometax_setting_first_line;
            TextView hometaxFirstLine = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (hometaxFirstLine == null) {
                break missingId;
            }

            id = R.id.tv_hometax_setting_percent_icon;
            TextView hometaxPercentIcon = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (hometaxPercentIcon == null) {
                break missingId;
            }

            id = R.id.tv_pw_setting_first_line;
            TextView passwordFirstLine = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (passwordFirstLine == null) {
                break missingId;
            }

            id = R.id.tv_pw_setting_percent_icon;
            TextView passwordPercentIcon = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (passwordPercentIcon == null) {
                break missingId;
            }

            id = R.id.tv_pw_setting_percent_num;
            TextView passwordPercentNum = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (passwordPercentNum == null) {
                break missingId;
            }

            id = R.id.tv_staff_first_line;
            TextView staffFirstLine = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (staffFirstLine == null) {
                break missingId;
            }

            id = R.id.tv_staff_num;
            TextView staffNum = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (staffNum == null) {
                break missingId;
            }

            id = R.id.tv_staff_num_icon;
            TextView staffNumIcon = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (staffNumIcon == null) {
                break missingId;
            }

            id = R.id.tv_staff_second_line;
            TextView staffSecondLine = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (staffSecondLine == null) {
                break missingId;
            }

            // The three withdrawal IDs contain a _type_setting_ part that their field names leave
            // out.
            id = R.id.tv_withdrawal_type_setting_first_line;
            TextView withdrawalFirstLine = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (withdrawalFirstLine == null) {
                break missingId;
            }

            id = R.id.tv_withdrawal_type_setting_percent_icon;
            TextView withdrawalPercentIcon = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (withdrawalPercentIcon == null) {
                break missingId;
            }

            id = R.id.tv_withdrawal_type_setting_percent_num;
            TextView withdrawalPercentNum = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (withdrawalPercentNum == null) {
                break missingId;
            }

            // Casts rootView to FrameLayout; a different root class throws ClassCastException here
            // even though all children were found.
            return new InitialSettingBinding((FrameLayout) rootView, inviteStaffLayout,
                    hometaxSettingLayout, seldaLinLayout, initialPasswordLayout,
                    withdrawalTypeLayout, deviceSettingProgress, hometaxSettingProgress,
                    passwordSettingProgress, staffProgress, withdrawalTypeProgress, deviceFirstLine,
                    deviceSecondLine, devicePercentIcon, devicePercentNum, hometaxPercentNum,
                    hometaxFirstLine, hometaxPercentIcon, passwordFirstLine, passwordPercentIcon,
                    passwordPercentNum, staffFirstLine, staffNum, staffNumIcon, staffSecondLine,
                    withdrawalFirstLine, withdrawalPercentIcon, withdrawalPercentNum);
        }
        // getResourceName renders id as package:id/name, for example ending in id/pb_staff if that
        // progress bar was the first one missing.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as a NullPointerException from bind, before any caller can touch
        // a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
