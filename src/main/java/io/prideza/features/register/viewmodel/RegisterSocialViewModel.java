/*
 * Backs a social-media sign-up form. It holds the name, e-mail, phone and code-area inputs as
 * data-binding fields and checks them live with debounced watchers, then again when the user
 * submits. doRegister copies the form values into the shared RegisterHelper data and picks a
 * Google or Facebook request by RegisterHelper's type. Both request methods read those values back
 * through lazily created request objects. Results reach the view as SingleLiveEvent signals or
 * LiveData values. The error flags are shared between the watchers and doRegister: doRegister only
 * ever sets them and the watchers alone clear them, so a set flag blocks submission until the
 * field is fixed.
 */
package io.prideza.features.register.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;

import com.amplitude.api.Amplitude;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.prideza.core.network.api.RegisterService;
import io.prideza.core.network.request.RegisterFacebookRequest;
import io.prideza.core.network.request.RegisterGoogleRequest;
import io.prideza.core.network.request.RegisterHelper;
import io.prideza.core.network.request.RegisterRequest;
import io.prideza.core.network.response.ErrorResponse;
import io.prideza.core.network.rx.ResponseCompletable;
import io.prideza.core.platform.BaseViewModel;
import io.prideza.core.utils.BindingObservableKt;
import io.prideza.core.utils.Constants;
import io.prideza.core.utils.SingleLiveEvent;

import java.util.concurrent.TimeUnit;

public final class RegisterSocialViewModel extends BaseViewModel {

    private final RegisterService services;
    /**
     * Resolved on the first getRegisterData call inside a request method, after doRegister has
     * written the shared data. Kotlin's lazy caches the result, so later calls return the same
     * object.
     */
    private final Lazy registerDataDelegate$delegate;
    private final RegisterRequest getRegisterData() {
        Lazy value = this.registerDataDelegate$delegate;
        return (RegisterRequest) value.getValue();
    }
    private final Lazy facebookDataDelegate$delegate;
    private final RegisterFacebookRequest getFacebookData() {
        Lazy value = this.facebookDataDelegate$delegate;
        return (RegisterFacebookRequest) value.getValue();
    }
    private final Lazy googleDataDelegate$delegate;
    private final RegisterGoogleRequest getGoogleData() {
        Lazy value = this.googleDataDelegate$delegate;
        return (RegisterGoogleRequest) value.getValue();
    }
    private final ObservableField<String> fullNameField;
    public final ObservableField<String> getFullNameField() {
        return this.fullNameField;
    }
    private final ObservableField<String> errorNameField;
    public final ObservableField<String> getErrorNameField() {
        return this.errorNameField;
    }
    private final ObservableBoolean isNameError;
    public final ObservableBoolean isNameError() {
        return this.isNameError;
    }
    private final ObservableField<String> emailAddressField;
    public final ObservableField<String> getEmailAddressField() {
        return this.emailAddressField;
    }
    private final ObservableField<String> errorEmailField;
    public final ObservableField<String> getErrorEmailField() {
        return this.errorEmailField;
    }
    private final ObservableBoolean isEmailError;
    public final ObservableBoolean isEmailError() {
        return this.isEmailError;
    }
    private final ObservableField<String> phoneNumberField;
    public final ObservableField<String> getPhoneNumberField() {
        return this.phoneNumberField;
    }
    private final ObservableField<String> phoneErrorField;
    public final ObservableField<String> getPhoneErrorField() {
        return this.phoneErrorField;
    }
    private final ObservableBoolean isPhoneError;
    public final ObservableBoolean isPhoneError() {
        return this.isPhoneError;
    }
    private final ObservableField<String> codeAreaField;
    public final ObservableField<String> getCodeAreaField() {
        return this.codeAreaField;
    }
    private final SingleLiveEvent<Unit> successRegisterInfo;
    public final SingleLiveEvent<Unit> getSuccessRegisterInfo() {
        return this.successRegisterInfo;
    }
    private final MutableLiveData<String> errorRegister;
    public final MutableLiveData<String> getErrorRegister() {
        return this.errorRegister;
    }
    private final SingleLiveEvent<Unit> errorAlreadyRegistered;
    public final SingleLiveEvent<Unit> getErrorAlreadyRegistered() {
        return this.errorAlreadyRegistered;
    }
    private final SingleLiveEvent<Unit> errorEmailAlreadyRegistered;
    public final SingleLiveEvent<Unit> getErrorEmailAlreadyRegistered() {
        return this.errorEmailAlreadyRegistered;
    }
    private final MutableLiveData<ErrorResponse> errorOTP;
    public final MutableLiveData<ErrorResponse> getErrorOTP() {
        return this.errorOTP;
    }
    /**
     * Read from the RegisterHelper singleton on every call rather than cached, so doRegister uses
     * whatever type is set at tap time.
     */
    private final RegisterHelper.Type getRegisterType() {
        return RegisterHelper.INSTANCE.getType();
    }
    public final String getFullName() {
        String fullName = this.fullNameField.get();
        return fullName != null ? fullName : "";
    }
    public final String getEmail() {
        String email = this.emailAddressField.get();
        return email != null ? email : "";
    }
    public final String getPhone() {
        String phone = this.phoneNumberField.get();
        return phone != null ? phone : "";
    }
    /**
     * Falls back to the same default the constructor puts in codeAreaField, which applies only if
     * the field has been set to null.
     */
    public final String getCodeArea() {
        String codeArea = this.codeAreaField.get();
        return codeArea != null ? codeArea : "+62";
    }
    private final boolean isFullNameInvalid() {
        return this.isNameError.get();
    }
    private final boolean isEmailInvalid() {
        return this.isEmailError.get();
    }
    private final boolean isPhoneInvalid() {
        return this.isPhoneError.get();
    }
    /**
     * Any set flag stops doRegister before its own checks, so the user must edit the field and
     * wait for its watcher to clear the flag.
     */
    private final boolean isSomeInputInvalid() {
        return isFullNameInvalid() || isEmailInvalid() || isPhoneInvalid();
    }
    /**
     * Checks run in a fixed order and stop at the first failure: a set flag, empty e-mail, empty
     * phone, phone shorter than 8, then empty name. With both e-mail and name empty, only the
     * e-mail error is shown on this tap. The upper bound of 15 digits is enforced only by the
     * phone watcher, whose flag stops this method through isSomeInputInvalid.
     */
    public final void doRegister() {
        // Logged before validation, so every tap is counted, including taps that are rejected.
        Amplitude.getInstance().logEvent("User tap Next in Social Media Registration Form", null);
        if (isSomeInputInvalid()) {
            return ;
        }
        if (getEmail().length() == 0 ) {
            this.errorEmailField.set("Please fill this field to continue");
            this.isEmailError.set(true);
            return ;
        }
        if (getPhone().length() == 0 ) {
            this.phoneErrorField.set("Please fill this field to continue");
            this.isPhoneError.set(true);
            return ;
        }
        if (this.getPhone().length() < 8 ) {
            this.phoneErrorField.set("Mobile Number should be between 8-15 digits");
            this.isPhoneError.set(true);
            return ;
        }
        if (getFullName().length() == 0 ) {
            this.errorNameField.set("Please fill this field to continue");
            this.isNameError.set(true);
            return ;
        }
        // The form's name, e-mail, phone and code area are written into the shared register data
        // before the request reads them back. If RegisterHelper holds none, the write is skipped
        // and the request's provider throws.
        RegisterRequest registerData = RegisterHelper.INSTANCE.getRegisterData();
        if (registerData != null) {
            registerData.setFullName(getFullName());
            registerData.setEmail(getEmail());
            registerData.setPhone(getPhone());
        }
        // The helper is read a second time, and the code area is written only when it again
        // returns non-null.
        RegisterRequest registerData2 = RegisterHelper.INSTANCE.getRegisterData();
        if (registerData2 != null) {
            registerData2.setCodeArea(getCodeArea());
        }
        switch (getRegisterType()) {
            case GOOGLE:
                requestOTPwithGoogle();
                break;
            case FACEBOOK:
                requestOTPwithFacebook();
                break;
            // No request is sent for other types, so none of the result events fire and the view
            // gets no response.
            default:
                Constants.INSTANCE.log("Whoops, register shouldnt be default type");
                break;
        }
    }
    private final void requestOTPwithFacebook() {
        // Exceptions thrown while building the chain, such as from the lazy request getters, are
        // printed here. In that case onRequestStart never runs and no event reaches the view.
        try {
            // The request runs on the IO scheduler and its results arrive on the main thread.
            // doOnSubscribe and doFinally bracket it, so onRequestStart and onRequestFinish pair
            // up on both success and error. The observer is given the composite disposable.
            services.registerFacebook(getRegisterData().getFullName(), getRegisterData().getEmail(), getFacebookData().getFbId(), getFacebookData().getFbToken(), getRegisterData().getPhone(), getRegisterData().getCodeArea()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer() {
                @Override
                public final void accept(Object disposable) {
                    onRequestStart();
                }
            }).doFinally(new Action() {
                @Override
                public final void run() {
                    onRequestFinish();
                }
            }).subscribe(new ResponseCompletable(getCompositeDisposable()) {
                @Override
                public final void onResponseError(String msg, int code) {
                    // Routes the server's message and code through the same mapping the Google
                    // path uses.
                    RegisterSocialViewModel.this.handleErrorSocialMedia(msg, code);
                }

                @Override
                public final void onResponseSuccess() {
                    RegisterSocialViewModel.this.getSuccessRegisterInfo().call();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Mirrors requestOTPwithFacebook, sending the Google id and token in place of the Facebook
     * ones. Every other argument comes from the shared register data.
     */
    private final void requestOTPwithGoogle() {
        try {
            services.registerGoogle(getRegisterData().getFullName(), getRegisterData().getEmail(), getGoogleData().getGoogleId(), getGoogleData().getGoogleToken(), getRegisterData().getPhone(), getRegisterData().getCodeArea()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer() {
                @Override
                public final void accept(Object disposable) {
                    onRequestStart();
                }
            }).doFinally(new Action() {
                @Override
                public final void run() {
                    onRequestFinish();
                }
            }).subscribe(new ResponseCompletable(getCompositeDisposable()) {
                @Override
                public final void onResponseError(String msg, int code) {
                    RegisterSocialViewModel.this.handleErrorSocialMedia(msg, code);
                }

                @Override
                public final void onResponseSuccess() {
                    RegisterSocialViewModel.this.getSuccessRegisterInfo().call();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Maps server codes to view signals. 40113 goes to errorEmailAlreadyRegistered, while 40104,
     * 40105 and 41700 go to errorAlreadyRegistered. Any other code is posted to errorOTP with its
     * message, so a code of 40105 leaves errorOTP untouched. Every case is logged afterwards.
     */
    private final void handleErrorSocialMedia(String msg, int code) {
        switch (code) {
            case 40113:
                this.errorEmailAlreadyRegistered.call();
                break;
            case 40104:
            case 40105:
            case 41700:
                this.errorAlreadyRegistered.call();
                break;
            default:
                // postValue delivers the value to observers asynchronously on the main thread,
                // even though this callback already runs there.
                this.errorOTP.postValue(new ErrorResponse(code, msg));
                break;
        }
        Constants.INSTANCE.log("Error register Social media \nmsg : " + msg + " code : " + code);
    }
    /**
     * Creating the lazy delegates does not run their providers. The watchers are subscribed last,
     * once every field they read and write exists.
     */
    public RegisterSocialViewModel() {
        this.services = RegisterService.RegisterServiceHolder.getRegisterService();
        this.registerDataDelegate$delegate = LazyKt.lazy(RegisterDataProvider.INSTANCE);
        this.facebookDataDelegate$delegate = LazyKt.lazy(FacebookDataProvider.INSTANCE);
        this.googleDataDelegate$delegate = LazyKt.lazy(GoogleDataProvider.INSTANCE);
        this.fullNameField = new ObservableField("");
        // The name and phone error texts start with the required-field message, and both flags
        // start false.
        this.errorNameField = new ObservableField("Please fill this field to continue");
        this.isNameError = new ObservableBoolean(false);
        this.emailAddressField = new ObservableField("");
        // Starts null, and gets its text when the e-mail watcher or doRegister flags the e-mail.
        this.errorEmailField = new ObservableField();
        this.isEmailError = new ObservableBoolean(false);
        this.phoneNumberField = new ObservableField("");
        this.phoneErrorField = new ObservableField("Please fill this field to continue");
        this.isPhoneError = new ObservableBoolean(false);
        this.codeAreaField = new ObservableField("+62");
        this.successRegisterInfo = new SingleLiveEvent();
        this.errorRegister = new MutableLiveData();
        this.errorAlreadyRegistered = new SingleLiveEvent();
        this.errorEmailAlreadyRegistered = new SingleLiveEvent();
        this.errorOTP = new MutableLiveData();
        // Validates the name, and the email likewise, 300 ms after the user stops typing
        watchRequiredField(this.fullNameField, this.errorNameField, this.isNameError);
        watchRequiredField(this.emailAddressField, this.errorEmailField, this.isEmailError);
        // Validates the phone number 300 ms after the user stops typing
        this.getCompositeDisposable().add(BindingObservableKt.observe(this.phoneNumberField).debounce(300L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public final void accept(Object item) {
                    String emittedPhone = (String)item;
                    // getPhone() reads the live field, not the debounced emittedPhone, so a later
                    // keystroke can decide this check.
                    if (RegisterSocialViewModel.this.getPhone().length() == 0 ) {
                        RegisterSocialViewModel.this.getPhoneErrorField().set("Please fill this field to continue");
                        RegisterSocialViewModel.this.isPhoneError().set(true);
                        return ;
                    }
                    // IntRange(8, 15) includes both ends. A length of 7 or 16 is flagged with the
                    // range message, while 8 and 15 pass on to the clearing step.
                    if (!CollectionsKt.contains(new IntRange(8, 15), Integer.valueOf(RegisterSocialViewModel.this.getPhone().length()))) {
                        RegisterSocialViewModel.this.getPhoneErrorField().set("Mobile Number should be between 8-15 digits");
                        RegisterSocialViewModel.this.isPhoneError().set(true);
                        return ;
                    }
                    // The flag is cleared only when it is currently set and the debounced value is
                    // not empty. With the flag set and "081234567" both emitted and current,
                    // control reaches the next line and the error is removed. If the emitted value
                    // is "", the flag stays as it is.
                    if (!RegisterSocialViewModel.this.isPhoneInvalid() || "".equals(emittedPhone)) {
                        return ;
                    }
                    RegisterSocialViewModel.this.isPhoneError().set(false);
            }
        }));
    }

    /**
     * Shared by the name and e-mail fields. Only emptiness is checked. Debouncing by 300 ms makes
     * the check run once after typing pauses, and the result is handled on the main thread. The
     * subscription is added to the composite disposable alongside the request subscriptions.
     */
    private void watchRequiredField(final ObservableField<String> field, final ObservableField<String> errorText, final ObservableBoolean errorFlag) {
        this.getCompositeDisposable().add(BindingObservableKt.observe(field).debounce(300L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public final void accept(Object item) {
                    String emittedText = (String)item;
                    // The field's current value is read, which may be newer than the debounced
                    // value in emittedText.
                    String value = field.get();
                    // Treats null like an empty string, so a field set to null is flagged as
                    // missing.
                    if (value == null || value.length() == 0 ) {
                        errorText.set("Please fill this field to continue");
                        errorFlag.set(true);
                        return ;
                    }
                    // Returns early when nothing is flagged, so no redundant write reaches the
                    // bound view. It also returns when the debounced text was empty, even if the
                    // field now has a value.
                    if (!errorFlag.get() || "".equals(emittedText)) {
                        return ;
                    }
                    errorFlag.set(false);
            }
        }));
    }
}
