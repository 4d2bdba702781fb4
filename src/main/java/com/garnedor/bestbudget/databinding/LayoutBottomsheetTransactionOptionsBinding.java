/*
 * Holds the transaction options bottom sheet's views: a selection label and buttons for cleared,
 * pending and delete. The constructor does the lookups itself through the static find helper from
 * FragmentBudgetBinding, so inflate and bind only create or cast the root and pass it on.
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

import static com.garnedor.bestbudget.databinding.FragmentBudgetBinding.find;

/** View binding for layout_bottomsheet_transaction_options.xml (the register). */
public final class LayoutBottomsheetTransactionOptionsBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final AppCompatTextView tvSelected;
  public final AppCompatButton btnCleared;
  public final AppCompatButton btnPending;
  public final AppCompatButton btnDelete;

  public LayoutBottomsheetTransactionOptionsBinding(LinearLayout rootView) {
    this.rootView = rootView;
    this.tvSelected = find(rootView, R.id.tvSelected);
    this.btnCleared = find(rootView, R.id.btnCleared);
    this.btnPending = find(rootView, R.id.btnPending);
    this.btnDelete = find(rootView, R.id.btnDelete);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutBottomsheetTransactionOptionsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutBottomsheetTransactionOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bottomsheet_transaction_options, parent, false);
    // parent is dereferenced only when attachToParent is true, so a null parent is accepted
    // otherwise.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static LayoutBottomsheetTransactionOptionsBinding bind(View root) {
    // The cast throws ClassCastException if the root is not a LinearLayout; whatever find returns
    // for each id is what ends up in the fields.
    return new LayoutBottomsheetTransactionOptionsBinding((LinearLayout) root);
  }
}
