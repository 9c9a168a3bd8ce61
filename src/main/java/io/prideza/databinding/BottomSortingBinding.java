/*
 * Typed view handle for the sorting bottom sheet layout, with the same shape as the filter sheet:
 * an apply button, a close button and a list view. The static inflate creates the layout with no
 * parent and no attachment and returns its binding. No variables are declared, so every piece of
 * content is set through these fields.
 */
package io.prideza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.prideza.R;
import io.prideza.core.utils.ui.bottomdlg.BottomSheetListView;

public abstract class BottomSortingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton applyButton;

  @NonNull
  public final FrameLayout closeButton;

  @NonNull
  public final BottomSheetListView listView;

  /**
   * Views arrive already cast; 0 tells ViewDataBinding that no observable fields are tracked.
   */
  protected BottomSortingBinding(Object _bindingComponent, View _root,
      AppCompatButton applyButton, FrameLayout closeButton, BottomSheetListView listView) {
    super(_bindingComponent, _root, 0);
    this.applyButton = applyButton;
    this.closeButton = closeButton;
    this.listView = listView;
  }

  @NonNull
  public static BottomSortingBinding inflate(@NonNull LayoutInflater inflater) {
    return (BottomSortingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dlg_bottom_sorting, null, false, DataBindingUtil.getDefaultComponent());
  }
}
