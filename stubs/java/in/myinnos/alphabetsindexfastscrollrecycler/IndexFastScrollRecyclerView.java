// Stand-in for the alphabet fast-scroll list in.myinnos.alphabetsindexfastscrollrecycler
// (IndexFastScrollRecyclerView): the library is not served. A RecyclerView that draws an index bar
// of its adapter's SectionIndexer sections along its right edge; touching a section scrolls the
// list to that section's first item.
package in.myinnos.alphabetsindexfastscrollrecycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.SectionIndexer;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class IndexFastScrollRecyclerView extends RecyclerView {
    private float indexbarWidth = dp(20);
    private float indexbarMargin = dp(5);
    private float cornerRadius = dp(5);
    private float textSize = sp(12);
    private int indexBarColor = Color.BLACK;
    private int indexBarTextColor = Color.WHITE;
    private boolean strokeVisible = true;
    private boolean indexBarVisible = true;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF barRect = new RectF();
    private boolean indexing;

    public IndexFastScrollRecyclerView(Context context) {
        super(context);
    }

    /**
     * Attributes reach only RecyclerView, so the library's own XML attributes for the index bar,
     * such as its width and colours, are ignored; only the setters below change it.
     */
    public IndexFastScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndexFastScrollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    public void setIndexTextSize(int size) {
        textSize = sp(size);
        invalidate();
    }

    public void setIndexBarCornerRadius(int radius) {
        cornerRadius = dp(radius);
        invalidate();
    }

    public void setIndexbarMargin(float margin) {
        indexbarMargin = dp(margin);
        invalidate();
    }

    public void setIndexbarWidth(float width) {
        indexbarWidth = dp(width);
        invalidate();
    }

    public void setIndexBarStrokeVisibility(boolean shown) {
        strokeVisible = shown;
        invalidate();
    }

    public void setIndexBarVisibility(boolean shown) {
        indexBarVisible = shown;
        invalidate();
    }

    /**
     * Takes only a colour resource; the library also has overloads taking a colour string.
     */
    public void setIndexBarColor(int colorRes) {
        indexBarColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    public void setIndexBarTextColor(int colorRes) {
        indexBarTextColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    private Object[] sections() {
        Adapter<?> adapter = getAdapter();
        if (!(adapter instanceof SectionIndexer)) {
            return null;
        }
        Object[] sections = ((SectionIndexer) adapter).getSections();
        return sections == null || sections.length == 0 ? null : sections;
    }

    private boolean updateBarRect() {
        barRect.set(getWidth() - indexbarMargin - indexbarWidth, indexbarMargin,
                getWidth() - indexbarMargin, getHeight() - indexbarMargin);
        return barRect.width() > 0 && barRect.height() > 0;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Object[] sections = sections();
        if (!indexBarVisible || sections == null || !updateBarRect()) {
            return;
        }
        barPaint.setColor(indexBarColor);
        canvas.drawRoundRect(barRect, cornerRadius, cornerRadius, barPaint);
        if (strokeVisible) {
            strokePaint.setStyle(Paint.Style.STROKE);
            // The outline reuses the text colour at the Paint's default width; the library has
            // setters for stroke width and colour.
            strokePaint.setColor(indexBarTextColor);
            canvas.drawRoundRect(barRect, cornerRadius, cornerRadius, strokePaint);
        }
        textPaint.setColor(indexBarTextColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        float sectionHeight = barRect.height() / sections.length;
        float baselineOffset = (sectionHeight - (textPaint.descent() + textPaint.ascent())) / 2;
        for (int i = 0; i < sections.length; i++) {
            canvas.drawText(String.valueOf(sections[i]), barRect.centerX(),
                    barRect.top + sectionHeight * i + baselineOffset, textPaint);
        }
    }

    private boolean inBar(float x, float y) {
        return indexBarVisible && sections() != null && updateBarRect() && barRect.contains(x, y);
    }

    private void scrollToSectionAt(float y) {
        Object[] sections = sections();
        if (sections == null) {
            return;
        }
        int section = (int) ((y - barRect.top) / (barRect.height() / sections.length));
        section = Math.max(0, Math.min(sections.length - 1, section));
        int position = ((SectionIndexer) getAdapter()).getPositionForSection(section);
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
        } else {
            scrollToPosition(position);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && inBar(event.getX(), event.getY())) {
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (inBar(event.getX(), event.getY())) {
                    indexing = true;
                    // Touching only scrolls; the library also shows a large preview of the touched
                    // section, which is never drawn here.
                    scrollToSectionAt(event.getY());
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (indexing) {
                    scrollToSectionAt(event.getY());
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (indexing) {
                    indexing = false;
                    return true;
                }
                break;
        }
        return super.onTouchEvent(event);
    }
}
