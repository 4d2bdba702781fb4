/*
 * Inflates a simple check row, a ConstraintLayout with a divider, a check box and a title, and
 * binds all three. inflate optionally adds the root to parent, then checks each view in order. It
 * throws naming the first absent id, and otherwise returns the binding built from the cast root.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.bestbudget.R;
import com.google.android.material.divider.MaterialDivider;

public final class RowItemSimpleChecksBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatCheckBox checkBox;

  public final MaterialDivider divider;

  public final AppCompatTextView titleText;

  /**
   * The constructor takes divider before checkBox; inflate passes them in that order.
   */
  public RowItemSimpleChecksBinding(ConstraintLayout rootView,
      MaterialDivider divider, AppCompatCheckBox checkBox,
      AppCompatTextView titleText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.divider = divider;
    this.titleText = titleText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static RowItemSimpleChecksBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false and adding by hand keeps parent's layout params while leaving
    // attachment to the flag. parent must be non-null when attachToParent is true.
    View rootView = inflater.inflate(R.layout.row_item_simple_checks, parent, false);
    // Attachment happens before the lookups, so if a view is absent the exception is thrown after
    // the row has already been added to parent.
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Each lookup sets id first, so the first missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.checkBox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.simpleCheckTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new RowItemSimpleChecksBinding((ConstraintLayout) rootView, divider, checkBox,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
