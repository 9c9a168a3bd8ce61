package io.prideza.core.utils;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scales each child from about 1.0 at the centre down to 0.85 once its centre is mShrinkDistance
 * of half the extent away. Scales change only while scrolling.
 */
public class CenterZoomLayoutManager extends LinearLayoutManager {
    private static final float MILLISECONDS_PER_INCH = 100.0f;
    private final float mShrinkAmount = 0.15f;
    private final float mShrinkDistance = 0.9f;

    public CenterZoomLayoutManager(Context context) {
        super(context);
    }

    public CenterZoomLayoutManager(Context context, int i, boolean z) {
        super(context, i, z);
    }

    @Override
    public int scrollHorizontallyBy(int i, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scrolls only when horizontal; returning 0 consumes none of the scroll.
        if (getOrientation() != 0) {
            return 0;
        }
        float width = ((float) getWidth()) / 2.0f;
        float f = this.mShrinkDistance * width;
        // Scrolls first, so scaling uses the children's new positions.
        int scrollHorizontallyBy = super.scrollHorizontallyBy(i, recycler, state);
        int childCount = getChildCount();
        int i2 = 0;
        // Scale each child down the farther its center is from the middle
        while (i2 < childCount) {
            View childAt = getChildAt(i2);
            float f2 = width - ((getDecoratedRight(childAt) + getDecoratedLeft(childAt)) / 2.0f);
            float min = Math.min(f, Math.abs(f2));
            // E.g. width 1000: half 500, f 450; distance 0 gives about 1.0003, distance 225 about
            // 0.925, distance 450 or more 0.85.
            min = (((min - 1.0f) * -0.14999998f) / (f - 1.0f)) + 1.0f;
            childAt.setScaleX(min);
            childAt.setScaleY(min);
            i2++;
        }
        return scrollHorizontallyBy;
    }

    @Override
    public int scrollVerticallyBy(int i, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getOrientation() != 1) {
            return 0;
        }
        float height = ((float) getHeight()) / 2.0f;
        float f = this.mShrinkDistance * height;
        int scrollVerticallyBy = super.scrollVerticallyBy(i, recycler, state);
        int childCount = getChildCount();
        int i2 = 0;
        // Scale each child down the farther its center is from the middle
        while (i2 < childCount) {
            View childAt = getChildAt(i2);
            float decoratedTop = height - ((getDecoratedTop(childAt) + getDecoratedBottom(childAt)) / 2.0f);
            float min = Math.min(f, Math.abs(decoratedTop) - 0.0f);
            // Same curve without the 1 px offset: height 800 gives f 360, distance 0 is exactly
            // 1.0, 180 is 0.925, 360 is 0.85.
            min = (((min - 0.0f) * -0.14999998f) / (f - 0.0f)) + 1.0f;
            childAt.setScaleX(min);
            childAt.setScaleY(min);
            i2++;
        }
        return scrollVerticallyBy;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int i) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Makes one inch take 100 ms; at 400 dpi that is 0.25 ms per pixel.
                return CenterZoomLayoutManager.MILLISECONDS_PER_INCH / ((float) displayMetrics.densityDpi);
            }

            @Override
            public final PointF computeScrollVectorForPosition(int i) {
                return super.computeScrollVectorForPosition(i);
            }
        };
        scroller.setTargetPosition(i);
        startSmoothScroll(scroller);
    }
}
