/*
 * Binds one over-funded category row: a left-over amount text and the category name. inflate
 * builds row_item_overfunded_categories as a LinearLayout, and the private constructor finds both
 * texts with FragmentBudgetBinding.find.
 */
package com.garnedor.bestbudget.databinding;

import static com.garnedor.bestbudget.databinding.FragmentBudgetBinding.find;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.garnedor.bestbudget.R;

/** View binding for row_item_overfunded_categories. */
public final class RowItemOverfundedCategoriesBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TextView tvLeftOver;
  public final TextView tvCategoryName;

  /**
   * Private, so inflate is the only way to create the binding, and both fields are set right after
   * inflating.
   */
  private RowItemOverfundedCategoriesBinding(LinearLayout rootView) {
    this.rootView = rootView;
    tvLeftOver = find(rootView, R.id.tvLeftOver);
    tvCategoryName = find(rootView, R.id.tvCategoryName);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RowItemOverfundedCategoriesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The root is cast at once, so a non-LinearLayout root throws ClassCastException. parent lends
    // layout params, while attaching is left to addView, which needs a non-null parent.
    LinearLayout root = (LinearLayout) inflater.inflate(R.layout.row_item_overfunded_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new RowItemOverfundedCategoriesBinding(root);
  }
}
