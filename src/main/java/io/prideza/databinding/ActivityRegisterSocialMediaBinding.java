/*
 * Keeps typed references to the views of the social sign-up form and a bindable
 * RegisterSocialViewModel. The protected constructor is called once by a concrete subclass with
 * the inflated views. The three inputs fullNameText, emailText and phoneNumberText, their headers
 * and the related views then stay fixed fields that the screen reads and writes directly. Only the
 * view model is mutable: it is set through the abstract setViewModel and read through
 * getViewModel.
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

import io.prideza.features.register.viewmodel.RegisterSocialViewModel;

/**
 * Base type for the social sign-up form: name, email and phone inputs with their underlines and
 * error lines. It holds the view model that setViewModel stores.
 */
public abstract class ActivityRegisterSocialMediaBinding extends ViewDataBinding {
  /**
   * Final and non-null, so it is assigned once in the constructor and read directly by callers.
   */
  @NonNull
  public final FrameLayout backButton;

  @NonNull
  public final TextView codeAreaText;

  @NonNull
  public final EditText emailText;

  @NonNull
  public final TextView emailErrorText;

  @NonNull
  public final TextView nameErrorText;

  @NonNull
  public final TextView phoneErrorText;

  @NonNull
  public final EditText fullNameText;

  @NonNull
  public final TextView headerEmail;

  @NonNull
  public final TextView headerFullName;

  @NonNull
  public final TextView headerMobileNumber;

  @NonNull
  public final View emailUnderline;

  @NonNull
  public final View nameUnderline;

  @NonNull
  public final View phoneUnderline;

  /**
   * Unlike emailText and fullNameText, this is declared as the Material TextInputEditText, so
   * callers reach its extra API without a cast.
   */
  @NonNull
  public final TextInputEditText phoneNumberText;

  @NonNull
  public final LinearLayout phoneNumber;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @Bindable
  protected RegisterSocialViewModel viewModel;

  /**
   * Arguments are positional and many share a type (TextView, View), so a swapped pair compiles
   * but wires the wrong view.
   */
  protected ActivityRegisterSocialMediaBinding(Object _bindingComponent, View _root,
      FrameLayout backButton, TextView codeAreaText, EditText emailText, TextView emailErrorText,
      TextView nameErrorText, TextView phoneErrorText, EditText fullNameText, TextView headerEmail,
      TextView headerFullName, TextView headerMobileNumber, View emailUnderline, View nameUnderline,
      View phoneUnderline, TextInputEditText phoneNumberText, LinearLayout phoneNumber,
      TextView subTitle, TextView title) {
    // The Impl registers observables in slots 0 to 12.
    super(_bindingComponent, _root, 13);
    this.backButton = backButton;
    this.codeAreaText = codeAreaText;
    this.emailText = emailText;
    this.emailErrorText = emailErrorText;
    this.nameErrorText = nameErrorText;
    this.phoneErrorText = phoneErrorText;
    this.fullNameText = fullNameText;
    this.headerEmail = headerEmail;
    this.headerFullName = headerFullName;
    this.headerMobileNumber = headerMobileNumber;
    this.emailUnderline = emailUnderline;
    this.nameUnderline = nameUnderline;
    this.phoneUnderline = phoneUnderline;
    this.phoneNumberText = phoneNumberText;
    this.phoneNumber = phoneNumber;
    this.subTitle = subTitle;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable RegisterSocialViewModel viewModel);

  /**
   * Returns the field as stored, which is null until it is assigned.
   */
  @Nullable
  public RegisterSocialViewModel getViewModel() {
    return viewModel;
  }
}
