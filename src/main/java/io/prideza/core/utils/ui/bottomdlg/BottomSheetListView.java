/*
 * A ListView that, while its content is scrolled away from the top, asks its parent not to
 * intercept touch events, so vertical drags scroll the list. Once the first item sits at the top,
 * the parent is free to take the gesture again.
 */
package io.prideza.core.utils.ui.bottomdlg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;

public final class BottomSheetListView extends ListView {
    public BottomSheetListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns false for a null or empty view. Both touch handlers call it on every event, so the
     * answer follows the current scroll position.
     */
    public final boolean canScrollVertically(AbsListView view) {
        if (view != null && view.getChildCount() > 0) {
            // scrollable unless the first item sits exactly at the top
            boolean scrolledFromTop = view.getFirstVisiblePosition() != 0 || view.getChildAt(0).getTop() != 0;
            if (scrolledFromTop) {
                boolean hasMoreBelow = view.getLastVisiblePosition() < view.getChildCount() - 1;
            }
            return scrolledFromTop;
        }
        return false;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (canScrollVertically(this)) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        if (canScrollVertically(this)) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(motionEvent);
    }
}
