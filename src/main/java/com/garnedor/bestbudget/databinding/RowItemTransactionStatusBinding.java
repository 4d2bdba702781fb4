/*
 * Binds a transaction status row, a ConstraintLayout root holding one status text view, from an
 * already inflated view. The text view is fetched through FragmentBudgetBinding.find.
 */
package com.garnedor.bestbudget.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RowItemTransactionStatusBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatTextView statusText;

  public RowItemTransactionStatusBinding(ConstraintLayout rootView,
      AppCompatTextView statusText) {
    this.rootView = rootView;
    this.statusText = statusText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /** Binds row_item_transaction_status (the register's status list). */
  public static RowItemTransactionStatusBinding bind(View root) {
    // The root cast requires a ConstraintLayout; nothing is inflated, so root must come from the
    // status row layout.
    return new RowItemTransactionStatusBinding((ConstraintLayout) root,
        FragmentBudgetBinding.find(root, com.garnedor.bestbudget.R.id.statusText));
  }
}
