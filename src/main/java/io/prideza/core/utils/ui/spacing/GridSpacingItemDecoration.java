/*
 * Sets RecyclerView item offsets by view type. Items of type 1 get 8 dp on both sides and 16 dp
 * below, and all other items get 8 dp on the right only. Sizes are scaled by the system display
 * density.
 */
package io.prideza.core.utils.ui.spacing;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final float dp;
    private final int spacing;
    private final int spanCount;

    public GridSpacingItemDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        Resources system = Resources.getSystem();
        this.dp = system.getDisplayMetrics().density;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null || adapter.getItemViewType(childAdapterPosition) != 1) {
            rect.right = (int) (this.dp * 8.0f);
            return;
        }
        // At density 3.0, a type 1 item gets 24 px on the left and right and 48 px below.
        int sideSpacing = (int) (this.dp * 8.0f);
        rect.left = sideSpacing;
        rect.right = sideSpacing;
        rect.bottom = (int) (this.dp * 16.0f);
    }
}
