/*
 * Connects the AddEditPayee fragment to Hilt. It wraps the host context so lookups reach the
 * fragment component, and it builds that component's manager lazily. Both onAttach overloads set
 * up the wrapper and then fetch the component once, guarded by the injected flag. getContext,
 * onGetLayoutInflater and the default view model factory all go through Hilt, so callers and
 * inflated views see the Hilt-aware context.
 */
package com.garnedor.bestbudget.view.fragment.payees.addEditPayee;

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

public abstract class Hilt_AddEditPayee<V extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> implements GeneratedComponentManagerHolder {
  /**
   * Stays null until ensureContextWrapper first runs and is not replaced by this class afterwards,
   * which is what the onAttach(Activity) check relies on.
   */
  public ContextWrapper contextWrapper;

  // Lazily wraps the host context so Hilt can resolve the fragment component from it
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public boolean getContextFixDisabled;

  /**
   * volatile so that the unlocked read in componentManager sees a fully constructed manager
   * published by another thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_AddEditPayee(kotlin.jvm.functions.Function1<? super android.view.LayoutInflater, ? extends V> bindingInflater) {
    super(bindingInflater);
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // The flag keeps the component lookup to a single run, even when both onAttach overloads or
    // repeated attaches occur.
    if (!injected) {
      injected = true;
      AddEditPayee_GeneratedInjector injector = (AddEditPayee_GeneratedInjector) this.generatedComponent();
      AddEditPayee fragment = UnsafeCasts.<AddEditPayee>unsafeCast(this);
    }
  }

  @Override
  @SuppressWarnings("deprecation")
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    final ContextWrapper wrapper = contextWrapper;
    // A wrapper built for one activity must not be reused with another; a null wrapper means this
    // is the first attach, so the check passes.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      AddEditPayee_GeneratedInjector injector = (AddEditPayee_GeneratedInjector) this.generatedComponent();
      AddEditPayee fragment = UnsafeCasts.<AddEditPayee>unsafeCast(this);
    }
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the outer read skips the lock once a manager exists, and the inner
    // read stops two racing threads from each creating one.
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
  public final Context getContext() {
    // Once detached, the host context is null; unless the fix flag is disabled this returns null,
    // otherwise it falls through and hands back the wrapper.
    if (super.getContext() == null && !getContextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @SuppressWarnings({"deprecation"})
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater onto a wrapper lets views inflated by this fragment resolve Hilt's
    // fragment component too.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
