/*
 * Lays out a horizontal RecyclerView as a padded strip and draws a row of dot indicators under its
 * items. getItemOffsets sets the list padding and tightens the gaps between items. onDraw paints
 * one inactive dot per adapter item, then a highlighted dot that follows the first visible item
 * and slides between dots as that item scrolls away. Both drawing passes share one Paint, whose
 * color is set before each pass.
 */
package io.prideza.core.utils.ui.spacing

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class HorizontalSpacingItemDecoration : RecyclerView.ItemDecoration() {

    private val colorOne: Int = Color.parseColor("#ffffff")
    private val colorActiveDefault: Int = Color.parseColor("#f6932c")
    private var colorActive: Int = colorActiveDefault
    private val colorInactive: Int = Color.parseColor("#e7e7eb")
    private val mPaint: Paint = Paint()

    /**
     * Pixels per dp, taken from the system display metrics, which scales every size below; at a
     * density of 2.0 the 8dp indicator height becomes 16px.
     */
    private val dp: Float = Resources.getSystem().displayMetrics.density

    private val mIndicatorHeight = dp * 8f
    private val mIndicatorStrokeWidth = dp * 4f
    private val mIndicatorItemLength = dp * 4f
    private val mIndicatorItemPadding = dp * 8f

    private val mInterpolator = AccelerateDecelerateInterpolator()

    init {
        mPaint.strokeWidth = mIndicatorStrokeWidth
        mPaint.style = Paint.Style.STROKE
        mPaint.isAntiAlias = true
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Runs for every item: it sets 28dp of side padding with clipping off, so items scroll
        // through the padded edges. The 16dp bottom offset leaves room for the dots, and the -5dp
        // side offsets pull neighboring items 10dp closer together.
        parent.clipToPadding = false
        parent.setPadding(
            (28f * dp).toInt(),
            0,
            (28f * dp).toInt(),
            0
        )
        outRect.bottom = (16f * dp).toInt()
        outRect.left = (-5f * dp).toInt()
        outRect.right = (-5f * dp).toInt()
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)

        val itemCount = parent.adapter?.itemCount ?: 0

        // With fewer than two items, the highlight uses the first color instead of the default
        // active color.
        colorActive = if (itemCount < 2) colorOne else colorActiveDefault

        // The row is n dots plus n-1 gaps; for 3 items that is 3×4dp + 2×8dp = 28dp.
        val width = mIndicatorItemLength * itemCount + Math.max(
            0,
            itemCount - 1
        ) * mIndicatorItemPadding

        // center horizontally, place near the bottom edge
        val paddingLeft = (parent.width - width) / 2f
        val paddingTop = parent.height - mIndicatorHeight / 2f

        drawInactiveIndicators(c, paddingLeft, paddingTop, itemCount)

        val layoutManager = parent.layoutManager as LinearLayoutManager
        val activePosition = layoutManager.findFirstVisibleItemPosition()

        if (activePosition == RecyclerView.NO_POSITION) {
            return
        }

        // find offset of active page (if the user is scrolling)
        val activeChild = layoutManager.findViewByPosition(activePosition)
        val left = activeChild?.left ?: 0
        val childWidth = activeChild?.width ?: 0

        // on swipe the active item will be positioned from [-width, 0]
        // interpolate offset for smooth animation
        drawHighlights(
            c,
            paddingLeft,
            paddingTop,
            activePosition,
            mInterpolator.getInterpolation((left * -1).toFloat() / childWidth)
        )
    }

    private fun drawInactiveIndicators(c: Canvas, x: Float, y: Float, count: Int) {
        mPaint.color = colorInactive
        // width of item indicator including padding
        val itemWidth = mIndicatorItemLength + mIndicatorItemPadding
        var start = x
        for (i in 0 until count) {
            c.drawCircle(start, y, mIndicatorItemLength / 2f, mPaint)
            start += itemWidth
        }
    }

    private fun drawHighlights(
        c: Canvas,
        x: Float,
        y: Float,
        activePosition: Int,
        offset: Float
    ) {
        mPaint.color = colorActive

        val itemWidth = mIndicatorItemLength + mIndicatorItemPadding

        // The offset is the fraction of its width the active item has scrolled left. For example,
        // a 300px item at left -150 gives 0.5, which the interpolator keeps at 0.5, so the dot
        // moves half of the 12dp step toward the next dot.
        var highlightStart = x + itemWidth * activePosition
        if (offset != 0f) {
            highlightStart += itemWidth * offset
        }

        c.drawCircle(
            highlightStart,
            y,
            mIndicatorItemLength / 2f,
            mPaint
        )
    }
}
