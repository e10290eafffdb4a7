/*
 * A touch listener that lets touches inside the dialog's content area pass through and hands other
 * touches to the dialog as a copied event. The content bounds are shifted by the left and top of
 * the rectangle given at construction.
 */
package ui.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class OutsideTouchListener implements View.OnTouchListener {

    private final Dialog dialog;
    private final int left;
    private final int top;
    private final int touchSlop;

    public OutsideTouchListener(Dialog dialog, Rect rect) {
        this.dialog = dialog;
        this.left = rect.left;
        this.top = rect.top;
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        final View content = v.findViewById(android.R.id.content);
        final int left = this.left + content.getLeft();
        final int right = left + content.getWidth();
        final int top = this.top + content.getTop();
        final int bottom = top + content.getHeight();
        // Returning false leaves in-bounds touches to normal view handling.
        if (new RectF(left, top, right, bottom).contains(ev.getX(), ev.getY())) {
            return false;
        }

        // The copy is edited so that the incoming event stays unchanged.
        final MotionEvent copy = MotionEvent.obtain(ev);
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            copy.setAction(MotionEvent.ACTION_OUTSIDE);
        }

        // Below Android P, the copy becomes a DOWN event that replaces the OUTSIDE action. It is
        // placed past the slop beyond the top-left corner; for example, a slop of 8 gives (-9,
        // -9).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            copy.setAction(MotionEvent.ACTION_DOWN);
            copy.setLocation(-touchSlop - 1, -touchSlop - 1);
        }

        v.performClick();

        return dialog.onTouchEvent(copy);
    }
}
