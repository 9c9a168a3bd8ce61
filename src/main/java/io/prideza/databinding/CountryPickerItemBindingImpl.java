/*
 * Binds a country row: the dial code and name texts come from getters, and the flag image comes
 * from a URL. setCountryPicker stores the picker, sets dirty bit 0 and requests a rebind;
 * invalidateAll sets bit 1. executeBindings snapshots and clears the flags under a lock. If bit 0
 * or bit 1 is set, it reads the picker's values and writes both texts, then passes the URL to the
 * app's imageUrl binding adapter.
 */
package io.prideza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.prideza.core.utils.ui.bottomdlg.CountryPicker;

public final class CountryPickerItemBindingImpl extends CountryPickerItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * All bits start set, so the first executeBindings binds even if setCountryPicker was never
     * called.
     */
    private long mDirtyFlags = -1L;

    public CountryPickerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The four tagged views are slot 0 the root, 1 the flag image, 2 the name and 3 the dial
        // code.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CountryPickerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the dial code, the name and then the flag, so the slots are
        // passed in the order 3, 2, 1 rather than by index.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.dialCodeText.setTag(null);
        this.flagImage.setTag(null);
        this.nameText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Value 2 is bit 1, which falls inside the 0x3 mask, so the next pass rebinds all
            // three views.
            mDirtyFlags = 2;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the generated id of the countryPicker variable
        if (16 == variableId) {
            setCountryPicker((io.prideza.core.utils.ui.bottomdlg.CountryPicker) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCountryPicker(@Nullable CountryPicker CountryPicker) {
        // The picker is stored before its bit is set, so the rebind reads the new object;
        // notifyPropertyChanged(16) informs listeners.
        this.mCountryPicker = CountryPicker;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never cause a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The lock pairs with the setters: a bit set after this reset triggers another pass
            // instead of being wiped.
            mDirtyFlags = 0;
        }
        java.lang.String countryPickerImageUrl = null;
        java.lang.String countryPickerDial = null;
        io.prideza.core.utils.ui.bottomdlg.CountryPicker countryPicker = mCountryPicker;
        java.lang.String countryPickerName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null picker sends null to all three targets, so both texts are cleared and
                // imageUrl receives a null URL.
                if (countryPicker != null) {
                    // read countryPicker.imageUrl()
                    countryPickerImageUrl = countryPicker.imageUrl();
                    // read countryPicker.dial
                    countryPickerDial = countryPicker.getDial();
                    // read countryPicker.name
                    countryPickerName = countryPicker.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialCodeText, countryPickerDial);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, countryPickerName);
            // The flag is loaded from the string returned by imageUrl() through the app's own
            // adapter rather than a stock setter.
            io.prideza.core.utils.BindingAdapters.imageUrl(this.flagImage, countryPickerImageUrl);
        }
    }
    /* flag mapping
        flag 0 (0x1L): countryPicker
    flag mapping end*/
}
