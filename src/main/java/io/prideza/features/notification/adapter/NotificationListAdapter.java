/*
 * Shows paged notifications in a RecyclerView, choosing a plain row or a promotion row from each
 * item's type string. DIFF_CALLBACK lets the paging adapter match items by id and redraw only
 * those whose data changed. getItemViewType picks the type code, and onCreateViewHolder inflates
 * the matching binding. onBindViewHolder attaches the click callback and hands the item to its
 * holder, which shows unread titles in bold.
 */
package io.prideza.features.notification.adapter;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import io.prideza.databinding.NotificationItemBinding;
import io.prideza.databinding.NotificationPromoItemBinding;
import io.prideza.features.notification.model.Notification;

import org.jetbrains.annotations.NotNull;

public final class NotificationListAdapter extends PagedListAdapter<Notification, RecyclerView.ViewHolder> {

    /**
     * Holds the two view type codes shared by getItemViewType and onCreateViewHolder.
     */
    public static final Companion Companion = new Companion();

    private static final DiffUtil.ItemCallback<Notification> DIFF_CALLBACK
            = new DiffUtil.ItemCallback<Notification>() {

        public boolean areItemsTheSame(@NotNull Notification oldItem, @NotNull Notification newItem) {
            // Equal ids mark the same item even when other fields changed; areEqual treats two
            // null ids as equal.
            return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
        }

        @SuppressLint("DiffUtilEquals")
        public final boolean areContentsTheSame(@NotNull Notification oldItem, @NotNull Notification newItem) {
            // Decides whether a row needs rebinding by comparing the two items with their equals
            // method.
            return Intrinsics.areEqual(oldItem, newItem);
        }
    };

    @NotNull
    private final Function1<Notification, Unit> onClick;

    public NotificationListAdapter(@NotNull Function1<? super Notification, Unit> onClick) {
        super(DIFF_CALLBACK);
        // The unchecked cast narrows the wildcard type so the stored function can be called with a
        // Notification.
        this.onClick = (Function1<Notification, Unit>) onClick;
    }

    @NotNull
    public final Function1<Notification, Unit> getOnClick() {
        return this.onClick;
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        //noinspection UnnecessaryLocalVariable
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Any code other than PROMOTION, DEFAULT included, gets the plain row layout.
        if (viewType != Companion.PROMOTION) {
            NotificationItemBinding binding = NotificationItemBinding
                    .inflate(inflater, parent);
            viewHolder = new CommonNotificationViewHolder(binding);

            return viewHolder;
        }

        NotificationPromoItemBinding binding = NotificationPromoItemBinding
                .inflate(inflater, parent);
        viewHolder = new PromoNotificationViewHolder(binding);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        // getItem can return null for a position not yet loaded; such a row is left unbound until
        // its data arrives.
        final Notification item = getItem(position);

        if (item == null) {
            return;
        }

        // Set on every bind, replacing the listener from the holder's previous item, so a recycled
        // row reports the item it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                getOnClick().invoke(item);
            }
        });

        if (holder instanceof CommonNotificationViewHolder) {
            ((CommonNotificationViewHolder) holder).bind(item);
        } else if (holder instanceof PromoNotificationViewHolder){
            ((PromoNotificationViewHolder) holder).bind(item);
        }
    }

    public int getItemViewType(int position) {
        Notification item = getItem(position);
        String type = item != null ? item.getType() : null;

        // Each case still checks the exact string with equals, so only "promo" or "promotion"
        // yields PROMOTION. Any other string, or a null item or type, falls through to DEFAULT.
        if (type != null) {
            switch (type.hashCode()) {
                case 106940687:
                    if (type.equals("promo")) {
                        return Companion.PROMOTION;
                    }
                    break;
                case -799212381:
                    if (type.equals("promotion")) {
                        return Companion.PROMOTION;
                    }
                    break;
            }
        }

        return Companion.DEFAULT;
    }

    public final class CommonNotificationViewHolder extends RecyclerView.ViewHolder {

        @NotNull
        private final NotificationItemBinding binding;

        public CommonNotificationViewHolder(@NotNull NotificationItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(@NotNull Notification item) {
            final TextView textView = this.binding.title;
            // Unread items get a bold title, and NORMAL is set explicitly so a recycled row that
            // was bold is reset.
            textView.setTypeface(null, !item.isRead() ? Typeface.BOLD : Typeface.NORMAL);
            this.binding.setNotification(item);
            // Applies the bound data at once rather than on the next frame, so the row shows the
            // right content before it is laid out.
            this.binding.executePendingBindings();
        }
    }

    public final class PromoNotificationViewHolder extends RecyclerView.ViewHolder {

        @NotNull
        private final NotificationPromoItemBinding binding;

        public PromoNotificationViewHolder(@NotNull NotificationPromoItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(@NotNull Notification item) {
            final TextView textView = this.binding.title;
            // Same unread styling as the plain row, so a reused promotion row drops a previous
            // bold title.
            textView.setTypeface(null, !item.isRead() ? Typeface.BOLD : Typeface.NORMAL);
            this.binding.setNotification(item);
            this.binding.executePendingBindings();
        }
    }

    public static final class Companion {
        static final int DEFAULT = 0;
        static final int PROMOTION = 1;

        private Companion() { }
    }
}
