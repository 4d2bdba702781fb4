/*
 * Binds one hidden category group row: the group name, a button to show the group and the list of
 * its hidden categories. inflate builds row_item_hidden_category_group, and the private
 * constructor finds the three children with FragmentBudgetBinding.find. The nested RecyclerView is
 * exposed so the caller can fill it with the group's categories.
 */
package com.garnedor.bestbudget.databinding;

import static com.garnedor.bestbudget.databinding.FragmentBudgetBinding.find;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.garnedor.bestbudget.R;

/** View binding for row_item_hidden_category_group: a group's name, its show button and its hidden categories. */
public final class RowItemHiddenCategoryGroupBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TextView groupNameText;
  public final AppCompatButton expandButton;
  public final RecyclerView categoriesList;

  /**
   * Private; inflate is the only way to build the binding, so every instance wraps a freshly
   * inflated row.
   */
  private RowItemHiddenCategoryGroupBinding(LinearLayout rootView) {
    this.rootView = rootView;
    groupNameText = find(rootView, R.id.groupNameText);
    expandButton = find(rootView, R.id.expandButton);
    categoriesList = find(rootView, R.id.categoriesList);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RowItemHiddenCategoryGroupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent lends layout params without attaching; addView below attaches, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.row_item_hidden_category_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast needs the layout root to be a LinearLayout, or it throws ClassCastException.
    return new RowItemHiddenCategoryGroupBinding((LinearLayout) root);
  }
}
