/*
 * Shows loyalty cards in a RecyclerView list where at most one card is marked selected, tracked
 * only by its id in selectedId, with -1 meaning none. A tap on a row either selects that card or,
 * if it was already selected, clears the selection, reports the change through onClick and redraws
 * every row. loadData replaces the list and clears the selection when the selected id is missing
 * from the new list. getSelectedCard turns the stored id back into a card object for callers.
 */
package io.prideza.features.newcard.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import io.prideza.core.platform.BaseAdapter;
import io.prideza.databinding.LoyaltyCardItemBinding;
import io.prideza.features.newcard.model.LoyaltyCard;

import java.util.List;
import java.util.NoSuchElementException;

public final class LoyaltyCardAdapter extends BaseAdapter<LoyaltyCardAdapter.ViewHolder, LoyaltyCard> {

    /**
     * Called with true when a tap clears the current selection or loadData drops it, and with
     * false when a tap selects a card.
     */
    private final Function1<Boolean, Unit> onClick;
    /**
     * Id of the selected card, or -1 for none; it is compared directly with card ids, so a card
     * whose id is -1 would be drawn as selected.
     */
    private int selectedId = -1;

    public LoyaltyCardAdapter(Function1<? super Boolean, Unit> onClick) {
        Intrinsics.checkParameterIsNotNull(onClick, "onClick");

        this.onClick = (Function1<Boolean, Unit>) onClick;
    }

    public final Function1<Boolean, Unit> getOnClick() {
        return onClick;
    }

    /**
     * Returns null both when no card carries selectedId and when the id is ambiguous.
     */
    public final LoyaltyCard getSelectedCard() {
        // Only a single matching card counts as selected
        LoyaltyCard selected = null;
        boolean found = false;
        for (LoyaltyCard card : getModels()) {

            if (card.getId() == selectedId) {
                // A second match makes the id ambiguous, so null is returned rather than the first
                // card found.
                if (found) {
                    return null;
                }
                selected = card;
                found = true;
            }

        }
        return selected;
    }

    @Override
    public void loadData(List<? extends LoyaltyCard> models) {
        Intrinsics.checkParameterIsNotNull(models, "models");
        // Only NoSuchElementException is caught. A missing id resets the selection, while two
        // cards sharing the selected id throw IllegalArgumentException out of loadData before
        // setModels runs. On the first load, with selectedId still -1, any list without an id -1
        // card lands in the catch and fires onClick(true).
        try {
            // The selected card must appear exactly once in the new list
            boolean found = false;
            for (LoyaltyCard card : models) {
                if (card.getId() == selectedId) {
                    if (found) {
                        throw new IllegalArgumentException("Collection contains more than one matching element.");
                    }
                    found = true;
                }
            }
            if (!found) {
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
        } catch (NoSuchElementException nsee) {
            onClick.invoke(true);
            selectedId = -1;
        }

        // notifyDataSetChanged rebinds every row, so the check icons follow a selectedId that may
        // just have been reset.
        setModels(models);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        final LoyaltyCard card = getModels().get(position);

        // The listener is set on each bind, so a recycled holder acts on the card now at its
        // position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // True when the tapped card is already selected. For example, with selectedId 5, a
                // tap on card 5 sends true and resets to -1, while a tap on card 3 sends false and
                // selects 3.
                boolean toSelect = (selectedId == card.getId());
                LoyaltyCardAdapter.this.getOnClick().invoke(toSelect);
                selectedId = (toSelect) ? -1 : card.getId();
                // Every row is redrawn so the row that was checked before also loses its icon.
                notifyDataSetChanged();
            }
        });

        holder.bind(card, selectedId == card.getId());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        LoyaltyCardItemBinding binding = LoyaltyCardItemBinding.inflate(inflater, parent);
        Intrinsics.areEqual(binding, "ListItemLoyaltyCardBindi\u2026(inflater, parent, false)");
        return new ViewHolder(binding);
    }


    /**
     * Holds one row's data binding; bind sets the card and the check icon's visibility.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private final LoyaltyCardItemBinding binding;

        public ViewHolder(LoyaltyCardItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkParameterIsNotNull(binding, "binding");

            this.binding = binding;
        }

        public final void bind(final LoyaltyCard item, boolean selected) {
            Intrinsics.checkParameterIsNotNull(item, "item");
            LoyaltyCardItemBinding binding = this.binding;
            binding.setLoyaltyCard(item);
            // INVISIBLE rather than GONE keeps the icon's space, so checked and unchecked rows
            // share one layout.
            ImageView checkbox = binding.checkIcon;
            Intrinsics.areEqual(checkbox, "checkbox");
            checkbox.setVisibility((selected) ? View.VISIBLE : View.INVISIBLE);
            // Applies the bound card at once instead of on the next frame, so a recycled row does
            // not briefly show its previous card.
            binding.executePendingBindings();
        }
    }
}
