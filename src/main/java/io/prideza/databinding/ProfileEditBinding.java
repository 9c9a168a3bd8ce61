/*
 * Binds a profile-edit screen's name, email and phone inputs, their error texts and underline
 * colours to a ProfileEditViewModel, and copies typed text back into its fields. Each observed
 * field owns one bit of mDirtyFlags: onFieldChange sets it, setViewModel and invalidateAll set
 * higher bits, and the rebind they request runs executeBindings, which snapshots and clears the
 * bits, rereads only the flagged fields and updates only the matching views. Text watchers feed
 * the view model, and the save button reaches saveEditProfile through onItemClick. The
 * constructor's invalidateAll makes the first pass read everything and attach those listeners.
 */
package io.prideza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;

import io.prideza.R;
import io.prideza.core.utils.BindingAdapters;
import io.prideza.features.settings.viewmodel.ProfileEditViewModel;
import io.prideza.listeners.ItemClickListener;

/**
 * Implements the click callback so the save button's listener can route clicks back into
 * onItemClick.
 */
public final class ProfileEditBinding extends ProfileEditBaseBinding implements ItemClickListener.ClickCallback {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, mapped to binding-array slots 12 to 17,
     * after the tagged views in slots 0 to 11.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Two-way path for the email input: on each text change it copies the view's text into
     * viewModel.emailField, and if the view model or that field is null the text is dropped.
     * Setting the field notifies its registration id 8, which marks bit 0x100 for the next pass.
     */
    private InverseBindingListener emailChangeListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.emailField.get()
            //         is viewModel.emailField.set(text)
            String text = TextViewBindingAdapter.getTextString(emailInput);
            // localize variables for thread safety
            // viewModel
            ProfileEditViewModel viewModel = ProfileEditBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel != null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.emailField
                ObservableField<String> viewModelEmailField = viewModel.getEmailField();
                if (viewModelEmailField != null) {
                    viewModelEmailField.set(text);
                }
            }
        }
    };
    /**
     * Same path for the full-name input into viewModel.fullNameField, whose registration id 13
     * marks bit 0x2000.
     */
    private InverseBindingListener fullNameChangeListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.fullNameField.get()
            //         is viewModel.fullNameField.set(text)
            String text = TextViewBindingAdapter.getTextString(fullNameInput);
            // localize variables for thread safety
            // viewModel
            ProfileEditViewModel viewModel = ProfileEditBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel != null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.fullNameField
                ObservableField<String> viewModelFullNameField = viewModel.getFullNameField();
                if (viewModelFullNameField != null) {
                    viewModelFullNameField.set(text);
                }
            }
        }
    };
    /**
     * Same path for the phone input into viewModel.phoneField, whose registration id 6 marks bit
     * 0x40.
     */
    private InverseBindingListener phoneChangeListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.phoneField.get()
            //         is viewModel.phoneField.set(text)
            String text = TextViewBindingAdapter.getTextString(phoneInput);
            // localize variables for thread safety
            // viewModel
            ProfileEditViewModel viewModel = ProfileEditBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel != null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.phoneField
                ObservableField<String> viewModelPhoneField = viewModel.getPhoneField();
                if (viewModelPhoneField != null) {
                    viewModelPhoneField.set(text);
                }
            }
        }
    };
    /**
     * Pending-change bits, guarded by synchronized(this). Bits 0x1 to 0x8000 belong to the sixteen
     * observed fields (1 shifted left by the registration id), 0x10000 marks a new view model and
     * 0x20000 a full invalidation; higher bits are only set on the local copy inside
     * executeBindings. The all-ones start value lasts only until the constructor's invalidateAll
     * replaces it.
     */
    private long mDirtyFlags = -1L;
    /**
     * The root and the save button are kept here because they are not passed to the base
     * constructor.
     */
    private final RelativeLayout rootLayout;
    private final AppCompatButton saveButton;
    /**
     * Created once in the constructor and attached to saveButton only in a full-invalidation pass.
     */
    private final View.OnClickListener saveClickListener;

    static {
        sViewsWithIds.put(R.id.backButton, 12);
        sViewsWithIds.put(R.id.title, 13);
        sViewsWithIds.put(R.id.headerFullName, 14);
        sViewsWithIds.put(R.id.headerEmail, 15);
        sViewsWithIds.put(R.id.headerMobileNumber, 16);
        sViewsWithIds.put(R.id.phoneNumber, 17);
    }

    /**
     * Maps the inflated view tree into an 18-slot array, the twelve tagged views plus the six
     * id-only views above, before delegating.
     */
    public ProfileEditBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ProfileEditBinding(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        // Casts each slot to the view type the base constructor expects; a slot holding a
        // different view type fails here with ClassCastException.
        super(bindingComponent, root
                , (FrameLayout) bindings[12]
                , (TextView) bindings[7]
                , (EditText) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[10]
                , (EditText) bindings[1]
                , (TextView) bindings[15]
                , (TextView) bindings[14]
                , (TextView) bindings[16]
                , (View) bindings[5]
                , (View) bindings[2]
                , (View) bindings[9]
                , (TextInputEditText) bindings[8]
                , (LinearLayout) bindings[17]
                , (TextView) bindings[13]
        );
        // Clears the layout tags that mapBindings used to locate each bound view.
        this.codeAreaText.setTag(null);
        this.emailInput.setTag(null);
        this.emailErrorText.setTag(null);
        this.nameErrorText.setTag(null);
        this.phoneErrorText.setTag(null);
        this.fullNameInput.setTag(null);
        this.emailLine.setTag(null);
        this.nameLine.setTag(null);
        this.phoneLine.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.saveButton = (AppCompatButton) bindings[11];
        this.saveButton.setTag(null);
        this.phoneInput.setTag(null);
        // Tags the root view with this binding so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        saveClickListener = new ItemClickListener(this, 1);
        // Sets only bit 0x20000, which every mask in executeBindings includes, so the first pass
        // reads every field, registers every observable and attaches all listeners.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: dropping other pending bits is harmless because 0x20000
            // alone makes executeBindings redo every update.
            mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 13 is the same id setViewModel passes to notifyPropertyChanged; any other id is
        // ignored and reported as not set.
        if (13 == variableId) {
            setViewModel((ProfileEditViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration id given to updateRegistration in executeBindings, 0 to
        // 15, and each case ORs in bit 1 shifted by that id. Ids outside that range return false.
        switch (localFieldId) {
            case 0:
                return onEmailFocusChanged(fieldId);
            case 1:
                return onPhoneErrorFieldChanged(fieldId);
            case 2:
                return onPhoneErrorChanged(fieldId);
            case 3:
                return onNameFocusChanged(fieldId);
            case 4:
                return onNameErrorChanged(fieldId);
            case 5:
                return onErrorNameFieldChanged(fieldId);
            case 6:
                return onPhoneFieldChanged(fieldId);
            case 7:
                return onPhoneErrorStateChanged(fieldId);
            case 8:
                return onEmailFieldChanged(fieldId);
            case 9:
                return onEmailErrorChanged(fieldId);
            case 10:
                return onPhoneFocusChanged(fieldId);
            case 11:
                return onErrorEmailFieldChanged(fieldId);
            case 12:
                return onCodeAreaFieldChanged(fieldId);
            case 13:
                return onFullNameFieldChanged(fieldId);
            case 14:
                return onEmailErrorStateChanged(fieldId);
            case 15:
                return onNameErrorStateChanged(fieldId);
        }
        return false;
    }

    private boolean onEmailFocusChanged(int fieldId) {
        // fieldId 0 is the whole-object change that ObservableField and ObservableBoolean send
        // from set. Returning true makes the framework request a rebind, while other ids return
        // false and change nothing; the handlers below follow the same pattern, each with its own
        // bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onPhoneErrorFieldChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Registrations 2 and 7 both observe isPhoneError(): bit 0x4 drives the error text's
     * visibility and bit 0x80 the underline colour.
     */
    private boolean onPhoneErrorChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    private boolean onNameFocusChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Registrations 4 and 15 both observe isNameError(): bit 0x10 drives the name underline colour
     * and bit 0x8000 the name error text's visibility.
     */
    private boolean onNameErrorChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    private boolean onErrorNameFieldChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    private boolean onPhoneFieldChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    private boolean onPhoneErrorStateChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    private boolean onEmailFieldChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    /**
     * Registrations 9 and 14 both observe isEmailError(): bit 0x200 drives the email underline
     * colour and bit 0x4000 the email error text's visibility.
     */
    private boolean onEmailErrorChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    private boolean onPhoneFocusChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    private boolean onErrorEmailFieldChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }

    private boolean onCodeAreaFieldChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
                return true;
            }
        }
        return false;
    }

    private boolean onFullNameFieldChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
                return true;
            }
        }
        return false;
    }

    private boolean onEmailErrorStateChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
                return true;
            }
        }
        return false;
    }

    private boolean onNameErrorStateChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
                return true;
            }
        }
        return false;
    }

    /**
     * The position argument is ignored: with a view model bound, the click saves the profile, and
     * otherwise it does nothing.
     */
    @Override
    public final void onItemClick(int position) {
        // localize variables for thread safety
        // viewModel
        ProfileEditViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel != null);
        if (viewModelJavaLangObjectNull) {
            viewModel.saveEditProfile();
        }
    }

    @Override
    public final void setViewModel(ProfileEditViewModel viewModel) {
        // Stored outside the lock; executeBindings and the inverse listeners each read it into a
        // local once per call.
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x10000 is in every field mask, so the next pass rereads all values from the new
            // model and moves each registration onto the new observables.
            mDirtyFlags |= 0x10000L;
        }
        // Notifies observers of this binding that variable 13 changed, then requests a pass.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change that arrives while this pass runs sets
        // fresh bits for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once for the whole pass. A null view model leaves every value at its default below
        // and passes null to each updateRegistration, which drops the previous observable.
        ProfileEditViewModel viewModel = this.viewModel;
        String phoneErrorFieldValue = null;
        boolean phoneErrorGone = false;
        boolean nameErrorValue = false;
        String errorNameValue = null;
        boolean phoneErrorValue = false;
        String emailValue = null;
        boolean emailErrorValue = false;
        String errorEmailValue = null;
        String fullNameValue = null;
        boolean emailErrorGone = false;
        boolean nameErrorGone = false;
        String codeAreaValue = null;
        String phoneValue = null;

        // 0x3ffff covers all sixteen field bits plus 0x10000 and 0x20000; each inner mask is
        // 0x30000 plus the bits of the fields that feed one view.
        if ((dirtyFlags & 0x3ffffL) != 0) {
            // Re-registering on every read keeps the subscription on whichever ObservableField the
            // current model returns.
            if ((dirtyFlags & 0x30002L) != 0) {
                ObservableField<String> viewModelPhoneErrorField = null;
                if (viewModel != null) {
                    // read viewModel.phoneErrorField
                    viewModelPhoneErrorField = viewModel.getPhoneErrorField();
                }
                updateRegistration(1, viewModelPhoneErrorField);
                if (viewModelPhoneErrorField != null) {
                    // read viewModel.phoneErrorField.get()
                    phoneErrorFieldValue = viewModelPhoneErrorField.get();
                }
            }
            if ((dirtyFlags & 0x30004L) != 0) {
                ObservableBoolean viewModelPhoneError = null;
                if (viewModel != null) {
                    // read viewModel.phoneError
                    viewModelPhoneError = viewModel.isPhoneError();
                }
                updateRegistration(2, viewModelPhoneError);
                // read !viewModel.phoneError.get()
                phoneErrorGone = !(viewModelPhoneError != null ? viewModelPhoneError.get() : false);
            }
            // Mask 0x30018 also includes the name-focus bit 0x8, since the name underline colour
            // depends on both error and focus.
            if ((dirtyFlags & 0x30018L) != 0) {
                ObservableBoolean viewModelNameError = null;
                if (viewModel != null) {
                    // read viewModel.nameError
                    viewModelNameError = viewModel.isNameError();
                }
                updateRegistration(4, viewModelNameError);
                if (viewModelNameError != null) {
                    // read viewModel.nameError.get()
                    nameErrorValue = viewModelNameError.get();
                }
                // Records the branch on the local copy, 0x800000 for error and 0x400000 for no
                // error; only the no-error bit lets the name-focus block below read the focus
                // colour.
                if ((dirtyFlags & 0x30018L) != 0) {
                    if (nameErrorValue) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
            }
            if ((dirtyFlags & 0x30020L) != 0) {
                ObservableField<String> viewModelErrorNameField = null;
                if (viewModel != null) {
                    // read viewModel.errorNameField
                    viewModelErrorNameField = viewModel.getErrorNameField();
                }
                updateRegistration(5, viewModelErrorNameField);
                if (viewModelErrorNameField != null) {
                    // read viewModel.errorNameField.get()
                    errorNameValue = viewModelErrorNameField.get();
                }
            }
            if ((dirtyFlags & 0x30040L) != 0) {
                ObservableField<String> viewModelPhoneField = null;
                if (viewModel != null) {
                    // read viewModel.phoneField
                    viewModelPhoneField = viewModel.getPhoneField();
                }
                updateRegistration(6, viewModelPhoneField);
                if (viewModelPhoneField != null) {
                    // read viewModel.phoneField.get()
                    phoneValue = viewModelPhoneField.get();
                }
            }
            // Mask 0x30480 pairs the phone-error bit 0x80 with the phone-focus bit 0x400;
            // 0x2000000 marks error and 0x1000000 no error.
            if ((dirtyFlags & 0x30480L) != 0) {
                ObservableBoolean viewModelPhoneError1 = null;
                if (viewModel != null) {
                    // read viewModel.phoneError
                    viewModelPhoneError1 = viewModel.isPhoneError();
                }
                updateRegistration(7, viewModelPhoneError1);
                if (viewModelPhoneError1 != null) {
                    // read viewModel.phoneError.get()
                    phoneErrorValue = viewModelPhoneError1.get();
                }
                if ((dirtyFlags & 0x30480L) != 0) {
                    if (phoneErrorValue) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x30100L) != 0) {
                ObservableField<String> viewModelEmailField = null;
                if (viewModel != null) {
                    // read viewModel.emailField
                    viewModelEmailField = viewModel.getEmailField();
                }
                updateRegistration(8, viewModelEmailField);
                if (viewModelEmailField != null) {
                    // read viewModel.emailField.get()
                    emailValue = viewModelEmailField.get();
                }
            }
            // Mask 0x30201 pairs the email-error bit 0x200 with the email-focus bit 0x1; 0x80000
            // marks error and 0x40000 no error.
            if ((dirtyFlags & 0x30201L) != 0) {
                ObservableBoolean viewModelEmailError1 = null;
                if (viewModel != null) {
                    // read viewModel.emailError
                    viewModelEmailError1 = viewModel.isEmailError();
                }
                updateRegistration(9, viewModelEmailError1);
                if (viewModelEmailError1 != null) {
                    // read viewModel.emailError.get()
                    emailErrorValue = viewModelEmailError1.get();
                }
                if ((dirtyFlags & 0x30201L) != 0) {
                    if (emailErrorValue) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
            }
            if ((dirtyFlags & 0x30800L) != 0) {
                ObservableField<String> viewModelErrorEmailField = null;
                if (viewModel != null) {
                    // read viewModel.errorEmailField
                    viewModelErrorEmailField = viewModel.getErrorEmailField();
                }
                updateRegistration(11, viewModelErrorEmailField);
                if (viewModelErrorEmailField != null) {
                    // read viewModel.errorEmailField.get()
                    errorEmailValue = viewModelErrorEmailField.get();
                }
            }
            if ((dirtyFlags & 0x31000L) != 0) {
                ObservableField<String> viewModelCodeAreaField = null;
                if (viewModel != null) {
                    // read viewModel.codeAreaField
                    viewModelCodeAreaField = viewModel.getCodeAreaField();
                }
                updateRegistration(12, viewModelCodeAreaField);
                if (viewModelCodeAreaField != null) {
                    // read viewModel.codeAreaField.get()
                    codeAreaValue = viewModelCodeAreaField.get();
                }
            }
            if ((dirtyFlags & 0x32000L) != 0) {
                ObservableField<String> viewModelFullNameField = null;
                if (viewModel != null) {
                    // read viewModel.fullNameField
                    viewModelFullNameField = viewModel.getFullNameField();
                }
                updateRegistration(13, viewModelFullNameField);
                if (viewModelFullNameField != null) {
                    // read viewModel.fullNameField.get()
                    fullNameValue = viewModelFullNameField.get();
                }
            }
            // Separate from the 0x30201 read: bit 0x4000 only changes the error text's visibility,
            // not the underline.
            if ((dirtyFlags & 0x34000L) != 0) {
                ObservableBoolean viewModelEmailError = null;
                if (viewModel != null) {
                    // read viewModel.emailError
                    viewModelEmailError = viewModel.isEmailError();
                }
                updateRegistration(14, viewModelEmailError);
                // read !viewModel.emailError.get()
                emailErrorGone = !(viewModelEmailError != null ? viewModelEmailError.get() : false);
            }
            if ((dirtyFlags & 0x38000L) != 0) {
                ObservableBoolean viewModelNameError3 = null;
                if (viewModel != null) {
                    // read viewModel.nameError
                    viewModelNameError3 = viewModel.isNameError();
                }
                updateRegistration(15, viewModelNameError3);
                // read !viewModel.nameError.get()
                nameErrorGone = !(viewModelNameError3 != null ? viewModelNameError3.get() : false);
            }
        }

        // The focus colors are only read when the matching error flag is off (bits 0x40000, 0x400000, 0x1000000)
        int emailLineColor = 0;
        // Example: focusing the email input sets emailFocus, so onFieldChange(0, ..., 0) sets 0x1.
        // This pass then matches mask 0x30201, reads emailError false and adds 0x40000, and this
        // block reads emailFocus true, giving colorSeaBuckThorn for the email underline.
        if ((dirtyFlags & 0x40000L) != 0) {
            ObservableBoolean viewModelEmailFocus = null;
            if (viewModel != null) {
                // read viewModel.emailFocus
                viewModelEmailFocus = viewModel.isEmailFocus();
            }
            updateRegistration(0, viewModelEmailFocus);
            boolean emailFocusValue = false;
            if (viewModelEmailFocus != null) {
                // read viewModel.emailFocus.get()
                emailFocusValue = viewModelEmailFocus.get();
            }
            if ((dirtyFlags & 0x40000L) != 0) {
                if (emailFocusValue) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
            // read viewModel.emailFocus.get() ? @color/colorSeaBuckThorn : @color/colorAthensGray
            emailLineColor = emailFocusValue ? getColorFromResource(emailLine, R.color.colorSeaBuckThorn) : getColorFromResource(emailLine, R.color.colorAthensGray);
        }
        // Stays 0 unless the no-error branch 0x400000 ran, and it is only used when nameError is
        // false.
        int nameFocusColor = 0;
        if ((dirtyFlags & 0x400000L) != 0) {
            ObservableBoolean viewModelNameFocus = null;
            if (viewModel != null) {
                // read viewModel.nameFocus
                viewModelNameFocus = viewModel.isNameFocus();
            }
            updateRegistration(3, viewModelNameFocus);
            boolean nameFocusValue = false;
            if (viewModelNameFocus != null) {
                // read viewModel.nameFocus.get()
                nameFocusValue = viewModelNameFocus.get();
            }
            if ((dirtyFlags & 0x400000L) != 0) {
                if (nameFocusValue) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
            // read viewModel.nameFocus.get() ? @color/colorSeaBuckThorn : @color/colorAthensGray
            nameFocusColor = nameFocusValue ? getColorFromResource(nameLine, R.color.colorSeaBuckThorn) : getColorFromResource(nameLine, R.color.colorAthensGray);
        }
        // Starts at 0 and gets the focus colour only when the phone error is off (0x1000000).
        int phoneLineColor = 0;
        if ((dirtyFlags & 0x1000000L) != 0) {
            ObservableBoolean viewModelPhoneFocus = null;
            if (viewModel != null) {
                // read viewModel.phoneFocus
                viewModelPhoneFocus = viewModel.isPhoneFocus();
            }
            updateRegistration(10, viewModelPhoneFocus);
            boolean phoneFocusValue = false;
            if (viewModelPhoneFocus != null) {
                // read viewModel.phoneFocus.get()
                phoneFocusValue = viewModelPhoneFocus.get();
            }
            if ((dirtyFlags & 0x1000000L) != 0) {
                if (phoneFocusValue) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
            // read viewModel.phoneFocus.get() ? @color/colorSeaBuckThorn : @color/colorAthensGray
            phoneLineColor = phoneFocusValue ? getColorFromResource(phoneLine, R.color.colorSeaBuckThorn) : getColorFromResource(phoneLine, R.color.colorAthensGray);
        }
        // read viewModel.emailError.get() ? @color/tomato : emailFocus color
        if ((dirtyFlags & 0x30201L) != 0) {
            // With the error set, tomato overrides; otherwise the focus colour from the 0x40000
            // block stands. Outside this mask the colour is reset to 0 and the underline is not
            // touched.
            if (emailErrorValue) {
                emailLineColor = getColorFromResource(emailLine, R.color.tomato);
            }
        } else {
            emailLineColor = 0;
        }
        // read viewModel.nameError.get() ? @color/tomato : nameFocus color
        int nameLineColor = 0;
        // Error wins over focus: nameError true gives tomato even while the name field is focused,
        // because nameFocusColor was never computed in that case.
        if ((dirtyFlags & 0x30018L) != 0) {
            nameLineColor = nameErrorValue ? getColorFromResource(nameLine, R.color.tomato) : nameFocusColor;
        }
        // read viewModel.phoneError.get() ? @color/tomato : phoneFocus color
        if ((dirtyFlags & 0x30480L) != 0) {
            // Same rule for the phone underline: tomato on error, otherwise the focus colour from
            // the 0x1000000 block.
            if (phoneErrorValue) {
                phoneLineColor = getColorFromResource(phoneLine, R.color.tomato);
            }
        } else {
            phoneLineColor = 0;
        }
        // Each view is written only when its own mask matched, so a change to one field leaves the
        // other views untouched.
        if ((dirtyFlags & 0x31000L) != 0) {
            TextViewBindingAdapter.setText(this.codeAreaText, codeAreaValue);
        }
        if ((dirtyFlags & 0x30100L) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, emailValue);
        }
        // Only a full invalidation attaches the text watchers and the click listener, and a
        // view-model change (0x10000) alone does not reattach them. The inverse listeners read
        // this.viewModel each time they fire, so they follow a new model anyway.
        if ((dirtyFlags & 0x20000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, emailChangeListener);
            TextViewBindingAdapter.setTextWatcher(this.fullNameInput, null, null, null, fullNameChangeListener);
            this.saveButton.setOnClickListener(saveClickListener);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, phoneChangeListener);
        }
        if ((dirtyFlags & 0x30800L) != 0) {
            TextViewBindingAdapter.setText(this.emailErrorText, errorEmailValue);
        }
        if ((dirtyFlags & 0x34000L) != 0) {
            // Passes true when the email error flag is false or its observable is missing.
            BindingAdapters.bindIsGone(this.emailErrorText, emailErrorGone);
        }
        if ((dirtyFlags & 0x30020L) != 0) {
            TextViewBindingAdapter.setText(this.nameErrorText, errorNameValue);
        }
        if ((dirtyFlags & 0x38000L) != 0) {
            BindingAdapters.bindIsGone(this.nameErrorText, nameErrorGone);
        }
        if ((dirtyFlags & 0x30002L) != 0) {
            TextViewBindingAdapter.setText(this.phoneErrorText, phoneErrorFieldValue);
        }
        if ((dirtyFlags & 0x30004L) != 0) {
            BindingAdapters.bindIsGone(this.phoneErrorText, phoneErrorGone);
        }
        if ((dirtyFlags & 0x32000L) != 0) {
            TextViewBindingAdapter.setText(this.fullNameInput, fullNameValue);
        }
        if ((dirtyFlags & 0x30201L) != 0) {
            // The underline background becomes a ColorDrawable of the chosen colour; 0 here means
            // the colour int 0.
            ViewBindingAdapter.setBackground(this.emailLine, Converters.convertColorToDrawable(emailLineColor));
        }
        if ((dirtyFlags & 0x30018L) != 0) {
            ViewBindingAdapter.setBackground(this.nameLine, Converters.convertColorToDrawable(nameLineColor));
        }
        if ((dirtyFlags & 0x30480L) != 0) {
            ViewBindingAdapter.setBackground(this.phoneLine, Converters.convertColorToDrawable(phoneLineColor));
        }
        if ((dirtyFlags & 0x30040L) != 0) {
            TextViewBindingAdapter.setText(this.phoneInput, phoneValue);
        }
    }

}
