/*
 * Gives the categories editor's new-group section typed access to its group name input,
 * add-category image button and RecyclerView of categories. bind wraps any View, and the private
 * constructor resolves all three children through FragmentBudgetBinding.find.
 */
package com.garnedor.bestbudget.databinding;

import static com.garnedor.bestbudget.databinding.FragmentBudgetBinding.find;

import android.view.View;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.garnedor.bestbudget.R;

/** The new-group part of the categories editor (CrudCategoriesFragment): its name, add-category button and new categories. */
public final class LayoutNewCategoryGroupBinding implements ViewBinding {
  private final View rootView;
  public final AppCompatEditText groupNameInput;
  public final AppCompatImageView addCategoryButton;
  public final RecyclerView categoriesRecycler;

  private LayoutNewCategoryGroupBinding(View rootView) {
    this.rootView = rootView;
    groupNameInput = find(rootView, R.id.groupNameInput);
    addCategoryButton = find(rootView, R.id.addCategoryButton);
    categoriesRecycler = find(rootView, R.id.categoriesRecycler);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * The root is kept as a plain View with no cast, so this binding can wrap whatever container the
   * section uses, unlike the LinearLayout-rooted bindings beside it.
   */
  public static LayoutNewCategoryGroupBinding bind(View rootView) {
    return new LayoutNewCategoryGroupBinding(rootView);
  }
}
