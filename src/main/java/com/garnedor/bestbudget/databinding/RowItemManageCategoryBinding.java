/*
 * Wraps an already inflated category row, a LinearLayoutCompat root holding an icon and an
 * editable name field, in typed references. Callers inflate the layout themselves and pass its
 * root to bind. bind looks up each child by id and either builds the binding or throws naming the
 * first absent view.
 */
package com.garnedor.bestbudget.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garnedor.bestbudget.R;

public final class RowItemManageCategoryBinding implements ViewBinding {
  public final LinearLayoutCompat rootView;

  public final AppCompatImageView icon;

  public final AppCompatEditText nameInput;

  public RowItemManageCategoryBinding(LinearLayoutCompat rootView,
      AppCompatImageView icon, AppCompatEditText nameInput) {
    this.rootView = rootView;
    this.icon = icon;
    this.nameInput = nameInput;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Does not inflate; rootView must be the row's root LinearLayoutCompat, because the constructor
   * call casts it. The icon field is filled from the view with id categoryOptionIcon.
   */
  public static RowItemManageCategoryBinding bind(View rootView) {
    // Each lookup sets id first, so the first missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.categoryOptionIcon;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.nameInput;
      AppCompatEditText nameInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      return new RowItemManageCategoryBinding((LinearLayoutCompat) rootView, icon, nameInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
