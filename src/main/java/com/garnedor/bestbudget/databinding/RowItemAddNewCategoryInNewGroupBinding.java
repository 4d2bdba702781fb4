/*
 * Groups the root, a remove icon and a name input of one category typed into a new group, so
 * callers reach all three through one object.
 */
package com.garnedor.bestbudget.databinding;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/** A category typed into a new group (row_item_add_new_category_in_new_group): remove icon and name. */
public final class RowItemAddNewCategoryInNewGroupBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;
  public final AppCompatImageView icon;
  public final AppCompatEditText nameInput;

  /**
   * Public and handed views that are ready-made, so the caller inflates the layout and finds icon
   * and nameInput itself; nothing is checked here.
   */
  public RowItemAddNewCategoryInNewGroupBinding(LinearLayoutCompat rootView, AppCompatImageView icon, AppCompatEditText nameInput) {
    this.rootView = rootView;
    this.icon = icon;
    this.nameInput = nameInput;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }
}
