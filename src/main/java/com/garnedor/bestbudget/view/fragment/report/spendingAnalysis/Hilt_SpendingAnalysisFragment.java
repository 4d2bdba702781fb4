/*
 * Links the spending analysis fragment, through BaseFragment, to a Hilt fragment component. On
 * attach, a context wrapper is built first and then the component is fetched once, through a
 * manager created lazily under a lock. getContext, the layout inflater and the default ViewModel
 * factory each depend on that wrapper or manager, so views and ViewModels created after attach
 * resolve against this fragment's component.
 */
package com.garnedor.bestbudget.view.fragment.report.spendingAnalysis;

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

public abstract class Hilt_SpendingAnalysisFragment<V extends ViewBinding, VM extends BaseViewModel>
        extends BaseFragment<V, VM> implements GeneratedComponentManagerHolder {
  /**
   * Holds one wrapper of the host context, made on the first attach and never rebuilt while it is
   * non-null.
   */
  public ContextWrapper contextWrapper;

  /**
   * Taken together with contextWrapper; when true, getContext still returns the wrapper after the
   * host context has been cleared.
   */
  public boolean contextFixDisabled;

  /**
   * volatile so that the lock-free read in componentManager() cannot observe a manager that is
   * only partly initialised.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Comes after super.onAttach, since until then super.getContext() gives no host context to
    // wrap.
    initContextWrapper();
    // Because the Context overload can also trigger the Activity overload, this flag stops the
    // component from being fetched twice during one attach.
    if (!injected) {
      injected = true;
      // The entry point declares no members to inject; only the casts are left.
      SpendingAnalysisFragment_GeneratedInjector injector = (SpendingAnalysisFragment_GeneratedInjector) generatedComponent();
      SpendingAnalysisFragment fragment = UnsafeCasts.<SpendingAnalysisFragment>unsafeCast(this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Raises IllegalStateException when the existing wrapper points at a different activity, as
    // happens when one instance is attached again under a new activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      // The entry point declares no members to inject; only the casts are left.
      SpendingAnalysisFragment_GeneratedInjector injector = (SpendingAnalysisFragment_GeneratedInjector) generatedComponent();
      SpendingAnalysisFragment fragment = UnsafeCasts.<SpendingAnalysisFragment>unsafeCast(this);
    }
  }

  public Hilt_SpendingAnalysisFragment(Function1<? super LayoutInflater, ? extends V> bindingInflater) {
    super(bindingInflater);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The inner check ensures that two threads which both saw null outside the lock still
        // produce only one manager.
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      // super.getContext() is used because the overridden getContext() calls this method and would
      // recurse endlessly while the wrapper is still null.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // After detach, the active fix makes this return null; with the fix disabled, the stale
    // wrapper is returned instead.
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
    // Hilt's factory serves ViewModels it knows from the component and delegates every other
    // request to the superclass default factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater keeps its settings but carries a context tied to this fragment, so views
    // it inflates can reach the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
