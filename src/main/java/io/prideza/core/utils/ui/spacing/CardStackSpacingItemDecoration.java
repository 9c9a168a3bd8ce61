/*
 * Makes RecyclerView items overlap by giving every item except the one at adapter position 0 a
 * negative top offset of 18 dp.
 */
package io.prideza.core.utils.ui.spacing;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class CardStackSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final float dp;

    public CardStackSpacingItemDecoration() {
        Resources system = Resources.getSystem();
        this.dp = system.getDisplayMetrics().density;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        if (recyclerView.getChildAdapterPosition(view) != 0) {
            // At a density of 2.0 this is -36 pixels, which pulls the card up over the one above
            // it.
            rect.top = (int) (-18.0f * this.dp);
        }
    }
}
