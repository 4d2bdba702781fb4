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
 * View binding for the error dialog card. The MaterialCardView is the root, and it holds one
 * button and three texts.
 */
public final class DialogErrorBinding implements ViewBinding {
  public final MaterialCardView cardView;

  public final AppCompatTextView errorTitle;

  public final AppCompatTextView errorMessage;

  public final AppCompatTextView errorDetail;

  public final AppCompatButton okButton;

  /**
   * The button comes before the three texts, matching the order inflate looks them up in.
   */
  public DialogErrorBinding(MaterialCardView cardView, AppCompatButton okButton,
      AppCompatTextView errorTitle, AppCompatTextView errorMessage,
      AppCompatTextView errorDetail) {
    this.cardView = cardView;
    this.okButton = okButton;
    this.errorTitle = errorTitle;
    this.errorMessage = errorMessage;
    this.errorDetail = errorDetail;
  }

  @Override
  public final View getRoot() {
    return cardView;
  }

  // Looks up each required child in turn; id holds the one reported when missing.
  public static DialogErrorBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent and not attached. The caller places the returned card.
    View view = inflater.inflate(2131558468, null, false);
    int id = 2131362078;
    AppCompatButton okButton = (AppCompatButton) ViewBindings.a(2131362078, view);
    if (okButton != null) {
      id = 2131362281;
      // This image must be present, but it is not kept on the binding.
      if ((AppCompatImageView) ViewBindings.a(2131362281, view) != null) {
        id = 2131363307;
        AppCompatTextView errorTitle = (AppCompatTextView) ViewBindings.a(2131363307, view);
        if (errorTitle != null) {
          id = 2131363308;
          AppCompatTextView errorMessage = (AppCompatTextView) ViewBindings.a(2131363308, view);
          if (errorMessage != null) {
            id = 2131363312;
            AppCompatTextView errorDetail = (AppCompatTextView) ViewBindings.a(2131363312, view);
            if (errorDetail != null) {
              // The root must be a MaterialCardView, or this cast throws ClassCastException.
              return new DialogErrorBinding((MaterialCardView) view, okButton, errorTitle,
                  errorMessage, errorDetail);
            }
          }
        }
      }
    }
    // A null at any step lands here. For example, if okButton and the image resolve but
    // errorMessage does not, id is 2131363308 and the exception names it.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
