/*
 * Binds a Notification to a notification row: date, subtitle and title text, an icon resource, and
 * a chevron drawable and title colour that both follow the read state. setNotification stores the
 * value, sets dirty bit 0x1 under the lock and requests a rebind, and invalidateAll sets bit 0x2.
 * executeBindings swaps the bits out and reads the model once if either bit is set. It then
 * resolves the two read-dependent resources and pushes all values to the views in one block.
 */
package io.prideza.databinding;

import android.view.View;

import io.prideza.R;

public final class NotificationItemBindingImpl extends io.prideza.databinding.NotificationItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.notification_line, 6);
        // These two views carry ids but no expressions: the divider line fills slot 6 and the
        // detail container fills slot 7 of the bindings array.
        sViewsWithIds.put(R.id.notification_detail, 7);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;

    public NotificationItemBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Eight slots: 0 root, 1 date, 2 icon, 3 title, 4 subtitle, 5 chevron, plus the two
        // id-only views at 6 and 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NotificationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Expression-bound views have their layout tags cleared after mapping. Container and line
        // are not touched because they were found by id.
        this.chevron.setTag(null);
        this.date.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subTitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Called only after every view field is assigned, so the first pass sees them all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Any other id returns false so the caller knows the variable was not taken. A
            // non-Notification value throws ClassCastException.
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
            // The OR keeps a pending 0x2 from invalidateAll, and either bit alone passes the 0x3
            // test in executeBindings.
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
            // Taking and clearing the flags in one locked step means a setNotification that races
            // with this pass marks the next pass dirty instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String notificationReceive_date = null;
        boolean notificationIsRead = false;
        java.lang.String notificationTitle = null;
        android.graphics.drawable.Drawable chevronAndroidDrawableIcNotificationChevronUnreadChevronAndroidDrawableIcNotificationChevronRead = null;
        int notificationImageIcon = 0;
        java.lang.String notificationSubTitle = null;
        io.prideza.features.notification.model.Notification notification = mNotification;
        int titleTextColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null notification the defaults hold: null texts, icon resource 0 and
                // isRead false. The row then shows the unread chevron and a colorHaiti title.
                if (notification != null) {
                    // read notification.receive_date
                    notificationReceive_date = notification.getReceive_date();
                    // read notification.imageIcon
                    notificationImageIcon = notification.imageIcon();
                    // read notification.title
                    notificationTitle = notification.getTitle();
                    // read notification.subTitle
                    notificationSubTitle = notification.getSubTitle();
                    // read notification.isRead
                    notificationIsRead = notification.isRead();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(notificationIsRead) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read notification.isRead ? @drawable/ic_notification_chevron_read : @drawable/ic_notification_chevron_unread
                chevronAndroidDrawableIcNotificationChevronUnreadChevronAndroidDrawableIcNotificationChevronRead = notificationIsRead ? (getDrawableFromResource(chevron, R.drawable.ic_notification_chevron_read)) : (getDrawableFromResource(chevron, R.drawable.ic_notification_chevron_unread));
                // read notification.isRead ? @color/warm_grey : @color/colorHaiti
                titleTextColor = notificationIsRead ? (getColorFromResource(title, R.color.warm_grey)) : (getColorFromResource(title, R.color.colorHaiti));
        }
        // Every view is written on each pass, even when only one field changed. For example, a
        // read notification gets the read chevron and a warm_grey title, and an unread one gets
        // the unread chevron and a colorHaiti title.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.chevron, chevronAndroidDrawableIcNotificationChevronUnreadChevronAndroidDrawableIcNotificationChevronRead);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, notificationReceive_date);
            // The icon is the resource id returned by imageIcon(), or 0 when the notification is
            // null.
            io.prideza.core.utils.BindingAdapters.setImageViewResource(this.icon, notificationImageIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitle, notificationSubTitle);
            // setTextColor takes the colour int resolved above, not the resource id.
            this.title.setTextColor(titleTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, notificationTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): notification
        flag 1 (0x2L): null
        flag 2 (0x4L), flag 4 (0x10L): notification.isRead is false
        flag 3 (0x8L), flag 5 (0x20L): notification.isRead is true
    flag mapping end*/
}
