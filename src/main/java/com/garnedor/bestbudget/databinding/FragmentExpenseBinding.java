/*
 * Binds the expense form in fragment_expense to typed fields: the amount with its currency symbol,
 * the payee, category, account, date, memo, repeat and reminder rows, the status check box, and
 * the delete and save buttons. Every creation path ends in the private constructor. The
 * constructor fills each field with find, the helper statically imported from
 * FragmentBudgetBinding, calling it with the root and that field's id in declaration order.
 * getRoot returns the LinearLayout root.
 */
package com.garnedor.bestbudget.databinding;

import static com.garnedor.bestbudget.databinding.FragmentBudgetBinding.find;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.garnedor.bestbudget.utils.CurrencyEditText;
import androidx.viewbinding.ViewBinding;
import com.garnedor.bestbudget.R;

/** View binding for fragment_expense: the expense (outflow) form. */
public final class FragmentExpenseBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final ImageView transactionIcon;
  public final TextView currencySymbol;
  public final CurrencyEditText amountInput;
  public final LinearLayout payeeRow;
  public final ImageView payeeIcon;
  public final TextView payeeText;
  public final LinearLayout categoryRow;
  public final ImageView categoryIcon;
  public final TextView categoryText;
  public final LinearLayout accountRow;
  public final ImageView accountIcon;
  public final TextView accountName;
  public final LinearLayout dateRow;
  public final TextView dateText;
  public final ImageView dateIcon;
  public final LinearLayout memoRow;
  public final ImageView memoIcon;
  public final EditText memoInput;
  public final LinearLayout repeatRow;
  public final ImageView repeatIcon;
  public final TextView repeatFrequencyText;
  public final LinearLayout reminderRow;
  public final ImageView reminderIcon;
  public final TextView reminderText;
  public final TextView reminderFreqText;
  public final CheckBox statusCheck;
  public final TextView statusText;
  public final LinearLayout recurringSection;
  public final Button deleteButton;
  public final Button saveButton;

  /**
   * Assigns all 30 child fields through find from one root. A view added to the layout needs both
   * a field and an assignment here before callers can reach it.
   */
  private FragmentExpenseBinding(LinearLayout rootView) {
    this.rootView = rootView;
    transactionIcon = find(rootView, R.id.transactionIcon);
    currencySymbol = find(rootView, R.id.currencySymbol);
    amountInput = find(rootView, R.id.amountInput);
    payeeRow = find(rootView, R.id.payeeRow);
    payeeIcon = find(rootView, R.id.payeeIcon);
    payeeText = find(rootView, R.id.payeeText);
    categoryRow = find(rootView, R.id.categoryRow);
    categoryIcon = find(rootView, R.id.categoryIcon);
    categoryText = find(rootView, R.id.categoryText);
    accountRow = find(rootView, R.id.accountRow);
    accountIcon = find(rootView, R.id.accountIcon);
    accountName = find(rootView, R.id.accountName);
    dateRow = find(rootView, R.id.dateRow);
    dateText = find(rootView, R.id.dateText);
    dateIcon = find(rootView, R.id.dateIcon);
    memoRow = find(rootView, R.id.memoRow);
    memoIcon = find(rootView, R.id.memoIcon);
    memoInput = find(rootView, R.id.memoInput);
    repeatRow = find(rootView, R.id.repeatRow);
    repeatIcon = find(rootView, R.id.repeatIcon);
    repeatFrequencyText = find(rootView, R.id.repeatFrequencyText);
    reminderRow = find(rootView, R.id.reminderRow);
    reminderIcon = find(rootView, R.id.reminderIcon);
    reminderText = find(rootView, R.id.reminderText);
    reminderFreqText = find(rootView, R.id.reminderFreqText);
    statusCheck = find(rootView, R.id.statusCheck);
    statusText = find(rootView, R.id.statusText);
    recurringSection = find(rootView, R.id.recurringSection);
    deleteButton = find(rootView, R.id.deleteButton);
    saveButton = find(rootView, R.id.saveButton);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent, and nothing is attached.
   */
  public static FragmentExpenseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false so the layout's own root comes back; it is added to parent only when
   * attachToParent is true, and parent must then be non-null. The root goes straight to the
   * constructor, which does what bind does.
   */
  public static FragmentExpenseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_expense, parent, false);
    if (attachToParent) parent.addView(root);
    return new FragmentExpenseBinding((LinearLayout) root);
  }

  /**
   * Casts the given root to LinearLayout, so a view of another class throws ClassCastException
   * before any child is looked up.
   */
  public static FragmentExpenseBinding bind(View root) {
    return new FragmentExpenseBinding((LinearLayout) root);
  }
}
