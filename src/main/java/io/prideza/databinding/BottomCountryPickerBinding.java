/*
 * Declares the typed view handle for the country picker bottom sheet, holding the close button,
 * list, search field and title from that layout. Its static inflate method builds the layout and
 * returns the concrete binding created for it. No variables are bound, so the class only exposes
 * views.
 */
package io.prideza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.prideza.R;
import io.prideza.core.utils.ui.bottomdlg.BottomSheetListView;

public abstract class BottomCountryPickerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout closeButton;

  @NonNull
  public final BottomSheetListView listView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView title;

  /**
   * Receives views the subclass has already located and cast; the 0 passed up is the number of
   * observable fields this binding watches, which is none.
   */
  protected BottomCountryPickerBinding(Object _bindingComponent, View _root,
      FrameLayout closeButton, BottomSheetListView listView, SearchView searchView, TextView title) {
    super(_bindingComponent, _root, 0);
    this.closeButton = closeButton;
    this.listView = listView;
    this.searchView = searchView;
    this.title = title;
  }

  @NonNull
  public static BottomCountryPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the root detached, so the caller must add
    // getRoot() to a container or hand it to a dialog.
    return (BottomCountryPickerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dlg_bottom_country_picker, null, false, DataBindingUtil.getDefaultComponent());
  }
}
