/*
 * Binds dialog_error, a MaterialCardView with a title, message, detail text and OK button, all
 * found through find from FragmentBudgetBinding. After construction, inflate fills three extra
 * non-final fields. titleText and messageText point at the same views as errorTitle and
 * errorMessage, and cancelButton is looked up on its own.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.garnedor.bestbudget.R;
import static com.garnedor.bestbudget.databinding.FragmentBudgetBinding.find;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class DialogErrorBinding implements ViewBinding {
  public final MaterialCardView cardView;

  public final AppCompatTextView errorTitle;

  public final AppCompatTextView errorMessage;

  public final AppCompatTextView errorDetail;

  public final AppCompatButton okButton;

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

  /** The names the payees screen uses: the title and message views, and a cancel button. */
  public AppCompatTextView titleText;

  public AppCompatTextView messageText;

  public AppCompatButton cancelButton;

  /** Inflates dialog_error. */
  public static DialogErrorBinding inflate(LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.dialog_error, null, false);
    DialogErrorBinding binding = new DialogErrorBinding((MaterialCardView) view, find(view, R.id.okButton),
        find(view, R.id.errorTitle), find(view, R.id.errorMessage), find(view, R.id.errorDetail));
    // These are aliases, not copies: setting text through titleText changes errorTitle, since both
    // refer to one view object.
    binding.titleText = binding.errorTitle;
    binding.messageText = binding.errorMessage;
    // cancelButton is the only one of the three with its own lookup. It is not a constructor
    // parameter, so it is assigned here after the binding exists.
    binding.cancelButton = find(view, R.id.cancelButton);
    return binding;
  }
}
