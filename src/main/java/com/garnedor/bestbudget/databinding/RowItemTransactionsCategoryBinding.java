/*
 * Binds one transaction row of a category's transaction list: a check box, a status image, and the
 * payee, account name, memo and amount texts. inflate builds row_item_transactions_category
 * without a parent, and the private constructor finds every child with FragmentBudgetBinding.find.
 */
package com.garnedor.bestbudget.databinding;

import static com.garnedor.bestbudget.databinding.FragmentBudgetBinding.find;

import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.garnedor.bestbudget.R;

/** View binding for row_item_transactions_category: one transaction of a category. */
public final class RowItemTransactionsCategoryBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final LinearLayout layout;
  public final CheckBox checkBox;
  public final ImageView statusImage;
  public final TextView payeeText;
  public final TextView accountNameText;
  public final TextView memoText;
  public final TextView amountText;

  private RowItemTransactionsCategoryBinding(LinearLayout rootView) {
    this.rootView = rootView;
    // layout is the root itself, not a child, so a change made through it affects the whole row.
    layout = rootView;
    checkBox = find(rootView, R.id.checkBox);
    statusImage = find(rootView, R.id.statusImage);
    payeeText = find(rootView, R.id.payeeText);
    accountNameText = find(rootView, R.id.accountNameText);
    memoText = find(rootView, R.id.memoText);
    amountText = find(rootView, R.id.amountText);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RowItemTransactionsCategoryBinding inflate(LayoutInflater inflater) {
    // The layout is inflated with no parent, so the root's layout_ attributes are not turned into
    // layout params; the row is returned without being attached, and the caller adds it. A
    // non-LinearLayout root fails the cast.
    return new RowItemTransactionsCategoryBinding((LinearLayout) inflater.inflate(R.layout.row_item_transactions_category, null, false));
  }
}
