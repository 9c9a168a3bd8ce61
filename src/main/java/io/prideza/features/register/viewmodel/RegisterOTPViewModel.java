/*
 * Backs the one-time-code screen for registration, forgotten PIN and profile edits. Six
 * ObservableField boxes with active flags hold the digits, and currentField marks the box the next
 * key press fills. onConfirmClicked joins the boxes and verifies the code through an endpoint
 * chosen by state. requestOTP sends a new code through an endpoint chosen by state and
 * registration type, and is blocked while the resend countdown runs. Registration details load
 * lazily from RegisterHelper on first use, and results reach the view through otpSuccess,
 * errorOTP, isOTPError and errorOTPField.
 */
package io.prideza.features.register.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.Unit;

import com.amplitude.api.Amplitude;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.prideza.core.network.api.AuthService;
import io.prideza.core.network.api.MemberService;
import io.prideza.core.network.api.RegisterService;
import io.prideza.core.network.request.RegisterFacebookRequest;
import io.prideza.core.network.request.RegisterGoogleRequest;
import io.prideza.core.network.request.RegisterHelper;
import io.prideza.core.network.request.RegisterRequest;
import io.prideza.core.network.response.ErrorResponse;
import io.prideza.core.network.rx.ResponseCompletable;
import io.prideza.core.platform.BaseViewModel;
import io.prideza.core.utils.Cache;
import io.prideza.core.utils.SingleLiveEvent;
import io.prideza.features.home.model.Profile;

import java.util.concurrent.TimeUnit;

public final class RegisterOTPViewModel extends BaseViewModel {

    /**
     * Both services are fetched once, when the view model is built, and reused by every request.
     */
    private final RegisterService services = RegisterService.RegisterServiceHolder.getRegisterService();
    private final AuthService authServices = AuthService.AuthServiceHolder.getAuthService();

    /**
     * Each delegate runs its provider only on the first getter call, so a missing RegisterHelper
     * entry throws from that getter rather than from the constructor.
     */
    private final Lazy registerData$delegate;
    private final Lazy facebookData$delegate;
    private final Lazy googleData$delegate;
    /**
     * Stays DEFAULT until setState is called, and is read again on each call to getPhone,
     * getCodeArea, onConfirmClicked and requestOTP, so a change takes effect on the next call.
     */
    private State state = State.DEFAULT;

    /**
     * Always refers to one of the six box objects rather than holding its own text;
     * handleInputKeyboard writes through it, and the handlers compare it with each box to find the
     * cursor position.
     */
    private ObservableField<String> currentField;
    private final ObservableField<String> textField1;
    private final ObservableBoolean isActiveTextField1;
    private final ObservableField<String> textField2;
    private final ObservableBoolean isActiveTextField2;
    private final ObservableField<String> textField3;
    private final ObservableBoolean isActiveTextField3;
    private final ObservableField<String> textField4;
    private final ObservableBoolean isActiveTextField4;
    private final ObservableField<String> textField5;
    private final ObservableBoolean isActiveTextField5;
    private final ObservableField<String> textField6;
    private final ObservableBoolean isActiveTextField6;

    /**
     * resendField holds the countdown label, and isCounting is true from the start of a countdown
     * until it completes, which is what makes requestOTP return early.
     */
    private final ObservableField<String> resendField = new ObservableField<>();
    private final ObservableBoolean isCounting = new ObservableBoolean(false);

    public final ObservableField<String> getErrorOTPField() {
        return errorOTPField;
    }

    public final ObservableBoolean isOTPError() {
        return isOTPError;
    }

    /**
     * Holds the default message until a verify error with code 40107 or 40108 replaces it with the
     * server's text; isOTPError decides whether it is shown.
     */
    private final ObservableField<String> errorOTPField = new ObservableField<>("Wrong code! Please try again.");
    private final ObservableBoolean isOTPError = new ObservableBoolean(false);


    /**
     * otpSuccess fires once per successful verification, while errorOTP receives every error
     * response from both verify and resend.
     */
    private final SingleLiveEvent<Unit> otpSuccess = new SingleLiveEvent<>();
    private final MutableLiveData<ErrorResponse> errorOTP = new MutableLiveData<>();

    /**
     * Where the screen was opened from; it picks the endpoints and where phone and area code come
     * from.
     */
    public enum State {
        FROM_FORGOT_PIN,
        FROM_FORGOT_PIN_LOGIN,
        FROM_EDIT_PROFILE,
        DEFAULT
    }

    /**
     * Box 1 starts as the only active box and the cursor, and the 30-second countdown starts at
     * once, so a new code cannot be requested right after the screen opens.
     */
    public RegisterOTPViewModel() {
        this.registerData$delegate = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) RegisterDataProvider.INSTANCE);
        this.facebookData$delegate = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) FacebookDataProvider.INSTANCE);
        this.googleData$delegate = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) GoogleDataProvider.INSTANCE);
        this.textField1 = new ObservableField<>("");
        this.isActiveTextField1 = new ObservableBoolean(true);
        this.textField2 = new ObservableField<>("");
        this.isActiveTextField2 = new ObservableBoolean(false);
        this.textField3 = new ObservableField<>("");
        this.isActiveTextField3 = new ObservableBoolean(false);
        this.textField4 = new ObservableField<>("");
        this.isActiveTextField4 = new ObservableBoolean(false);
        this.textField5 = new ObservableField<>("");
        this.isActiveTextField5 = new ObservableBoolean(false);
        this.textField6 = new ObservableField<>("");
        this.isActiveTextField6 = new ObservableBoolean(false);
        this.currentField = textField1;
        startTimerOTP(30);
    }


    /**
     * Shows a label right away, updates it once per second, then switches to RESEND and clears
     * isCounting; the subscription joins the composite disposable with the other requests.
     */
    private void startTimerOTP(long seconds) {
        isCounting.set(true);
        long displayResendOTP = seconds;
        StringBuilder s_1;
        long minute = (displayResendOTP / 60);
        // The remainder after whole minutes: for 75 seconds, minute is 1 and second is 15, giving
        // the label 01:15; for 30 it is 00:30.
        long second = displayResendOTP - ((displayResendOTP / 60) * 60);

        s_1 = new StringBuilder() ;
        String eachSecond;
        String eachMinute;
        // Values under 10 get a leading zero, so 5 seconds shows as 05.
        if (second < 10) {
            s_1.append("0");
            s_1.append(second);
            eachSecond = s_1.toString() ;
        } else {
            eachSecond = String.valueOf(second);
        }
        s_1 = new StringBuilder() ;
        if (minute < 10) {
            s_1.append("0");
            s_1.append(minute);
            eachMinute = s_1.toString() ;
        } else {
            eachMinute = String.valueOf(minute);
        }

        // Counts down once per second and shows the remaining time until a new code can be requested.
        getCompositeDisposable().add(Observable.interval(1L, TimeUnit.SECONDS)
                .take((seconds))
                .map((Function)(new DelayCountdownMapper(seconds)))
                .map((Function) TimerFormatter.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((Consumer) new Consumer() {
                    // Runs on subscription, a second before the first tick, so the label shows the
                    // full time such as 00:30 at once instead of staying blank.
                    @Override
                    public final void accept(Object t) {
                        resendField.set("RESEND CODE IN " + eachMinute + ":" + eachSecond);
                    }
                })
                .subscribe(new Consumer() {
                    // Each tick has already been turned into remaining seconds and formatted, so
                    // for 30 seconds the labels run from 00:29 down to 00:00.
                    @Override
                    public final void accept(Object time) {
                        String t = (String) time;
                        resendField.set("RESEND CODE IN " + t) ;

                    }
                }, (Consumer) EmptyConsumer.INSTANCE, (Action) new Action(){
                    // Runs once take has passed all ticks; errors go to EmptyConsumer and do not
                    // reach this step, so isCounting is cleared only by a completed countdown.
                    @Override
                    public final void run() {

                        resendField.set("RESEND");
                        isCounting.set(false);
                    }
                }));
    }

    /**
     * The first call runs RegisterDataProvider, which throws when RegisterHelper holds no register
     * data; the Facebook and Google getters below behave the same way.
     */
    private RegisterRequest getRegisterData() {
        return (RegisterRequest) registerData$delegate.getValue();
    }

    private RegisterFacebookRequest getFacebookData() {
        return (RegisterFacebookRequest) facebookData$delegate.getValue();
    }

    private RegisterGoogleRequest getGoogleData() {
        return (RegisterGoogleRequest) googleData$delegate.getValue();
    }

    /**
     * Read anew on each call; requestOTP uses it to choose between the plain, Google and Facebook
     * register endpoints.
     */
    private RegisterHelper.Type getRegisterType() {
        return RegisterHelper.INSTANCE.getType();
    }

    /**
     * Empty boxes add nothing, so digits 1, 2 and 3 in the first three boxes give "123", and six
     * empty boxes give "", which onConfirmClicked ignores.
     */
    private String getOtp() {
        return textField1.get() + textField2.get() + textField3.get()
                + textField4.get() + textField5.get() + textField6.get();
    }

    /**
     * The flags are cleared before box 1 is flagged again, so after a reset box 1 is the only
     * active box and the cursor.
     */
    private void clearInput() {
        setActiveTextField();
        isActiveTextField1.set(true);
        currentField = textField1;
        textField1.set("");
        textField2.set("");
        textField3.set("");
        textField4.set("");
        textField5.set("");
        textField6.set("");
    }

    /**
     * Clears all six flags; each caller then sets exactly one again, so only one box shows as
     * active after any handler.
     */
    private void setActiveTextField() {
        isActiveTextField1.set(false);
        isActiveTextField2.set(false);
        isActiveTextField3.set(false);
        isActiveTextField4.set(false);
        isActiveTextField5.set(false);
        isActiveTextField6.set(false);
    }

    public final ObservableField<String> getTextField1() {
        return textField1;
    }

    public final ObservableField<String> getTextField2() {
        return textField2;
    }

    public final ObservableField<String> getTextField3() {
        return textField3;
    }

    public final ObservableField<String> getTextField4() {
        return textField4;
    }

    public final ObservableField<String> getTextField5() {
        return textField5;
    }

    public final ObservableField<String> getTextField6() {
        return textField6;
    }

    public final ObservableBoolean isActiveTextField1() {
        return isActiveTextField1;
    }

    public final ObservableBoolean isActiveTextField2() {
        return isActiveTextField2;
    }

    public final ObservableBoolean isActiveTextField3() {
        return isActiveTextField3;
    }

    public final ObservableBoolean isActiveTextField4() {
        return isActiveTextField4;
    }

    public final ObservableBoolean isActiveTextField5() {
        return isActiveTextField5;
    }

    public final ObservableBoolean isActiveTextField6() {
        return isActiveTextField6;
    }

    public final State getState() {
        return state;
    }

    public final ObservableField<String> getResendField() {
        return this.resendField;
    }

    public final ObservableBoolean isCounting() {
        return this.isCounting;
    }

    /**
     * For FROM_FORGOT_PIN_LOGIN the number comes from the cached profile and a missing profile or
     * number throws; every other state reads registration data, which can also throw.
     */
    public final String getPhone() {
        String phone;
        if (state == State.FROM_FORGOT_PIN_LOGIN) {
            Profile profile = Cache.INSTANCE.getGetProfile();
            if (profile != null) {
                phone = profile.getReplacedPhoneNumber();
            } else {
                phone = null;
            }
            if (phone == null) {
                throw sneakyThrow(new Exception("Phone number cache is empty"));
            }
        } else {
            phone = getRegisterData().getPhone();
        }
        return phone;
    }

    public final String getFullName() {
        return getRegisterData().getFullName();
    }

    public final String getEmail() {
        String email = getRegisterData().getEmail();
        return email;
    }

    /**
     * Unlike getPhone, the forgot-PIN-login path does not throw here: a missing profile or area
     * code falls back to +62.
     */
    public final String getCodeArea() {
        String codeArea;
        if (state == State.FROM_FORGOT_PIN_LOGIN) {
            Profile profile = Cache.INSTANCE.getGetProfile();
            if (profile != null) {
                codeArea = profile.getPhoneAreaCode();
            } else {
                codeArea = null;
            }
            if (codeArea == null) {
                codeArea = "+62";
            }
        } else {
            codeArea = getRegisterData().getCodeArea();
        }
        return codeArea;
    }

    /**
     * Hides the inline error, then writes the digit into the current box before moving on, so
     * pressing 4 while on box 2 stores "4" there and makes box 3 the cursor.
     */
    public final void handleInputKeyboard(int button) {
        isOTPError.set(false);
        currentField.set(String.valueOf(button));
        setActiveTextField();

        if (Intrinsics.areEqual(currentField, textField1)) {
            currentField = textField2;
            isActiveTextField2.set(true);
        } else if (Intrinsics.areEqual(currentField, textField2)) {
            currentField = textField3;
            isActiveTextField3.set(true);
        } else if (Intrinsics.areEqual(currentField, textField3)) {
            currentField = textField4;
            isActiveTextField4.set(true);
        } else if (Intrinsics.areEqual(currentField, textField4)) {
            currentField = textField5;
            isActiveTextField5.set(true);
        } else if (Intrinsics.areEqual(currentField, textField5)) {
            currentField = textField6;
            isActiveTextField6.set(true);
        } else if (Intrinsics.areEqual(currentField, textField6)) {
            // Box 6 has no next box, so a new digit overwrites it and the cursor stays there.
            isActiveTextField6.set(true);
        }
    }

    /**
     * Steps back, then empties the box the cursor lands on. After typing into boxes 1 and 2, the
     * first delete clears box 2 and the second clears box 1. On box 1, or on a filled box 6, the
     * cursor stays.
     */
    public final void handleDelete() {
        isOTPError.set(false);
        setActiveTextField();

        if (Intrinsics.areEqual(currentField, textField1)) {
            isActiveTextField1.set(true);
        } else if (Intrinsics.areEqual(currentField, textField2)) {
            currentField = textField1;
            isActiveTextField1.set(true);
        } else if (Intrinsics.areEqual(currentField, textField3)) {
            currentField = textField2;
            isActiveTextField2.set(true);
        } else if (Intrinsics.areEqual(currentField, textField4)) {
            currentField = textField3;
            isActiveTextField3.set(true);
        } else if (Intrinsics.areEqual(currentField, textField5)) {
            currentField = textField4;
            isActiveTextField4.set(true);
        } else if (Intrinsics.areEqual(currentField, textField6)) {
            // A filled box 6 means the last digit was typed there, because the cursor never moves
            // past it, so this delete empties box 6 itself; an empty box 6 means the cursor only
            // just arrived.
            if ("".equals(textField6.get())) {
                currentField = textField5;
                isActiveTextField5.set(true);
            } else {
                isActiveTextField6.set(true);
            }
        }
        currentField.set("");
    }

    public final SingleLiveEvent<Unit> getOtpSuccess() {
        return this.otpSuccess;
    }

    public final MutableLiveData<ErrorResponse> getErrorOTP() {
        return this.errorOTP;
    }

    /**
     * Exceptions from the getters, such as missing register data or an empty profile cache, are
     * caught below and printed, so no request is sent in that case.
     */
    public final void onConfirmClicked() {
        Completable request;

        try {
            // Only a fully empty entry stops here; a partly filled code such as "123" is still
            // sent.
            if (!(!getOtp().isEmpty())) {
                return;
            }
            switch (this.state) {
                case FROM_FORGOT_PIN:
                case FROM_FORGOT_PIN_LOGIN:
                    // The argument order differs between endpoints: here the code comes second,
                    // while checkUpdateOtp takes the area code second and the code last.
                    request = authServices.checkForgotPinOtp(getPhone(), getOtp(), getCodeArea());
                    break;
                case FROM_EDIT_PROFILE:
                    request = MemberService.MemberServiceHolder.getMemberService()
                            .checkUpdateOtp(getPhone(), getCodeArea(),getOtp());
                    break;
                case DEFAULT:
                    // Logged before any getter runs, so the event is recorded even when missing
                    // registration data later stops the request.
                    Amplitude.getInstance().logEvent("User Tap Confirm in OTP screen during registration", null);
                    String fullName = getFullName();
                    String email = getEmail();
                    String phone = getPhone();
                    String otp = getOtp();
                    request = services.validateRegisterOtp(fullName, email, phone, otp, getCodeArea());
                    break;
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }

            // onRequestStart runs on subscription and onRequestFinish in doFinally, so the finish
            // hook runs after success, error or disposal alike.
            request.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe((Consumer) (new Consumer() {
                        @Override
                        public final void accept(Object t) {
                            onRequestStart();
                        }
                    }))
                    .doFinally((Action) (new Action() {
                        @Override
                        public final void run() {
                            onRequestFinish();
                        }
                    }))
                    .subscribe((new ResponseCompletable(getCompositeDisposable()) {
                        // Every error posts to errorOTP and empties all six boxes, moving the
                        // cursor back to box 1.
                        public void onResponseError(String msg, int code) {
                            Intrinsics.checkParameterIsNotNull(msg, "msg");
                            errorOTP.postValue(new ErrorResponse(code, msg));
                            clearInput();
                            // Only codes 40107 and 40108 show the server message inline; any other
                            // code hides the inline error and leaves the reaction to errorOTP
                            // observers.
                            switch (code) {
                                case 40107:
                                case 40108:
                                    isOTPError().set(true);
                                    getErrorOTPField().set(msg);
                                    break;
                                default:
                                    isOTPError().set(false);
                            }
                        }

                        public void onResponseSuccess() {
                            isOTPError().set(false);
                            otpSuccess.call();
                        }
                    }));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing while the countdown runs. With no catch here, an exception from the data
     * getters goes to the caller.
     */
    public final void requestOTP() {
        if (isCounting.get()) {
            return;
        }
        Completable request;
        switch (state) {
            case DEFAULT:
                // Google and Facebook sign-ups add their id and token from the lazily loaded
                // provider data to the same name, email, phone and area code.
                switch (getRegisterType()) {
                    case DEFAULT: {
                        String fullName = getFullName();
                        String email = getEmail();
                        String phone = getPhone();
                        request = services.registerMember(fullName, email, phone, getCodeArea());
                        break;
                    }
                    case GOOGLE: {
                        String fullName = getFullName();
                        String email = getEmail();
                        String googleId = getGoogleData().getGoogleId();
                        String googleToken = getGoogleData().getGoogleToken();
                        String phone = getPhone();
                        request = services.registerGoogle(fullName, email, googleId, googleToken, phone, getCodeArea());
                        break;
                    }
                    case FACEBOOK: {
                        String fullName = getFullName();
                        String email = getEmail();
                        String fbId = getFacebookData().getFbId();
                        String fbToken = getFacebookData().getFbToken();
                        String phone = getPhone();
                        request = services.registerFacebook(fullName, email, fbId, fbToken, phone, getCodeArea());
                        break;
                    }
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
                break;
            case FROM_EDIT_PROFILE:
                request = MemberService.MemberServiceHolder.getMemberService()
                        .sendUpdateOtp(getPhone(), getCodeArea());
                break;
            // Covers FROM_FORGOT_PIN and FROM_FORGOT_PIN_LOGIN.
            default:
                String phone = getPhone();
                request = AuthService.AuthServiceHolder.getAuthService().requestForgotPinOtp(phone, getCodeArea());
        }


        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((Consumer) (new Consumer() {
                    @Override
                    public final void accept(Object t) {
                        onRequestStart();
                    }
                }))
                .doFinally((Action) (new Action() {
                    // Restarts the 30-second countdown whether the request succeeded or failed, so
                    // requestOTP is blocked again in both cases.
                    public final void run() {
                        startTimerOTP(30);
                        onRequestFinish();
                    }
                }))
                .subscribe((new ResponseCompletable(getCompositeDisposable()) {
                    // Unlike the verify path, a resend error only posts to errorOTP; the boxes and
                    // the inline error stay as they are.
                    public void onResponseError(String msg, int code) {
                        Intrinsics.checkParameterIsNotNull(msg, "msg");
                        errorOTP.postValue(new ErrorResponse(code, msg));
                    }

                    // Nothing to do on success: the countdown restart comes from doFinally.
                    public void onResponseSuccess() {
                    }
                }));
    }

    /**
     * A null state is rejected.
     */
    public void setState(State state) {
        Intrinsics.checkParameterIsNotNull(state, "<set-?>");
        this.state = state;
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The RuntimeException return type is never produced; it only lets callers write throw
        // sneakyThrow(...) so the compiler treats that branch as ending.
        throw (T) thrown;
    }
}
