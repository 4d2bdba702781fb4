/*
 * Holds the close-account screen's views, a nested toolbar binding and the CloseAccount variable.
 * Both inflate overloads end in bind, which looks views up with findViewById and builds
 * FragmentCloseAccountBindingImpl. bind passes null for the eight views it does not look up:
 * optionsLayout, contentLayout, warningLayout, detailsLayout, balanceRow, balanceLayout,
 * footerLayout and balanceValue. Separately, the constructor resolves nine further container views
 * by id from the root it is given. Code using this binding must therefore tolerate null in the
 * fields bind skips and in any id the layout lacks.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garnedor.bestbudget.R;
import com.garnedor.bestbudget.view.fragment.accounts.closeAccount.CloseAccount;

public abstract class FragmentCloseAccountBinding extends ViewDataBinding {
  public static final int bindingIndex = 0;

  /**
   * Read by FragmentCloseAccountBindingImpl.executeBindings to fill titleText and the toolbar's
   * navigation action; set through setCloseAccount.
   */
  public CloseAccount closeAccount;

  public final AppCompatButton cancelButton;

  public final AppCompatButton confirmButton;

  public final LinearLayoutCompat optionsLayout;

  public final AppCompatButton deleteButton;

  public final RelativeLayout contentLayout;

  /**
   * The nested binding for the toolbar; in the subclass, invalidation and pending-binding checks
   * cascade into it.
   */
  public final LayoutToolbarBinding toolbarBinding;

  public final LinearLayoutCompat warningLayout;

  public final LinearLayoutCompat detailsLayout;

  public final LinearLayoutCompat balanceRow;

  public final RecyclerView accountList;

  public final RecyclerView transactionList;

  public final RecyclerView categoryList;

  public final AppCompatTextView hintText;

  public final LinearLayoutCompat balanceLayout;

  public final AppCompatTextView subtitleText;

  public final RelativeLayout footerLayout;

  public final AppCompatTextView titleText;

  public final AppCompatTextView balanceValue;

  public final TextView messageText;

  public final AppCompatTextView balanceTitle;

  // The transfer section (where the balance goes, the list of accounts to pick), the error state and
  // the list's three groups, as the screen's code names them.
  public final View transferToContainer;

  public final View transferMessage;

  public final View transferAmtContainer;

  public final View parentRvContainer;

  public final View close;

  public final View errorContainer;

  public final View budgetContainer;

  public final View nonBudgetContainer;

  public final View mortgageContainer;

  public FragmentCloseAccountBinding(DataBindingComponent component, View view,
      AppCompatButton cancelButton, AppCompatButton confirmButton,
      LinearLayoutCompat optionsLayout, AppCompatButton deleteButton,
      RelativeLayout contentLayout, LayoutToolbarBinding toolbarBinding,
      LinearLayoutCompat warningLayout, LinearLayoutCompat detailsLayout,
      LinearLayoutCompat balanceRow, RecyclerView accountList,
      RecyclerView transactionList, RecyclerView categoryList,
      AppCompatTextView hintText, LinearLayoutCompat balanceLayout,
      AppCompatTextView subtitleText, RelativeLayout footerLayout,
      AppCompatTextView titleText, AppCompatTextView balanceValue,
      TextView messageText, AppCompatTextView balanceTitle) {
    // One observed local field slot; the subclass's onFieldChange treats slot 0 as the toolbar
    // binding.
    super(component, view, 1);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.optionsLayout = optionsLayout;
    this.deleteButton = deleteButton;
    this.contentLayout = contentLayout;
    this.toolbarBinding = toolbarBinding;
    this.warningLayout = warningLayout;
    this.detailsLayout = detailsLayout;
    this.balanceRow = balanceRow;
    this.accountList = accountList;
    this.transactionList = transactionList;
    this.categoryList = categoryList;
    this.hintText = hintText;
    this.balanceLayout = balanceLayout;
    this.subtitleText = subtitleText;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
    this.balanceValue = balanceValue;
    this.messageText = messageText;
    this.balanceTitle = balanceTitle;
    // These nine lookups use findViewById on the root, so a missing id leaves the field null
    // instead of throwing. They are set here whoever calls the constructor, because they are not
    // parameters.
    this.transferToContainer = view.findViewById(R.id.transferToContainer);
    this.transferMessage = view.findViewById(R.id.transferMessage);
    this.transferAmtContainer = view.findViewById(R.id.transferAmtContainer);
    this.parentRvContainer = view.findViewById(R.id.parentRvContainer);
    this.close = view.findViewById(R.id.close);
    this.errorContainer = view.findViewById(R.id.errorContainer);
    this.budgetContainer = view.findViewById(R.id.budgetContainer);
    this.nonBudgetContainer = view.findViewById(R.id.nonBudgetContainer);
    this.mortgageContainer = view.findViewById(R.id.mortgageContainer);
  }

  public static FragmentCloseAccountBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  public static FragmentCloseAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach stays false lets the inflater size the root's layout params for
    // that parent; addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.fragment_close_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Views the layout leaves out (the generated class's other fields) stay null. */
  public static FragmentCloseAccountBinding bind(View root) {
    // LayoutToolbarBindingImpl is built directly around whatever findViewById returns for
    // R.id.toolbarBinding, null included. The other ids likewise yield null when absent instead of
    // throwing.
    return new FragmentCloseAccountBindingImpl(null, root, root.findViewById(R.id.cancelButton),
        root.findViewById(R.id.confirmButton), null, root.findViewById(R.id.deleteButton), null,
        new LayoutToolbarBindingImpl(null, root.findViewById(R.id.toolbarBinding)), null, null, null,
        root.findViewById(R.id.accountList), root.findViewById(R.id.transactionList), root.findViewById(R.id.categoryList),
        root.findViewById(R.id.hintText), null, root.findViewById(R.id.subtitleText), null, root.findViewById(R.id.titleText),
        null, root.findViewById(R.id.messageText), root.findViewById(R.id.balanceTitle));
  }

  /**
   * Implemented by FragmentCloseAccountBindingImpl, which stores the account, marks it dirty and
   * requests a rebind.
   */
  public abstract void setCloseAccount(CloseAccount closeAccount);
}
