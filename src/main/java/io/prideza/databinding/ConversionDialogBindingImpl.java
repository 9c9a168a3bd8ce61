/*
 * Implements the conversion dialog binding: each setter stores its value, sets one dirty bit,
 * notifies listeners of the property and requests a rebind. executeBindings then snapshots and
 * clears the bits under the lock and updates only the text views whose inputs changed, with bit
 * 0x8 from invalidateAll forcing every update. Only four text views and the two layouts are driven
 * by data; the lines, icon, title, subtitle and close button are just located by id.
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
import io.prideza.features.convert.model.KeyboardConversion;

public final class ConversionDialogBindingImpl extends ConversionDialogBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.topLine, 6);
    sViewsWithIds.put(R.id.bottomLine, 7);
    sViewsWithIds.put(R.id.dlgIcon, 8);
    sViewsWithIds.put(R.id.dlgTitle, 9);
    sViewsWithIds.put(R.id.subTitle, 10);
    sViewsWithIds.put(R.id.dlgClose, 11);
  }

  // dirty bits of pending bindings
  private long dirtyFlags = -1L;

  // views
  private final FrameLayout rootLayout;
  private final RelativeLayout contentLayout;

  public ConversionDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Twelve slots: 0 root, 1 content layout, 2 to 5 the four bound text views, 6 to 11 the views
    // looked up by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ConversionDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (View) bindings[7], (AppCompatButton) bindings[11], (TextView) bindings[4], (TextView) bindings[5], (ImageView) bindings[8], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[9], (TextView) bindings[10], (View) bindings[6]);
    this.messageText.setTag(null);
    this.minimumConversionText.setTag(null);
    this.valueText.setTag(null);
    this.fullSourcePointsText.setTag(null);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentLayout = (RelativeLayout) bindings[1];
    this.contentLayout.setTag(null);
    setRootTag(root);
    // Sets the full-refresh bit so the first executeBindings fills every bound view.
    invalidateAll();
  }

  @Override
  public final void setConversion(KeyboardConversion conversion) {
    this.conversion = conversion;
    synchronized(this) {
      // Bit 0x1 marks the conversion; 14 is the same id setVariable routes to this setter.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public final void setValue(String value) {
    this.value = value;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public final void setDestinationName(String destinationName) {
    this.destinationName = destinationName;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    KeyboardConversion conversion = this.conversion;
    String value = this.value;
    String destinationName = this.destinationName;
    java.lang.String conversionMinimumConversionResult = null;
    java.lang.String minimumConversionMessage = null;
    java.lang.String conversionFullSrcPoints = null;
    java.lang.String minimumConversionPrefix = null;

    // 0x9 is conversion or full refresh; with a null conversion both texts are set to null.
    if ((dirtyFlags & 0x9L) != 0) {



        if (conversion != null) {
          // read conversion.minimumConversion()
          conversionMinimumConversionResult = conversion.minimumConversion();
          // read conversion.fullSrcPoints()
          conversionFullSrcPoints = conversion.fullSrcPoints();
        }


    }
    // 0xc is destination name or full refresh. With the name Gold the message is the prefix, then
    // Gold, then space colon; a null name gives the literal text null through String.valueOf.
    if ((dirtyFlags & 0xcL) != 0) {



        // read ("Minimum points conversion\nto  ") + (destinationName)
        minimumConversionPrefix = ("Minimum points conversion\nto  ").concat(String.valueOf(destinationName));
        // read ((("Minimum points conversion\nto  ") + (destinationName))) + (" :")
        minimumConversionMessage = minimumConversionPrefix + " :";
    }
    // Repeats the 0xc test of the block above, so the message is applied exactly when it was
    // rebuilt.
    if ((dirtyFlags & 0xcL) != 0) {

      TextViewBindingAdapter.setText(this.messageText, minimumConversionMessage);
    }
    if ((dirtyFlags & 0x9L) != 0) {

      TextViewBindingAdapter.setText(this.minimumConversionText, conversionMinimumConversionResult);
      TextViewBindingAdapter.setText(this.fullSourcePointsText, conversionFullSrcPoints);
    }
    // 0xa is value or full refresh. Example: after only setValue the bits are 0x2, which passes
    // this test and fails the 0x9 and 0xc tests, so only valueText changes.
    if ((dirtyFlags & 0xaL) != 0) {

      TextViewBindingAdapter.setText(this.valueText, value);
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
    // Maps data binding variable ids to setters; an unknown id returns false and changes nothing,
    // and a value of the wrong type fails its cast.
    boolean variableSet = true;
    if (14 == variableId) {
      setConversion((KeyboardConversion) variable);
    }
    else if (3 == variableId) {
      setValue((String) variable);
    }
    else if (2 == variableId) {
      setDestinationName((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

}
