package io.prideza.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for the settings tab: the four section rows, the title, the logout button and the
 * version text. It has no variables.
 */
public abstract class AccountSettingsBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView logoutBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView version;

  @NonNull
  public final View viewAccount;

  @NonNull
  public final View viewHelp;

  @NonNull
  public final View viewOther;

  @NonNull
  public final View viewSecurity;

  protected AccountSettingsBindingBase(Object _bindingComponent, View _root, TextView logoutBtn,
      TextView title, TextView version, View viewAccount, View viewHelp, View viewOther,
      View viewSecurity) {
    super(_bindingComponent, _root, 0);
    this.logoutBtn = logoutBtn;
    this.title = title;
    this.version = version;
    this.viewAccount = viewAccount;
    this.viewHelp = viewHelp;
    this.viewOther = viewOther;
    this.viewSecurity = viewSecurity;
  }
}
