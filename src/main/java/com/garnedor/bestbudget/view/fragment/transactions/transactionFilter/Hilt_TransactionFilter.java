/*
 * Hooks a bottom-sheet fragment into Hilt's fragment component. One FragmentComponentManager is
 * created lazily and backs generatedComponent, the context wrapper and the cloned layout inflater,
 * so lookups made through getContext or from inflated views reach that component. The first
 * onAttach builds the wrapper and resolves the component as this fragment's injector. The injected
 * flag limits that step to once per instance, because both onAttach overloads can run during one
 * attach. View models requested without an explicit factory go through Hilt's fragment factory.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionFilter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.garnedor.bestbudget.base.BaseBottomSheetFragment;
import com.garnedor.bestbudget.base.BaseViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TransactionFilter<V extends ViewBinding, VM extends BaseViewModel> extends BaseBottomSheetFragment<V, VM> implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;
  public boolean contextFixDisabled;

  /**
   * volatile so that the unlocked first check in componentManager never sees a half-built manager.
   */
  public volatile FragmentComponentManager cachedComponentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before the component lookup, so a repeated onAttach on the same instance skips that
   * lookup.
   */
  public boolean injected = false;

  public Hilt_TransactionFilter(kotlin.jvm.functions.Function1<? super LayoutInflater, ? extends V> bindingInflater) {
    super(bindingInflater);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The outer test avoids taking the lock once the manager exists. The inner test stops two
    // threads that both saw null from each building a manager.
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    return cachedComponentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      // Runs only while contextWrapper is null, so the first base context seen is the one kept for
      // the rest of the fragment's life.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // With the fix enabled, a fragment whose base context is gone reports null. With the fix
    // disabled, the cached wrapper is still returned.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      // Nothing is injected here; the component is only resolved and checked.
      TransactionFilter_GeneratedInjector injector = (TransactionFilter_GeneratedInjector) this.generatedComponent();
      UnsafeCasts.<TransactionFilter>unsafeCast(this);
      injector.getClass();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // The first attach passes because no wrapper exists yet. A later attach fails if the kept
    // wrapper belongs to a different activity than the new one.
    Preconditions.checkState(
        wrapper == null
            || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      // Nothing is injected here; the component is only resolved and checked.
      TransactionFilter_GeneratedInjector injector = (TransactionFilter_GeneratedInjector) this.generatedComponent();
      UnsafeCasts.<TransactionFilter>unsafeCast(this);
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanteState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanteState);
    // Cloning the inflater with the wrapper makes views inflated for this fragment see the
    // component-aware Context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the fragment's own default factory as the delegate that the Hilt factory wraps.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
