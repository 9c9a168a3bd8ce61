/*
 * Lists notification settings from the model list kept by BaseAdapter, one data-bound row per
 * item. onCreateViewHolder inflates the settings item binding, and onBindViewHolder takes the
 * model at the given position and hands it to the holder to bind.
 */
package io.prideza.features.notification.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import io.prideza.core.platform.BaseAdapter;
import io.prideza.databinding.NotificationSettingsItemBinding;
import io.prideza.features.notification.model.NotificationSettings;

import org.jetbrains.annotations.NotNull;

public final class NotificationSettingsAdapter extends BaseAdapter<NotificationSettingsAdapter.ViewHolder, NotificationSettings> {

    public static final class ViewHolder extends RecyclerView.ViewHolder {

        @NotNull
        private final NotificationSettingsItemBinding binding;

        public ViewHolder(@NotNull NotificationSettingsItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(@NotNull NotificationSettings item) {
            this.binding.setNotificationSettings(item);
            this.binding.executePendingBindings();
        }
    }

    public void onBindViewHolder(@NotNull ViewHolder holder, int position) {
        // getModels comes from BaseAdapter; the position must lie within its size.
        NotificationSettings item = this.getModels().get(position);
        holder.bind(item);
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int position) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final NotificationSettingsItemBinding binding = NotificationSettingsItemBinding.inflate(inflater, parent);

        return new NotificationSettingsAdapter.ViewHolder(binding);
    }
}
