/*
 * Binds a conversion summary dialog whose title, source info and destination info strings drive
 * four text views, the title filling both the title and subtitle text. Each setter stores its
 * string, sets a dirty bit, notifies its property id and requests a rebind. executeBindings
 * snapshots and clears the bits under the lock and applies only the groups whose bits are set.
 */
package io.prideza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import io.prideza.R;

public final class ConversionSummaryDialogBinding extends InsufficientBalanceBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views found by id take slots 6 to 13; slot 0 is the root frame and slot 1 the content
    // layout.
    sViewsWithIds.put(R.id.topLine, 6);
    sViewsWithIds.put(R.id.bottomLine, 7);
    sViewsWithIds.put(R.id.dlgIcon, 8);
    sViewsWithIds.put(R.id.dlgTitle, 9);
    sViewsWithIds.put(R.id.dlgSourceInfo, 10);
    sViewsWithIds.put(R.id.dlgDestInfo, 11);
    sViewsWithIds.put(R.id.subTitle, 12);
    sViewsWithIds.put(R.id.dlgClose, 13);
  }

  // dirty bits of pending bindings
  private long dirtyFlags = -1L;

  // views
  private final FrameLayout rootLayout;
  private final RelativeLayout contentLayout;

  public ConversionSummaryDialogBinding(DataBindingComponent bindingComponent, View root) {
    // 14 slots cover indexes 0 to 13.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ConversionSummaryDialogBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (View) bindings[7], (TextView) bindings[5], (AppCompatButton) bindings[13], (TextView) bindings[11], (TextView) bindings[4], (ImageView) bindings[8], (TextView) bindings[3], (TextView) bindings[10], (TextView) bindings[2], (TextView) bindings[9], (TextView) bindings[12], (View) bindings[6]);
    this.titleText.setTag(null);
    this.sourceInfoText.setTag(null);
    this.subtitleText.setTag(null);
    this.destInfoText.setTag(null);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentLayout = (RelativeLayout) bindings[1];
    this.contentLayout.setTag(null);
    setRootTag(root);
    // Leaves only the 0x8 full-refresh bit set so the first pass fills all four texts.
    invalidateAll();
  }

  @Override
  public final void setDestInfo(String destInfo) {
    this.destInfo = destInfo;
    synchronized(this) {
      // Bit 0x4 marks the destination info; 6 is the id setVariable routes to this setter.
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public final void setSourceInfo(String sourceInfo) {
    this.sourceInfo = sourceInfo;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  public final void setTitle(String title) {
    this.title = title;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String title = this.title;
    String sourceInfo = this.sourceInfo;
    String destInfo = this.destInfo;

    // 0x9 is title or full refresh; one title string is written to both title views.
    if ((dirtyFlags & 0x9L) != 0) {

      TextViewBindingAdapter.setText(this.titleText, title);
      TextViewBindingAdapter.setText(this.subtitleText, title);
    }
    // 0xa is source info or full refresh. Example: only setSourceInfo ran, so the bits are 0x2:
    // 0x2 & 0x9 and 0x2 & 0xc are 0 while 0x2 & 0xa is 2, so only sourceInfoText is updated.
    if ((dirtyFlags & 0xaL) != 0) {

      TextViewBindingAdapter.setText(this.sourceInfoText, sourceInfo);
    }
    // 0xc is destination info or full refresh.
    if ((dirtyFlags & 0xcL) != 0) {

      TextViewBindingAdapter.setText(this.destInfoText, destInfo);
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
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Unknown ids return false without touching state; known ids cast the value to String before
    // calling the setter.
    boolean variableSet = true;
    if (10 == variableId) {
      setTitle((String) variable);
    }
    else if (12 == variableId) {
      setSourceInfo((String) variable);
    }
    else if (6 == variableId) {
      setDestInfo((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

}
