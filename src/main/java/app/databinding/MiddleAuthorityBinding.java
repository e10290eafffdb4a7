/*
 * Gives typed access to twelve ImageViews and twelve TextViews in the fragment_middle_authority
 * layout, whose root is a LinearLayout. The three-argument inflate creates the view tree against a
 * caller-supplied container and passes it to bind. bind resolves all twenty-four children in a
 * fixed order and either returns an instance with every field set or throws for the first absent
 * id. Instances only hold references; no listeners are set and no view content is changed here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradarex.albamowner.R;

import androidx.viewbinding.ViewBindings;

public final class MiddleAuthorityBinding {
    /**
     * Private and handed out by getRoot(). bind assigns it by casting the inflated root, so the
     * layout must start with a LinearLayout.
     */
    private final LinearLayout rootView;

    /**
     * The fields are declared in the lexical order of their names, so imageView10, imageView11 and
     * imageView12 come between imageView1 and imageView2.
     */
    public final ImageView imageView1;

    public final ImageView imageView10;

    public final ImageView imageView11;

    public final ImageView imageView12;

    public final ImageView imageView2;

    public final ImageView imageView3;

    public final ImageView imageView4;

    public final ImageView imageView5;

    public final ImageView imageView6;

    public final ImageView imageView7;

    public final ImageView imageView8;

    public final ImageView imageView9;

    /**
     * Twelve TextViews follow, ordered as strings. For example, textView28 sits between textView2
     * and textView3.
     */
    public final TextView textView;

    public final TextView textView1;

    public final TextView textView10;

    public final TextView textView11;

    public final TextView textView12;

    public final TextView textView2;

    public final TextView textView28;

    public final TextView textView3;

    public final TextView textView4;

    public final TextView textView5;

    public final TextView textView6;

    public final TextView textView7;

    /**
     * Twenty-four of the twenty-five parameters come in two runs of one type. Passing two
     * ImageViews or two TextViews in swapped order compiles but binds the wrong view, so this list
     * must stay in step with the call in bind.
     */
    private MiddleAuthorityBinding(LinearLayout rootView, ImageView imageView1, ImageView imageView10,
            ImageView imageView11, ImageView imageView12, ImageView imageView2, ImageView imageView3,
            ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7,
            ImageView imageView8, ImageView imageView9, TextView textView, TextView textView1,
            TextView textView10, TextView textView11, TextView textView12, TextView textView2,
            TextView textView28, TextView textView3, TextView textView4, TextView textView5,
            TextView textView6, TextView textView7) {
        this.rootView = rootView;
        this.imageView1 = imageView1;
        this.imageView10 = imageView10;
        this.imageView11 = imageView11;
        this.imageView12 = imageView12;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.imageView9 = imageView9;
        this.textView = textView;
        this.textView1 = textView1;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView2 = textView2;
        this.textView28 = textView28;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Only this form is offered here, so callers always choose the parent and the attach flag.
     * With attachToParent false, the parent still supplies layout parameters during inflation, but
     * the view is returned detached.
     */
    public static MiddleAuthorityBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root. When asked, attaching is
        // done by addView, which requires parent to be non-null.
        View view = inflater.inflate(R.layout.fragment_middle_authority, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static MiddleAuthorityBinding bind(View rootView) {
        // A missing child view breaks out of the block and is reported by its resource name.
        int id;
        missingId: {
            // Twenty-four lookups follow in the same order as the fields. The first one that
            // returns null skips all the rest and the constructor call.
            id = R.id.imageView1;
            ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
            if (imageView1 == null) {
                break missingId;
            }

            // Because the order is lexical, a layout missing both imageView10 and imageView2
            // reports imageView10, since it is checked first.
            id = R.id.imageView10;
            ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
            if (imageView10 == null) {
                break missingId;
            }

            id = R.id.imageView11;
            ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
            if (imageView11 == null) {
                break missingId;
            }

            id = R.id.imageView12;
            ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
            if (imageView12 == null) {
                break missingId;
            }

            id = R.id.imageView2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.imageView3;
            ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.imageView4;
            ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
            if (imageView4 == null) {
                break missingId;
            }

            id = R.id.imageView5;
            ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
            if (imageView5 == null) {
                break missingId;
            }

            id = R.id.imageView6;
            ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
            if (imageView6 == null) {
                break missingId;
            }

            id = R.id.imageView7;
            ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
            if (imageView7 == null) {
                break missingId;
            }

            id = R.id.imageView8;
            ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
            if (imageView8 == null) {
                break missingId;
            }

            id = R.id.imageView9;
            ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
            if (imageView9 == null) {
                break missingId;
            }

            // The TextView lookups start with the plain id textView, which sorts before textView1
            // and every other numbered one.
            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.textView1;
            TextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = R.id.textView10;
            TextView textView10 = ViewBindings.findChildViewById(rootView, id);
            if (textView10 == null) {
                break missingId;
            }

            id = R.id.textView11;
            TextView textView11 = ViewBindings.findChildViewById(rootView, id);
            if (textView11 == null) {
                break missingId;
            }

            id = R.id.textView12;
            TextView textView12 = ViewBindings.findChildViewById(rootView, id);
            if (textView12 == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            // textView28 is checked right after textView2 and before textView3, again following
            // string order rather than numeric order.
            id = R.id.textView28;
            TextView textView28 = ViewBindings.findChildViewById(rootView, id);
            if (textView28 == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.textView4;
            TextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.textView5;
            TextView textView5 = ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = R.id.textView6;
            TextView textView6 = ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }

            id = R.id.textView7;
            TextView textView7 = ViewBindings.findChildViewById(rootView, id);
            if (textView7 == null) {
                break missingId;
            }

            // Runs only after all twenty-four children were found. The root cast happens last, so
            // a non-LinearLayout root throws ClassCastException only once every child is present.
            return new MiddleAuthorityBinding((LinearLayout) rootView, imageView1, imageView10, imageView11,
                    imageView12, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7,
                    imageView8, imageView9, textView, textView1, textView10, textView11, textView12, textView2,
                    textView28, textView3, textView4, textView5, textView6, textView7);
        }
        // Example: if imageView7 is absent and imageView1 through imageView6 exist, id still holds
        // R.id.imageView7. The message then ends with id/imageView7.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
