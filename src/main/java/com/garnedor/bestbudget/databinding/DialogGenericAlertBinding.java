package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

/**
 * View binding for the generic alert card. Unlike the other dialogs here, every child it requires
 * is also stored, including the icon.
 */
public final class DialogGenericAlertBinding implements ViewBinding {
  public final MaterialCardView cardView;

  public final AppCompatButton firstButton;

  public final AppCompatButton secondButton;

  public final AppCompatImageView icon;

  public final AppCompatTextView messageText;

  public final AppCompatTextView titleText;

  public final AppCompatTextView extraText;

  /**
   * The argument order matches the lookup order in inflate, with the card first.
   */
  public DialogGenericAlertBinding(MaterialCardView cardView, AppCompatButton firstButton,
      AppCompatButton secondButton, AppCompatImageView icon,
      AppCompatTextView messageText, AppCompatTextView titleText,
      AppCompatTextView extraText) {
    this.cardView = cardView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.icon = icon;
    this.messageText = messageText;
    this.titleText = titleText;
    this.extraText = extraText;
  }

  @Override
  public final View getRoot() {
    return cardView;
  }

  // Looks up each required child in turn; id holds the one reported when missing.
  public static DialogGenericAlertBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent and attachToRoot false, so the card is returned unattached.
    View view = inflater.inflate(2131558470, null, false);
    int id = 2131362070;
    AppCompatButton firstButton = (AppCompatButton) ViewBindings.findChildViewById(view, 2131362070);
    if (firstButton != null) {
      id = 2131362092;
      AppCompatButton secondButton = (AppCompatButton) ViewBindings.findChildViewById(view, 2131362092);
      if (secondButton != null) {
        id = 2131362281;
        // The icon is both required and kept, so it is never null on a built binding.
        AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362281);
        if (icon != null) {
          id = 2131363307;
          AppCompatTextView messageText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131363307);
          if (messageText != null) {
            id = 2131363309;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131363309);
            if (titleText != null) {
              id = 2131363312;
              AppCompatTextView extraText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131363312);
              if (extraText != null) {
                // All six children were found, and the root is cast to MaterialCardView.
                return new DialogGenericAlertBinding((MaterialCardView) view, firstButton,
                    secondButton, icon, messageText, titleText, extraText);
              }
            }
          }
        }
      }
    }
    // id names the first child that was missing. For example, if the first five resolve and
    // extraText does not, the message names 2131363312.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
