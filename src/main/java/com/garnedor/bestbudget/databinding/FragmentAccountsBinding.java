/*
 * Holds the accounts screen's views and the two values its layout binds, the AccountsFragment and
 * its AccountsViewModel. Most view fields come in through the constructor from the slot array that
 * FragmentAccountsBindingImpl maps, while the six container fields are looked up by id on the
 * root. The static inflate methods inflate fragment_accounts and hand the root to bind, which
 * always builds the Impl. Setting the fragment goes through the Impl so it can mark the binding
 * dirty; the view model is only stored.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garnedor.bestbudget.R;
import com.garnedor.bestbudget.view.fragment.accounts.accounts.AccountsFragment;
import com.garnedor.bestbudget.view.fragment.accounts.accounts.AccountsViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentAccountsBinding extends ViewDataBinding {
    public static final int NO_FLAGS = 0;
    public final AppCompatTextView balanceText;
    public final LinearLayoutCompat headerLayout;
    public final ImageView iconView;
    public final RecyclerView footerList;
    public final MaterialButton actionButton;
    public final SwipeRefreshLayout refreshLayout;
    public final LinearLayoutCompat summaryLayout;
    public final AppCompatTextView expenseText;
    public final CardView cardView;
    public final RecyclerView groupsList;
    public final AppCompatImageView menuButton;
    public final AppCompatImageView searchIcon;
    public final LinearLayoutCompat contentLayout;
    public final CardView emptyCard;
    public final RecyclerView accountsList;
    public final AppCompatTextView incomeText;
    /**
     * The Impl's click callback reads this at click time, so a fragment set later is used without
     * rebinding the listener.
     */
    public AccountsFragment mAccountsFragment;
    public final AppCompatTextView netText;
    public final AppCompatTextView titleView;
    public final LinearLayoutCompat totalsLayout;
    // The screen's states (welcome, only closed accounts, accounts) and the three groups' sections.
    public final View welcomeMessageContainer;
    public final View closedAccountsMessageContainer;
    public final View dataContainer;
    public final View budgetContainer;
    public final View nonBudgetContainer;
    public final View mortgageContainer;
    public AccountsViewModel mViewModel;
    
    public FragmentAccountsBinding(DataBindingComponent _bindingComponent, View _root, MaterialButton actionButton,
        AppCompatTextView titleView, ImageView iconView, LinearLayoutCompat headerLayout,
        CardView cardView, LinearLayoutCompat contentLayout, AppCompatImageView searchIcon,
        AppCompatImageView menuButton, LinearLayoutCompat totalsLayout,
        LinearLayoutCompat summaryLayout, RecyclerView accountsList, RecyclerView groupsList,
        RecyclerView footerList, SwipeRefreshLayout refreshLayout, AppCompatTextView balanceText,
        AppCompatTextView incomeText, AppCompatTextView expenseText, AppCompatTextView netText,
        CardView emptyCard) {
        // The 0 is the count of local observable fields, so this binding watches nothing for
        // changes.
        super(_bindingComponent, _root, 0
            );
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.iconView = iconView;
        this.headerLayout = headerLayout;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.searchIcon = searchIcon;
        this.menuButton = menuButton;
        this.totalsLayout = totalsLayout;
        this.summaryLayout = summaryLayout;
        this.accountsList = accountsList;
        this.groupsList = groupsList;
        this.footerList = footerList;
        this.refreshLayout = refreshLayout;
        this.balanceText = balanceText;
        this.incomeText = incomeText;
        this.expenseText = expenseText;
        this.netText = netText;
        this.emptyCard = emptyCard;
        // findViewById returns null when the layout has no view with that id, so any of these six
        // fields may be null and callers should check before use.
        this.welcomeMessageContainer = _root.findViewById(R.id.welcomeMessageContainer);
        this.closedAccountsMessageContainer = _root.findViewById(R.id.closedAccountsMessageContainer);
        this.dataContainer = _root.findViewById(R.id.dataContainer);
        this.budgetContainer = _root.findViewById(R.id.budgetContainer);
        this.nonBudgetContainer = _root.findViewById(R.id.nonBudgetContainer);
        this.mortgageContainer = _root.findViewById(R.id.mortgageContainer);
    }

    public static FragmentAccountsBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root is not attached and its layout params are not resolved
        // against a parent.
        return inflate(inflater, null, false);
    }

    public static FragmentAccountsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is always inflated detached and added by hand when asked; parent must be
        // non-null when attachToParent is true, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_accounts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** The generated class finds its views by the ids and tags it maps (root tag "layout/fragment_accounts_0"). */
    public static FragmentAccountsBinding bind(View root) {
        // Each call builds a new FragmentAccountsBindingImpl, so binding the same root twice gives
        // two bindings over the same views.
        return new FragmentAccountsBindingImpl(null, root);
    }

    public AccountsFragment getAccountsFragment() {
        return mAccountsFragment;
    }

    public AccountsViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(AccountsViewModel viewModel) {
        // Only stores the model: unlike setAccountsFragment, it sets no dirty bit, sends no
        // notification and requests no rebind.
        mViewModel = viewModel;
    }

    /**
     * The Impl's version also sets dirty bit 0x1, notifies property id 2 and requests a rebind.
     */
    public abstract void setAccountsFragment(AccountsFragment accountsFragment);
}
