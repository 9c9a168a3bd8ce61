/*
 * Binds a bottom sheet list layout without binding any data: it only locates four views and hands
 * three of them to the superclass. Its dirty flag goes to 1 on invalidateAll and back to 0 on
 * executeBindings, so hasPendingBindings is true only between those two calls.
 */
package io.prideza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.prideza.R;
import io.prideza.core.utils.ui.bottomdlg.BottomSheetListView;

public final class BottomSheetListBinding extends BottomSortingBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Layout ids mapped to slots in the bindings array: close 1, list 2, apply button 3; slot 0 is
    // the root coordinator layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dlgClose, 1);
    sViewsWithIds.put(R.id.listView, 2);
    sViewsWithIds.put(R.id.dlgApplyBtn, 3);
  }

  // dirty bits of pending bindings
  private long dirtyFlags = -1L;

  // views
  private final CoordinatorLayout rootLayout;

  public BottomSheetListBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills four slots, one more than the highest index of 3 in the id map.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private BottomSheetListBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (AppCompatButton) bindings[3], (FrameLayout) bindings[1], (BottomSheetListView) bindings[2]);
    // views
    this.rootLayout = (CoordinatorLayout) bindings[0];
    rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
      // Reports every id as set but stores nothing.
      return true;
  }

}
