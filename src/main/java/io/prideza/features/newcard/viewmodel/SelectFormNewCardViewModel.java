/*
 * Backs the form for adding a loyalty card: it holds the phone and email inputs as bindable
 * fields, checks them as the user types, loads the card's extra input definitions and sends the
 * save request. observeInputField is started from the constructor. It debounces each field and
 * writes that field's error text and error flag, plus the shared isFormCompleted flag, so the
 * field checked last decides that flag. getCustomFormData uses whatever loyaltyId holds, 0 until
 * setLoyaltyId runs, and posts to customInputs; saveCard posts to successSaveCard. Both requests
 * wrap the call in onRequestStart and onRequestFinish and report failures through
 * getErrorResponse.
 */
package io.prideza.features.newcard.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import kotlin.ranges.IntRange;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.prideza.core.network.api.LoyaltyService;
import io.prideza.core.network.response.DynamicResponseWithAuth;
import io.prideza.core.network.response.ErrorResponse;
import io.prideza.core.network.rx.ResponseSingle;
import io.prideza.core.platform.BaseViewModel;
import io.prideza.core.utils.BindingObservableKt;
import io.prideza.core.utils.Constants;
import io.prideza.core.utils.UtilSystem;
import io.prideza.features.newcard.model.DynamicResponseSelectCard;
import io.prideza.features.newcard.model.LoyaltyType;
import io.prideza.features.newcard.model.SuccessAddLoyaltyCard;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class SelectFormNewCardViewModel extends BaseViewModel {

    /**
     * Loyalty API client taken from LoyaltyServiceHolder and used by both network methods.
     */
    private final LoyaltyService services;
    /**
     * Field definitions from getCustomFormData, posted only when the response list is non-null.
     */
    private final MutableLiveData<List<DynamicResponseSelectCard>> customInputs;
    private final ObservableField<String> displayName;
    private final MutableLiveData<DynamicResponseWithAuth> successInput;
    /**
     * Receives the saved card from saveCard when the response model is non-null.
     */
    private final MutableLiveData<SuccessAddLoyaltyCard> successSaveCard;
    private final ObservableField<String> subTitleField;
    private final ObservableField<String> codeAreaField;
    private final ObservableField<String> phoneField;
    private final ObservableField<String> phoneErrorField;
    private final ObservableField<String> phoneInfoField;
    private final ObservableBoolean isPhoneError;
    private final ObservableBoolean isPhoneFocus;
    private final ObservableField<String> emailField;
    private final ObservableField<String> errorEmailField;
    private final ObservableField<String> infoEmailField;
    private final ObservableBoolean isEmailError;
    private final ObservableBoolean isEmailFocus;
    /**
     * Written only by the phone and email checks, each setting it from its own field's result
     * alone.
     */
    private final ObservableBoolean isFormCompleted;
    private String wordingNote;
    /**
     * Card id sent by getCustomFormData; it stays 0 until setLoyaltyId is called.
     */
    private int loyaltyId;
    /**
     * Cleared at the start of each saveCard call, so it holds only that call's entries.
     */
    private Map<String, Object> optionsField;

    public SelectFormNewCardViewModel() {
        this.services = LoyaltyService.LoyaltyServiceHolder.getLoyaltyService();
        this.customInputs = new MutableLiveData<>();
        this.displayName = new ObservableField<>("");
        this.wordingNote = "";
        this.successInput = new MutableLiveData<>();
        this.successSaveCard = new MutableLiveData<>();
        this.optionsField = new LinkedHashMap<>();
        // The "+62" start value for codeAreaField is also the fallback getCodeArea returns when
        // the field holds null.
        this.subTitleField = new ObservableField<>("What did you use when you created your Traveloka Account ?");
        this.codeAreaField = new ObservableField<>("+62");
        this.phoneField = new ObservableField<>("");
        // phoneErrorField, errorEmailField and infoEmailField start null rather than empty; the
        // two error fields only get text once a check runs.
        this.phoneErrorField = new ObservableField<>();
        this.phoneInfoField = new ObservableField<>("");
        this.isPhoneError = new ObservableBoolean(false);
        this.isPhoneFocus = new ObservableBoolean(false);
        this.emailField = new ObservableField<>("");
        this.errorEmailField = new ObservableField<>();
        this.infoEmailField = new ObservableField<>();
        this.isEmailError = new ObservableBoolean(false);
        this.isEmailFocus = new ObservableBoolean(false);
        this.isFormCompleted = new ObservableBoolean(false);

        // Called after every field is assigned, because it passes phoneField and emailField to
        // BindingObservableKt.observe and its callbacks write the error and flag fields.
        observeInputField();
    }

    private final boolean isEmailInvalid() {
        return isEmailError.get();
    }

    private final boolean isPhoneInvalid() {
        return isPhoneError.get();
    }

    /**
     * Starts two subscriptions, added to the composite disposable, that rerun the phone and email
     * checks after input has been quiet for 100 ms. Work is subscribed on the io scheduler but
     * observed on the main thread, so the bound fields are set there.
     */
    private final void observeInputField() {
        getCompositeDisposable().add(BindingObservableKt.observe(phoneField)
                .debounce(100, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
                    @Override
                    public final void accept(Object emittedPhone) {
                        // The emitted value is ignored and getPhone() is read again, which turns a
                        // null field into an empty string.
                        if (SelectFormNewCardViewModel.this.getPhone().length() == 0) {
                            SelectFormNewCardViewModel.this.getPhoneErrorField().set("Please fill this field to continue");
                            SelectFormNewCardViewModel.this.isPhoneError().set(true);
                            SelectFormNewCardViewModel.this.isFormCompleted().set(false);
                            return;
                        }
                        // IntRange is inclusive, so lengths 8 through 15 pass. "8123456" (7
                        // characters) gets the range error and "81234567" (8) clears it. Only
                        // phoneField is measured, without the code area, and non-digit characters
                        // count toward the length.
                        Iterable validPhoneLengths = new IntRange(8, 15);
                        if (!CollectionsKt.contains(validPhoneLengths, Integer.valueOf(SelectFormNewCardViewModel.this.getPhone().length()))) {
                            SelectFormNewCardViewModel.this.getPhoneErrorField().set("Mobile Number should be between 8-15 digits");
                            SelectFormNewCardViewModel.this.isPhoneError().set(true);
                            SelectFormNewCardViewModel.this.isFormCompleted().set(false);
                        } else {
                            // On success the error text becomes "" rather than null, and
                            // isFormCompleted is set true from the phone alone.
                            SelectFormNewCardViewModel.this.getPhoneErrorField().set("");
                            SelectFormNewCardViewModel.this.isPhoneError().set(false);
                            SelectFormNewCardViewModel.this.isFormCompleted().set(true);
                        }
                    }
                })
        );

        getCompositeDisposable().add(BindingObservableKt.observe(emailField)
                .debounce(100, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
                    @Override
                    public final void accept(Object emittedEmail) {
                        // Same order as the phone check: empty input first, then the format test
                        // from UtilSystem.validateEmailFormat.
                        if (SelectFormNewCardViewModel.this.getEmail().length() == 0) {
                            SelectFormNewCardViewModel.this.getErrorEmailField().set("Please fill this field to continue");
                            SelectFormNewCardViewModel.this.isEmailError().set(true);
                            SelectFormNewCardViewModel.this.isFormCompleted().set(false);
                            return;
                        }
                        if (!UtilSystem.INSTANCE.validateEmailFormat(SelectFormNewCardViewModel.this.getEmail())) {
                            SelectFormNewCardViewModel.this.getErrorEmailField().set("Wrong email format. Please try again.");
                            SelectFormNewCardViewModel.this.isEmailError().set(true);
                            SelectFormNewCardViewModel.this.isFormCompleted().set(false);
                        } else {
                            // As with the phone, success clears the text to "" and sets
                            // isFormCompleted true without looking at the phone.
                            SelectFormNewCardViewModel.this.getErrorEmailField().set("");
                            SelectFormNewCardViewModel.this.isEmailError().set(false);
                            SelectFormNewCardViewModel.this.isFormCompleted().set(true);
                        }
                    }
                })
        );
    }

    /**
     * Falls back to "+62" when the bound field holds null, so getFullPhoneNumber always gets a
     * string here.
     */
    public final String getCodeArea() {
        String codeArea = codeAreaField.get();
        return codeArea != null ? codeArea : "+62";
    }

    public final ObservableField<String> getCodeAreaField() {
        return codeAreaField;
    }

    /**
     * Requests field definitions for loyaltyId with the GET_PROFILE code, 1. doOnSubscribe and
     * doFinally pair onRequestStart with onRequestFinish, and doFinally runs on success, error or
     * disposal alike.
     */
    public final void getCustomFormData() {
        services.fetchCardFields(loyaltyId, LoyaltyType.GET_PROFILE.getValue())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer() {
                    @Override
                    public final void accept(Object disposable) {
                        SelectFormNewCardViewModel.this.onRequestStart();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public final void run() {
                        SelectFormNewCardViewModel.this.onRequestFinish();
                    }
                })
                .subscribe(new ResponseSingle<List<DynamicResponseSelectCard>>(getCompositeDisposable(), false) {
                    @Override
                    public void onResponseError(String msg, int code) {
                        Intrinsics.checkParameterIsNotNull(msg, "msg");

                        SelectFormNewCardViewModel.this.getErrorResponse().postValue(new ErrorResponse(code, msg));
                        Constants.INSTANCE.log("Error " + msg + " " + code);
                    }

                    @Override
                    public void onResponseSuccess(List<DynamicResponseSelectCard> loyaltyCards, String msg, int code) {
                        Intrinsics.checkParameterIsNotNull(msg, "msg");

                        // A null list becomes an ErrorResponse with code 500 and "Data is empty";
                        // an empty but non-null list is still posted to customInputs.
                        if (loyaltyCards != null) {
                            SelectFormNewCardViewModel.this.getCustomInputs().postValue(loyaltyCards);
                        } else {
                            SelectFormNewCardViewModel.this.getErrorResponse().postValue(new ErrorResponse(500, "Data is empty"));
                        }
                    }

                });
    }

    public final MutableLiveData<List<DynamicResponseSelectCard>> getCustomInputs() {
        return customInputs;
    }

    public final ObservableField<String> getDisplayName() {
        return displayName;
    }

    /**
     * Null in emailField reads as "", which the email check treats as missing input.
     */
    public final String getEmail() {
        String email = emailField.get();
        return email != null ? email : "";
    }

    public final ObservableField<String> getEmailField() {
        return emailField;
    }

    public final ObservableField<String> getErrorEmailField() {
        return errorEmailField;
    }

    /**
     * Joins code area and phone without a separator: "+62" and "81234567" give "+6281234567".
     */
    public final String getFullPhoneNumber() {
        return getCodeArea() + getPhone();
    }

    public final ObservableField<String> getInfoEmailField() {
        return infoEmailField;
    }

    public final int getLoyaltyId() {
        return loyaltyId;
    }

    /**
     * Returns "" for a null field, so the length checks in the phone check never meet null.
     */
    public final String getPhone() {
        String phone = phoneField.get();
        return phone != null ? phone : "";
    }

    public final ObservableField<String> getPhoneErrorField() {
        return phoneErrorField;
    }

    public final ObservableField<String> getPhoneField() {
        return phoneField;
    }

    public final ObservableField<String> getPhoneInfoField() {
        return phoneInfoField;
    }

    public final ObservableField<String> getSubTitleField() {
        return subTitleField;
    }

    public final MutableLiveData<DynamicResponseWithAuth> getSuccessInput() {
        return successInput;
    }

    public final MutableLiveData<SuccessAddLoyaltyCard> getSuccessSaveCard() {
        return successSaveCard;
    }

    public final String getWordingNote() {
        return wordingNote;
    }

    public final ObservableBoolean isEmailError() {
        return isEmailError;
    }

    public final ObservableBoolean isEmailFocus() {
        return isEmailFocus;
    }

    public final ObservableBoolean isFormCompleted() {
        return isFormCompleted;
    }

    public final ObservableBoolean isPhoneError() {
        return isPhoneError;
    }

    public final ObservableBoolean isPhoneFocus() {
        return isPhoneFocus;
    }

    /**
     * Sends this call's options as JSON. E.g. keyName "phone", displayName "+6281234567",
     * loyaltyId 7 give {"phone":"+6281234567","loyalty_id":7}. The loyaltyId argument is used
     * here, not the field.
     */
    public final void saveCard(String keyName, String displayName, int loyaltyId) {
        // The displayName argument is the value sent; the displayName field is not read by this
        // method.
        Intrinsics.checkParameterIsNotNull(keyName, "keyName");
        Intrinsics.checkParameterIsNotNull(displayName, "displayName");

        this.optionsField.clear();
        this.optionsField.put(keyName, displayName);
        // If keyName is "loyalty_id", this put overwrites the first one, leaving only the integer
        // id in the body.
        this.optionsField.put("loyalty_id", loyaltyId);
        // Gson writes a LinkedHashMap in insertion order, so the keyName entry comes before
        // loyalty_id.
        String jsonBody = new Gson().toJson(this.optionsField);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonBody);
        Intrinsics.areEqual(body, "body");

        // Runs like getCustomFormData: the call runs on an io thread and the callbacks on the main
        // thread, with onRequestStart and onRequestFinish around it.
        this.services.saveLoyaltyCard(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer() {
                    @Override
                    public final void accept(Object disposable) {
                        SelectFormNewCardViewModel.this.onRequestStart();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public final void run() {
                        SelectFormNewCardViewModel.this.onRequestFinish();
                    }
                })
                .subscribe(new ResponseSingle<SuccessAddLoyaltyCard>(getCompositeDisposable(), false) {
                    @Override
                    public void onResponseError(String msg, int code) {
                        Intrinsics.checkParameterIsNotNull(msg, "msg");

                        SelectFormNewCardViewModel.this.getErrorResponse().postValue(new ErrorResponse(code, msg));
                        Constants.INSTANCE.log("Error " + msg + " " + code);
                    }

                    @Override
                    public void onResponseSuccess(SuccessAddLoyaltyCard model, String msg, int code) {
                        Intrinsics.checkParameterIsNotNull(msg, "msg");

                        // A null model is reported with the server's own code and msg, unlike
                        // getCustomFormData's fixed 500.
                        if (model != null) {
                            SelectFormNewCardViewModel.this.getSuccessSaveCard().postValue(model);
                        } else {
                            SelectFormNewCardViewModel.this.getErrorResponse().postValue(new ErrorResponse(code, msg));
                        }
                    }

                });
    }

    /**
     * Sets the id for the next getCustomFormData call; a request already started keeps the id it
     * was given.
     */
    public final void setLoyaltyId(int loyaltyId) {
        this.loyaltyId = loyaltyId;

    }

    public final void setWordingNote(String wordingNote) {
        // Null is rejected, so wordingNote stays non-null from its "" start.
        Intrinsics.checkParameterIsNotNull(wordingNote, "<set-?>");

        this.wordingNote = wordingNote;
    }

}
