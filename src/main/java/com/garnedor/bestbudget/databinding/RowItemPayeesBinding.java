/*
 * Binds one payee row of the payees list: the payee name and a direction icon. inflate builds
 * row_item_payees, and the private constructor finds both children through
 * FragmentBudgetBinding.find.
 */
package com.garnedor.bestbudget.databinding;

import static com.garnedor.bestbudget.databinding.FragmentBudgetBinding.find;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.garnedor.bestbudget.R;

/** View binding for row_item_payees: one payee of the payees list. */
public final class RowItemPayeesBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TextView payeeName;
  public final ImageView directionIcon;

  /**
   * Private, so inflate is the single entry point and both fields are always looked up against the
   * inflated root.
   */
  private RowItemPayeesBinding(LinearLayout rootView) {
    this.rootView = rootView;
    payeeName = find(rootView, R.id.payeeName);
    directionIcon = find(rootView, R.id.directionIcon);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RowItemPayeesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. When attachToParent is true, addView attaches the root
    // and needs parent to be non-null; the cast below then requires a LinearLayout root.
    View root = inflater.inflate(R.layout.row_item_payees, parent, false);
    if (attachToParent) parent.addView(root);
    return new RowItemPayeesBinding((LinearLayout) root);
  }
}
