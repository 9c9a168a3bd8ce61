package com.ethanhua.skeleton;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for com.ethanhua:skeleton's Skeleton (placeholder rows over a list while it loads; the
 * library is not served by any registry here). Only the RecyclerView form the app calls is kept.
 */
public class Skeleton {

    public static RecyclerViewSkeletonScreen.Builder bind(RecyclerView recyclerView) {
        return new RecyclerViewSkeletonScreen.Builder(recyclerView);
    }
}
