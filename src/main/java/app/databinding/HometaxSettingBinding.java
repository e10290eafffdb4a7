/*
 * Binds the activity_setting_hometax layout. inflate builds the view tree, and bind resolves three
 * text inputs, a next-button container and one tip text by ID, throwing with the resource name of
 * the first missing ID. Each field is final and set once by the private constructor, which bind
 * calls only after all five lookups succeed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradarex.albamowner.R;

import androidx.viewbinding.ViewBindings;

/**
 * 홈택스 설정 화면
 */
public final class HometaxSettingBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText businessNumberInput;

    @NonNull
    public final EditText hometaxIdInput;

    @NonNull
    public final EditText representativeNameInput;

    /**
     * Typed as the RelativeLayout container found under the next-button ID, not as a Button.
     */
    @NonNull
    public final RelativeLayout nextButtonLayout;

    /**
     * Bound from the second tip text ID only; bind looks up no other tip view.
     */
    @NonNull
    public final TextView tipContentView;

    private HometaxSettingBinding(@NonNull LinearLayout rootView,
                                  @NonNull EditText businessNumberInput, @NonNull EditText hometaxIdInput,
                                  @NonNull EditText representativeNameInput,
                                  @NonNull RelativeLayout nextButtonLayout,
                                  @NonNull TextView tipContentView) {
        this.rootView = rootView;
        this.businessNumberInput = businessNumberInput;
        this.hometaxIdInput = hometaxIdInput;
        this.representativeNameInput = representativeNameInput;
        this.nextButtonLayout = nextButtonLayout;
        this.tipContentView = tipContentView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HometaxSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and false, so the root is detached
        // and has no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HometaxSettingBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params, while false defers attaching to the explicit addView
        // below, so bind always receives the layout root. A null parent with attachToParent true
        // fails at addView.
        View root = inflater.inflate(R.layout.activity_setting_hometax, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HometaxSettingBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so breaking out leaves it naming the missing view for
        // the error message after the block.
        missingId: {
            id = R.id.et_business_number;
            EditText businessNumberInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (businessNumberInput == null) {
                break missingId;
            }

            id = R.id.et_hometax_id;
            EditText hometaxIdInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (hometaxIdInput == null) {
                break missingId;
            }

            id = R.id.et_representative_name;
            EditText representativeNameInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (representativeNameInput == null) {
                break missingId;
            }

            id = R.id.rl_hometax_next_button;
            RelativeLayout nextButtonLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (nextButtonLayout == null) {
                break missingId;
            }

            id = R.id.tv_tip_content_second;
            TextView tipContentView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tipContentView == null) {
                break missingId;
            }

            // Casts the root to LinearLayout; a layout with a different root class throws
            // ClassCastException here.
            return new HometaxSettingBinding((LinearLayout) rootView, businessNumberInput,
                    hometaxIdInput, representativeNameInput, nextButtonLayout, tipContentView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
