/*
 * Groups one group row of the rearrange screen: a drag handle, an editable group name and a
 * drag-and-drop list of the group's categories, so the list code reaches them through one object.
 */
package com.garnedor.bestbudget.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeRecyclerView;

/** A group row of the rearrange screen (row_item_rearrange_group): drag handle, name, its categories. */
public final class RowItemRearrangeGroupBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;
  public final AppCompatImageView handle;
  public final AppCompatEditText groupName;
  /**
   * A DragDropSwipeRecyclerView from the dragdropswiperecyclerview library, nested inside the
   * group row so its categories can be dragged within it.
   */
  public final DragDropSwipeRecyclerView categoryList;

  /**
   * Public and given views that are ready-made; the caller inflates the layout and finds all three
   * children itself, and no check is made.
   */
  public RowItemRearrangeGroupBinding(LinearLayoutCompat rootView, AppCompatImageView handle,
      AppCompatEditText groupName, DragDropSwipeRecyclerView categoryList) {
    this.rootView = rootView;
    this.handle = handle;
    this.groupName = groupName;
    this.categoryList = categoryList;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }
}
