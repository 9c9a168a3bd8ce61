/*
 * A LinearLayoutManager that rescales each visible child after every scroll, by the distance of
 * its centre from the centre of the list. Children run from full size at the middle down to 0.85
 * at 90% of half the width or height. Each scroll override first lets the parent move the
 * children, then rescales them. Scaling happens only in these scroll callbacks, so children keep
 * their default scale until the first scroll. smoothScrollToPosition uses its own fixed scroll
 * speed.
 */
package io.prideza.core.utils;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class CenterZoomLayoutManager extends LinearLayoutManager {
    /**
     * Smooth-scroll speed, as the time to travel one inch on screen.
     */
    private static final float MILLISECONDS_PER_INCH = 100.0f;
    /**
     * The shrink at the distance limit, giving a scale of 0.85; the scroll methods use it as the
     * literal -0.14999998f.
     */
    private final float mShrinkAmount = 0.15f;
    /**
     * The fraction of half the list size beyond which children stop shrinking.
     */
    private final float mShrinkDistance = 0.9f;

    public CenterZoomLayoutManager(Context context) {
        super(context);
    }

    public CenterZoomLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Orientation 0 is horizontal, so a vertical list consumes no horizontal scroll.
        if (getOrientation() != 0) {
            return 0;
        }
        float width = ((float) getWidth()) / 2.0f;
        float maxDistance = this.mShrinkDistance * width;
        // Scrolls first, so the child positions read below are the post-scroll ones. The returned
        // value is the distance the parent consumed.
        int scrollHorizontallyBy = super.scrollHorizontallyBy(dx, recycler, state);
        int childCount = getChildCount();
        int childIndex = 0;
        // Scale each child down the farther its center is from the middle
        while (childIndex < childCount) {
            View childAt = getChildAt(childIndex);
            // Positive when the child's centre is left of the list centre; only its magnitude is
            // used.
            float distance = width - ((getDecoratedRight(childAt) + getDecoratedLeft(childAt)) / 2.0f);
            float min = Math.min(maxDistance, Math.abs(distance));
            // E.g. width 1000: half 500, maxDistance 450; distance 0 gives about 1.0003, distance 225 about
            // 0.925, distance 450 or more 0.85.
            min = (((min - 1.0f) * -0.14999998f) / (maxDistance - 1.0f)) + 1.0f;
            childAt.setScaleX(min);
            childAt.setScaleY(min);
            childIndex++;
        }
        return scrollHorizontallyBy;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Orientation 1 is vertical, so a horizontal list consumes no vertical scroll.
        if (getOrientation() != 1) {
            return 0;
        }
        float height = ((float) getHeight()) / 2.0f;
        float maxDistance = this.mShrinkDistance * height;
        int scrollVerticallyBy = super.scrollVerticallyBy(dy, recycler, state);
        int childCount = getChildCount();
        int childIndex = 0;
        // Scale each child down the farther its center is from the middle
        while (childIndex < childCount) {
            View childAt = getChildAt(childIndex);
            float decoratedTop = height - ((getDecoratedTop(childAt) + getDecoratedBottom(childAt)) / 2.0f);
            float min = Math.min(maxDistance, Math.abs(decoratedTop) - 0.0f);
            // Same curve without the 1 px offset: height 800 gives maxDistance 360, distance 0 is exactly
            // 1.0, 180 is 0.925, 360 is 0.85.
            min = (((min - 0.0f) * -0.14999998f) / (maxDistance - 0.0f)) + 1.0f;
            childAt.setScaleX(min);
            childAt.setScaleY(min);
            childIndex++;
        }
        return scrollVerticallyBy;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds per pixel: e.g. 100 / 400 dpi = 0.25 ms, so 1000 px takes about 250
                // ms.
                return CenterZoomLayoutManager.MILLISECONDS_PER_INCH / ((float) displayMetrics.densityDpi);
            }

            @Override
            public final PointF computeScrollVectorForPosition(int targetPosition) {
                // Delegates to the default, which asks this layout manager for the direction
                // toward the target.
                return super.computeScrollVectorForPosition(targetPosition);
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
