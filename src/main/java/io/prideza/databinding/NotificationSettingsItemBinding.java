/*
 * Abstract binding for a notification settings row, with a single toggle image view and a bound
 * NotificationSettings value. It inflates list_item_notification_settings unattached, and a
 * subclass implements setNotificationSettings.
 */
package io.prideza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.prideza.R;
import io.prideza.features.notification.model.NotificationSettings;

public abstract class NotificationSettingsItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView toggle;

    /**
     * Holds the settings value for the subclass; this type never reads it.
     */
    @Bindable
    protected NotificationSettings mNotificationSettings;

    protected NotificationSettingsItemBinding(Object _bindingComponent, View _root,
                                             ImageView toggle) {
        // 0 local fields means nothing observable is watched.
        super(_bindingComponent, _root, 0);
        this.toggle = toggle;
    }

    public abstract void setNotificationSettings(@Nullable NotificationSettings notificationSettings);

    @NonNull
    public static NotificationSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root) {
        // The false argument keeps the row unattached, so root only supplies layout parameters.
        return (NotificationSettingsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_notification_settings, root, false, DataBindingUtil.getDefaultComponent());
    }
}
