// Stand-in for React Native's com.facebook.react.views.view.ReactViewGroup: React Native's engine
// can't run on the JVM and the JS app is not part of this project.
package com.facebook.react.views.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * The plain container view JS's View maps to. Its children's positions come from the React
 * layout pass, not from this view, so onLayout places nothing.
 */
public class ReactViewGroup extends ViewGroup {
    public ReactViewGroup(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }
}
