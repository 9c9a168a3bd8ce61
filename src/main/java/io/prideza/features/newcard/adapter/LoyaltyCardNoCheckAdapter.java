/*
 * Lists loyalty cards in a RecyclerView without any selection state: tapping a row hands that
 * row's card straight to the onClick callback given at construction. loadData swaps in the whole
 * list and redraws every row. Each row is drawn from its own data-binding layout through the
 * nested ViewHolder, which only sets the card and applies the binding.
 */
package io.prideza.features.newcard.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import io.prideza.core.platform.BaseAdapter;
import io.prideza.databinding.LoyaltyCardItemBinding2;
import io.prideza.features.newcard.model.LoyaltyCard;

import java.util.List;

public final class LoyaltyCardNoCheckAdapter extends BaseAdapter<LoyaltyCardNoCheckAdapter.ViewHolder, LoyaltyCard> {

    /**
     * Receives the tapped card itself; the adapter keeps no record of which card was tapped.
     */
    private final Function1<LoyaltyCard, Unit> onClick;

    public LoyaltyCardNoCheckAdapter(Function1<? super LoyaltyCard, Unit> onClick) {
        Intrinsics.checkParameterIsNotNull(onClick, "onClick");

        this.onClick = (Function1<LoyaltyCard, Unit>) onClick;
    }

    public final Function1<LoyaltyCard, Unit> getOnClick() {
        return onClick;
    }

    @Override
    public void loadData(List<? extends LoyaltyCard> models) {
        Intrinsics.checkParameterIsNotNull(models, "models");
        // The list is taken without checks, so duplicate cards or an empty list are shown as
        // given.
        setModels(models);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        final LoyaltyCard card = getModels().get(position);

        View itemView = holder.itemView;
        if (itemView != null) {
            // Set again on every bind so a recycled row reports the card now at its position, held
            // in the final local card.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    LoyaltyCardNoCheckAdapter.this.getOnClick().invoke(card);
                }
            });
        }

        // Binding happens after the listener is attached, so the row is both drawn and clickable
        // for the same card.
        holder.bind(card);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        LoyaltyCardItemBinding2 binding = LoyaltyCardItemBinding2.inflate(inflater, parent);
        Intrinsics.areEqual(binding, "ListItemLoyaltyCardNoChe\u2026(inflater, parent, false)");
        return new ViewHolder(binding);
    }


    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private final LoyaltyCardItemBinding2 binding;

        public ViewHolder(LoyaltyCardItemBinding2 binding) {
            super(binding.getRoot());
            Intrinsics.checkParameterIsNotNull(binding, "binding");

            this.binding = binding;
        }

        public final void bind(LoyaltyCard item) {
            Intrinsics.checkParameterIsNotNull(item, "item");
            LoyaltyCardItemBinding2 binding = this.binding;
            binding.setLoyaltyCard(item);
            // Forces the binding to apply now, so the row shows the new card before it is drawn
            // instead of on the next frame.
            binding.executePendingBindings();
        }
    }
}
