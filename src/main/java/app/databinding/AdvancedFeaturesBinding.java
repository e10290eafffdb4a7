/*
 * Gives typed access to the button and five BaseSettingSection views of the
 * activity_advanced_features layout, whose root is a LinearLayout. Both inflate overloads end in
 * bind, which looks up every child by id and either returns an instance with all fields filled or
 * throws, so no instance ever holds a null view. Callers read the public final fields and put
 * getRoot() on screen.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.bradarex.albamowner.R;
import com.bradarex.albamowner.component.BaseSettingSection;

import androidx.viewbinding.ViewBindings;

public final class AdvancedFeaturesBinding {
    /**
     * Kept private and exposed only through getRoot(). bind casts the inflated root to
     * LinearLayout, so a layout whose top element is another type fails with ClassCastException.
     */
    private final LinearLayout rootView;

    public final Button btnUpdateStoreSettingInfo;

    public final BaseSettingSection sectionSettingMaxWorkTime;

    public final BaseSettingSection sectionSettingMinWorkHours;

    public final BaseSettingSection sectionSettingNotification;

    public final BaseSettingSection sectionSettingPreApproved;

    public final BaseSettingSection sectionSettingRestTime;

    /**
     * Private, so bind is the only way to create an instance, and it passes only views it has
     * already checked for null.
     */
    private AdvancedFeaturesBinding(LinearLayout rootView, Button btnUpdateStoreSettingInfo,
            BaseSettingSection sectionSettingMaxWorkTime, BaseSettingSection sectionSettingMinWorkHours,
            BaseSettingSection sectionSettingNotification, BaseSettingSection sectionSettingPreApproved,
            BaseSettingSection sectionSettingRestTime) {
        this.rootView = rootView;
        this.btnUpdateStoreSettingInfo = btnUpdateStoreSettingInfo;
        this.sectionSettingMaxWorkTime = sectionSettingMaxWorkTime;
        this.sectionSettingMinWorkHours = sectionSettingMinWorkHours;
        this.sectionSettingNotification = sectionSettingNotification;
        this.sectionSettingPreApproved = sectionSettingPreApproved;
        this.sectionSettingRestTime = sectionSettingRestTime;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static AdvancedFeaturesBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout parameters are not resolved against any container,
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    public static AdvancedFeaturesBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, so the returned view is the layout root and not the
        // parent. Attaching happens only through the explicit addView below. A true attachToParent
        // therefore needs a non-null parent, or addView throws.
        View view = inflater.inflate(R.layout.activity_advanced_features, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static AdvancedFeaturesBinding bind(View rootView) {
        // A missing child view breaks out of the block and is reported by its resource name.
        int id;
        missingId: {
            // Lookups run in the lexical order of the field names. The first missing view ends the
            // search, so only that one id is reported even when several are absent.
            id = R.id.btn_update_store_setting_info;
            Button btnUpdateStoreSettingInfo = ViewBindings.findChildViewById(rootView, id);
            if (btnUpdateStoreSettingInfo == null) {
                break missingId;
            }

            id = R.id.section_setting_max_work_time;
            BaseSettingSection sectionSettingMaxWorkTime = ViewBindings.findChildViewById(rootView, id);
            if (sectionSettingMaxWorkTime == null) {
                break missingId;
            }

            id = R.id.section_setting_min_work_hours;
            BaseSettingSection sectionSettingMinWorkHours = ViewBindings.findChildViewById(rootView, id);
            if (sectionSettingMinWorkHours == null) {
                break missingId;
            }

            id = R.id.section_setting_notification;
            BaseSettingSection sectionSettingNotification = ViewBindings.findChildViewById(rootView, id);
            if (sectionSettingNotification == null) {
                break missingId;
            }

            id = R.id.section_setting_pre_approved;
            BaseSettingSection sectionSettingPreApproved = ViewBindings.findChildViewById(rootView, id);
            if (sectionSettingPreApproved == null) {
                break missingId;
            }

            id = R.id.section_setting_rest_time;
            BaseSettingSection sectionSettingRestTime = ViewBindings.findChildViewById(rootView, id);
            if (sectionSettingRestTime == null) {
                break missingId;
            }

            return new AdvancedFeaturesBinding((LinearLayout) rootView, btnUpdateStoreSettingInfo,
                    sectionSettingMaxWorkTime, sectionSettingMinWorkHours, sectionSettingNotification,
                    sectionSettingPreApproved, sectionSettingRestTime);
        }
        // Example: if section_setting_notification is absent, id still holds
        // R.id.section_setting_notification. The message then ends with the full resource name in
        // package:id/section_setting_notification form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
