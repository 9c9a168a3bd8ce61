/*
 * Holds the list of models behind a RecyclerView adapter and reports its size as the item count.
 * Subclasses supply the view holders and bind the rows.
 */
package io.prideza.core.platform;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.collections.EmptyList;

public abstract class BaseAdapter<VH extends RecyclerView.ViewHolder, M> extends RecyclerView.Adapter<VH> {

    private List<? extends M> models = (List) EmptyList.INSTANCE;

    @Override
    public int getItemCount() {
        return models.size();
    }

    public final List<M> getModels() {
        return (List<M>) models;
    }

    public void loadData(List<? extends M> models) {

        this.models = models;
        notifyDataSetChanged();
    }

    /**
     * Swaps the list without notifyDataSetChanged, unlike loadData, so the caller must refresh the
     * views.
     */
    public final void setModels(List<? extends M> list) {
        models = list;
    }
}
