/*
 * Holds the edit-profile form: it fills the name, phone, area code and email fields from the
 * cached profile, validates each field as the user types, and sends changed values to the member
 * service. The constructor needs a cached profile; it builds the fields, copies the profile into
 * them and then subscribes the validators, each of which sets an error flag and a message.
 * getCurrentState compares the form with the profile to classify what changed. saveEditProfile
 * uses that state to refuse an unchanged form and, after a successful update, to post the result,
 * while getSuccessMessage turns the state into text.
 */
package io.prideza.features.settings.viewmodel;

import android.util.Patterns;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.prideza.core.network.api.MemberService;
import io.prideza.core.network.response.ErrorResponse;
import io.prideza.core.network.response.UpdateProfileResponse;
import io.prideza.core.network.rx.ResponseSingle;
import io.prideza.core.platform.BaseViewModel;
import io.prideza.core.utils.BindingObservableKt;
import io.prideza.core.utils.Cache;
import io.prideza.core.utils.Constants;
import io.prideza.features.home.model.Profile;

import java.util.concurrent.TimeUnit;

public final class ProfileEditViewModel extends BaseViewModel {
    /**
     * The profile read from Cache at construction; every edit check compares the form against it,
     * and this reference is never replaced after a save.
     */
    private final Profile profile;
    /**
     * Starts at "+62"; setFieldFromProfileData then overwrites it with the profile's area code.
     */
    private final ObservableField<String> codeAreaField;
    private final ObservableField<String> fullNameField;
    private final ObservableField<String> errorNameField;
    /**
     * The three is...Error flags are the only input to isSomeInputInvalid, so saving is blocked
     * while any of them is true.
     */
    private final ObservableBoolean isNameError;
    /**
     * The focus flags are exposed to the view and are not read anywhere else in this class.
     */
    private final ObservableBoolean isNameFocus;
    private final ObservableField<String> phoneField;
    private final ObservableField<String> phoneErrorField;
    private final ObservableBoolean isPhoneError;
    private final ObservableBoolean isPhoneFocus;
    private final ObservableField<String> emailField;
    private final ObservableField<String> errorEmailField;
    private final ObservableBoolean isEmailError;
    private final ObservableBoolean isEmailFocus;
    /**
     * Both flags stay false until a successful update response sets them.
     */
    private boolean isEmailExists;
    private boolean isPhoneExists;

    /**
     * Receives the EditState computed when an update succeeds.
     */
    private final MutableLiveData<EditState> successEditProfile;

    public ProfileEditViewModel() throws Throwable {
        super();

        // Construction fails with an Exception when no profile is cached, so the screen cannot
        // open without one.
        Profile getProfile = Cache.INSTANCE.getGetProfile();
        if (getProfile == null) {
            throw new Exception("Profile is Empty !");
        } else {
            this.profile = getProfile;
        }
        this.codeAreaField = new ObservableField<>("+62");
        this.fullNameField = new ObservableField<>("");
        this.errorNameField = new ObservableField<>("Please fill this field to continue");
        this.isNameError = new ObservableBoolean(false);
        this.isNameFocus = new ObservableBoolean(false);
        this.phoneField = new ObservableField<>("");
        this.phoneErrorField = new ObservableField<>("Please fill this field to continue");
        this.isPhoneError = new ObservableBoolean(false);
        this.isPhoneFocus = new ObservableBoolean(false);
        this.emailField = new ObservableField<>("");
        // Unlike the other message fields, this one starts null; the email validator fills it
        // before raising isEmailError.
        this.errorEmailField = new ObservableField<>();
        this.isEmailError = new ObservableBoolean(false);
        this.isEmailFocus = new ObservableBoolean(false);
        this.successEditProfile = new MutableLiveData<>();
        // The fields must be constructed before this fills them, and the validators are subscribed
        // only after the profile values are in place.
        this.setFieldFromProfileData();
        this.observeInputField();

    }


    /**
     * Phone and email are checked first, so a name change counts only when both are unchanged.
     * Example: editing name and phone returns EDIT_PHONE_ONLY, editing phone and email returns
     * EDIT_ALL whatever the name, and editing only the name returns EDIT_FULL_NAME_ONLY.
     */
    private final EditState getCurrentState() {


        // The full number is the area code plus the local part, so "+62" and "81234567" give
        // "+6281234567". It is compared as a whole with the profile's full number, so changing
        // only the area code counts as a phone edit.
        String phoneNumber = getFullPhoneNumber();
        String email = getEmail();

        boolean isPhoneNumberEdited = !Intrinsics.areEqual(phoneNumber, this.profile.getFullPhoneNumber());
        boolean isEmailEdited =  !Intrinsics.areEqual(email, this.profile.getEmail());


        if (isPhoneNumberEdited && isEmailEdited) {
            return EditState.EDIT_ALL;
        } else if (isPhoneNumberEdited) {
            return EditState.EDIT_PHONE_ONLY;
        } else if (isEmailEdited){
            return EditState.EDIT_EMAIL_ONLY;
        } else {
            boolean isNameEdited = this.isNameEdited();
            if (isNameEdited)
                return EditState.EDIT_FULL_NAME_ONLY;
            else
                return EditState.EDIT_NONE;
        }
    }

    private final String getFullName() {
        String value = this.fullNameField.get();
        if (value == null) {
            value = "";
        }
        return value;
    }

    private final boolean isEmailInvalid() {
        return this.isEmailError.get();
    }

    private final boolean isFullNameInvalid() {
        return this.isNameError.get();
    }

    private final boolean isPhoneInvalid() {
        return this.isPhoneError.get();
    }

    private final boolean isSomeInputInvalid() {
        return this.isFullNameInvalid() || this.isEmailInvalid() || this.isPhoneInvalid();
    }

    /**
     * Each validator runs only after 300 ms pass with no new value, so during fast typing only the
     * latest value is checked; results are applied on the main thread, and every subscription is
     * added to the composite disposable.
     */
    private final void observeInputField() {

        this.getCompositeDisposable().add(BindingObservableKt.observe(this.fullNameField)
                .debounce(300L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn((AndroidSchedulers.mainThread()))
                .subscribe((Consumer<String>)(new Consumer<String>() {
                    @Override
                    public final void accept(String it) {
                        // Reads the field's current value rather than the emitted one.
                        boolean isEmpty = ProfileEditViewModel.this.getFullName().length() == 0;

                        if (isEmpty) {
                            ProfileEditViewModel.this.getErrorNameField().set("Please fill this field to continue");
                            ProfileEditViewModel.this.isNameError().set(true);
                        } else if (ProfileEditViewModel.this.isFullNameInvalid() && (!Intrinsics.areEqual(it, ""))) {
                            // Reached only for a non-empty name, which raises no other error; the
                            // flag is cleared only if it was set and the emitted value is
                            // non-empty.
                            ProfileEditViewModel.this.isNameError().set(false);
                        }

                    }
                })));
        this.getCompositeDisposable().add(BindingObservableKt.observe(this.phoneField)
                .debounce(300L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn((AndroidSchedulers.mainThread()))
                .subscribe((Consumer<String>)(new Consumer<String>() {
                    @Override
                    public final void accept(String it) {

                        boolean isEmpty = false;
                        if (ProfileEditViewModel.this.getPhone().length() == 0) {
                            isEmpty = true;
                        }

                        if (isEmpty) {
                            ProfileEditViewModel.this.getPhoneErrorField().set("Please fill this field to continue");
                            ProfileEditViewModel.this.isPhoneError().set(true);
                        } else {
                            // The phone is valid only if its length, without the area code, is one
                            // of the values in IntRange(8, 15). The message text below is fixed
                            // and does not read that collection.
                            if (CollectionsKt.contains((Iterable) new IntRange(8, 15), Integer.valueOf(ProfileEditViewModel.this.getPhone().length()))) {
                                // Inside the range the error is only cleared, never raised.
                                // Example: "1234567" (7 characters) sets the range message,
                                // "81234567" (8) clears it, and 16 characters set it again; the
                                // length counts characters, not only digits.
                                if (ProfileEditViewModel.this.isPhoneInvalid() && (!Intrinsics.areEqual(it, ""))) {
                                    ProfileEditViewModel.this.isPhoneError().set(false);
                                }
                            } else {
                                ProfileEditViewModel.this.getPhoneErrorField().set("Mobile Number should be between 8-15 digits");
                                ProfileEditViewModel.this.isPhoneError().set(true);
                            }
                        }
                    }
                })));
        this.getCompositeDisposable().add(BindingObservableKt.observe(this.emailField)
                        .debounce(300L, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn((AndroidSchedulers.mainThread()))
                        .subscribe((Consumer<String>)(new Consumer<String>() {
                            @Override
                            public final void accept(String it) {
                                // An empty email gets the fill-in message; otherwise Android's
                                // Patterns.EMAIL_ADDRESS decides, and unlike name and phone, a
                                // valid value always clears the flag.
                                boolean isEmpty = ProfileEditViewModel.this.getEmail().length() == 0;

                                if (isEmpty) {
                                    ProfileEditViewModel.this.getErrorEmailField().set("Please fill this field to continue");
                                    ProfileEditViewModel.this.isEmailError().set(true);
                                } else if (!Patterns.EMAIL_ADDRESS.matcher((CharSequence)ProfileEditViewModel.this.getEmail()).matches()) {
                                    ProfileEditViewModel.this.getErrorEmailField().set("Wrong email format. Please try again.");
                                    ProfileEditViewModel.this.isEmailError().set(true);
                                } else {
                                    ProfileEditViewModel.this.isEmailError().set(false);
                                }
                            }
                        }))
        );
    }


    /**
     * Any exception from the profile getters is logged and swallowed, which leaves the fields not
     * yet set at their defaults.
     */
    private final void setFieldFromProfileData() {
        try {
            this.fullNameField.set(this.profile.getFullName());
            this.phoneField.set(this.profile.getReplacedPhoneNumber());
            this.emailField.set(this.profile.getEmail());
            this.codeAreaField.set(profile.getPhoneAreaCode());
        } catch (Exception exception) {
            Constants.INSTANCE.log("Profile is empty !");
            exception.printStackTrace();
        }
    }

    /**
     * Falls back to "+62", the same default the field starts with, when the field holds null.
     */
    public final String getCodeArea() {
        String value = this.codeAreaField.get();
        if (value == null) {
            value = "+62";
        }
        return value;
}
    public final ObservableField<String> getCodeAreaField() {
        return this.codeAreaField;
    }

    public final String getEmail() {
        String value = this.emailField.get();
        if (value == null) {
            value = "";
        }
        return value;
    }

    public final ObservableField<String> getEmailField() {
        return this.emailField;
    }

    public final ObservableField<String> getErrorEmailField() {
        return this.errorEmailField;
    }

    public final ObservableField<String> getErrorNameField() {
        return this.errorNameField;
    }

    public final ObservableField<String> getFullNameField() {
        return this.fullNameField;
    }

    public final String getFullPhoneNumber() {
        StringBuilder builder = new StringBuilder();
        return builder.append(this.getCodeArea()).append(this.getPhone()).toString();
    }

    public final String getPhone() {
        String value = this.phoneField.get();
        if (value == null) {
            value = "";
        }
        return value;
    }

    public final ObservableField<String> getPhoneErrorField() {
        return this.phoneErrorField;
    }

    public final ObservableField<String> getPhoneField() {
        return this.phoneField;
    }

    public final MutableLiveData<EditState> getSuccessEditProfile() {
        return this.successEditProfile;
    }

    /**
     * Recomputes the state from the current fields on each call; every EditState constant has a
     * case, so no current value reaches the default.
     */
    public final String getSuccessMessage() {
        switch (getCurrentState()) {
            case EDIT_EMAIL_ONLY:
                return "Your email has been changed.";
            case EDIT_ALL:
                return "Your profile has been changed.";
            case EDIT_FULL_NAME_ONLY:
                return "Your name has been changed.";
            case EDIT_PHONE_ONLY:
                return "Your mobile number has been changed.";
            case EDIT_NONE:
                return "Profile is not edited.";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final ObservableBoolean isEmailError() {
        return this.isEmailError;
    }

    public final boolean isEmailExists() {
        return this.isEmailExists;
    }

    public final ObservableBoolean isEmailFocus() {
        return this.isEmailFocus;
    }

    /**
     * Compares the name text exactly, so adding a trailing space counts as an edit.
     */
    public final boolean isNameEdited() {
        return !Intrinsics.areEqual(this.getFullName(), this.profile.getFullName());
    }

    public final ObservableBoolean isNameError() {
        return this.isNameError;
    }

    public final ObservableBoolean isNameFocus() {
        return this.isNameFocus;
    }

    public final ObservableBoolean isPhoneError() {
        return this.isPhoneError;
    }

    public final boolean isPhoneExists() {
        return this.isPhoneExists;
    }

    public final ObservableBoolean isPhoneFocus() {
        return this.isPhoneFocus;
    }

    /**
     * Does nothing, and posts no error, while any field's error flag is set. An unchanged form
     * posts an ErrorResponse with code 500 to the inherited error LiveData instead of calling the
     * service.
     */
    public final void saveEditProfile() {
        if (!this.isSomeInputInvalid()) {
            if (this.getCurrentState() == EditState.EDIT_NONE) {
                this.getErrorResponse().postValue(new ErrorResponse(500, "At least one of the field should be edited."));
            } else {
                MemberService service = MemberService.MemberServiceHolder.getMemberService();
                String fullName = this.getFullName();
                String email = this.getEmail();
                // The service receives the local phone part and the area code as separate values,
                // not the combined number used for comparison.
                String fullPhoneNumber = this.getPhone();
                String fullCodeArea = this.getCodeArea();

                // Uses the same threading and the same onRequestStart and onRequestFinish
                // bracketing as the other requests; doFinally runs after success and after error.
                service.updateProfile(fullName, email, fullPhoneNumber, fullCodeArea)
                        .subscribeOn(Schedulers.io())
                        .observeOn((AndroidSchedulers.mainThread()))
                        .doOnSubscribe((Consumer)(new Consumer() {
                            @Override
                            public final void accept(Object p) {
                                onRequestStart();
                            }
                        }))
                        .doFinally((Action)(new Action() {
                            @Override
                            public final void run() {
                                onRequestFinish();
                            }
                        }))
                        .subscribe((Observer)(new ResponseSingle<UpdateProfileResponse>(getCompositeDisposable(), false) {

                            public final void onResponseError(String msg, int errorCode) {
                                // The server message is prefixed before posting, together with the
                                // returned error code.
                                ProfileEditViewModel.this.getErrorResponse().postValue(new ErrorResponse(errorCode, "Error can't edit profile : " + msg));
                            }

                            public final void onResponseSuccess(UpdateProfileResponse body, String msg, int code) {
                                // successEditProfile is posted only when the body and both
                                // registration flags are non-null. The email flag is stored first,
                                // so a null phone flag leaves isEmailExists updated but posts
                                // nothing.
                                if (body != null) {
                                    Boolean emailRegistered = body.isEmailRegistered();
                                    if (emailRegistered != null) {
                                        setEmailExists(emailRegistered);
                                        Boolean phoneRegistered = body.isPhoneRegistered();
                                        if (phoneRegistered != null) {
                                            setPhoneExists(phoneRegistered);
                                            // The state is recomputed from the form when the
                                            // response arrives, not when the save was started.
                                            ProfileEditViewModel.this.getSuccessEditProfile().postValue(getCurrentState());
                                        }
                                    }
                                }

                            }
                        }));
            }
        }

    }

    public final void setEmailExists(boolean emailExists) {
        this.isEmailExists = emailExists;
    }

    public final void setPhoneExists(boolean phoneExists) {
        this.isPhoneExists = phoneExists;
    }

    /**
     * Produced by getCurrentState; EDIT_NONE blocks saving, and each constant has its own success
     * message.
     */
    public enum EditState {
        EDIT_FULL_NAME_ONLY,
        EDIT_EMAIL_ONLY,
        EDIT_PHONE_ONLY,
        EDIT_ALL,
        EDIT_NONE;
    }
}
