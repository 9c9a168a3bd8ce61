/*
 * Abstract binding for a promotional notification row. It has date, container, icon, image,
 * divider line and title views and a bound Notification. It inflates list_item_notification_promo
 * unattached and leaves setNotification and the binding pass to a subclass.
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

public abstract class NotificationPromoItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView date;

    /**
     * In this row container comes from a tagged slot, and line is the only view found by id.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView image;

    @NonNull
    public final View line;

    @NonNull
    public final TextView title;

    @Bindable
    protected Notification mNotification;

    protected NotificationPromoItemBinding(Object _bindingComponent, View _root, TextView date,
                                          RelativeLayout container, ImageView icon, ImageView image, View line,
                                          TextView title) {
        // Zero observable local fields are registered with the base class.
        super(_bindingComponent, _root, 0);
        this.date = date;
        this.container = container;
        this.icon = icon;
        this.image = image;
        this.line = line;
        this.title = title;
    }

    public abstract void setNotification(@Nullable Notification notification);

    @NonNull
    public static NotificationPromoItemBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root) {
        // The false argument keeps the row unattached, so root only supplies layout parameters.
        return (NotificationPromoItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_notification_promo, root, false, DataBindingUtil.getDefaultComponent());
    }
}
