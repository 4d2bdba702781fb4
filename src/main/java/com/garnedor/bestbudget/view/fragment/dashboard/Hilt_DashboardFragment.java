/*
 * Attaches a BaseFragment subclass to Hilt's fragment component. componentManager() lazily builds
 * a single FragmentComponentManager, and generatedComponent() exposes it. Each onAttach overload
 * first wraps the host context with ensureContextWrapper, then touches the component once, guarded
 * by injected. getContext() and onGetLayoutInflater hand out wrapped contexts, so lookups and
 * inflated views can reach the component. getDefaultViewModelProviderFactory sends view-model
 * creation through Hilt's factory, with the superclass factory as its delegate.
 */
package com.garnedor.bestbudget.view.fragment.dashboard;

import kotlin.jvm.functions.Function1;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public abstract class Hilt_DashboardFragment<V extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> implements GeneratedComponentManagerHolder {
  /**
   * Built once by ensureContextWrapper and returned by getContext() from then on; nothing here
   * resets it.
   */
  public ContextWrapper contextWrapper;

  /**
   * Read together with the wrapper. When true, getContext() returns the old wrapper even after the
   * superclass context becomes null.
   */
  public boolean contextFixDisabled;

  /**
   * volatile so that the unlocked first check in componentManager() sees a fully constructed
   * manager.
   */
  public volatile FragmentComponentManager componentManagerInstance;

  public final Object componentManagerLock = new Object();

  /**
   * Set before the component is first used, so that whichever onAttach overload runs second skips
   * that step.
   */
  public boolean injected = false;

  public Hilt_DashboardFragment(Function1<? super LayoutInflater, ? extends V> bindingInflater) {
    super(bindingInflater);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the outer check avoids the lock once the manager exists, and the
    // inner check stops two threads from each creating one.
    if (componentManagerInstance == null) {
      synchronized (componentManagerLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = new FragmentComponentManager(this);
        }
      }
    }
    return componentManagerInstance;
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Example: after detach, super.getContext() is null. With contextFixDisabled false this
    // returns null rather than a stale wrapper; with it true the earlier wrapper is returned.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      DashboardFragment_GeneratedInjector injector = (DashboardFragment_GeneratedInjector) generatedComponent();
      DashboardFragment fragment = UnsafeCasts.<DashboardFragment>unsafeCast(this);
      // the entry point declares no members to inject; only its presence is checked
      injector.getClass();
    }
  }

  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapperContext = contextWrapper;
    // Rejects attaching to a different activity. An existing wrapper must resolve to the same
    // activity that is passed in, or an IllegalStateException is thrown.
    Preconditions.checkState(wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      DashboardFragment_GeneratedInjector injector = (DashboardFragment_GeneratedInjector) generatedComponent();
      DashboardFragment fragment = UnsafeCasts.<DashboardFragment>unsafeCast(this);
      // the entry point declares no members to inject; only its presence is checked
      injector.getClass();
    }
  }

  @NonNull
  @Override
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapped context so that views inflated here can reach this
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @NonNull
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory serves the view models it knows about; the superclass factory is passed in as
    // the delegate for all others.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
