/*
 * Holds the views of the category editing screen: add and back buttons, the category RecyclerView
 * and a nested binding for the new-group section. inflate uses the root as rootLayout and finds
 * each child with FragmentBudgetBinding.find. It binds LayoutNewCategoryGroupBinding onto the
 * containerNewCategoryGroup view. The constructor finds that same container again and keeps it as
 * a plain View, so the section can be toggled as a whole while its inner views are reached through
 * groupRowBinding.
 */
package com.garnedor.bestbudget.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentCrudCategoriesBinding extends ViewDataBinding {
  public static final int bindingIndex = 0;

  public final LinearLayoutCompat rootLayout;

  public final AppCompatImageView addButton;

  public final AppCompatImageView backButton;

  public final LayoutNewCategoryGroupBinding groupRowBinding;

  public final RecyclerView categoryList;

  /** The new group's name and categories, shown for the new-group action. */
  public final View containerNewCategoryGroup;

  public FragmentCrudCategoriesBinding(DataBindingComponent component, View view,
      LinearLayoutCompat rootLayout, AppCompatImageView addButton,
      AppCompatImageView backButton, LayoutNewCategoryGroupBinding groupRowBinding,
      RecyclerView categoryList) {
    // Zero observed local fields; the subclass has no variables either.
    super(component, view, 0);
    this.rootLayout = rootLayout;
    this.addButton = addButton;
    this.backButton = backButton;
    this.groupRowBinding = groupRowBinding;
    this.categoryList = categoryList;
    // Because this uses find, construction throws when the root lacks containerNewCategoryGroup,
    // even if the caller supplied its own groupRowBinding.
    this.containerNewCategoryGroup = FragmentBudgetBinding.find(view, com.garnedor.bestbudget.R.id.containerNewCategoryGroup);
  }

  public static FragmentCrudCategoriesBinding inflate(android.view.LayoutInflater inflater) {
    View root = inflater.inflate(com.garnedor.bestbudget.R.layout.fragment_crud_categories, null, false);
    // The root is cast to LinearLayoutCompat, so the layout's top element must be of that type.
    return new FragmentCrudCategoriesBindingImpl(null, root, (LinearLayoutCompat) root,
        FragmentBudgetBinding.find(root, com.garnedor.bestbudget.R.id.addButton),
        FragmentBudgetBinding.find(root, com.garnedor.bestbudget.R.id.backButton),
        LayoutNewCategoryGroupBinding.bind(FragmentBudgetBinding.find(root, com.garnedor.bestbudget.R.id.containerNewCategoryGroup)),
        FragmentBudgetBinding.find(root, com.garnedor.bestbudget.R.id.categoryList));
  }
}
