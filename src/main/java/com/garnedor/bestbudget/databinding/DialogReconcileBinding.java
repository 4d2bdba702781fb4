/*
 * Binds dialog_reconcile: title and message texts, a LinearLayout around the amount field, a
 * CurrencyEditText and two buttons, all found through FragmentBudgetBinding's find in the public
 * constructor. Both inflate overloads funnel into bind, which only casts and calls the
 * constructor, so a caller already holding the root can build the binding directly.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.garnedor.bestbudget.R;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import com.garnedor.bestbudget.utils.CurrencyEditText;

import static com.garnedor.bestbudget.databinding.FragmentBudgetBinding.find;

/** View binding for dialog_reconcile.xml (the register). */
public final class DialogReconcileBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final AppCompatTextView titleText;
  public final AppCompatTextView messageText;
  public final LinearLayout reconcileLayout;
  public final CurrencyEditText amountInput;
  /** The statement balance field under the name the popup listener uses. */
  public final CurrencyEditText reconcileInput;
  public final AppCompatButton firstButton;
  public final AppCompatButton secondButton;

  public DialogReconcileBinding(LinearLayout rootView) {
    this.rootView = rootView;
    this.titleText = find(rootView, R.id.titleText);
    this.messageText = find(rootView, R.id.messageText);
    this.reconcileLayout = find(rootView, R.id.reconcileLayout);
    this.amountInput = find(rootView, R.id.amountInput);
    // Same object as amountInput, not a second field view; reading either one gives the same text.
    this.reconcileInput = amountInput;
    this.firstButton = find(rootView, R.id.firstButton);
    this.secondButton = find(rootView, R.id.secondButton);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogReconcileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogReconcileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_reconcile, parent, false);
    // parent must be non-null when attachToParent is true. With false, the caller attaches
    // getRoot() itself, as the one-argument inflate does.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static DialogReconcileBinding bind(View root) {
    // Throws ClassCastException if root is not a LinearLayout; no other check happens here.
    return new DialogReconcileBinding((LinearLayout) root);
  }
}
