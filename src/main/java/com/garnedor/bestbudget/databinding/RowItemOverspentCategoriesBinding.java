/*
 * Binds one overspent category row: the left-over amount and the category name. inflate builds
 * row_item_overspent_categories as a LinearLayout, and the private constructor finds both texts
 * with FragmentBudgetBinding.find.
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

/** View binding for row_item_overspent_categories. */
public final class RowItemOverspentCategoriesBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TextView leftOver;
  public final TextView categoryName;

  /**
   * Private; callers go through inflate, so every binding wraps a freshly inflated row.
   */
  private RowItemOverspentCategoriesBinding(LinearLayout rootView) {
    this.rootView = rootView;
    leftOver = find(rootView, R.id.leftOver);
    categoryName = find(rootView, R.id.categoryName);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RowItemOverspentCategoriesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Casting right after inflating makes a wrong root type fail here. parent only gives layout
    // params, and addView, which needs a non-null parent, does the attaching.
    LinearLayout root = (LinearLayout) inflater.inflate(R.layout.row_item_overspent_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new RowItemOverspentCategoriesBinding(root);
  }
}
