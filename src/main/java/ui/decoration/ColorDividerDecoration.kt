/*
 * Paints a solid bar of the given color, dividerHeight dp tall, under every visible RecyclerView
 * child across the parent's full width. The color is set on the paint once, at construction.
 */
package ui.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView

class ColorDividerDecoration(
    private val context: Context,
    private val dividerHeight: Float,
    private val dividerColor: Int
) : RecyclerView.ItemDecoration() {
    private val paint = Paint()

    init {
        paint.color = dividerColor
    }

    private fun dpToPx(dp: Float): Int {
        val density = context.resources.displayMetrics.density
        // Example: dividerHeight 1 at density 2.75 gives 3.25, which truncates to 3 px.
        return (dp * density + 0.5f).toInt() // 반올림하여 정수로 변환
    }
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // Each rect starts at the child's bottom edge, including under the last visible child.
            // The dp conversion runs again for every child on every draw.
            val top = child.bottom.toFloat()
            val bottom = top + dpToPx(dividerHeight)
            c.drawRect(0f, top, parent.width.toFloat(), bottom, paint)
        }
    }
}
