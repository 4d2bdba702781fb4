package com.garnedor.bestbudget.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garnedor.bestbudget.view.fragment.accounts.accounts.AccountsFragment;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of the accounts screen plus the fragment variable; the generated subclass fills
 * the views from the inflated layout.
 */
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
     * Not final: it changes through setAccountsFragment and stays null until then, so click
     * handlers must check it.
     */
    public AccountsFragment mAccountsFragment;
    public final AppCompatTextView netText;
    public final AppCompatTextView titleView;
    public final LinearLayoutCompat totalsLayout;
    
    /**
     * Parameters come in a different order from the field declarations and each is assigned by
     * name; callers must keep this order, because several parameters share a type and a swapped
     * pair would still compile.
     */
    public FragmentAccountsBinding(DataBindingComponent _bindingComponent, View _root, MaterialButton actionButton,
        AppCompatTextView titleView, ImageView iconView, LinearLayoutCompat headerLayout,
        CardView cardView, LinearLayoutCompat contentLayout, AppCompatImageView searchIcon,
        AppCompatImageView menuButton, LinearLayoutCompat totalsLayout,
        LinearLayoutCompat summaryLayout, RecyclerView accountsList, RecyclerView groupsList,
        RecyclerView footerList, SwipeRefreshLayout refreshLayout, AppCompatTextView balanceText,
        AppCompatTextView incomeText, AppCompatTextView expenseText, AppCompatTextView netText,
        CardView emptyCard) {
        // Zero observable fields are tracked, so no property listeners are registered for any
        // variable.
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
    }

    public abstract void setAccountsFragment(AccountsFragment accountsFragment);
}
