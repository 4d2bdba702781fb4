/*
 * Defines the data-binding class for fragment_account_selection: a header with back and close
 * controls, a label for the selected account names, and three labelled RecyclerView lists. The
 * constructor stores twelve views it is given and looks up six more from root itself, so every
 * construction path gets them. inflate resolves the twelve through find from FragmentBudgetBinding
 * and returns the concrete FragmentAccountSelectionBindingImpl.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.garnedor.bestbudget.R;
import static com.garnedor.bestbudget.databinding.FragmentBudgetBinding.find;


import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentAccountSelectionBinding extends ViewDataBinding {
  public static final int NONE;

  public final LinearLayoutCompat backIcon;

  public final AppCompatImageView closeLink;

  public final AppCompatImageView expandEditText;

  public final LinearLayoutCompat headerLayout;

  public final AppCompatTextView selectedAccountNames;

  public final LinearLayoutCompat contentLayout;

  public final RecyclerView firstList;

  public final RecyclerView secondList;

  public final RecyclerView thirdList;

  public final AppCompatTextView firstLabel;

  public final AppCompatTextView secondLabel;

  public final AppCompatTextView thirdLabel;

  /** The names the screen's code uses, looked up from the root. */
  public final AppCompatImageView iconView;

  public final LinearLayoutCompat budgetContainer;

  public final LinearLayoutCompat nonBudgetContainer;

  public final LinearLayoutCompat mortgageContainer;

  public final AppCompatTextView noDataTxt;

  public final AppCompatImageView ivNoData;

  static {
    NONE = 0;
  }

  public FragmentAccountSelectionBinding(DataBindingComponent bindingComponent, View root,
      LinearLayoutCompat backIcon, AppCompatImageView closeLink,
      AppCompatImageView expandEditText, LinearLayoutCompat headerLayout,
      AppCompatTextView selectedAccountNames, LinearLayoutCompat contentLayout,
      RecyclerView firstList, RecyclerView secondList, RecyclerView thirdList,
      AppCompatTextView firstLabel, AppCompatTextView secondLabel, AppCompatTextView thirdLabel) {
    // The third argument is the local field count; 0 means no observable fields are registered for
    // change tracking.
    super(bindingComponent, root, 0);
    this.backIcon = backIcon;
    this.closeLink = closeLink;
    this.expandEditText = expandEditText;
    this.headerLayout = headerLayout;
    this.selectedAccountNames = selectedAccountNames;
    this.contentLayout = contentLayout;
    this.firstList = firstList;
    this.secondList = secondList;
    this.thirdList = thirdList;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    // These six lookups run against root inside the constructor, after the twelve parameters are
    // stored. They are not constructor parameters, so a subclass cannot supply different views for
    // them.
    this.iconView = find(root, R.id.iconView);
    this.budgetContainer = find(root, R.id.budgetContainer);
    this.nonBudgetContainer = find(root, R.id.nonBudgetContainer);
    this.mortgageContainer = find(root, R.id.mortgageContainer);
    this.noDataTxt = find(root, R.id.noDataTxt);
    this.ivNoData = find(root, R.id.ivNoData);

  }

  /** Inflates fragment_account_selection: the budget, non-budget and mortgage lists, each in its container. */
  public static FragmentAccountSelectionBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.fragment_account_selection, null, false);
    // The DataBindingComponent is null, and the root is inflated with no parent, so it stays
    // detached until the caller attaches it. find is called twelve times in the constructor's
    // parameter order; swapping two calls would store views under the wrong fields.
    return new FragmentAccountSelectionBindingImpl(null, root, find(root, R.id.backIcon), find(root, R.id.closeLink),
        find(root, R.id.expandEditText), find(root, R.id.headerLayout), find(root, R.id.selectedAccountNames),
        find(root, R.id.contentLayout), find(root, R.id.firstList), find(root, R.id.secondList), find(root, R.id.thirdList),
        find(root, R.id.firstLabel), find(root, R.id.secondLabel), find(root, R.id.thirdLabel));
  }
}
