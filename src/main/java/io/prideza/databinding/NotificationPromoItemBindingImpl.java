/*
 * Binds a Notification to a promo row: date and title text, an icon resource, an image loaded from
 * imageUrl, and a title colour picked from the read state. Setting the notification marks bit 0x1
 * under the lock and requests a rebind, and the constructor's invalidateAll marks bit 0x2.
 * executeBindings takes the bits, reads the model and writes every view when either bit is set.
 */
package io.prideza.databinding;

import android.view.View;

import io.prideza.R;

public final class NotificationPromoItemBindingImpl extends io.prideza.databinding.NotificationPromoItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the divider line is found by id, in slot 6; the other six slots come from layout
        // tags.
        sViewsWithIds.put(R.id.notification_line, 6);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;

    public NotificationPromoItemBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Seven slots: 0 root, 1 date, 2 container, 3 icon, 4 title, 5 image, 6 line.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NotificationPromoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.date.setTag(null);
        this.container.setTag(null);
        this.icon.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Called last, so the first rebind finds all view fields assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all flags with the single bit 0x2, which the 0x3 mask in
                // executeBindings accepts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 14: binding variable id of the notification
        if (14 == variableId) {
            // Uses id 14, the same id as the other notification bindings in this package. Other
            // ids return false, and a non-Notification value throws ClassCastException.
            setNotification((io.prideza.features.notification.model.Notification) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNotification(@androidx.annotation.Nullable io.prideza.features.notification.model.Notification Notification) {
        this.mNotification = Notification;
        synchronized(this) {
            // ORed, so an earlier invalidate bit survives until the pass runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Swapping the flags out under the lock lets a set made during this pass schedule
            // another pass instead of being dropped.
            mDirtyFlags = 0;
        }
        java.lang.String notificationReceive_date = null;
        java.lang.String notificationTitle = null;
        boolean notificationIsRead = false;
        int notificationImageIcon = 0;
        java.lang.String notificationImageUrl = null;
        io.prideza.features.notification.model.Notification notification = mNotification;
        int titleTextColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null notification leaves null texts and URL, icon 0 and isRead false, which
                // picks colorHaiti for the title.
                if (notification != null) {
                    // read notification.receive_date
                    notificationReceive_date = notification.getReceive_date();
                    // read notification.imageIcon
                    notificationImageIcon = notification.imageIcon();
                    // read notification.imageUrl
                    notificationImageUrl = notification.getImageUrl();
                    // read notification.title
                    notificationTitle = notification.getTitle();
                    // read notification.isRead
                    notificationIsRead = notification.isRead();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(notificationIsRead) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read notification.isRead ? @color/warm_grey : @color/colorHaiti
                titleTextColor = notificationIsRead ? (getColorFromResource(title, R.color.warm_grey)) : (getColorFromResource(title, R.color.colorHaiti));
        }
        // Example: isRead true makes the title warm_grey, and false makes it colorHaiti. This row
        // has no chevron to switch.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, notificationReceive_date);
            io.prideza.core.utils.BindingAdapters.setImageViewResource(this.icon, notificationImageIcon);
            // The image comes from the URL string through the app's imageUrl adapter, not from a
            // resource id.
            io.prideza.core.utils.BindingAdapters.imageUrl(this.image, notificationImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, notificationTitle);
            // Colour is applied after the text here. The order does not matter, because the two
            // setters touch separate properties.
            this.title.setTextColor(titleTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): notification
        flag 1 (0x2L): null
        flag 2 (0x4L): notification.isRead is false
        flag 3 (0x8L): notification.isRead is true
    flag mapping end*/
}
