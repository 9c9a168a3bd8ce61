/*
 * Shows PointHistory entries as rows inflated from PointHistoryItemBinding. onCreateViewHolder
 * builds a ViewHolder around a new binding, and onBindViewHolder pushes the model at the position
 * into it and sets a click listener. A tap passes a PointHistory to the onClick callback given to
 * the constructor. The models themselves live in the base adapter and are read through getModels.
 */
package io.prideza.features.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import io.prideza.core.platform.BaseAdapter;
import io.prideza.databinding.PointHistoryItemBinding;
import io.prideza.features.home.model.PointHistory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class HomePointHistoryAdapter extends BaseAdapter<HomePointHistoryAdapter.ViewHolder, PointHistory> {

    /**
     * Receives the tapped history entry.
     */
    private final Function1<PointHistory, Unit> onClick;

    public HomePointHistoryAdapter(Function1<? super PointHistory, Unit> onClick) {
        super();
        Intrinsics.checkParameterIsNotNull(onClick, "onClick");
        this.onClick = (Function1<PointHistory, Unit>) onClick;
    }

    public final Function1<PointHistory, Unit> getOnClick() {
        return this.onClick;
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, final int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        holder.bind(this.getModels().get(position));
        // The listener looks the model up again by the position captured at bind time, not by the
        // holder's current position, so it returns whatever sits at that index in the models list
        // when the tap happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                HomePointHistoryAdapter.this.getOnClick().invoke(HomePointHistoryAdapter.this.getModels().get(position));
            }
        });
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        PointHistoryItemBinding binding = PointHistoryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        Intrinsics.areEqual(binding, "ListItemPointHistoryBind\u2026(inflater, parent, false)");
        return new ViewHolder(binding);
    }
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private final PointHistoryItemBinding binding;

        public ViewHolder(PointHistoryItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkParameterIsNotNull(binding, "binding");
            this.binding = binding;
        }

        public final void bind(PointHistory item) {
            Intrinsics.checkParameterIsNotNull(item, "item");

            PointHistoryItemBinding itemBinding = this.binding;
            itemBinding.setPointHistory(item);
            // Forces the binding to apply now so a recycled row does not briefly show the previous
            // entry.
            itemBinding.executePendingBindings();
        }
    }

}
