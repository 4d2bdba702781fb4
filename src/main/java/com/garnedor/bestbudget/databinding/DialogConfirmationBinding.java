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

/**
 * View binding for the confirmation dialog card. It keeps two buttons and two texts, and the
 * MaterialCardView is its root.
 */
public final class DialogConfirmationBinding implements ViewBinding {
  public final AppCompatButton btnPositive;

  public final MaterialCardView cardView;

  public final AppCompatButton confirmButton;

  public final AppCompatTextView messageText;

  public final AppCompatTextView titleText;

  /**
   * The card comes first, then the buttons and texts in the same order that inflate finds them.
   */
  public DialogConfirmationBinding(MaterialCardView cardView, AppCompatButton btnPositive,
      AppCompatButton confirmButton, AppCompatTextView messageText, AppCompatTextView titleText) {
    this.cardView = cardView;
    this.btnPositive = btnPositive;
    this.confirmButton = confirmButton;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  public final View getRoot() {
    return cardView;
  }

  // Looks up each required child in turn; id holds the one reported when missing.
  public static DialogConfirmationBinding inflate(LayoutInflater inflater) {
    // No parent and attachToRoot false, so the returned card is not yet in any hierarchy.
    View view = inflater.inflate(R.layout.dialog_confirmation, null, false);
    int id = R.id.cancelButton;
    AppCompatButton btnPositive = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.cancelButton);
    if (btnPositive != null) {
      id = R.id.confirmButton;
      AppCompatButton confirmButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.confirmButton);
      if (confirmButton != null) {
        id = R.id.icon;
        // The image and the text checked at R.id.titleText must both exist, but neither is stored.
        if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.icon) != null) {
          id = R.id.messageText;
          AppCompatTextView messageText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.messageText);
          if (messageText != null) {
            id = R.id.titleText;
            if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.titleText) != null) {
              id = R.id.linkText;
              AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.linkText);
              if (titleText != null) {
                // The root must be a MaterialCardView, or this cast throws ClassCastException.
                return new DialogConfirmationBinding((MaterialCardView) view, btnPositive,
                    confirmButton, messageText, titleText);
              }
            }
          }
        }
      }
    }
    // id always holds the last child tried. For example, if the image is missing, id is
    // R.id.icon, and getResourceName turns it into a package:type/entry name for the message.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
