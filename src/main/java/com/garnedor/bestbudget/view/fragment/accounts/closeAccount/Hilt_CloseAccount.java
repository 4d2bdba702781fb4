/*
 * Base fragment that puts Hilt component handling between BaseFragment and CloseAccount. On attach
 * it wraps the host context with FragmentComponentManager.createContextWrapper, then fetches its
 * component once. getContext and onGetLayoutInflater then hand out wrapped contexts instead of the
 * raw ones, so inflated views see the fragment's context. componentManager() builds the
 * FragmentComponentManager lazily under componentManagerLock. The view-model factory is routed
 * through DefaultViewModelFactories with the base factory as fallback.
 */
package com.garnedor.bestbudget.view.fragment.accounts.closeAccount;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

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

public abstract class Hilt_CloseAccount<V extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> implements GeneratedComponentManagerHolder {

  /**
   * Volatile for the double-checked lock in componentManager(); a reader outside the lock sees
   * either null or a finished manager.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Built once on the first attach and reused after that.
   */
  public ContextWrapper contextWrapper;

  /**
   * Both onAttach overloads check and set this flag, so the component is fetched at most once per
   * instance even if both overloads fire.
   */
  public boolean injected = false;

  public final Object componentManagerLock = new Object();

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper must exist before generatedComponent() runs.
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // The cast fails if the fragment component does not implement
      // CloseAccount_GeneratedInjector.
      CloseAccount_GeneratedInjector injector = (CloseAccount_GeneratedInjector) generatedComponent();
      CloseAccount target = UnsafeCasts.<CloseAccount>unsafeCast(this);
      // The injector declares no members; the component is only checked.
      injector.getClass();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // On a second attach, the wrapper's activity must be the new activity. Otherwise checkState
    // fails with the message below and the stale wrapper is not reused.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      CloseAccount_GeneratedInjector injector = (CloseAccount_GeneratedInjector) generatedComponent();
      CloseAccount target = UnsafeCasts.<CloseAccount>unsafeCast(this);
      // The injector declares no members; the component is only checked.
      injector.getClass();
    }
  }

  /**
   * Called from both attach paths and from getContext. The null check makes every call after the
   * first a no-op, so the flag is read once, from the first attach context.
   */
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFixDisabled =
          FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // fragmentGetContextFixDisabled stays false until ensureContextWrapper first runs. So with no
    // base context this returns null, for example before attach. A wrapper is created only after
    // that null check.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  /**
   * Records whether FragmentGetContextFix reports the fix disabled for the attach context. Only
   * getContext reads it.
   */
  public boolean fragmentGetContextFixDisabled;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned around a wrapper built from the inflater itself, so views inflated
    // here get the fragment's context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Passes the view-binding inflater straight to BaseFragment. V and VM keep the same bounds as
   * BaseFragment.
   */
  public Hilt_CloseAccount(kotlin.jvm.functions.Function1<? super LayoutInflater, ? extends V> bindingInflater) {
    super(bindingInflater);
  }
}
