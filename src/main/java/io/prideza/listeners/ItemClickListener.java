package io.prideza.listeners;

import android.view.View;

/** A click on a bound view, handed to its binding with the id the binding gave that view. */
public final class ItemClickListener implements View.OnClickListener {
    final ClickCallback callback;
    final int sourceId;

    public ItemClickListener(ClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        callback.onItemClick(sourceId);
    }

    public interface ClickCallback {
        void onItemClick(int sourceId);
    }
}
