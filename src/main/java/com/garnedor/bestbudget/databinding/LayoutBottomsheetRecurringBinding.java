/*
 * Plain ViewBinding for layout_bottomsheet_recurring: a ConstraintLayout root with an action
 * button, an option card, a close icon and a list. inflate looks up the four constructor views by
 * id through FragmentBudgetBinding.find, then fills the mutable dialogEditText field after
 * construction. getRoot returns the ConstraintLayout that inflate cast from the inflated root.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.garnedor.bestbudget.R;
import static com.garnedor.bestbudget.databinding.FragmentBudgetBinding.find;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;

public final class LayoutBottomsheetRecurringBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final CardView optionCard;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final RecyclerView optionsList;

  public LayoutBottomsheetRecurringBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton actionButton, @NonNull CardView optionCard,
      @NonNull AppCompatImageView closeIcon, @NonNull RecyclerView optionsList) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.optionCard = optionCard;
    this.closeIcon = closeIcon;
    this.optionsList = optionsList;
  }

  /** The chosen repeat frequency, shown at the top of the sheet. */
  public TextView dialogEditText;

  /** Inflates layout_bottomsheet_recurring. */
  @NonNull
  public static LayoutBottomsheetRecurringBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent layout params and the caller must attach it; the cast
    // on the next line needs a ConstraintLayout root.
    View rootView = inflater.inflate(R.layout.layout_bottomsheet_recurring, null, false);
    LayoutBottomsheetRecurringBinding binding = new LayoutBottomsheetRecurringBinding((ConstraintLayout) rootView,
        find(rootView, R.id.actionButton), find(rootView, R.id.optionCard), find(rootView, R.id.closeIcon),
        find(rootView, R.id.optionsList));
    // Neither final nor a constructor parameter, so a binding built by calling the constructor
    // directly leaves it null; only inflate fills it.
    binding.dialogEditText = find(rootView, R.id.dialogEditText);
    return binding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // The same ConstraintLayout that inflate cast, to be added to whatever container hosts the
    // sheet.
    return rootView;
  }
}
