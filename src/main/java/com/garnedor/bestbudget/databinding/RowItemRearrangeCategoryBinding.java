/*
 * Groups the root, a drag handle and an editable name of one category row on the rearrange screen,
 * so the list code can reach them through one object.
 */
package com.garnedor.bestbudget.databinding;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/** A category row of the rearrange screen (row_item_rearrange_category): drag handle and name. */
public final class RowItemRearrangeCategoryBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;
  public final AppCompatImageView handle;
  public final AppCompatEditText text;

  /**
   * Public and given views that are ready-made: the caller inflates the row and finds handle and
   * text before building it; nothing is checked here.
   */
  public RowItemRearrangeCategoryBinding(LinearLayoutCompat rootView, AppCompatImageView handle, AppCompatEditText text) {
    this.rootView = rootView;
    this.handle = handle;
    this.text = text;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }
}
