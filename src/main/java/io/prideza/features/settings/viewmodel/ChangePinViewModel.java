/*
 * Drives a three-step PIN change on a six-digit keypad: confirm the current PIN with the server,
 * type a new one, then type it again. Key presses and deletes edit the field for the current State
 * and move currentPosition, and the sixth digit hands off to handleNextState, which validates with
 * the server, advances the step, or checks the confirmation and submits the change. Back steps go
 * through changeStateFromBack, which clears fields and resets position and title. Results reach
 * the view through observable fields for text and flags, and SingleLiveEvent objects for
 * navigation.
 */
package io.prideza.features.settings.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import kotlin.text.StringsKt;
import kotlin.Unit;

import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.prideza.core.network.api.AuthService;
import io.prideza.core.network.api.MemberService;
import io.prideza.core.network.response.ErrorResponse;
import io.prideza.core.network.rx.ResponseCompletable;
import io.prideza.core.platform.BaseViewModel;
import io.prideza.core.utils.Cache;
import io.prideza.core.utils.SingleLiveEvent;
import io.prideza.features.home.model.Profile;

public final class ChangePinViewModel extends BaseViewModel {
   private final ObservableField<String> titleField;
   private final ObservableField<String> errorField;
   private final SingleLiveEvent<Unit> successForgotRequestOTP;
   private final MutableLiveData<ErrorResponse> errorOTP;
   /**
    * Holds the current step; it starts empty and getCurrentState reads an empty value as
    * ENTER_CURRENT_PIN.
    */
   private final MutableLiveData<State> _currentState;
   private final ObservableField<String> currentPasswordField;
   private final ObservableField<String> passwordField;
   private final ObservableField<String> confirmationPasswordField;
   /**
    * Number of digits typed in the current step, from 0 to 6; it moves with each append to or drop
    * from the active PIN field.
    */
   private final ObservableInt currentPosition;
   private final SingleLiveEvent<Unit> backCalled;
   private final ObservableBoolean isPinError;
   private final SingleLiveEvent<Unit> changePinSuccess;
   private final SingleLiveEvent<Unit> errorAccountSuspended;
   /**
    * Set once the current PIN passes server validation and cleared on returning to the current-PIN
    * step.
    */
   private final ObservableBoolean isNeedToHideForgotPin;

   public final ObservableField<String> getTitleField() {
      return this.titleField;
   }

   public final ObservableField<String> getErrorField() {
      return this.errorField;
   }

   public final SingleLiveEvent<Unit> getSuccessForgotRequestOTP() {
      return this.successForgotRequestOTP;
   }

   public final MutableLiveData<ErrorResponse> getErrorOTP() {
      return this.errorOTP;
   }

   /**
    * Clearing the error first means any key press hides a shown PIN error. startPosition is kept
    * because the position is incremented inside the block, and the step must advance only on the
    * press that fills the last slot.
    */
   public final void handleInputKeyboard(int value) {
      this.isPinError.set(false);
      int startPosition = this.getPosition();
      // The PIN has six digits, entered at positions 0 to 5
      if (0 <= this.getPosition() && 5 >= this.getPosition()) {
         switch(this.getCurrentState()) {
         case ENTER_CURRENT_PIN:
            this.currentPasswordField.set((new StringBuilder()).append(this.getCurrentPassword()).append(value).toString());
            break;
         case ENTER_NEW_PIN:
            this.passwordField.set((new StringBuilder()).append(this.getPassword()).append(value).toString());
            break;
         case CONFIRM_NEW_PIN:
            this.confirmationPasswordField.set((new StringBuilder()).append(this.getConfirmPassword()).append(value).toString());
         }

         this.currentPosition.set(this.getPosition() + 1);
      }

      // Trace: with five digits typed, position is 5, the sixth digit is appended and position
      // becomes 6, then startPosition 5 calls handleNextState. Presses at position 6, such as
      // while validation is pending, fall outside 0 to 5 and add no digit.
      if (startPosition == 5) {
         this.handleNextState();
      }

   }

   /**
    * Back from the first step leaves the screen through backCalled; later steps go back one stage.
    */
   public final void handleBack() {
      switch(this.getCurrentState()) {
      case ENTER_CURRENT_PIN:
         this.backCalled.call();
         break;
      case ENTER_NEW_PIN:
         this.changeStateFromBack(ChangePinViewModel.State.ENTER_CURRENT_PIN, "Enter your current PIN");
         break;
      case CONFIRM_NEW_PIN:
         this.changeStateFromBack(ChangePinViewModel.State.ENTER_NEW_PIN, "Enter your new PIN");
      }

   }

   /**
    * Position 0 has nothing to delete and the upper bound 6 covers a full PIN. Each delete lowers
    * the position and drops one digit from the field of the current step; the length check avoids
    * dropping from an empty field.
    */
   public final void handleDelete() {
      if (this.getPosition() > 0) {
         if (6 >= this.getPosition()) {
            this.currentPosition.set(this.getPosition() - 1);
            switch(this.getCurrentState()) {
            case ENTER_CURRENT_PIN:
               if (((CharSequence)this.getCurrentPassword()).length() > 0) {
                  this.currentPasswordField.set(StringsKt.dropLast(this.getCurrentPassword(), 1));
               }
               break;
            case ENTER_NEW_PIN:
               if (((CharSequence)this.getPassword()).length() > 0) {
                  this.passwordField.set(StringsKt.dropLast(this.getPassword(), 1));
               }
               break;
            case CONFIRM_NEW_PIN:
               // Only the confirm step clears the error on delete, since a mismatch shows it there
               // while keeping the user in that step.
               this.isPinError.set(false);
               if (((CharSequence)this.getConfirmPassword()).length() > 0) {
                  this.confirmationPasswordField.set(StringsKt.dropLast(this.getConfirmPassword(), 1));
               }
            }

         }
      }
   }

   /**
    * A null field reads as an empty string so appends and length checks never see null.
    */
   private final String getCurrentPassword() {
      String result = (String)this.currentPasswordField.get();
      if (result == null) {
         result = "";
      }

      return result;
   }

   private final String getPassword() {
      String result = (String)this.passwordField.get();
      if (result == null) {
         result = "";
      }

      return result;
   }

   private final String getConfirmPassword() {
      String result = (String)this.confirmationPasswordField.get();
      if (result == null) {
         result = "";
      }

      return result;
   }

   private final int getPosition() {
      return this.currentPosition.get();
   }

   public final ObservableInt getCurrentPosition() {
      return this.currentPosition;
   }

   /**
    * Runs once six digits are in. The current PIN goes to the server and advances only on success;
    * the new PIN advances with no check.
    */
   private final void handleNextState() {
      switch(this.getCurrentState()) {
      case ENTER_CURRENT_PIN:
         this.doValidateCurrentPassword();
         break;
      case ENTER_NEW_PIN:
         this.currentPosition.set(0);
         this.titleField.set("Confirm your new PIN");
         this._currentState.setValue(ChangePinViewModel.State.CONFIRM_NEW_PIN);
         break;
      case CONFIRM_NEW_PIN:
         // Trace: new PIN 123456 and confirmation 123457 differ, so the confirmation is cleared,
         // position goes to 0 and the mismatch message shows, while the new PIN stays for the next
         // try.
         boolean flag = !this.getPassword().equals(this.getConfirmPassword());
         if (flag) {
            this.currentPosition.set(0);
            this.confirmationPasswordField.set("");
            this.errorField.set("Please make sure your PIN match.");
            this.isPinError.set(true);
         } else {
            this.doRequestChangePassword();
         }
      }

   }

   /**
    * The ENTER_NEW_PIN case falls through into CONFIRM_NEW_PIN, so going back from the new PIN
    * also clears the current PIN and shows the forgot-PIN option again, and both cases clear the
    * new and confirmation PINs. Back from the confirm step therefore needs the new PIN typed
    * again. The first step throws because handleBack never routes it here.
    */
   private final void changeStateFromBack(State toState, String title) {
      switch(this.getCurrentState()) {
      case ENTER_CURRENT_PIN:
         throw sneakyThrow(new Exception("Shouldn't be called here."));
      case ENTER_NEW_PIN:
         this.isNeedToHideForgotPin.set(false);
         this.currentPasswordField.set("");
      case CONFIRM_NEW_PIN:
         this.passwordField.set("");
         this.confirmationPasswordField.set("");
         break;
      default:
         break;
      }
      this.isPinError.set(false);
      this._currentState.setValue(toState);
      this.currentPosition.set(0);
      this.titleField.set(title);
   }

   public final SingleLiveEvent<Unit> getBackCalled() {
      return this.backCalled;
   }

   public final ObservableBoolean isPinError() {
      return this.isPinError;
   }

   public final SingleLiveEvent<Unit> getChangePinSuccess() {
      return this.changePinSuccess;
   }

   public final SingleLiveEvent<Unit> getErrorAccountSuspended() {
      return this.errorAccountSuspended;
   }

   public final ObservableBoolean isNeedToHideForgotPin() {
      return this.isNeedToHideForgotPin;
   }

   /**
    * Called after the server accepts the current PIN; the forgot-PIN option stays hidden from here
    * until the user goes back.
    */
   private final void onPinIsValid() {
      this.isPinError.set(false);
      this.isNeedToHideForgotPin.set(true);
      this.currentPosition.set(0);
      this.titleField.set("Enter your new PIN");
      this._currentState.setValue(ChangePinViewModel.State.ENTER_NEW_PIN);
   }

   /**
    * getPhone runs while the request is built, so a missing cached phone throws to the caller
    * before anything is subscribed. Success fires successForgotRequestOTP; errors post code and
    * message to errorOTP.
    */
   public final void doRequestForgotPin() {
      AuthService.AuthServiceHolder.getAuthService().requestForgotPinOtp(this.getPhone(), this.getCountryCode()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe((Consumer)(new Consumer() {
         @Override
         public final void accept(Object it) {
            ChangePinViewModel.this.onRequestStart();
         }
      })).doFinally((Action)(new Action() {
         @Override
         public final void run() {
            ChangePinViewModel.this.onRequestFinish();
         }
      })).subscribe((CompletableObserver)(new ResponseCompletable(this.getCompositeDisposable()) {
         @Override
         public void onResponseSuccess() {
            ChangePinViewModel.this.getSuccessForgotRequestOTP().call();
         }

         @Override
         public void onResponseError(String message, int errorCode) {
            ChangePinViewModel.this.getErrorOTP().postValue(new ErrorResponse(errorCode, message));
         }
      }));
   }

   /**
    * Falls back to "+62" when no profile is cached or it has no area code.
    */
   public final String getCountryCode() {
      Profile profile = Cache.INSTANCE.getGetProfile();
      String phoneAreaCode = profile != null ? profile.getPhoneAreaCode() : null;
      if (phoneAreaCode == null) {
         phoneAreaCode = "+62";
      }

      return phoneAreaCode;
   }

   /**
    * Unlike the country code there is no fallback; without a cached phone number this throws.
    */
   public final String getPhone() {
      Profile profile = Cache.INSTANCE.getGetProfile();
      String phone = profile != null ? profile.getReplacedPhoneNumber() : null;
      if (phone == null) {
         throw sneakyThrow(new Exception("Cache phone is empty"));
      } else {
         return phone;
      }
   }

   /**
    * Sends all three PINs; success fires changePinSuccess, and a server error shows its message as
    * a PIN error with the entered digits left as they are.
    */
   private final void doRequestChangePassword() {
      MemberService.MemberServiceHolder.getMemberService().changePin(this.getCurrentPassword(), this.getPassword(), this.getConfirmPassword()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe((Consumer)(new Consumer() {
         @Override
         public final void accept(Object it) {
            ChangePinViewModel.this.onRequestStart();
         }
      })).doFinally((Action)(new Action() {
         @Override
         public final void run() {
            ChangePinViewModel.this.onRequestFinish();
         }
      })).subscribe((CompletableObserver)(new ResponseCompletable(this.getCompositeDisposable()) {
         @Override
         public void onResponseSuccess() {
            ChangePinViewModel.this.getChangePinSuccess().call();
         }

         @Override
         public void onResponseError(String message, int errorCode) {
            ChangePinViewModel.this.getErrorField().set(message);
            ChangePinViewModel.this.isPinError().set(true);
         }
      }));
   }

   /**
    * On any error the current PIN and position are reset so the user types it again. Code 40112
    * fires errorAccountSuspended instead of the inline message.
    */
   private final void doValidateCurrentPassword() {
      MemberService.MemberServiceHolder.getMemberService().validatePin(this.getCurrentPassword()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe((Consumer)(new Consumer() {
         @Override
         public final void accept(Object it) {
            ChangePinViewModel.this.onRequestStart();
         }
      })).doFinally((Action)(new Action() {
         @Override
         public final void run() {
            ChangePinViewModel.this.onRequestFinish();
         }
      })).subscribe((CompletableObserver)(new ResponseCompletable(this.getCompositeDisposable()) {
         @Override
         public void onResponseSuccess() {
            ChangePinViewModel.this.onPinIsValid();
         }

         @Override
         public void onResponseError(String message, int errorCode) {
            ChangePinViewModel.this.getCurrentPosition().set(0);
            ChangePinViewModel.this.currentPasswordField.set("");
            switch(errorCode) {
            case 40112:
               ChangePinViewModel.this.getErrorAccountSuspended().call();
               break;
            default:
               ChangePinViewModel.this.getErrorField().set(message);
               ChangePinViewModel.this.isPinError().set(true);
            }

         }
      }));
   }

   private final ChangePinViewModel.State getCurrentState() {
      ChangePinViewModel.State state = (ChangePinViewModel.State)this._currentState.getValue();
      if (state == null) {
         state = ChangePinViewModel.State.ENTER_CURRENT_PIN;
      }

      return state;
   }

   // Throws a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased and unchecked, so the original throwable is thrown as is; the
      // RuntimeException return type lets callers write throw sneakyThrow(...) so the compiler
      // treats that path as ending.
      throw (T) thrown;
   }

   /**
    * Title and fields match the first step, so a fresh instance starts at ENTER_CURRENT_PIN with
    * no digits; errorField already holds the mismatch text.
    */
   public ChangePinViewModel() {
      this.titleField = new ObservableField<>("Enter your current PIN");
      this.errorField = new ObservableField<>("Please make sure your PIN match.");
      this.successForgotRequestOTP = new SingleLiveEvent<>();
      this.errorOTP = new MutableLiveData<>();
      this._currentState = new MutableLiveData<>();
      this.currentPasswordField = new ObservableField<>("");
      this.passwordField = new ObservableField<>("");
      this.confirmationPasswordField = new ObservableField<>("");
      this.currentPosition = new ObservableInt(0);
      this.backCalled = new SingleLiveEvent<>();
      this.isPinError = new ObservableBoolean(false);
      this.changePinSuccess = new SingleLiveEvent<>();
      this.errorAccountSuspended = new SingleLiveEvent<>();
      this.isNeedToHideForgotPin = new ObservableBoolean(false);
   }

   /**
    * Steps in order; handleNextState and onPinIsValid move forward, changeStateFromBack moves back
    * one step.
    */
   public static enum State {
      ENTER_CURRENT_PIN,
      ENTER_NEW_PIN,
      CONFIRM_NEW_PIN;
   }
}
