/*
 * Binds a six-dot pin entry screen with a numeric keypad to a view model. Eleven click listeners,
 * one per key, share onItemClick and pass a fixed source id. That id picks a digit to append or,
 * for id 10, removes the last one. executeBindings watches two observables from the view model:
 * the digit count in local slot 0 and the invalid-code flag in slot 1. Their changes arrive
 * through onFieldChange, set bit 1 or 2, and redraw the six dots or the label. Setting the view
 * model sets bit 4 and refreshes both.
 */
package io.prideza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import io.prideza.R;
import io.prideza.core.utils.BindingAdapters;
import io.prideza.features.convert.viewmodel.ConvertViewModel;
import io.prideza.features.register.viewmodel.RegisterPinViewModelKt;
import io.prideza.listeners.ItemClickListener;

public final class RegisterPinBindingImpl2 extends ConvertPinConfirmationBinding implements ItemClickListener.ClickCallback {
   // Dirty bits: 1 = digit count, 2 = invalid code, 4 = view model, 8 = invalidate all.
   private long mDirtyFlags;
   private final RelativeLayout mRootView;
   /**
    * Each listener is an ItemClickListener calling back onItemClick with its own id: ids 1 to 9
    * for keys 1 to 9, 10 for the delete key and 11 for key 0.
    */
   private final View.OnClickListener mCallback1;
   private final View.OnClickListener mCallback10;
   private final View.OnClickListener mCallback11;
   private final View.OnClickListener mCallback2;
   private final View.OnClickListener mCallback3;
   private final View.OnClickListener mCallback4;
   private final View.OnClickListener mCallback5;
   private final View.OnClickListener mCallback6;
   private final View.OnClickListener mCallback7;
   private final View.OnClickListener mCallback8;
   private final View.OnClickListener mCallback9;
   
   private static final ViewDataBinding.IncludedLayouts includes = null;
   /**
    * Slots 19 to 25 hold views that only need lookup; slots 0 to 18 hold the root and the views
    * this class sets up.
    */
   private static final SparseIntArray sViewsWithIds;
   static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.linearLayout_labelPin, 19);
      sViewsWithIds.put(R.id.backButton, 20);
      sViewsWithIds.put(R.id.titleInputOtp, 21);
      sViewsWithIds.put(R.id.forgotPin, 22);
      sViewsWithIds.put(R.id.deletePin, 23);
      sViewsWithIds.put(R.id.fingerPrintLayout, 24);
      sViewsWithIds.put(R.id.fingerPrint, 25);
   }

   public RegisterPinBindingImpl2(DataBindingComponent dataBindingComponent, View view) {
      this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 26, includes, sViewsWithIds));
   }

   private RegisterPinBindingImpl2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
      super(dataBindingComponent, view, (FrameLayout)bindings[20], (ImageView)bindings[23], (TextView)bindings[15], (ImageView)bindings[25], (FrameLayout)bindings[24], (TextView)bindings[12], (TextView)bindings[22], (TextView)bindings[11], (FrameLayout)bindings[17], (TextView)bindings[7], (LinearLayout)bindings[19], (TextView)bindings[16], (TextView)bindings[8], (TextView)bindings[14], (TextView)bindings[13], (TextView)bindings[10], (TextView)bindings[21], (TextView)bindings[9], (View)bindings[1], (View)bindings[2], (View)bindings[3], (View)bindings[4], (View)bindings[5], (View)bindings[6], (TextView)bindings[18]);
      // All bits are set until invalidateAll at the end of the constructor replaces them with bit
      // 8.
      this.mDirtyFlags = -1L;
      this.deleteKey.setTag((Object)null);
      this.key0.setTag((Object)null);
      this.key1.setTag((Object)null);
      this.key2.setTag((Object)null);
      this.key3.setTag((Object)null);
      this.key4.setTag((Object)null);
      this.key5.setTag((Object)null);
      this.key6.setTag((Object)null);
      this.key7.setTag((Object)null);
      this.key8.setTag((Object)null);
      this.key9.setTag((Object)null);
      this.labelLayout.setTag((Object)null);
      this.mRootView = (RelativeLayout)bindings[0];
      this.mRootView.setTag((Object)null);
      this.pinDot1.setTag((Object)null);
      this.pinDot2.setTag((Object)null);
      this.pinDot3.setTag((Object)null);
      this.pinDot4.setTag((Object)null);
      this.pinDot5.setTag((Object)null);
      this.pinDot6.setTag((Object)null);
      this.setRootTag(view);
      // The listeners are built before invalidateAll, so they already exist when the first pass
      // attaches them under bit 8.
      this.mCallback4 = new ItemClickListener(this, 4);
      this.mCallback7 = new ItemClickListener(this, 7);
      this.mCallback5 = new ItemClickListener(this, 5);
      this.mCallback1 = new ItemClickListener(this, 1);
      this.mCallback8 = new ItemClickListener(this, 8);
      this.mCallback6 = new ItemClickListener(this, 6);
      this.mCallback2 = new ItemClickListener(this, 2);
      this.mCallback9 = new ItemClickListener(this, 9);
      this.mCallback3 = new ItemClickListener(this, 3);
      this.mCallback11 = new ItemClickListener(this, 11);
      this.mCallback10 = new ItemClickListener(this, 10);
      this.invalidateAll();
   }

   /**
    * Marks bit 2, the invalid-code bit, for field id 0 from the observable registered in local
    * slot 1; other ids return false.
    */
   private boolean onChangeLoadingState(int fieldId) {
      if(fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
         }
         return true;
      }
   }

   /**
    * Marks bit 1, the digit-count bit, for field id 0 from the observable registered in local slot
    * 0; other ids return false.
    */
   private boolean onChangePinLength(int fieldId) {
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
   public final void onItemClick(int sourceId) {
      ConvertViewModel viewModel;
      int digit;
      switch(sourceId) {
      case 1:
         viewModel = this.mViewModel;
         if(viewModel != null) {
            viewModel.appendDigit(1);
         }
         return;
      case 2:
         viewModel = this.mViewModel;
         if(viewModel == null) {
            return;
         }
         digit = 2;
         break;
      case 3:
         viewModel = this.mViewModel;
         if(viewModel == null) {
            return;
         }
         digit = 3;
         break;
      case 4:
         viewModel = this.mViewModel;
         if(viewModel == null) {
            return;
         }
         digit = 4;
         break;
      case 5:
         viewModel = this.mViewModel;
         if(viewModel == null) {
            return;
         }
         digit = 5;
         break;
      case 6:
         viewModel = this.mViewModel;
         if(viewModel != null) {
            viewModel.appendDigit(6);
         }
         return;
      case 7:
         viewModel = this.mViewModel;
         if(viewModel == null) {
            return;
         }
         digit = 7;
         break;
      case 8:
         viewModel = this.mViewModel;
         if(viewModel == null) {
            return;
         }
         digit = 8;
         break;
      case 9:
         viewModel = this.mViewModel;
         if(viewModel == null) {
            return;
         }
         digit = 9;
         break;
      case 10:
         // Delete key: updates the digit count and the stored pin.
         viewModel = this.mViewModel;
         if(viewModel != null) {
            int digitCount = viewModel.digitCount.get();
            // A count of 0 or less returns at once, and a count above 6 skips the block and
            // returns too, so only counts 1 to 6 are changed.
            if(digitCount <= 0) {
               return;
            }

            if(6 >= digitCount) {
               // For example, a count of 3 with pin "123" becomes a count of 2 with pin "12".
               viewModel.digitCount.set(viewModel.digitCount.get() - 1);
               // A null pin counts as empty, and dropLast is called only for a pin of at least one
               // character.
               String pin = viewModel.pin.get();
               if(pin == null) {
                  pin = "";
               }

               if(pin.length() > 0) {
                  viewModel.pin.set(kotlin.text.StringsKt.dropLast(pin, 1));
               }
               return;
            }
         }
         return;
      case 11:
         viewModel = this.mViewModel;
         if(viewModel != null) {
            viewModel.appendDigit(0);
         }
         return;
      default:
         return;
      }

      // Shared tail for the cases that broke out of the switch with a non-null view model and a
      // chosen digit.
      viewModel.appendDigit(digit);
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
         this.mDirtyFlags = 8L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Slot 0 is the digit count and slot 1 the invalid-code flag, matching the
      // updateRegistration calls in executeBindings; any other slot returns false.
      if(localFieldId != 0) {
         return localFieldId != 1?false:this.onChangeLoadingState(fieldId);
      } else {
         return this.onChangePinLength(fieldId);
      }
   }

   @Override
   public final void setViewModel(ConvertViewModel viewModel) {
      this.mViewModel = viewModel;
      synchronized(this) {
         this.mDirtyFlags |= 4L;
      }

      // Id 13 is also the only id setVariable accepts, and requestRebind schedules the pass rather
      // than running it here.
      this.notifyPropertyChanged(13);
      super.requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Any id other than 13 returns false and leaves the view model unchanged; a value for 13
      // that is not a ConvertViewModel throws ClassCastException.
      boolean handled = false;
      if(13 == variableId) {
         this.setViewModel((ConvertViewModel)variable);
         handled = true;
      }

      return handled;
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // Zeroing the flags under the same lock the setters use lets a change during this pass set a
      // new bit for the next pass.
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      ConvertViewModel viewModel = this.mViewModel;
      boolean labelInvisible = false;
      int digitCount;
      // Mask 15 is any bit. Mask 13 is the digit count, the view model or invalidate all, and mask
      // 14 is the invalid code, the view model or invalidate all.
      if((15L & dirtyFlags) != 0L) {
         ObservableBoolean invalidCode = null;
         if((dirtyFlags & 13L) != 0L) {
            ObservableInt digitCountField;
            if(viewModel != null) {
               digitCountField = viewModel.digitCount;
            } else {
               digitCountField = null;
            }

            // Registers the current digit count field in slot 0, replacing any earlier one; with
            // no view model the count is taken as 0.
            this.updateRegistration(0, digitCountField);
            if(digitCountField != null) {
               digitCount = digitCountField.get();
            } else {
               digitCount = 0;
            }
         } else {
            digitCount = 0;
         }

         if((dirtyFlags & 14L) != 0L) {
            if(viewModel != null) {
               invalidCode = viewModel.invalidCode;
            }

            // Registers the current invalid-code field in slot 1 the same way, so changes to it
            // reach onChangeLoadingState.
            this.updateRegistration(1, invalidCode);
            if(invalidCode != null) {
               labelInvisible = invalidCode.get();
            }

            // The negated flag is what goes to bindIsInvisible, so a true invalid-code flag passes
            // false, and a missing flag counts as false and passes true.
            labelInvisible = !labelInvisible;
         }
      } else {
         digitCount = 0;
      }

      // The listeners do not depend on the view model, so they are attached only on a full
      // invalidate, which the constructor triggers.
      if((dirtyFlags & 8L) != 0L) {
         this.key8.setOnClickListener(this.mCallback8);
         this.key5.setOnClickListener(this.mCallback5);
         this.key4.setOnClickListener(this.mCallback4);
         this.deleteKey.setOnClickListener(this.mCallback10);
         this.key9.setOnClickListener(this.mCallback9);
         this.key1.setOnClickListener(this.mCallback1);
         this.key7.setOnClickListener(this.mCallback7);
         this.key6.setOnClickListener(this.mCallback6);
         this.key3.setOnClickListener(this.mCallback3);
         this.key2.setOnClickListener(this.mCallback2);
         this.key0.setOnClickListener(this.mCallback11);
      }

      if((14L & dirtyFlags) != 0L) {
         BindingAdapters.bindIsInvisible(this.labelLayout, labelInvisible);
      }

      if((dirtyFlags & 13L) != 0L) {
         // Each dot gets its fixed position, 1 to 6, and the same count, so each dot's background
         // is chosen from that pair in setBackgroundPin.
         RegisterPinViewModelKt.setBackgroundPin(this.pinDot1, 1, digitCount);
         RegisterPinViewModelKt.setBackgroundPin(this.pinDot2, 2, digitCount);
         RegisterPinViewModelKt.setBackgroundPin(this.pinDot3, 3, digitCount);
         RegisterPinViewModelKt.setBackgroundPin(this.pinDot4, 4, digitCount);
         RegisterPinViewModelKt.setBackgroundPin(this.pinDot5, 5, digitCount);
         RegisterPinViewModelKt.setBackgroundPin(this.pinDot6, 6, digitCount);
      }

   }
}
