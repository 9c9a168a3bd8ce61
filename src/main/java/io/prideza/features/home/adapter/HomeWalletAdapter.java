/*
 * Shows a member's loyalty cards as wallet-card rows. loadData stores the incoming list reversed
 * in the base adapter's models and refreshes every row. onBindViewHolder then flags the row at the
 * final position as last, and the ViewHolder shows the card number only there and hides it on
 * every other row. A tap sends the bound MemberLoyaltyCardV4 to the onClick callback given at
 * construction.
 */
package io.prideza.features.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.prideza.core.platform.BaseAdapter;
import io.prideza.databinding.WalletCardBinding;
import io.prideza.features.membercard.model.MemberLoyaltyCardV4;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class HomeWalletAdapter extends BaseAdapter<HomeWalletAdapter.ViewHolder, MemberLoyaltyCardV4> {
    /**
     * Receives the tapped card.
     */
    private final Function1<MemberLoyaltyCardV4, Unit> onClick;

    public HomeWalletAdapter(Function1<? super MemberLoyaltyCardV4, Unit> onClick) {
        super();
        Intrinsics.checkParameterIsNotNull(onClick, "onClick");
        this.onClick = (Function1<MemberLoyaltyCardV4, Unit>) onClick;
    }

    public final Function1<MemberLoyaltyCardV4, Unit> getOnClick() {
        return this.onClick;
    }

    // Cards are shown in reverse order of the given list.
    @Override
    public final void loadData(List<? extends MemberLoyaltyCardV4> models) {
        Intrinsics.checkParameterIsNotNull(models, "models");
        Iterable iterable = (Iterable) models;
        Intrinsics.checkParameterIsNotNull(iterable, "$this$reversed");
        List list;
        // Lists of zero or one card need no reversing and are only copied; longer ones are copied
        // into a mutable list and reversed in place, so the caller's list is left untouched.
        // Example: [A, B, C] becomes [C, B, A].
        if (iterable instanceof Collection && ((Collection) iterable).size() <= 1) {
            list = CollectionsKt.toList(iterable);
        } else {
            list = CollectionsKt.toMutableList(iterable);
            Intrinsics.checkParameterIsNotNull(list, "$this$reverse");
            Collections.reverse(list);
        }
        setModels(list);
        // Every row is redrawn because reversing can move every item, and the last-card flag
        // depends on the list size.
        notifyDataSetChanged();
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        final MemberLoyaltyCardV4 card = this.getModels().get(position);
        // True only for the final index. With three cards, positions 0 and 1 get false and
        // position 2 gets true, and after the reversal that row is the first card of the list
        // passed to loadData.
        boolean isLast = position + 1 == this.getModels().size();
        holder.bind(card, isLast);
        // The listener captures the card object rather than the position, so a tap reports the
        // card bound here.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                HomeWalletAdapter.this.getOnClick().invoke(card);
            }
        });
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        WalletCardBinding binding = WalletCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        Intrinsics.areEqual(binding, "ListItemWalletCardBindin\u2026(inflater, parent, false)");
        return new ViewHolder(binding);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private final WalletCardBinding binding;

        public ViewHolder(WalletCardBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkParameterIsNotNull(binding, "binding");
            this.binding = binding;
        }

        // The card number is only visible on the last card.
        public final void bind(MemberLoyaltyCardV4 item, boolean isLast) {
            Intrinsics.checkParameterIsNotNull(item, "item");

            WalletCardBinding itemBinding = this.binding;
            // Both branches set visibility because holders are recycled: a row that was last would
            // otherwise stay VISIBLE. INVISIBLE keeps the number's space in the layout, unlike
            // GONE.
            if (!isLast) {
                TextView textView = itemBinding.dataText;
                Intrinsics.areEqual(textView, "binding.cardWalletNumber");
                textView.setVisibility(View.INVISIBLE);
            } else {
                TextView textView = itemBinding.dataText;
                Intrinsics.areEqual(textView, "binding.cardWalletNumber");
                textView.setVisibility(View.VISIBLE);
            }
            itemBinding.setCard(item);
            itemBinding.executePendingBindings();
        }
    }
}
