package com.garnedor.bestbudget.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Data binding base for the account selection fragment. It holds twelve views, and the Impl
 * subclass supplies the binding logic.
 */
public abstract class FragmentAccountSelectionBinding extends ViewDataBinding {
  /**
   * Set in a static block, not in an initializer, so this is not a compile-time constant and
   * readers load it at runtime.
   */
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

  static {
    NONE = 0;
  }

  public FragmentAccountSelectionBinding(DataBindingComponent bindingComponent, View root,
      LinearLayoutCompat backIcon, AppCompatImageView closeLink,
      AppCompatImageView expandEditText, LinearLayoutCompat headerLayout,
      AppCompatTextView selectedAccountNames, LinearLayoutCompat contentLayout,
      RecyclerView firstList, RecyclerView secondList, RecyclerView thirdList,
      AppCompatTextView firstLabel, AppCompatTextView secondLabel, AppCompatTextView thirdLabel) {
    // Passing 0 local fields means no observable fields are tracked for change callbacks.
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
  }
}
