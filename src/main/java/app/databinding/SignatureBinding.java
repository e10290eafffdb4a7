/*
 * Binds the activity_signature layout, whose root is a LinearLayout, to a SignaturePad drawing
 * view and three TextViews. inflate creates the tree and calls bind. bind checks all four children
 * and builds the instance only when each exists, so its fields are never null. Drawing and the
 * save or cancel handling are left to whoever holds the instance.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.bradarex.albamowner.R;

import androidx.viewbinding.ViewBindings;

public final class SignatureBinding {
    private final LinearLayout rootView;

    /**
     * A SignaturePad from the signaturepad library. The layout element with id signature_pad must
     * be of that type, or the assignment in bind fails with ClassCastException.
     */
    public final SignaturePad signaturePad;

    public final TextView textView5;

    public final TextView tvSignatureCancel;

    public final TextView tvSignatureSave;

    /**
     * The three TextView parameters share a type, so their order must match the call in bind or
     * fields get the wrong views.
     */
    private SignatureBinding(LinearLayout rootView, SignaturePad signaturePad, TextView textView5,
            TextView tvSignatureCancel, TextView tvSignatureSave) {
        this.rootView = rootView;
        this.signaturePad = signaturePad;
        this.textView5 = textView5;
        this.tvSignatureCancel = tvSignatureCancel;
        this.tvSignatureSave = tvSignatureSave;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static SignatureBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SignatureBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching. When attachToParent is true, parent must be non-null for the
        // explicit addView.
        View view = inflater.inflate(R.layout.activity_signature, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SignatureBinding bind(View rootView) {
        // A missing child view breaks out of the block and is reported by its resource name.
        int id;
        missingId: {
            id = R.id.signature_pad;
            SignaturePad signaturePad = ViewBindings.findChildViewById(rootView, id);
            if (signaturePad == null) {
                break missingId;
            }

            id = R.id.textView5;
            TextView textView5 = ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = R.id.tv_signature_cancel;
            TextView tvSignatureCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvSignatureCancel == null) {
                break missingId;
            }

            id = R.id.tv_signature_save;
            TextView tvSignatureSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSignatureSave == null) {
                break missingId;
            }

            return new SignatureBinding((LinearLayout) rootView, signaturePad, textView5,
                    tvSignatureCancel, tvSignatureSave);
        }
        // Example: if tv_signature_cancel is absent, the search stops there and tv_signature_save
        // is never checked. The message ends with id/tv_signature_cancel.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
