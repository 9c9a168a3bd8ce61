/*
 * Drives the home wallet screen from a HomeWalletViewModel. setViewModel stores the model and sets
 * bit 0x8; executeBindings reads three ObservableBoolean values from it, registers for their
 * changes, and uses them to pick the notification icon and to show either the promo and wallet
 * lists or their empty-state layouts. When one of those observables changes, onFieldChange maps
 * its slot to its own dirty bit, so the next pass touches only the views that depend on it. Bit
 * 0x10 marks a full rebind and bit 0x8 a new view model, and each of them reaches all three
 * groups. All dirty-flag reads and writes happen under the instance lock.
 */
package io.prideza.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import io.prideza.R;
import io.prideza.core.utils.BindingAdapters;
import io.prideza.features.home.viewmodel.HomeWalletViewModel;

public final class HomeWalletBinding2 extends HomeWalletBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes= null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 9 to 27 come from these ids and slots 0 to 8 from tagged views, so the array needs
        // 28 entries.
        sViewsWithIds.put(R.id.layoutRoot, 9);
        sViewsWithIds.put(R.id.layoutContainer, 10);
        sViewsWithIds.put(R.id.headerLayout, 11);
        sViewsWithIds.put(R.id.textWelcomeBack, 12);
        sViewsWithIds.put(R.id.profileName, 13);
        sViewsWithIds.put(R.id.featurePromoLayout, 14);
        sViewsWithIds.put(R.id.featurePromoTitle, 15);
        sViewsWithIds.put(R.id.no_promo_icon, 16);
        sViewsWithIds.put(R.id.no_promo_title, 17);
        sViewsWithIds.put(R.id.no_promo_subtitle, 18);
        sViewsWithIds.put(R.id.go_to_promo_button, 19);
        sViewsWithIds.put(R.id.yourWalletLayout, 20);
        sViewsWithIds.put(R.id.yourWalletTitle, 21);
        sViewsWithIds.put(R.id.recyclerViewWallet, 22);
        sViewsWithIds.put(R.id.addLoyaltyButton, 23);
        sViewsWithIds.put(R.id.no_wallet_icon, 24);
        sViewsWithIds.put(R.id.no_wallet_title, 25);
        sViewsWithIds.put(R.id.no_wallet_subtitle, 26);
        sViewsWithIds.put(R.id.addLoyaltyButtonNoCard, 27);
    }

    public HomeWalletBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private HomeWalletBinding2(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Arguments are in parameter order, not slot order, so the slot numbers here jump around.
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatButton) bindings[23]
            , (androidx.appcompat.widget.AppCompatButton) bindings[27]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[11]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            );
        // Tags are cleared on the tagged views once mapBindings has used them to fill their slots.
        this.homeWalletShimmerContainer.setTag(null);
        this.promosEmptyLayout.setTag(null);
        this.loyaltiesEmptyLayout.setTag(null);
        this.notificationIcon.setTag(null);
        this.recyclerViewPromo.setTag(null);
        this.promoLabel.setTag(null);
        this.walletLabel.setTag(null);
        this.swipeRefresh.setTag(null);
        this.walletContentLayout.setTag(null);
        setRootTag(root);
        // The full-rebind bit makes the first pass evaluate all three groups, even before a view
        // model is set, when every observable read is null.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Setting only 0x10 drops any other pending bits, but 0x10 alone already passes
                // all three group masks.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 13 is the same id setViewModel passes to notifyPropertyChanged; other ids
        // return false.
        if (13 == variableId) {
            setViewModel((HomeWalletViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(HomeWalletViewModel ViewModel) {
        this.model = ViewModel;
        synchronized(this) {
            // The OR keeps any observable bits that are already pending.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the first argument of updateRegistration in executeBindings: 0 is
        // notificationStatus, 1 is isLoyaltiesEmpty and 2 is isPromosEmpty.
        switch (localFieldId) {
            case 0 :
                return onChangeNotificationStatus(fieldId);
            case 1 :
                return onChangeLoyaltiesEmpty(fieldId);
            case 2 :
                return onChangePromosEmpty(fieldId);
        }
        return false;
    }
    // field id 0 means the whole observable changed
    private boolean onChangeNotificationStatus(int fieldId) {
        // An ObservableBoolean reports a change in its value with field id 0, so a toggle lands
        // here and sets bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 1, setting bit 0x2.
     */
    private boolean onChangeLoyaltiesEmpty(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 2, setting bit 0x4.
     */
    private boolean onChangePromosEmpty(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock lets a change that arrives mid-pass set fresh
            // bits for another pass.
            mDirtyFlags = 0;
        }
        ObservableBoolean viewModelNotificationStatus = null;
        ObservableBoolean viewModelIsLoyaltiesEmpty = null;
        ObservableBoolean viewModelPromosEmpty = null;
        boolean viewModelNotificationStatusGet = false;
        boolean viewModelIsLoyaltiesEmptyGet = false;
        boolean viewModelPromosEmptyGet = false;
        boolean viewModelPromosEmptyViewModelIsFalseViewModelIsFalse = false;
        HomeWalletViewModel viewModel = model;
        boolean viewModelIsLoyaltiesEmptyViewModelIsFalseViewModelIsFalse = false;
        Drawable notificationIconAndroidDrawableIcNotiffOnNotificationIconAndroidDrawableIcNotiffOff = null;

        // 0x1f is any of the five base bits; the three nested tests then choose which groups to
        // recompute.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 combines the full-rebind, view model and notificationStatus bits. A toggle of
            // isPromosEmpty alone gives 0x4, which fails this test and the 0x1a test and passes
            // only 0x1c.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.notificationStatus
                        viewModelNotificationStatus = viewModel.getNotificationStatus();
                    }
                    // Moves the slot 0 listener to the current observable, so a new view model's
                    // observable is watched and the previous one is no longer watched; null
                    // unregisters the slot.
                    updateRegistration(0, viewModelNotificationStatus);


                    // A null view model or observable leaves the status false, which selects
                    // ic_notiff_off.
                    if (viewModelNotificationStatus != null) {
                        // read viewModel.notificationStatus.get()
                        viewModelNotificationStatusGet = viewModelNotificationStatus.get();
                    }

                // Only the local copy of the flags gets 0x40 for a true status or 0x20 for false.
                // The drawable is then loaded through the icon view, with ic_notiff_on chosen when
                // the status is true.
                if((dirtyFlags & 0x19L) != 0) {
                    dirtyFlags |= viewModelNotificationStatusGet ? 0x40L : 0x20L;
                }
                // read viewModel.notificationStatus.get() ? @drawable/ic_notiff_on : @drawable/ic_notiff_off
                notificationIconAndroidDrawableIcNotiffOnNotificationIconAndroidDrawableIcNotiffOff = getDrawableFromResource(notificationIcon, viewModelNotificationStatusGet ? R.drawable.ic_notiff_on : R.drawable.ic_notiff_off);
            }
            // 0x1a adds the isLoyaltiesEmpty bit 0x2 to the full-rebind and view model bits.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoyaltiesEmpty
                        viewModelIsLoyaltiesEmpty = viewModel.isLoyaltiesEmpty();
                    }
                    updateRegistration(1, viewModelIsLoyaltiesEmpty);


                    if (viewModelIsLoyaltiesEmpty != null) {
                        // read viewModel.isLoyaltiesEmpty.get()
                        viewModelIsLoyaltiesEmptyGet = viewModelIsLoyaltiesEmpty.get();
                    }

                // read viewModel.isLoyaltiesEmpty.get() == false
                viewModelIsLoyaltiesEmptyViewModelIsFalseViewModelIsFalse = !viewModelIsLoyaltiesEmptyGet;
            }
            // 0x1c adds the isPromosEmpty bit 0x4 to the full-rebind and view model bits.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPromosEmpty
                        viewModelPromosEmpty = viewModel.isPromosEmpty();
                    }
                    updateRegistration(2, viewModelPromosEmpty);


                    if (viewModelPromosEmpty != null) {
                        // read viewModel.isPromosEmpty.get()
                        viewModelPromosEmptyGet = viewModelPromosEmpty.get();
                    }

                // read viewModel.isPromosEmpty.get() == false
                viewModelPromosEmptyViewModelIsFalseViewModelIsFalse = !viewModelPromosEmptyGet;
            }
        }
        // Writes use the same masks as the reads, so a group's views are written only when its
        // values were recomputed in this pass.
        if ((dirtyFlags & 0x1cL) != 0) {
            // The empty layout gets the negation, so it and the list and label always receive
            // opposite values. With no view model the read stays false, so the empty layout gets
            // true and the list and label get false.
            BindingAdapters.bindIsGone(this.promosEmptyLayout, viewModelPromosEmptyViewModelIsFalseViewModelIsFalse);
            BindingAdapters.bindIsGone(this.recyclerViewPromo, viewModelPromosEmptyGet);
            BindingAdapters.bindIsGone(this.promoLabel, viewModelPromosEmptyGet);
        }
        // With isLoyaltiesEmpty true, the empty layout gets false while the label and content
        // layout get true, and the reverse when it is false.
        if ((dirtyFlags & 0x1aL) != 0) {
            BindingAdapters.bindIsGone(this.loyaltiesEmptyLayout, viewModelIsLoyaltiesEmptyViewModelIsFalseViewModelIsFalse);
            BindingAdapters.bindIsGone(this.walletLabel, viewModelIsLoyaltiesEmptyGet);
            BindingAdapters.bindIsGone(this.walletContentLayout, viewModelIsLoyaltiesEmptyGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Applies the drawable chosen above; under this same 0x19 test it was always loaded
            // from one of the two resources.
            ImageViewBindingAdapter.setImageDrawable(this.notificationIcon, notificationIconAndroidDrawableIcNotiffOnNotificationIconAndroidDrawableIcNotiffOff);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.notificationStatus
        flag 1 (0x2L): viewModel.isLoyaltiesEmpty
        flag 2 (0x4L): viewModel.isPromosEmpty
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.notificationStatus.get() ? @drawable/ic_notiff_on : @drawable/ic_notiff_off
        flag 6 (0x40L): viewModel.notificationStatus.get() ? @drawable/ic_notiff_on : @drawable/ic_notiff_off
    flag mapping end*/
}
