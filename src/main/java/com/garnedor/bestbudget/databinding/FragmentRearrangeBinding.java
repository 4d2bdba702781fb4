/*
 * Gives typed access to the rearrange layout: back and save buttons, a no-data view, three
 * container views and three drag-and-drop lists, under a LinearLayout root. Both inflate overloads
 * end in bind. bind passes the results of plain findViewById calls straight to the constructor
 * with no null check, so each field holds exactly what findViewById returned.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeRecyclerView;
import com.garnedor.bestbudget.R;

/** View binding for fragment_rearrange. */
public final class FragmentRearrangeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView backButton;
  public final Button saveButton;
  /**
   * noData and the three container fields are typed as plain View, so any view class at those ids
   * can be bound.
   */
  public final View noData;
  public final View budgetContainer;
  public final View nonBudgetContainer;
  public final View mortgageContainer;
  public final DragDropSwipeRecyclerView rvBudget;
  public final DragDropSwipeRecyclerView rvNonBudget;
  public final DragDropSwipeRecyclerView rvMortgage;

  private FragmentRearrangeBinding(LinearLayout rootView, ImageView backButton, Button saveButton, View noData, View budgetContainer, View nonBudgetContainer, View mortgageContainer, DragDropSwipeRecyclerView rvBudget, DragDropSwipeRecyclerView rvNonBudget, DragDropSwipeRecyclerView rvMortgage) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.saveButton = saveButton;
    this.noData = noData;
    this.budgetContainer = budgetContainer;
    this.nonBudgetContainer = nonBudgetContainer;
    this.mortgageContainer = mortgageContainer;
    this.rvBudget = rvBudget;
    this.rvNonBudget = rvNonBudget;
    this.rvMortgage = rvMortgage;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root gets no container layout params and is not attached.
   */
  public static FragmentRearrangeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentRearrangeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // false plus a later addView keeps root as the layout's own top view; passing true would make
    // the inflater return the parent instead.
    View root = inflater.inflate(R.layout.fragment_rearrange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentRearrangeBinding bind(View rootView) {
    // findViewById searches the root and its descendants, and each result is converted to the
    // matching parameter's type, so a view of the wrong class at one of these ids throws a
    // ClassCastException.
    return new FragmentRearrangeBinding((LinearLayout) rootView, rootView.findViewById(R.id.backButton), rootView.findViewById(R.id.saveButton), rootView.findViewById(R.id.noData), rootView.findViewById(R.id.budgetContainer), rootView.findViewById(R.id.nonBudgetContainer), rootView.findViewById(R.id.mortgageContainer), rootView.findViewById(R.id.rvBudget), rootView.findViewById(R.id.rvNonBudget), rootView.findViewById(R.id.rvMortgage));
  }
}
