/*
 * Typed view references for fragment_transactions_home: a header with a back button and a title, a
 * tab strip and a pager. inflate looks each view up by id and builds
 * FragmentTransactionsHomeBindingImpl, whose constructor forwards to this one. This constructor
 * then reads pager and topbar again from the root. With no observable fields, the binding tracks
 * no data.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.garnedor.bestbudget.R;
import static com.garnedor.bestbudget.databinding.FragmentBudgetBinding.find;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentTransactionsHomeBinding extends ViewDataBinding {
  /**
   * Zero observable local fields, the same count passed to ViewDataBinding in the constructor.
   */
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView titleText;

  /** The names the screen's code uses, looked up from the root. */
  public final ViewPager2 pager;

  public final RelativeLayout topbar;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public FragmentTransactionsHomeBinding(DataBindingComponent _bindingComponent, View _root,
      AppCompatImageView backButton, ViewPager2 viewPager, TabLayout tabLayout, AppCompatTextView titleText,
      RelativeLayout headerContainer) {
    super(_bindingComponent, _root, 0);
    // Local alias of the root used by the id lookups below.
    View root = _root;
    this.headerContainer = headerContainer;
    this.backButton = backButton;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    // Read from the root by id regardless of the arguments, so these reflect the inflated tree
    // even when the constructor is called outside inflate.
    this.pager = find(root, R.id.pager);
    this.topbar = find(root, R.id.topbar);

  }

  /** Inflates fragment_transactions_home; viewPager and pager are the one pager, topbar the header. */
  public static FragmentTransactionsHomeBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.fragment_transactions_home, null, false);
    // Argument order must match the Impl constructor: back button, pager, tabs, title, then
    // header. The null component means no DataBindingComponent is supplied, and the null parent
    // leaves the root for the caller to attach.
    return new FragmentTransactionsHomeBindingImpl(null, root, find(root, R.id.backButton), find(root, R.id.pager),
        find(root, R.id.tabLayout), find(root, R.id.titleText), find(root, R.id.topbar));
  }
}
