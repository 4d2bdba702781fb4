/*
 * Groups the views of a two-row popup, one row to collapse and one to expand, each a
 * ConstraintLayout with an icon and a text. There is no inflate or bind, so whoever builds the
 * popup must find each view and hand it to the public constructor, which stores the seven
 * references unchanged.
 */
package com.garnedor.bestbudget.databinding;

import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding for popup_expand_collapse (looked up by BudgetFragmentClickListener): collapse all and expand all. */
public final class PopupExpandCollapseBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final ConstraintLayout collapseLayout;
  public final ConstraintLayout expandLayout;
  public final AppCompatImageView collapseIcon;
  public final AppCompatImageView expandIcon;
  public final AppCompatTextView collapseText;
  public final AppCompatTextView expandText;

  /**
   * Arguments are stored in the order given, and several share a type, so swapping the collapse
   * and expand views still compiles but wires the wrong row.
   */
  public PopupExpandCollapseBinding(LinearLayout rootView, ConstraintLayout collapseLayout, ConstraintLayout expandLayout,
      AppCompatImageView collapseIcon, AppCompatImageView expandIcon, AppCompatTextView collapseText,
      AppCompatTextView expandText) {
    this.rootView = rootView;
    this.collapseLayout = collapseLayout;
    this.expandLayout = expandLayout;
    this.collapseIcon = collapseIcon;
    this.expandIcon = expandIcon;
    this.collapseText = collapseText;
    this.expandText = expandText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
