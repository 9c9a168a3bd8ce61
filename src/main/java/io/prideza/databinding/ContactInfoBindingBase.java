/*
 * Exposes the six views of the contact-us layout as final, non-null fields, which a concrete
 * subclass supplies once through the protected constructor. With no bindable property and zero
 * observed fields, nothing is rebound from data, so handlers for the back button and the icons
 * belong to the code that holds the binding.
 */
package io.prideza.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for the contact-us layout: a back button, a title and the contact icons. It has no
 * variables.
 */
public abstract class ContactInfoBindingBase extends ViewDataBinding {
  @NonNull
  public final FrameLayout backButton;

  @NonNull
  public final ImageView contactInfo;

  @NonNull
  public final ImageView iconWhatsapp;

  @NonNull
  public final ImageView iconZendesk;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleImage;

  protected ContactInfoBindingBase(Object _bindingComponent, View _root, FrameLayout backButton,
      ImageView contactInfo, ImageView iconWhatsapp, ImageView iconZendesk, TextView title,
      ImageView titleImage) {
    super(_bindingComponent, _root, 0);
    this.backButton = backButton;
    this.contactInfo = contactInfo;
    this.iconWhatsapp = iconWhatsapp;
    this.iconZendesk = iconZendesk;
    this.title = title;
    this.titleImage = titleImage;
  }
}
