/*
 * Abstract binding for a notification list row. It exposes the chevron, date, container, icon,
 * divider line, subtitle and title views and holds the bound Notification. It inflates
 * list_item_notification unattached, and a subclass supplies setNotification and the binding pass.
 */
package io.prideza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.prideza.R;
import io.prideza.features.notification.model.Notification;

public abstract class NotificationItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView chevron;

    @NonNull
    public final TextView date;

    /**
     * Container and line are looked up by view id rather than filled by expressions, so no bound
     * value is written to them.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final View line;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final TextView title;

    @Bindable
    protected Notification mNotification;

    protected NotificationItemBinding(Object _bindingComponent, View _root, ImageView chevron,
                                     TextView date, RelativeLayout container, ImageView icon, View line,
                                     TextView subTitle, TextView title) {
        // The 0 local field count means no observable fields are watched.
        super(_bindingComponent, _root, 0);
        this.chevron = chevron;
        this.date = date;
        this.container = container;
        this.icon = icon;
        this.line = line;
        this.subTitle = subTitle;
        this.title = title;
    }

    public abstract void setNotification(@Nullable Notification notification);

    @NonNull
    public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root) {
        // The false argument keeps the row unattached, so root only provides layout parameters and
        // the caller adds the row itself.
        return (NotificationItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_notification, root, false, DataBindingUtil.getDefaultComponent());
    }
}
