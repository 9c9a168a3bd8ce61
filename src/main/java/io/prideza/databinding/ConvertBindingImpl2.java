/*
 * Binds a keyboard check result and a countdown view model onto the text views of a conversion
 * screen. Each setter stores its variable, sets a dirty bit and requests a rebind. executeBindings
 * then takes the bits and clears them under the lock, and updates only the views whose inputs
 * changed. The countdown text is an observable field registered in local slot 0, so its own
 * changes come back through onFieldChange. That marks bit 1, and the title refreshes without a new
 * view model being set.
 */
package io.prideza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import io.prideza.R;
import io.prideza.features.convert.model.KeyboardCheckResult;
import io.prideza.features.convert.model.Loyalty;
import io.prideza.features.convert.viewmodel.CountdownViewModel;

public final class ConvertBindingImpl2 extends KeyboardResultBinding {
   // Dirty bits: 1 = countdown text, 2 = keyboard check result, 4 = view model, 8 = invalidate all.
   private long mDirtyFlags;
   private final RelativeLayout mRootView;
   private final TextView mTitleView;
   
   private static final ViewDataBinding.IncludedLayouts includes = null;
   /**
    * Maps ids of views that only need lookup to their slots, 8 to 20, in the bindings array; slots
    * 0 to 7 hold the root and the views this class writes text into.
    */
   private static final SparseIntArray sViewsWithIds;
   static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.backButton, 8);
      sViewsWithIds.put(R.id.title, 9);
      sViewsWithIds.put(R.id.subTitle, 10);
      sViewsWithIds.put(R.id.timer, 11);
      sViewsWithIds.put(R.id.scrollMenu, 12);
      sViewsWithIds.put(R.id.menu, 13);
      sViewsWithIds.put(R.id.containerFrom, 14);
      sViewsWithIds.put(R.id.ivFrom, 15);
      sViewsWithIds.put(R.id.tvFromTitle, 16);
      sViewsWithIds.put(R.id.containerTo, 17);
      sViewsWithIds.put(R.id.ivTo, 18);
      sViewsWithIds.put(R.id.tvToTitle, 19);
      sViewsWithIds.put(R.id.nextBtn, 20);
   }

   public ConvertBindingImpl2(DataBindingComponent dataBindingComponent, View view) {
      // The 21 is the highest slot index, 20, plus one, so every mapped view has a place in the
      // array.
      this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 21, includes, sViewsWithIds));
   }

   private ConvertBindingImpl2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
      // Slots are cast in the order the superclass constructor takes them; a slot holding a view
      // of another type would throw ClassCastException here.
      super(dataBindingComponent, view, (FrameLayout)bindings[8], (RelativeLayout)bindings[14], (RelativeLayout)bindings[17], (ImageView)bindings[15], (ImageView)bindings[18], (RelativeLayout)bindings[13], (AppCompatButton)bindings[20], (ScrollView)bindings[12], (TextView)bindings[10], (CardView)bindings[11], (TextView)bindings[9], (TextView)bindings[2], (TextView)bindings[16], (TextView)bindings[4], (TextView)bindings[3], (TextView)bindings[5], (TextView)bindings[19], (TextView)bindings[7], (TextView)bindings[6]);
      // All bits are set until invalidateAll below replaces them with bit 8, which both masks in
      // executeBindings include, so the first pass fills every view.
      this.mDirtyFlags = -1L;
      // Tags on the views this class writes to are cleared once mapBindings has located them.
      this.currencyText.setTag((Object)null);
      this.feeText.setTag((Object)null);
      this.mRootView = (RelativeLayout)bindings[0];
      this.mRootView.setTag((Object)null);
      this.mTitleView = (TextView)bindings[1];
      this.mTitleView.setTag((Object)null);
      this.totalText.setTag((Object)null);
      this.hintText.setTag((Object)null);
      this.noteText.setTag((Object)null);
      this.actionText.setTag((Object)null);
      this.setRootTag(view);
      this.invalidateAll();
   }

   /**
    * Only field id 0 marks the countdown bit; any other id returns false and leaves the flags
    * untouched. The lock matches the one executeBindings holds while taking the flags.
    */
   private boolean onChangeConvertState(int fieldId) {
      if(fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
         }
         return true;
      }
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // Reading and zeroing the flags under one lock means a change arriving during this pass sets
      // a fresh bit and is handled by the next pass instead of being lost.
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      KeyboardCheckResult mKeyboardCheckResult = this.mKeyboardCheckResult;
      CountdownViewModel convertViewModel = this.mConvertViewModel;
      String countdownTextValue = null;
      String pointToConvert;
      String pointConverted;
      String destinationUnit;
      String destinationName;
      String sourceName;
      String sourceUnit;
      // Mask 10 is bit 2 or bit 8, a new keyboard check result or a full invalidate. For example,
      // flags of 2 pass here but fail mask 13, so only the six detail texts change and the title
      // is left alone.
      if((10L & dirtyFlags) != 0L) {
         Loyalty destination;
         Loyalty source;
         // A null result, or a null source or destination inside it, leaves the matching strings
         // null, and setText then receives null for those views.
         if(mKeyboardCheckResult != null) {
            pointToConvert = mKeyboardCheckResult.pointToConvert();
            destination = mKeyboardCheckResult.getDestination();
            pointConverted = mKeyboardCheckResult.pointConverted();
            source = mKeyboardCheckResult.getSource();
         } else {
            source = null;
            pointToConvert = null;
            destination = null;
            pointConverted = null;
         }

         if(destination != null) {
            destinationUnit = destination.getUnit();
            destinationName = destination.getName();
         } else {
            destinationName = null;
            destinationUnit = null;
         }

         if(source != null) {
            sourceName = source.getName();
            sourceUnit = source.getUnit();
         } else {
            sourceUnit = null;
            sourceName = null;
         }
      } else {
         // These nulls are never written when mask 10 misses, because the block that writes them
         // uses the same mask.
         sourceUnit = null;
         pointToConvert = null;
         destinationName = null;
         pointConverted = null;
         destinationUnit = null;
         sourceName = null;
      }

      // Mask 13 covers bits 1, 4 and 8: the observable text changed, a new view model was set, or
      // everything was invalidated.
      long countdownDirty = 13L & dirtyFlags;
      if(countdownDirty != 0L) {
         ObservableField<String> countdownText;
         if(convertViewModel != null) {
            countdownText = convertViewModel.remainingText;
         } else {
            countdownText = null;
         }

         // Re-registering slot 0 moves the listener onto the current view model's field; with no
         // view model, null is registered and the title receives null.
         this.updateRegistration(0, countdownText);
         if(countdownText != null) {
            countdownTextValue = countdownText.get();
         }
      }

      if(countdownDirty != 0L) {
         TextViewBindingAdapter.setText(this.mTitleView, countdownTextValue);
      }

      if((dirtyFlags & 10L) != 0L) {
         TextViewBindingAdapter.setText(this.currencyText, sourceName);
         TextViewBindingAdapter.setText(this.feeText, sourceUnit);
         TextViewBindingAdapter.setText(this.totalText, pointToConvert);
         TextViewBindingAdapter.setText(this.hintText, destinationName);
         TextViewBindingAdapter.setText(this.noteText, destinationUnit);
         TextViewBindingAdapter.setText(this.actionText, pointConverted);
      }

   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Assigning bit 8 alone is enough, since it passes every mask in executeBindings.
         this.mDirtyFlags = 8L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Only local slot 0, the countdown field registered in executeBindings, is handled; other
      // slots return false.
      return localFieldId != 0?false:this.onChangeConvertState(fieldId);
   }

   @Override
   public final void setConvertViewModel(CountdownViewModel convertViewModel) {
      // Id 13 is the id setVariable routes to this setter, and requestRebind schedules
      // executeBindings rather than running it here.
      this.mConvertViewModel = convertViewModel;
      synchronized(this) {
         this.mDirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(13);
      super.requestRebind();
   }

   @Override
   public final void setKeyboardCheckResult(KeyboardCheckResult keyboardCheckResult) {
      this.mKeyboardCheckResult = keyboardCheckResult;
      synchronized(this) {
         this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(14);
      super.requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Id 14 goes to the keyboard result setter and 13 to the view model setter; any other id
      // returns false so the caller knows the variable does not belong to this layout. A value of
      // the wrong type throws ClassCastException from the cast.
      boolean handled = true;
      if(14 == variableId) {
         this.setKeyboardCheckResult((KeyboardCheckResult)variable);
      } else {
         if(13 != variableId) {
            handled = false;
            return handled;
         }

         this.setConvertViewModel((CountdownViewModel)variable);
      }

      return handled;
   }
}
