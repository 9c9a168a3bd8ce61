/*
 * Holds references to a layout's root and five id-named views, and binds no data to them. The
 * constructor lets mapBindings fill a six-slot array, passes slots 1 to 5 to the superclass and
 * keeps slot 0 as the root. It then marks everything dirty, and a later executeBindings call only
 * clears that mark.
 */
package io.prideza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.prideza.R;

public final class LoyaltyOnBoardingBinding extends ActivityRegisterSuccessBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; slot 0 is left for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageArea, 1);
    sViewsWithIds.put(R.id.titleOnBoarding, 2);
    sViewsWithIds.put(R.id.subTitleOnBoarding, 3);
    sViewsWithIds.put(R.id.addLoyaltyButton, 4);
    sViewsWithIds.put(R.id.goToHomeButton, 5);
  }

  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Starts at -1, but the constructor's invalidateAll sets it to 1, so hasPendingBindings returns
   * true until executeBindings resets it to 0.
   */
  private long dirtyFlags = -1L;

  public LoyaltyOnBoardingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private LoyaltyOnBoardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, ((androidx.appcompat.widget.AppCompatButton) bindings[4]), ((android.widget.TextView) bindings[5]), ((android.widget.FrameLayout) bindings[1]), ((android.widget.TextView) bindings[3]), ((android.widget.TextView) bindings[2]));
    this.rootLayout = ((android.widget.RelativeLayout) bindings[0]);
    // Clears the root's tag once it has been mapped; setRootTag then links this binding to root.
    this.rootLayout.setTag(null);
    setRootTag(root);

    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
            dirtyFlags = 0x1L;
    }
    requestRebind();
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
  public final boolean setVariable(int variableId, @Nullable Object variable)  {

    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
