/*
 * Binds the activity_sign_up layout, whose root is a LinearLayout, to a step button, a
 * CustomActionBar2, a ViewFlipper and the root itself. bind finds three children by id and takes
 * contentLayout straight from the root. It throws for the first child that is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import com.bradarex.albamowner.R;
import com.bradarex.albamowner.component.CustomActionBar2;

import androidx.viewbinding.ViewBindings;

public final class SignUpBinding {
    private final LinearLayout rootView;

    public final Button btnSignUpStep;

    public final CustomActionBar2 cabSignUp;

    /**
     * Refers to the same object as rootView. Both getRoot() and this field return the layout's top
     * LinearLayout.
     */
    public final LinearLayout contentLayout;

    public final ViewFlipper vfContent;

    private SignUpBinding(LinearLayout rootView, Button btnSignUpStep, CustomActionBar2 cabSignUp,
            LinearLayout contentLayout, ViewFlipper vfContent) {
        this.rootView = rootView;
        this.btnSignUpStep = btnSignUpStep;
        this.cabSignUp = cabSignUp;
        this.contentLayout = contentLayout;
        this.vfContent = vfContent;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static SignUpBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, because attaching is done by addView and not
     * by inflate.
     */
    public static SignUpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_sign_up, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SignUpBinding bind(View rootView) {
        // A missing child view breaks out of the block and is reported by its resource name.
        int id;
        missingId: {
            id = R.id.btn_sign_up_step;
            Button btnSignUpStep = ViewBindings.findChildViewById(rootView, id);
            if (btnSignUpStep == null) {
                break missingId;
            }

            id = R.id.cab_sign_up;
            CustomActionBar2 cabSignUp = ViewBindings.findChildViewById(rootView, id);
            if (cabSignUp == null) {
                break missingId;
            }

            // The root is itself the content layout, so it is taken by casting. A child lookup
            // would not match the root view.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R.id.vf_content;
            ViewFlipper vfContent = ViewBindings.findChildViewById(rootView, id);
            if (vfContent == null) {
                break missingId;
            }

            return new SignUpBinding((LinearLayout) rootView, btnSignUpStep, cabSignUp, contentLayout,
                    vfContent);
        }
        // Example: if vf_content is absent, id still holds R.id.vf_content when control falls out
        // of the block. The message then ends with id/vf_content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
