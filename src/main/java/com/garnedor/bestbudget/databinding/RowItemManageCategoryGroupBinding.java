/*
 * Binds a category group row: a LinearLayoutCompat root with two icons, a container layout, an
 * editable title, one nested category row and a RecyclerView of children. bind looks the views up
 * in order from the given root, hands the nested row's view to RowItemManageCategoryBinding.bind,
 * and assembles the result. The first absent view ends the lookups with an exception naming its
 * id. No layout is inflated here, so callers supply an already inflated root.
 */
package com.garnedor.bestbudget.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garnedor.bestbudget.R;

public final class RowItemManageCategoryGroupBinding implements ViewBinding {
  public final LinearLayoutCompat rootView;

  public final LinearLayoutCompat container;

  public final RowItemManageCategoryBinding categoryItem;

  public final RecyclerView childList;

  public final AppCompatImageView expandIcon;

  public final AppCompatImageView iconView;

  public final AppCompatEditText titleInput;

  /**
   * Parameters arrive in a different order from the field declarations; bind passes them in this
   * parameter order, so any reorder must change both.
   */
  public RowItemManageCategoryGroupBinding(LinearLayoutCompat rootView,
      AppCompatImageView expandIcon, AppCompatImageView iconView,
      LinearLayoutCompat container, AppCompatEditText titleInput,
      RowItemManageCategoryBinding categoryItem, RecyclerView childList) {
    this.rootView = rootView;
    this.container = container;
    this.categoryItem = categoryItem;
    this.childList = childList;
    this.expandIcon = expandIcon;
    this.iconView = iconView;
    this.titleInput = titleInput;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static RowItemManageCategoryGroupBinding bind(View rootView) {
    // Each lookup sets id first, so the first missing view is reported by its resource name.
    int id;
    missingId: {
      // The expandIcon field is filled from the view with id groupAddIcon.
      id = R.id.groupAddIcon;
      AppCompatImageView expandIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.categoryOptionIcon;
      AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.groupContainerLayout;
      LinearLayoutCompat container = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.titleInput;
      AppCompatEditText titleInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (titleInput == null) {
        break missingId;
      }

      id = R.id.categoryItem;
      View categoryItem = ViewBindings.findChildViewById(rootView, id);
      if (categoryItem == null) {
        break missingId;
      }
      // The nested row gets its own bind, which throws with its own missing id if the included row
      // lacks an icon or name input; that exception propagates out of this method.
      RowItemManageCategoryBinding binding_categoryItem = RowItemManageCategoryBinding.bind(categoryItem);

      id = R.id.childList;
      RecyclerView childList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (childList == null) {
        break missingId;
      }

      // The root cast requires a LinearLayoutCompat; any other root type fails with
      // ClassCastException.
      return new RowItemManageCategoryGroupBinding((LinearLayoutCompat) rootView, expandIcon,
          iconView, container, titleInput, binding_categoryItem, childList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
