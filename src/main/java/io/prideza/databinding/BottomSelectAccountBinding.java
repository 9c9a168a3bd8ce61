/*
 * Typed view handle for the account selection bottom sheet, holding its close button, title and
 * list view. The static inflate builds that layout with no parent and returns the binding created
 * for it. No variables are bound, so text and list content are set directly through the fields.
 */
package io.prideza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.prideza.R;
import io.prideza.core.utils.ui.bottomdlg.BottomSheetListView;

public abstract class BottomSelectAccountBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout closeButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final BottomSheetListView listView;

  /**
   * The field order here differs from the slot order in the subclass, which passes close, title
   * and list from slots 2, 1 and 3; 0 means no observed fields.
   */
  protected BottomSelectAccountBinding(Object _bindingComponent, View _root,
      FrameLayout closeButton, TextView title, BottomSheetListView listView) {
    super(_bindingComponent, _root, 0);
    this.closeButton = closeButton;
    this.title = title;
    this.listView = listView;
  }

  @NonNull
  public static BottomSelectAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return (BottomSelectAccountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dlg_bottom_select_account, null, false, DataBindingUtil.getDefaultComponent());
  }
}
