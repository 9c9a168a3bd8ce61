/*
 * Declares the views of the select-form step for adding a new card and one bindable
 * SelectFormNewCardViewModel. The views are email and phone inputs with headers, info texts,
 * underlines and error texts, a submit button, a sign-up prompt, and three content containers:
 * static form, custom form and custom confirmation. A concrete subclass passes the located views
 * to the constructor, which stores each in a public final field. The view model goes in through
 * the abstract setViewModel and is read back through getViewModel.
 */
package io.prideza.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import io.prideza.features.newcard.viewmodel.SelectFormNewCardViewModel;

/**
 * Base for the select-form new-card screen (activity_newcard_select_form).
 * SelectFormNewCardBindingImpl is its Impl.
 */
public abstract class SelectFormBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout backButton;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final TextView codeAreaText;

  @NonNull
  public final RelativeLayout containerEmail;

  @NonNull
  public final RelativeLayout containerPhone;

  @NonNull
  public final LinearLayout customConfirmationContent;

  @NonNull
  public final LinearLayout customFormContent;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final TextView emailErrorText;

  @NonNull
  public final TextView phoneErrorText;

  @NonNull
  public final TextView inputPromptText;

  @NonNull
  public final TextView headerEmail;

  @NonNull
  public final TextView headerMobileNumber;

  @NonNull
  public final TextView emailInfoText;

  @NonNull
  public final TextView phoneInfoText;

  @NonNull
  public final View emailUnderline;

  @NonNull
  public final View phoneUnderline;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Unlike emailInput, which is a plain EditText, the phone field is a TextInputEditText; both
   * share EditText's API for reading text.
   */
  @NonNull
  public final TextInputEditText phoneInputField;

  @NonNull
  public final LinearLayout phoneNumber;

  @NonNull
  public final LinearLayout registerNotMember;

  @NonNull
  public final TextView signUpButton;

  @NonNull
  public final TextView signUpInfo;

  @NonNull
  public final LinearLayout staticFormContent;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * Named mViewModel, not viewModel. getViewModel reads this field, so a subclass's setViewModel
   * must assign it here for the getter to return the model.
   */
  @Bindable
  protected SelectFormNewCardViewModel mViewModel;

  /**
   * Twenty-six views are passed, in the same order as the field assignments below. Many share a
   * type, TextView above all, so a swapped argument still compiles and binds the wrong view.
   */
  protected SelectFormBinding(Object _bindingComponent, View _root, FrameLayout backButton,
      AppCompatButton submitButton, TextView codeAreaText, RelativeLayout containerEmail,
      RelativeLayout containerPhone, LinearLayout customConfirmationContent,
      LinearLayout customFormContent, EditText emailInput, TextView emailErrorText,
      TextView phoneErrorText, TextView inputPromptText, TextView headerEmail,
      TextView headerMobileNumber, TextView emailInfoText, TextView phoneInfoText,
      View emailUnderline, View phoneUnderline, RelativeLayout rootLayout,
      TextInputEditText phoneInputField, LinearLayout phoneNumber, LinearLayout registerNotMember,
      TextView signUpButton, TextView signUpInfo, LinearLayout staticFormContent,
      TextView subTitle, TextView title) {
    // Seventeen observables of the view model, slots 0 to 16.
    super(_bindingComponent, _root, 17);
    this.backButton = backButton;
    this.submitButton = submitButton;
    this.codeAreaText = codeAreaText;
    this.containerEmail = containerEmail;
    this.containerPhone = containerPhone;
    this.customConfirmationContent = customConfirmationContent;
    this.customFormContent = customFormContent;
    this.emailInput = emailInput;
    this.emailErrorText = emailErrorText;
    this.phoneErrorText = phoneErrorText;
    this.inputPromptText = inputPromptText;
    this.headerEmail = headerEmail;
    this.headerMobileNumber = headerMobileNumber;
    this.emailInfoText = emailInfoText;
    this.phoneInfoText = phoneInfoText;
    this.emailUnderline = emailUnderline;
    this.phoneUnderline = phoneUnderline;
    this.rootLayout = rootLayout;
    this.phoneInputField = phoneInputField;
    this.phoneNumber = phoneNumber;
    this.registerNotMember = registerNotMember;
    this.signUpButton = signUpButton;
    this.signUpInfo = signUpInfo;
    this.staticFormContent = staticFormContent;
    this.subTitle = subTitle;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable SelectFormNewCardViewModel viewModel);

  /**
   * Null before setViewModel runs, or after null is passed to it.
   */
  @Nullable
  public SelectFormNewCardViewModel getViewModel() {
    return mViewModel;
  }
}
