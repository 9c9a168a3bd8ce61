/*
 * Implements the rate-us dialog binding for a layout with no variables: it only locates the root,
 * message and two buttons. The dirty flag is 1 after invalidateAll and 0 after executeBindings,
 * which binds nothing, so hasPendingBindings is true only between those calls.
 */
package io.prideza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.prideza.R;

public final class RateUsButtonBindingImpl extends RateUsButtonBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot map: message 1, positive button 2, negative button 3; the root coordinator layout is
    // slot 0.
    sViewsWithIds.put(R.id.dlgMessage, 1);
    sViewsWithIds.put(R.id.dlgBtn, 2);
    sViewsWithIds.put(R.id.dlgNegativeBtn, 3);
  }

  // dirty bits of pending bindings
  private long dirtyFlags = -1L;

  // views
  private final CoordinatorLayout rootLayout;

  public RateUsButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Four slots, indexes 0 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private RateUsButtonBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base class order: positive button, message, negative button.
    super(bindingComponent, root, (AppCompatButton) bindings[2], (TextView) bindings[1], (AppCompatButton) bindings[3]);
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
      // Returns true for every id and stores nothing.
      return true;
  }

}
