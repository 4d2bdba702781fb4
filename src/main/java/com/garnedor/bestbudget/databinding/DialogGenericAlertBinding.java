/*
 * Binds dialog_generic_alert, a MaterialCardView with two buttons, an icon, and title, message and
 * extra text views. inflate resolves the six children one by one, nesting each lookup inside the
 * success of the one before. It builds the binding only when all six are present; otherwise it
 * throws a NullPointerException naming the first missing ID.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.bestbudget.R;
import com.google.android.material.card.MaterialCardView;

public final class DialogGenericAlertBinding implements ViewBinding {
  public final MaterialCardView cardView;

  public final AppCompatButton firstButton;

  public final AppCompatButton secondButton;

  public final AppCompatImageView icon;

  public final AppCompatTextView messageText;

  public final AppCompatTextView titleText;

  public final AppCompatTextView extraText;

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
    View view = inflater.inflate(R.layout.dialog_generic_alert, null, false);
    // id is set before each lookup, so when one fails the nested ifs fall through with id still
    // pointing at that child.
    int id = R.id.firstButton;
    AppCompatButton firstButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.firstButton);
    if (firstButton != null) {
      id = R.id.secondButton;
      AppCompatButton secondButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.secondButton);
      if (secondButton != null) {
        id = R.id.icon;
        AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.icon);
        if (icon != null) {
          id = R.id.messageText;
          AppCompatTextView messageText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.messageText);
          if (messageText != null) {
            id = R.id.titleText;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.titleText);
            if (titleText != null) {
              id = R.id.linkText;
              // The field called extraText is filled from the view with ID linkText. The two names
              // differ, so search for linkText when editing the layout.
              AppCompatTextView extraText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.linkText);
              if (extraText != null) {
                // The root is cast to MaterialCardView. A layout with another root type fails here
                // with ClassCastException, not with the missing-view exception.
                return new DialogGenericAlertBinding((MaterialCardView) view, firstButton,
                    secondButton, icon, messageText, titleText, extraText);
              }
            }
          }
        }
      }
    }
    // id names the first child that was missing. For example, if the first five resolve and
    // extraText does not, the message names R.id.linkText.
    String resourceName = view.getResources().getResourceName(id);
    // getResourceName expands the int ID into its full resource name, so the message is readable
    // without looking up the number.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
