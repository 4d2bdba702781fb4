/*
 * Base for AccountTypeFragment that lets Hilt reach the fragment. It wraps the host context so
 * lookups go through the fragment's component and lazily builds one FragmentComponentManager per
 * instance. It also fetches the injector once, on the first attach. getContext and
 * onGetLayoutInflater both hand out wrapped contexts. getDefaultViewModelProviderFactory routes
 * view-model creation through Hilt's factory, with the inherited factory as fallback. Each
 * onAttach calls initContextWrapper before touching the component, so the wrapper exists by the
 * time the injector is looked up.
 */
package com.garnedor.bestbudget.view.fragment.accounts.addEditAccount;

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

public abstract class Hilt_AccountTypeFragment<V extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> implements GeneratedComponentManagerHolder {
  /**
   * Built once, on the first attach or getContext call, and reused afterwards; later attaches must
   * come from the same activity.
   */
  public ContextWrapper contextWrapper;

  /**
   * Read from the host context when the wrapper is built. When true, getContext keeps returning
   * the wrapper after the fragment loses its context.
   */
  public boolean contextFixDisabled;

  /**
   * Volatile so that the double-checked locking in componentManager publishes a fully constructed
   * manager to other threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Guards the one-time injector lookup, so that a second attach skips it.
   */
  public boolean injected = false;

  @Override
  public final Context getContext() {
    // Once detached, super.getContext is null, and this returns null like a plain Fragment would;
    // only when the fix flag is disabled does it fall through and hand back the wrapper.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment = */ this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = contextWrapper;
    // Rejects reattachment to a different activity, because the existing wrapper would otherwise
    // keep resolving against the old activity's component.
    Preconditions.checkState(wrappedActivity == null
        || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      // The cast succeeds because the injector interface is installed into the fragment component
      // that generatedComponent returns.
      AccountTypeFragment_GeneratedInjector injector = (AccountTypeFragment_GeneratedInjector) generatedComponent();
      AccountTypeFragment fragment = UnsafeCasts.unsafeCast(this);
      injector.getClass();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      AccountTypeFragment_GeneratedInjector injector = (AccountTypeFragment_GeneratedInjector) generatedComponent();
      AccountTypeFragment fragment = UnsafeCasts.unsafeCast(this);
      injector.getClass();
    }
  }

  public Hilt_AccountTypeFragment(kotlin.jvm.functions.Function1<? super LayoutInflater, ? extends V> bindingInflater) {
    super(bindingInflater);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the outer test avoids taking the lock after the first call, and the
    // inner test stops two racing threads from each building a manager.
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
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a wrapped context lets views inflated for this fragment resolve
    // bindings through the fragment's component.
    inflater = inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    return inflater;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory serves the view models it knows about and falls back to the inherited default
    // factory for the rest.
    return DefaultViewModelFactories.getFragmentFactory(this, 
        super.getDefaultViewModelProviderFactory());
  }
}
