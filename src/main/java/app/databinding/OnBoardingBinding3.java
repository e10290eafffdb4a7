/*
 * Binds the fragment_on_boarding layout, whose root is a RelativeLayout, to an ImageView and a
 * TextView. inflate creates the tree, and bind checks both children before building the instance.
 * The instance is therefore never left with a null view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradarex.albamowner.R;

import androidx.viewbinding.ViewBindings;

public final class OnBoardingBinding3 {
    private final RelativeLayout rootView;

    public final ImageView ivOnBoardingImage;

    public final TextView tvOnBoardingDescription;

    private OnBoardingBinding3(RelativeLayout rootView, ImageView ivOnBoardingImage,
            TextView tvOnBoardingDescription) {
        this.rootView = rootView;
        this.ivOnBoardingImage = ivOnBoardingImage;
        this.tvOnBoardingDescription = tvOnBoardingDescription;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Callers always pass the parent and the flag. With true, parent must be non-null for the
     * addView below.
     */
    public static OnBoardingBinding3 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_on_boarding, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static OnBoardingBinding3 bind(View rootView) {
        // A missing child view breaks out of the block and is reported by its resource name.
        int id;
        missingId: {
            id = R.id.iv_on_boarding_image;
            ImageView ivOnBoardingImage = ViewBindings.findChildViewById(rootView, id);
            if (ivOnBoardingImage == null) {
                break missingId;
            }

            id = R.id.tv_on_boarding_description;
            TextView tvOnBoardingDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvOnBoardingDescription == null) {
                break missingId;
            }

            // The root must be a RelativeLayout. Any other root type throws ClassCastException
            // here, after both children were found.
            return new OnBoardingBinding3((RelativeLayout) rootView, ivOnBoardingImage,
                    tvOnBoardingDescription);
        }
        // Example: if iv_on_boarding_image is absent, the search stops at once. The message names
        // that id even if the description TextView is also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
