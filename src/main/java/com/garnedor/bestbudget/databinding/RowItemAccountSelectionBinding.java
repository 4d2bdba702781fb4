/*
 * Wraps the views of one account picker row under a LinearLayout root: a top divider, a check box
 * image, a title, a balance and a divider. inflate builds row_item_account_selection and passes
 * the root to the private constructor. The constructor fills every field through the find helper
 * of FragmentBudgetBinding, so the binding is complete once inflate returns.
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

/** View binding for row_item_account_selection: one account of the account picker. */
public final class RowItemAccountSelectionBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final View topDivider;
  public final ImageView checkBox;
  public final TextView titleText;
  public final TextView balanceText;
  public final View divider;

  /**
   * Each child is looked up once, here, against rootView and in the order of the fields; the
   * constructor is private, so inflate is the only way in.
   */
  private RowItemAccountSelectionBinding(LinearLayout rootView) {
    this.rootView = rootView;
    topDivider = find(rootView, R.id.topDivider);
    checkBox = find(rootView, R.id.checkBox);
    titleText = find(rootView, R.id.titleText);
    balanceText = find(rootView, R.id.balanceText);
    divider = find(rootView, R.id.divider);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RowItemAccountSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params to the inflated root, and addView attaches it afterwards, so
    // a null parent works only with attachToParent false.
    View root = inflater.inflate(R.layout.row_item_account_selection, parent, false);
    if (attachToParent) parent.addView(root);
    return new RowItemAccountSelectionBinding((LinearLayout) root);
  }

  /**
   * The row is left without a parent for the caller to add later.
   */
  public static RowItemAccountSelectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
