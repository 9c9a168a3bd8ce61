/*
 * Abstract binding for a country row with a dial code, a name and a flag image. It holds the bound
 * CountryPicker and exposes it through a getter. Its two inflate methods load the
 * list_item_country_picker layout; one attaches the row to its parent and the other does not. The
 * Impl subclass performs the actual binding.
 */
package io.prideza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.prideza.R;
import io.prideza.core.utils.ui.bottomdlg.CountryPicker;

public abstract class CountryPickerItemBinding extends ViewDataBinding {
  public final TextView dialCodeText;

  public final ImageView flagImage;

  public final TextView nameText;

  @Bindable
  protected CountryPicker mCountryPicker;

  protected CountryPickerItemBinding(Object _bindingComponent, View _root,
      TextView dialCodeText, TextView nameText, ImageView flagImage) {
    // The third argument of 0 tells ViewDataBinding that no fields are observed.
    super(_bindingComponent, _root, 0);
    this.dialCodeText = dialCodeText;
    this.flagImage = flagImage;
    this.nameText = nameText;
  }

  public abstract void setCountryPicker(@Nullable CountryPicker countryPicker);

  @Nullable
  public CountryPicker getCountryPicker() {
    return mCountryPicker;
  }

  @NonNull
  public static CountryPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root) {
    // Same as the three-argument version with attachToRoot false, so the caller adds the row
    // itself, for example a list adapter.
    return (CountryPickerItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_country_picker, root, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CountryPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated row is added to root straight away; root must then be
    // non-null.
    return (CountryPickerItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_country_picker, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
