package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the transfer category bottom sheet. Every view is final and set only by the
 * constructor.
 */
public final class BottomsheetTransferCategoryBinding implements ViewBinding {
  public final ConstraintLayout constraintLayout;

  public final AppCompatImageView icon;

  public final AppCompatButton saveTransfer;

  public final RecyclerView singleChoiceList;

  public BottomsheetTransferCategoryBinding(ConstraintLayout constraintLayout,
      AppCompatImageView icon, AppCompatButton saveTransfer, RecyclerView singleChoiceList) {
    this.constraintLayout = constraintLayout;
    this.icon = icon;
    this.saveTransfer = saveTransfer;
    this.singleChoiceList = singleChoiceList;
  }

  @Override
  public final View getRoot() {
    return constraintLayout;
  }

  // Looks up each required child in turn; id holds the one reported when missing.
  public static BottomsheetTransferCategoryBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent and attachToRoot false. The caller attaches the root, so the root's
    // layout_ attributes are not applied here.
    View view = inflater.inflate(2131558440, null, false);
    int id = 2131362520;
    AppCompatImageView icon = (AppCompatImageView) ViewBindings.a(2131362520, view);
    if (icon != null) {
      id = 2131362860;
      AppCompatButton saveTransfer = (AppCompatButton) ViewBindings.a(2131362860, view);
      if (saveTransfer != null) {
        id = 2131362946;
        RecyclerView singleChoiceList = (RecyclerView) ViewBindings.a(2131362946, view);
        if (singleChoiceList != null) {
          id = 2131363162;
          // This child is required but not kept. A null here still fails the whole inflate.
          if ((RelativeLayout) ViewBindings.a(2131363162, view) != null) {
            // The layout's root must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            return new BottomsheetTransferCategoryBinding((ConstraintLayout) view, icon,
                saveTransfer, singleChoiceList);
          }
        }
      }
    }
    // Reached on the first null child. For example, if icon and saveTransfer resolve but
    // singleChoiceList does not, id is 2131362946 and the message names that view.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
