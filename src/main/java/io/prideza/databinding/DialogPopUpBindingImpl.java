/*
 * Fills a pop-up dialog's button text, icon, body text and HTML title from one DialogPopUp object.
 * setDialog stores it, sets dirty bit 0x1, notifies property 14 and requests a rebind;
 * invalidateAll sets 0x2, and executeBindings rereads all four values whenever either bit is set.
 */
package io.prideza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import io.prideza.core.utils.ui.DialogPopUp;

public final class DialogPopUpBindingImpl extends DialogPopUpBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No view is looked up by id, so all five slots come from the layout's binding tags.
    sViewsWithIds = null;
  }

  // dirty bits of pending bindings
  private long dirtyFlags = -1L;

  public DialogPopUpBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private DialogPopUpBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order: 0 root, 1 icon, 2 title, 3 body, 4 action button.
    super(bindingComponent, root, (AppCompatButton) bindings[4], (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2], (FrameLayout) bindings[0]);
    this.actionButton.setTag(null);
    this.iconImage.setTag(null);
    this.bodyText.setTag(null);
    this.titleText.setTag(null);
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the full-refresh bit so the first pass reads the dialog even if setDialog is never
    // called.
    invalidateAll();
  }

  @Override
  public final void setDialog(DialogPopUp dialog) {
    this.dialog = dialog;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    DialogPopUp dialog = this.dialog;
    int dialogGetImage = 0;
    java.lang.String dialogTitle = null;
    java.lang.String dialogGetBody = null;
    java.lang.String dialogGetButton = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null dialog leaves the strings null and the image 0, and these defaults are still
        // passed to the views below.
        if (dialog != null) {
          // read dialog.getBody()
          dialogGetBody = dialog.getBody();
          // read dialog.getButton()
          dialogGetButton = dialog.getButton();
          // read dialog.getImage()
          dialogGetImage = dialog.getImage();
          // read dialog.title
          dialogTitle = dialog.getTitle();
        }


    }
    // Same 0x3 test as above, so the values just read are always applied together; the title goes
    // through renderHtml rather than plain setText.
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.actionButton, dialogGetButton);
      io.prideza.core.utils.BindingAdapters.setImageViewResource(this.iconImage, dialogGetImage);
      TextViewBindingAdapter.setText(this.bodyText, dialogGetBody);
      io.prideza.core.utils.BindingAdapters.renderHtml(this.titleText, dialogTitle);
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
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Only id 14 is accepted; any other id returns false.
    boolean variableSet = true;
    if (14 == variableId) {
      setDialog((DialogPopUp) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

}
