/*
 * Declares the views of a profile edit form: full name, email and phone inputs, each with a
 * header, an underline view and an error text, plus a back button, a title and an area-code text.
 * A concrete subclass passes the located views to the constructor, which stores each in a public
 * final field. The ProfileEditViewModel goes in through the abstract setViewModel and comes back
 * through getViewModel.
 */
package io.prideza.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import io.prideza.features.settings.viewmodel.ProfileEditViewModel;

/**
 * Base type for the profile edit form: name, email and phone inputs with their lines and error
 * lines. It holds the view model that setViewModel stores.
 */
public abstract class ProfileEditBaseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout backButton;

  @NonNull
  public final TextView codeAreaText;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final TextView emailErrorText;

  @NonNull
  public final TextView nameErrorText;

  @NonNull
  public final TextView phoneErrorText;

  @NonNull
  public final EditText fullNameInput;

  @NonNull
  public final TextView headerEmail;

  @NonNull
  public final TextView headerFullName;

  @NonNull
  public final TextView headerMobileNumber;

  @NonNull
  public final View emailLine;

  @NonNull
  public final View nameLine;

  @NonNull
  public final View phoneLine;

  /**
   * The phone input is a TextInputEditText, while name and email are plain EditText. Code that
   * handles all three alike can use their common EditText type.
   */
  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final LinearLayout phoneNumber;

  @NonNull
  public final TextView title;

  @Bindable
  protected ProfileEditViewModel viewModel;

  protected ProfileEditBaseBinding(Object _bindingComponent, View _root, FrameLayout backButton,
      TextView codeAreaText, EditText emailInput, TextView emailErrorText, TextView nameErrorText,
      TextView phoneErrorText, EditText fullNameInput, TextView headerEmail,
      TextView headerFullName, TextView headerMobileNumber, View emailLine, View nameLine,
      View phoneLine, TextInputEditText phoneInput, LinearLayout phoneNumber, TextView title) {
    // The Impl registers observables in slots 0 to 15.
    super(_bindingComponent, _root, 16);
    this.backButton = backButton;
    this.codeAreaText = codeAreaText;
    this.emailInput = emailInput;
    this.emailErrorText = emailErrorText;
    this.nameErrorText = nameErrorText;
    this.phoneErrorText = phoneErrorText;
    this.fullNameInput = fullNameInput;
    this.headerEmail = headerEmail;
    this.headerFullName = headerFullName;
    this.headerMobileNumber = headerMobileNumber;
    this.emailLine = emailLine;
    this.nameLine = nameLine;
    this.phoneLine = phoneLine;
    this.phoneInput = phoneInput;
    this.phoneNumber = phoneNumber;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable ProfileEditViewModel viewModel);

  /**
   * Null before setViewModel runs, or after null is passed to it, as the annotations allow.
   */
  @Nullable
  public ProfileEditViewModel getViewModel() {
    return viewModel;
  }
}
