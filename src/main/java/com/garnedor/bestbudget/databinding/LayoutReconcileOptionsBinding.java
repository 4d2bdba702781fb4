/*
 * Holds the register's reconcile options: a reconcile switch, plus text options to reconcile, add
 * a transaction, close the account and reopen it. inflate creates the tree, bind casts its root to
 * LinearLayout, and the public constructor looks up all five children through
 * FragmentBudgetBinding.find.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.garnedor.bestbudget.R;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import static com.garnedor.bestbudget.databinding.FragmentBudgetBinding.find;

/** View binding for layout_reconcile_options.xml (the register). */
public final class LayoutReconcileOptionsBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final SwitchCompat reconcileSwitch;
  public final AppCompatTextView reconcileOption;
  public final AppCompatTextView addTransactionOption;
  public final AppCompatTextView closeAccountOption;
  public final AppCompatTextView reopenAccountOption;

  /**
   * Public, so a caller holding an already-built LinearLayout can wrap it directly without going
   * through bind.
   */
  public LayoutReconcileOptionsBinding(LinearLayout rootView) {
    this.rootView = rootView;
    this.reconcileSwitch = find(rootView, R.id.reconcileSwitch);
    this.reconcileOption = find(rootView, R.id.reconcileOption);
    this.addTransactionOption = find(rootView, R.id.addTransactionOption);
    this.closeAccountOption = find(rootView, R.id.closeAccountOption);
    this.reopenAccountOption = find(rootView, R.id.reopenAccountOption);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutReconcileOptionsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutReconcileOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_reconcile_options, parent, false);
    // Attachment is left to this explicit addView, so a null parent is allowed only when
    // attachToParent is false.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static LayoutReconcileOptionsBinding bind(View root) {
    return new LayoutReconcileOptionsBinding((LinearLayout) root);
  }
}
