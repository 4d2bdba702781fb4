/*
 * Binds one startup guide step: its step label, title and content texts under a LinearLayout. Both
 * inflate methods inflate row_item_startup_guide_items and pass the root to bind. bind is the only
 * place the binding is built: it finds the three texts with ViewBindings.findChildViewById and
 * either returns the filled binding or throws an error naming the first view that is missing.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garnedor.bestbudget.R;

/**
 * View binding for one startup guide step: its step label, title and content.
 */
public final class RowItemStartupGuideItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView stepContent;

  @NonNull
  public final TextView stepTitleTxt;

  @NonNull
  public final TextView titleTxt;

  private RowItemStartupGuideItemsBinding(@NonNull LinearLayout rootView, @NonNull TextView stepContent, @NonNull TextView stepTitleTxt, @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.stepContent = stepContent;
    this.stepTitleTxt = stepTitleTxt;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemStartupGuideItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemStartupGuideItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is given only for layout params. addView attaches it afterwards, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.row_item_startup_guide_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemStartupGuideItemsBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so when a check fails it still holds the id that was not
    // found.
    int id = R.id.stepContent;
    TextView stepContent = ViewBindings.findChildViewById(rootView, id);
    // The checks are nested, so a missing view skips the lookups after it. For example, if
    // stepContent and stepTitleTxt are found but titleTxt is not, control falls past the nested
    // ifs with id equal to R.id.titleTxt.
    if (stepContent != null) {
      id = R.id.stepTitleTxt;
      TextView stepTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (stepTitleTxt != null) {
        id = R.id.titleTxt;
        TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
        if (titleTxt != null) {
          // Reached only when all three texts exist; the root must be a LinearLayout, or the cast
          // throws.
          return new RowItemStartupGuideItemsBinding((LinearLayout) rootView, stepContent, stepTitleTxt, titleTxt);
        }
      }
    }
    // The failing id is turned into its resource name, so the exception says which view the
    // inflated layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
