/*
 * Sits between BaseFragment and the income-versus-expense fragment and attaches a Hilt fragment
 * component to it. On attach, the context wrapper is built first, and then the component is
 * fetched once through a component manager that is created lazily under a lock. getContext, the
 * layout inflater and the default ViewModel factory all go through that wrapper or manager, so
 * views and ViewModels created later resolve against this fragment's component.
 */
package com.garnedor.bestbudget.view.fragment.report.incomeVsExpense;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import kotlin.jvm.functions.Function1;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.garnedor.bestbudget.base.BaseFragment;
import com.garnedor.bestbudget.base.BaseViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_IncomeVsExpenseFragment<V extends ViewBinding, VM extends BaseViewModel>
        extends BaseFragment<V, VM> implements GeneratedComponentManagerHolder {
  /**
   * Stays null until the first attach, then is built once from the host context and reused for
   * every later getContext call.
   */
  public ContextWrapper contextWrapper;

  /**
   * Set in the same step as contextWrapper; when true, getContext keeps handing out the wrapper
   * even once the host context is gone.
   */
  public boolean contextFixDisabled;

  /**
   * volatile so that a thread reading it non-null outside the lock also sees a fully built
   * manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Runs after super.onAttach because super.getContext() only returns the host context once the
    // fragment is attached.
    initContextWrapper();
    // super.onAttach(context) can itself call onAttach(Activity), so both overloads may run for
    // one attach; the flag keeps the component lookup to the first one.
    if (!injected) {
      injected = true;
      // The entry point declares no members to inject; only the casts are left.
      IncomeVsExpenseFragment_GeneratedInjector injector = (IncomeVsExpenseFragment_GeneratedInjector) generatedComponent();
      IncomeVsExpenseFragment fragment = UnsafeCasts.<IncomeVsExpenseFragment>unsafeCast(this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws IllegalStateException when a wrapper already exists for a different activity, for
    // example when the same instance is attached again after its activity was recreated.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      // The entry point declares no members to inject; only the casts are left.
      IncomeVsExpenseFragment_GeneratedInjector injector = (IncomeVsExpenseFragment_GeneratedInjector) generatedComponent();
      IncomeVsExpenseFragment fragment = UnsafeCasts.<IncomeVsExpenseFragment>unsafeCast(this);
    }
  }

  public Hilt_IncomeVsExpenseFragment(Function1<? super LayoutInflater, ? extends V> bindingInflater) {
    super(bindingInflater);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second check inside the lock stops two threads that both passed the outer check from
        // each creating a manager.
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      // Uses super.getContext() because the overridden getContext() calls back into this method
      // and would recurse while contextWrapper is still null.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // With the fix active, a detached fragment reports null; with it disabled, the earlier wrapper
    // is returned even after detach.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the superclass factory, so ViewModels known to Hilt are built from the
    // component and any others fall back to the default.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning keeps the inflater's settings but swaps in a context tied to this fragment, so views
    // inflated with it can reach the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
