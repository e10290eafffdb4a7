/*
 * Holds typed references to the acquisition report layout's inputs, insurance rows, icons and
 * radio buttons, so screen code can use fields instead of repeated lookups. The inflate overloads
 * build the view tree from the layout resource and hand its root to bind. bind looks up each
 * required child by ID in a fixed order and throws an exception naming the first ID it cannot
 * find. A successful bind passes all views to the private constructor, so each public field is
 * final, assigned once, and refers to a view inside the tree returned by getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradarex.albamowner.R;

import androidx.viewbinding.ViewBindings;

/**
 * 4대보험 취득 신고 화면
 */
public final class AcquisitionReportBinding {
    /**
     * Root of the bound tree. It is private so callers reach it only through getRoot, and it is
     * typed LinearLayout because bind casts the root to that class.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Kept as a plain View rather than a Button because bind stores it without a cast, so any view
     * class with this ID binds.
     */
    @NonNull
    public final View inviteAccountantButton;

    @NonNull
    public final Button nextButton;

    @NonNull
    public final EditText dateInput;

    @NonNull
    public final EditText salaryInput;

    @NonNull
    public final EditText registrationNumberInput;

    /**
     * Also left uncast, so the layout may place any view class under this ID.
     */
    @NonNull
    public final View faxView;

    /**
     * The check icons, the uncheck icons and the insurance layouts are each numbered 1 to 4. bind
     * looks each one up separately by its own ID, so nothing in this class links them except the
     * number.
     */
    @NonNull
    public final ImageView checkIcon1;

    @NonNull
    public final ImageView checkIcon2;

    @NonNull
    public final ImageView checkIcon3;

    @NonNull
    public final ImageView checkIcon4;

    @NonNull
    public final ImageView uncheckIcon1;

    @NonNull
    public final ImageView uncheckIcon2;

    @NonNull
    public final ImageView uncheckIcon3;

    @NonNull
    public final ImageView uncheckIcon4;

    @NonNull
    public final LinearLayout insuranceLayout1;

    @NonNull
    public final LinearLayout insuranceLayout2;

    @NonNull
    public final LinearLayout insuranceLayout3;

    @NonNull
    public final LinearLayout insuranceLayout4;

    @NonNull
    public final LinearLayout scrollContentLayout;

    @NonNull
    public final RadioButton ownerNoRadio;

    @NonNull
    public final RadioButton ownerYesRadio;

    /**
     * These text views and workWeekHours are TextViews, while the editable inputs are only the
     * three EditText fields above.
     */
    @NonNull
    public final TextView insuranceEndDate;

    @NonNull
    public final TextView insuranceJoinDate;

    @NonNull
    public final TextView insuranceName;

    @NonNull
    public final TextView insurancePhone;

    @NonNull
    public final TextView workWeekHours;

    /**
     * Private, so instances come only from bind, after every lookup has succeeded. It assigns its
     * arguments without checks and relies on bind having already rejected nulls.
     */
    private AcquisitionReportBinding(@NonNull LinearLayout rootView,
            @NonNull View inviteAccountantButton, @NonNull Button nextButton,
            @NonNull EditText dateInput, @NonNull EditText salaryInput,
            @NonNull EditText registrationNumberInput, @NonNull View faxView,
            @NonNull ImageView checkIcon1, @NonNull ImageView checkIcon2,
            @NonNull ImageView checkIcon3, @NonNull ImageView checkIcon4,
            @NonNull ImageView uncheckIcon1, @NonNull ImageView uncheckIcon2,
            @NonNull ImageView uncheckIcon3, @NonNull ImageView uncheckIcon4,
            @NonNull LinearLayout insuranceLayout1, @NonNull LinearLayout insuranceLayout2,
            @NonNull LinearLayout insuranceLayout3, @NonNull LinearLayout insuranceLayout4,
            @NonNull LinearLayout scrollContentLayout, @NonNull RadioButton ownerNoRadio,
            @NonNull RadioButton ownerYesRadio, @NonNull TextView insuranceEndDate,
            @NonNull TextView insuranceJoinDate, @NonNull TextView insuranceName,
            @NonNull TextView insurancePhone, @NonNull TextView workWeekHours) {
        this.rootView = rootView;
        this.inviteAccountantButton = inviteAccountantButton;
        this.nextButton = nextButton;
        this.dateInput = dateInput;
        this.salaryInput = salaryInput;
        this.registrationNumberInput = registrationNumberInput;
        this.faxView = faxView;
        this.checkIcon1 = checkIcon1;
        this.checkIcon2 = checkIcon2;
        this.checkIcon3 = checkIcon3;
        this.checkIcon4 = checkIcon4;
        this.uncheckIcon1 = uncheckIcon1;
        this.uncheckIcon2 = uncheckIcon2;
        this.uncheckIcon3 = uncheckIcon3;
        this.uncheckIcon4 = uncheckIcon4;
        this.insuranceLayout1 = insuranceLayout1;
        this.insuranceLayout2 = insuranceLayout2;
        this.insuranceLayout3 = insuranceLayout3;
        this.insuranceLayout4 = insuranceLayout4;
        this.scrollContentLayout = scrollContentLayout;
        this.ownerNoRadio = ownerNoRadio;
        this.ownerYesRadio = ownerYesRadio;
        this.insuranceEndDate = insuranceEndDate;
        this.insuranceJoinDate = insuranceJoinDate;
        this.insuranceName = insuranceName;
        this.insurancePhone = insurancePhone;
        this.workWeekHours = workWeekHours;
    }

    /**
     * Returns the same view that was passed to bind, which is the view to attach or hand to the
     * host screen.
     */
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is left
     * detached.
     */
    @NonNull
    public static AcquisitionReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AcquisitionReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater generate the root's layout params for that container.
        // Passing false stops it from attaching, so root is the layout's own top view rather than
        // the parent, and bind receives the right view.
        View root = inflater.inflate(R.layout.activity_acquisition_report, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AcquisitionReportBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each lookup stores its ID in id before searching, so a break leaves id
        // naming the view that was not found. The code after the block turns that ID into the
        // error, and the return inside the block is reached only when every lookup succeeds.
        missingId: {
            id = R.id.btn_invite_accountant;
            // findChildViewById searches beneath rootView and returns null when no view has the
            // ID. The lookups run in this order, so when several views are missing only the first
            // one is reported.
            View inviteAccountantButton = ViewBindings.findChildViewById(rootView, id);
            if (inviteAccountantButton == null) {
                break missingId;
            }

            id = R.id.btn_next;
            // A view with this ID but of another class fails at the cast with ClassCastException
            // instead of taking the missing-ID path.
            Button nextButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.et_date_picker;
            EditText dateInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (dateInput == null) {
                break missingId;
            }

            id = R.id.et_month_salary;
            EditText salaryInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (salaryInput == null) {
                break missingId;
            }

            id = R.id.et_registration_number;
            EditText registrationNumberInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (registrationNumberInput == null) {
                break missingId;
            }

            id = R.id.img_fax;
            View faxView = ViewBindings.findChildViewById(rootView, id);
            if (faxView == null) {
                break missingId;
            }

            id = R.id.iv_check_insurance_1;
            ImageView checkIcon1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (checkIcon1 == null) {
                break missingId;
            }

            id = R.id.iv_check_insurance_2;
            ImageView checkIcon2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (checkIcon2 == null) {
                break missingId;
            }

            id = R.id.iv_check_insurance_3;
            ImageView checkIcon3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (checkIcon3 == null) {
                break missingId;
            }

            id = R.id.iv_check_insurance_4;
            ImageView checkIcon4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (checkIcon4 == null) {
                break missingId;
            }

            id = R.id.iv_uncheck_insurance_1;
            ImageView uncheckIcon1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (uncheckIcon1 == null) {
                break missingId;
            }

            id = R.id.iv_uncheck_insurance_2;
            ImageView uncheckIcon2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (uncheckIcon2 == null) {
                break missingId;
            }

            id = R.id.iv_uncheck_insurance_3;
            ImageView uncheckIcon3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (uncheckIcon3 == null) {
                break missingId;
            }

            id = R.id.iv_uncheck_insurance_4;
            ImageView uncheckIcon4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (uncheckIcon4 == null) {
                break missingId;
            }

            id = R.id.layout_insurance_1;
            LinearLayout insuranceLayout1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (insuranceLayout1 == null) {
                break missingId;
            }

            id = R.id.layout_insurance_2;
            LinearLayout insuranceLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (insuranceLayout2 == null) {
                break missingId;
            }

            id = R.id.layout_insurance_3;
            LinearLayout insuranceLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (insuranceLayout3 == null) {
                break missingId;
            }

            id = R.id.layout_insurance_4;
            LinearLayout insuranceLayout4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (insuranceLayout4 == null) {
                break missingId;
            }

            id = R.id.ll_view_in_scroll;
            LinearLayout scrollContentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (scrollContentLayout == null) {
                break missingId;
            }

            id = R.id.radiobutton_owner_no;
            RadioButton ownerNoRadio = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (ownerNoRadio == null) {
                break missingId;
            }

            id = R.id.radiobutton_owner_yes;
            RadioButton ownerYesRadio = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (ownerYesRadio == null) {
                break missingId;
            }

            id = R.id.tv_insurance_end_date;
            TextView insuranceEndDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (insuranceEndDate == null) {
                break missingId;
            }

            id = R.id.tv_insurance_join_date;
            TextView insuranceJoinDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (insuranceJoinDate == null) {
                break missingId;
            }

            id = R.id.tv_insurance_name;
            TextView insuranceName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (insuranceName == null) {
                break missingId;
            }

            id = R.id.tv_insurance_phone_number;
            TextView insurancePhone = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (insurancePhone == null) {
                break missingId;
            }

            id = R.id.tv_insurance_work_week_hour;
            TextView workWeekHours = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (workWeekHours == null) {
                break missingId;
            }

            // The root cast assumes the layout's top element is a LinearLayout. Any other class
            // throws ClassCastException here, even after all children were found.
            return new AcquisitionReportBinding((LinearLayout) rootView, inviteAccountantButton,
                    nextButton, dateInput, salaryInput, registrationNumberInput, faxView,
                    checkIcon1, checkIcon2, checkIcon3, checkIcon4, uncheckIcon1, uncheckIcon2,
                    uncheckIcon3, uncheckIcon4, insuranceLayout1, insuranceLayout2, insuranceLayout3,
                    insuranceLayout4, scrollContentLayout, ownerNoRadio, ownerYesRadio,
                    insuranceEndDate, insuranceJoinDate, insuranceName, insurancePhone,
                    workWeekHours);
        }
        // getResourceName gives the full resource name, such as package:id/btn_next, so the
        // message says which layout element is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Because bind throws, a layout lacking any required ID fails at bind time rather than
        // when a field is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
