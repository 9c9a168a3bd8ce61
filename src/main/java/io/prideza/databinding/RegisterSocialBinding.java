/*
 * Keeps a registration form in step with a RegisterSocialViewModel. Thirteen observable slots of
 * the view model drive the form's texts, error labels and underline colors, and three inverse
 * listeners copy what the user types back into the matching fields. Each observable change, or a
 * new view model, sets a bit in dirtyFlags and asks for a rebind; executeBindings then takes and
 * clears the bits and refreshes only the views whose bits are set. invalidateAll sets a separate
 * bit that also installs the text watchers and the register button's click listener, which calls
 * doRegister on the current view model.
 */
package io.prideza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import io.prideza.R;
import io.prideza.features.register.viewmodel.RegisterSocialViewModel;
import io.prideza.listeners.ItemClickListener;

public final class RegisterSocialBinding extends ActivityRegisterSocialMediaBinding implements
        ItemClickListener.ClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views found by id fill slots 12 to 18, slots 1 to 11 are located through their layout tags,
    // and slot 0 is the root, which is why mapBindings is asked for 19 slots.
    sViewsWithIds.put(R.id.backButton, 12);
    sViewsWithIds.put(R.id.title, 13);
    sViewsWithIds.put(R.id.subTitle, 14);
    sViewsWithIds.put(R.id.headerFullName, 15);
    sViewsWithIds.put(R.id.headerEmail, 16);
    sViewsWithIds.put(R.id.headerMobileNumber, 17);
    sViewsWithIds.put(R.id.phoneNumber, 18);
  }

  /**
   * Built once in the constructor with code 1 and attached to registerButton only when the 0x4000
   * bit is set, so a new view model needs no new listener; onItemClick reads this.viewModel at
   * click time.
   */
  @Nullable
  private final View.OnClickListener registerClickListener;

  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  private final AppCompatButton registerButton;

  @NonNull
  private InverseBindingListener emailAddressListener = new InverseBindingListener() {
    @Override
    public final void onChange() {
      String emailAddressFieldNew = TextViewBindingAdapter.getTextString(emailText);
      RegisterSocialViewModel viewModelRegisterSocialLogin = viewModel;
      boolean viewModelJavaLangObjectNull = false;
      viewModelJavaLangObjectNull = (viewModelRegisterSocialLogin) != (null);
      if (viewModelJavaLangObjectNull) {
        ObservableField<String> viewModelEmailAddressField = viewModelRegisterSocialLogin.getEmailAddressField();

        boolean viewModelEmailAddressFieldJavaLangObjectNull = false;
        viewModelEmailAddressFieldJavaLangObjectNull = (viewModelEmailAddressField) != (null);
        if (viewModelEmailAddressFieldJavaLangObjectNull) {



          viewModelEmailAddressField.set(((String) (emailAddressFieldNew)));
        }
      }
    }
  };
  @NonNull
  private InverseBindingListener fullNameListener = new InverseBindingListener() {
    @Override
    public final void onChange() {
      String fullNameFieldNew = TextViewBindingAdapter.getTextString(fullNameText);
      RegisterSocialViewModel viewModelRegisterSocialLogin = viewModel;
      boolean viewModelJavaLangObjectNull = false;
      viewModelJavaLangObjectNull = (viewModelRegisterSocialLogin) != (null);
      if (viewModelJavaLangObjectNull) {
        ObservableField<String> viewModelFullNameField = viewModelRegisterSocialLogin.getFullNameField();

        boolean viewModelFullNameFieldJavaLangObjectNull = false;
        viewModelFullNameFieldJavaLangObjectNull = (viewModelFullNameField) != (null);
        if (viewModelFullNameFieldJavaLangObjectNull) {



          viewModelFullNameField.set(((String) (fullNameFieldNew)));
        }
      }
    }
  };
  @NonNull
  private InverseBindingListener phoneNumberListener = new InverseBindingListener() {
    @Override
    public final void onChange() {
      String phoneNumberFieldNew = TextViewBindingAdapter.getTextString(phoneNumberText);
      RegisterSocialViewModel viewModelRegisterSocialLogin = viewModel;
      boolean viewModelJavaLangObjectNull = false;
      viewModelJavaLangObjectNull = (viewModelRegisterSocialLogin) != (null);
      if (viewModelJavaLangObjectNull) {
        ObservableField<String> viewModelPhoneNumberField = viewModelRegisterSocialLogin.getPhoneNumberField();

        boolean viewModelPhoneNumberFieldJavaLangObjectNull = false;
        viewModelPhoneNumberFieldJavaLangObjectNull = (viewModelPhoneNumberField) != (null);
        if (viewModelPhoneNumberFieldJavaLangObjectNull) {



          viewModelPhoneNumberField.set(((String) (phoneNumberFieldNew)));
        }
      }
    }
  };

  /**
   * Bit layout: 0x1 to 0x1000 are the thirteen observed slots in the order of onFieldChange,
   * 0x2000 is a new view model and 0x4000 is a full invalidation. The starting -1 is replaced by
   * 0x4000 in the constructor.
   */
  private long dirtyFlags = -1L;

  public RegisterSocialBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private RegisterSocialBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Hands the mapped views to the superclass by slot; each cast must match the view type at that
    // slot in the layout, or construction throws ClassCastException.
    super(bindingComponent, root, ((android.widget.FrameLayout) bindings[12]), ((android.widget.TextView) bindings[7]), ((android.widget.EditText) bindings[4]), ((android.widget.TextView) bindings[6]), ((android.widget.TextView) bindings[3]), ((android.widget.TextView) bindings[10]), ((android.widget.EditText) bindings[1]), ((android.widget.TextView) bindings[16]), ((android.widget.TextView) bindings[15]), ((android.widget.TextView) bindings[17]), ((android.view.View) bindings[5]), ((android.view.View) bindings[2]), ((android.view.View) bindings[9]), ((com.google.android.material.textfield.TextInputEditText) bindings[8]), ((android.widget.LinearLayout) bindings[18]), ((android.widget.TextView) bindings[14]), ((android.widget.TextView) bindings[13]));
    // Clears the tags that mapBindings read to locate these views.
    this.codeAreaText.setTag(null);
    this.emailText.setTag(null);
    this.emailErrorText.setTag(null);
    this.nameErrorText.setTag(null);
    this.phoneErrorText.setTag(null);
    this.fullNameText.setTag(null);
    this.emailUnderline.setTag(null);
    this.nameUnderline.setTag(null);
    this.phoneUnderline.setTag(null);
    this.rootLayout = ((android.widget.RelativeLayout) bindings[0]);
    this.rootLayout.setTag(null);
    this.registerButton = ((androidx.appcompat.widget.AppCompatButton) bindings[11]);
    this.registerButton.setTag(null);
    this.phoneNumberText.setTag(null);
    setRootTag(root);

    // Created before invalidateAll so that the rebind it requests finds the listener set.
    this.registerClickListener = new ItemClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
            // Assigns rather than ORs, which is enough because every mask in executeBindings
            // includes 0x4000, so one pass re-reads every field and reinstalls the watchers and
            // the click listener.
            dirtyFlags = 0x4000L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including a single field change that has not been executed
      // yet.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for any id other than 13 so the caller knows the variable does not belong to
    // this layout; a value of the wrong type for id 13 throws ClassCastException.
    boolean variableSet = true;
    // 13 is the id of the viewModel variable
    if (13 == variableId) {
      setViewModel((RegisterSocialViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(@Nullable RegisterSocialViewModel viewModel) {
    // Bit 0x2000 is part of every field's mask, so the next pass fetches each observable again
    // from the new view model and moves its registration; with a null view model each registration
    // is dropped, and the views receive null text, false error flags and the colorAthensGray
    // underline.
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x2000L;
    }
    // Lets observers of this binding learn that variable 13 changed.
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration in executeBindings, and each handler
    // sets the matching bit, 1 shifted left by the slot (slot 0 sets 0x1, slot 5 sets 0x20).
    // Returning true makes the caller request a rebind; unknown slots return false.
    switch (localFieldId) {
      case 0 :
        return onPhoneNumberFieldChanged(fieldId);
      case 1 :
        return onPhoneErrorFieldChanged(fieldId);
      case 2 :
        return onEmailAddressFieldChanged(fieldId);
      case 3 :
        return onPhoneErrorChanged(fieldId);
      case 4 :
        return onNameErrorChanged(fieldId);
      case 5 :
        return onErrorNameFieldChanged(fieldId);
      case 6 :
        return onPhoneErrorFlagChanged(fieldId);
      case 7 :
        return onEmailErrorChanged(fieldId);
      case 8 :
        return onErrorEmailFieldChanged(fieldId);
      case 9 :
        return onCodeAreaFieldChanged(fieldId);
      case 10 :
        return onFullNameFieldChanged(fieldId);
      case 11 :
        return onEmailErrorFlagChanged(fieldId);
      case 12 :
        return onNameErrorFlagChanged(fieldId);
    }
    return false;
  }
  private boolean onPhoneNumberFieldChanged(int fieldId) {
    // Only fieldId 0, which reports a change of the whole observable value, marks the field dirty;
    // any other property id returns false and causes no rebind.
    if (fieldId == 0) {
      synchronized(this) {
                dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onPhoneErrorFieldChanged(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
                dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onEmailAddressFieldChanged(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
                dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slots 3 and 6, 4 and 12, and 7 and 11 each register an observable from the same getter
   * (isPhoneError, isNameError, isEmailError), one slot for an error label's visibility and the
   * other for an underline color. If the getter returns the same object each time, one change of
   * that flag sets both bits.
   */
  private boolean onPhoneErrorChanged(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
                dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onNameErrorChanged(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
                dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onErrorNameFieldChanged(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
                dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onPhoneErrorFlagChanged(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
                dirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onEmailErrorChanged(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
                dirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  private boolean onErrorEmailFieldChanged(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
                dirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  private boolean onCodeAreaFieldChanged(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
                dirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }
  private boolean onFullNameFieldChanged(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
                dirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }
  private boolean onEmailErrorFlagChanged(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
                dirtyFlags |= 0x800L;
      }
      return true;
    }
    return false;
  }
  private boolean onNameErrorFlagChanged(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
                dirtyFlags |= 0x1000L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    // Copies and clears the bits under the lock, so a change that arrives while views are being
    // updated sets fresh bits and schedules another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    RegisterSocialViewModel viewModel = this.viewModel;
    String viewModelPhoneNumberFieldGet = null;
    String viewModelPhoneErrorFieldGet = null;
    String viewModelEmailAddressFieldGet = null;
    boolean viewModelPhoneErrorViewVISIBLEViewGONE = false;
    int nameUnderlineViewColorColorTomateColorColorAthensGray = 0;
    String viewModelErrorNameFieldGet = null;
    int phoneUnderlineViewColorColorTomateColorColorAthensGray = 0;
    int emailUnderlineViewColorColorTomateColorColorAthensGray = 0;
    String viewModelErrorEmailFieldGet = null;
    String viewModelCodeAreaFieldGet = null;
    String viewModelFullNameFieldGet = null;
    boolean viewModelEmailErrorViewVISIBLEViewGONE = false;
    boolean viewModelNameErrorViewVISIBLEViewGONE = false;

    // 0x7fff covers all fifteen bits, and each block below tests its own bit together with 0x6000
    // (new view model or full invalidation). Example: a change to the phone number field leaves
    // dirtyFlags at 0x1, so only the first block runs and only phoneNumberText is written.
    if ((dirtyFlags & 0x7fffL) != 0) {
        if ((dirtyFlags & 0x6001L) != 0) {
                ObservableField<String> viewModelPhoneNumberField = null;
                if (viewModel != null) {
                  viewModelPhoneNumberField = viewModel.getPhoneNumberField();
                }
                // Moves slot 0's listener to whatever observable the view model now returns, or
                // drops it when that is null, so later changes of the new observable reach
                // onFieldChange.
                updateRegistration(0, viewModelPhoneNumberField);
                if (viewModelPhoneNumberField != null) {
                  viewModelPhoneNumberFieldGet = viewModelPhoneNumberField.get();
                }
        }
        if ((dirtyFlags & 0x6002L) != 0) {
                ObservableField<String> viewModelPhoneErrorField = null;
                if (viewModel != null) {
                  viewModelPhoneErrorField = viewModel.getPhoneErrorField();
                }
                updateRegistration(1, viewModelPhoneErrorField);
                if (viewModelPhoneErrorField != null) {
                  viewModelPhoneErrorFieldGet = viewModelPhoneErrorField.get();
                }
        }
        if ((dirtyFlags & 0x6004L) != 0) {
                ObservableField<String> viewModelEmailAddressField = null;
                if (viewModel != null) {
                  viewModelEmailAddressField = viewModel.getEmailAddressField();
                }
                updateRegistration(2, viewModelEmailAddressField);
                if (viewModelEmailAddressField != null) {
                  viewModelEmailAddressFieldGet = viewModelEmailAddressField.get();
                }
        }
        if ((dirtyFlags & 0x6008L) != 0) {
                ObservableBoolean viewModelPhoneError = null;
                if (viewModel != null) {
                  viewModelPhoneError = viewModel.isPhoneError();
                }
                updateRegistration(3, viewModelPhoneError);
                // A null flag reads as false, so bindIsGone receives true; when isPhoneError holds
                // true, it receives false.
                viewModelPhoneErrorViewVISIBLEViewGONE = !(viewModelPhoneError != null ? viewModelPhoneError.get() : false);
        }
        // The color for this block is chosen from the current isNameError value: the tomato
        // resource when true, colorAthensGray when false or when the observable is null.
        long nameErrorColorFlags = dirtyFlags & 0x6010L;
        if (nameErrorColorFlags != 0) {
                ObservableBoolean viewModelNameError = null;
                if (viewModel != null) {
                  viewModelNameError = viewModel.isNameError();
                }
                updateRegistration(4, viewModelNameError);
                boolean viewModelNameErrorGet = false;
                if (viewModelNameError != null) {
                  viewModelNameErrorGet = viewModelNameError.get();
                }

            if (nameErrorColorFlags != 0) {
                if (viewModelNameErrorGet) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
                // The color is resolved against nameUnderline, and the resulting int is later
                // wrapped by Converters.convertColorToDrawable and set as the underline's
                // background.
                nameUnderlineViewColorColorTomateColorColorAthensGray = ((viewModelNameErrorGet) ? (getColorFromResource(nameUnderline, R.color.tomato)) : (getColorFromResource(nameUnderline, R.color.colorAthensGray)));
        }
        if ((dirtyFlags & 0x6020L) != 0) {
                ObservableField<String> viewModelErrorNameField = null;
                if (viewModel != null) {
                  viewModelErrorNameField = viewModel.getErrorNameField();
                }
                updateRegistration(5, viewModelErrorNameField);
                if (viewModelErrorNameField != null) {
                  viewModelErrorNameFieldGet = viewModelErrorNameField.get();
                }
        }
        // Same color choice for the phone underline, driven by slot 6.
        long phoneErrorColorFlags = dirtyFlags & 0x6040L;
        if (phoneErrorColorFlags != 0) {
                ObservableBoolean viewModelPhoneError = null;
                if (viewModel != null) {
                  viewModelPhoneError = viewModel.isPhoneError();
                }
                updateRegistration(6, viewModelPhoneError);
                boolean viewModelPhoneErrorGet = false;
                if (viewModelPhoneError != null) {
                  viewModelPhoneErrorGet = viewModelPhoneError.get();
                }

            if (phoneErrorColorFlags != 0) {
                if (viewModelPhoneErrorGet) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
                phoneUnderlineViewColorColorTomateColorColorAthensGray = ((viewModelPhoneErrorGet) ? (getColorFromResource(phoneUnderline, R.color.tomato)) : (getColorFromResource(phoneUnderline, R.color.colorAthensGray)));
        }
        // Same color choice for the email underline, driven by slot 7.
        long emailErrorColorFlags = dirtyFlags & 0x6080L;
        if (emailErrorColorFlags != 0) {
                ObservableBoolean viewModelEmailError = null;
                if (viewModel != null) {
                  viewModelEmailError = viewModel.isEmailError();
                }
                updateRegistration(7, viewModelEmailError);
                boolean viewModelEmailErrorGet = false;
                if (viewModelEmailError != null) {
                  viewModelEmailErrorGet = viewModelEmailError.get();
                }

            if (emailErrorColorFlags != 0) {
                if (viewModelEmailErrorGet) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
                emailUnderlineViewColorColorTomateColorColorAthensGray = ((viewModelEmailErrorGet) ? (getColorFromResource(emailUnderline, R.color.tomato)) : (getColorFromResource(emailUnderline, R.color.colorAthensGray)));
        }
        if ((dirtyFlags & 0x6100L) != 0) {
                ObservableField<String> viewModelErrorEmailField = null;
                if (viewModel != null) {
                  viewModelErrorEmailField = viewModel.getErrorEmailField();
                }
                updateRegistration(8, viewModelErrorEmailField);
                if (viewModelErrorEmailField != null) {
                  viewModelErrorEmailFieldGet = viewModelErrorEmailField.get();
                }
        }
        if ((dirtyFlags & 0x6200L) != 0) {
                ObservableField<String> viewModelCodeAreaField = null;
                if (viewModel != null) {
                  viewModelCodeAreaField = viewModel.getCodeAreaField();
                }
                updateRegistration(9, viewModelCodeAreaField);
                if (viewModelCodeAreaField != null) {
                  viewModelCodeAreaFieldGet = viewModelCodeAreaField.get();
                }
        }
        if ((dirtyFlags & 0x6400L) != 0) {
                ObservableField<String> viewModelFullNameField = null;
                if (viewModel != null) {
                  viewModelFullNameField = viewModel.getFullNameField();
                }
                updateRegistration(10, viewModelFullNameField);
                if (viewModelFullNameField != null) {
                  viewModelFullNameFieldGet = viewModelFullNameField.get();
                }
        }
        // Slot 11 reads the same isEmailError getter as slot 7, here only for the error label's
        // visibility.
        if ((dirtyFlags & 0x6800L) != 0) {
                ObservableBoolean viewModelEmailError = null;
                if (viewModel != null) {
                  viewModelEmailError = viewModel.isEmailError();
                }
                updateRegistration(11, viewModelEmailError);
                viewModelEmailErrorViewVISIBLEViewGONE = !(viewModelEmailError != null ? viewModelEmailError.get() : false);
        }
        if ((dirtyFlags & 0x7000L) != 0) {
                ObservableBoolean viewModelNameError = null;
                if (viewModel != null) {
                  viewModelNameError = viewModel.isNameError();
                }
                updateRegistration(12, viewModelNameError);
                viewModelNameErrorViewVISIBLEViewGONE = !(viewModelNameError != null ? viewModelNameError.get() : false);
        }
    }
    // Views are written only after every value is read, and each write repeats its block's mask,
    // so a view whose bit is clear keeps its current state.
    if ((dirtyFlags & 0x6200L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeAreaText, viewModelCodeAreaFieldGet);
    }
    if ((dirtyFlags & 0x6004L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailText, viewModelEmailAddressFieldGet);
    }
    // Runs only on invalidateAll, not on a new view model: the three inverse listeners read
    // this.viewModel when they fire, so they already follow later view model changes without being
    // reinstalled.
    if ((dirtyFlags & 0x4000L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter
            .setTextWatcher(emailText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
                , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                , emailAddressListener);
      androidx.databinding.adapters.TextViewBindingAdapter
            .setTextWatcher(fullNameText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
                , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                , fullNameListener);

       registerButton.setOnClickListener(registerClickListener);

      androidx.databinding.adapters.TextViewBindingAdapter
            .setTextWatcher(phoneNumberText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
                , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                , phoneNumberListener);
    }
    if ((dirtyFlags & 0x6100L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailErrorText, viewModelErrorEmailFieldGet);
    }
    if ((dirtyFlags & 0x6800L) != 0) {
      // Receives the negated email error flag computed in slot 11's block.
      io.prideza.core.utils.BindingAdapters.bindIsGone(this.emailErrorText, viewModelEmailErrorViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x6020L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameErrorText, viewModelErrorNameFieldGet);
    }
    if ((dirtyFlags & 0x7000L) != 0) {
      io.prideza.core.utils.BindingAdapters.bindIsGone(this.nameErrorText, viewModelNameErrorViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x6002L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneErrorText, viewModelPhoneErrorFieldGet);
    }
    if ((dirtyFlags & 0x6008L) != 0) {
      io.prideza.core.utils.BindingAdapters.bindIsGone(this.phoneErrorText, viewModelPhoneErrorViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x6400L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fullNameText, viewModelFullNameFieldGet);
    }
    if ((dirtyFlags & 0x6080L) != 0) {
      // Converts the chosen color int into a drawable because setBackground takes a drawable.
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.emailUnderline, androidx.databinding.adapters.Converters.convertColorToDrawable(emailUnderlineViewColorColorTomateColorColorAthensGray));
    }
    if ((dirtyFlags & 0x6010L) != 0) {
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.nameUnderline, androidx.databinding.adapters.Converters.convertColorToDrawable(nameUnderlineViewColorColorTomateColorColorAthensGray));
    }
    if ((dirtyFlags & 0x6040L) != 0) {
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.phoneUnderline, androidx.databinding.adapters.Converters.convertColorToDrawable(phoneUnderlineViewColorColorTomateColorColorAthensGray));
    }
    if ((dirtyFlags & 0x6001L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumberText, viewModelPhoneNumberFieldGet);
    }
  }

  @Override
  public final void onItemClick(int code) {
    // The code argument is ignored; the click does nothing when no view model is set, and
    // otherwise doRegister runs on the view model that is current at click time.
    boolean viewModelJavaLangObjectNull = false;
    io.prideza.features.register.viewmodel.RegisterSocialViewModel viewModel = this.viewModel;



    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {





      viewModel.doRegister();
    }
  }
}
