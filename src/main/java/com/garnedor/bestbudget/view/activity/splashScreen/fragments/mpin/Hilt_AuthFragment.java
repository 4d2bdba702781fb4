/*
 * Base class for AuthFragment that connects it to Hilt. Both onAttach overloads build a context
 * wrapper and set the injected flag once. componentManager lazily creates a
 * FragmentComponentManager. getContext, the layout inflater and the default view model factory go
 * through that wrapper or that manager. The Activity overload also rejects a second attach to a
 * different activity.
 */
package com.garnedor.bestbudget.view.activity.splashScreen.fragments.mpin;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;

import com.garnedor.bestbudget.base.BaseFragment;
import com.garnedor.bestbudget.base.BaseViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AuthFragment<V extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> implements GeneratedComponentManagerHolder {
  /**
   * Built once by initContextWrapper and reused; getContext returns this wrapper instead of the
   * raw host context.
   */
  public ContextWrapper contextWrapper;

  /**
   * Read by getContext: when true, a null host context still yields the stored wrapper instead of
   * null.
   */
  public boolean contextFixDisabled;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set by whichever onAttach overload runs first, so the block inside runs at most once per
   * fragment instance.
   */
  public boolean injected = false;

  public Hilt_AuthFragment(Function1<? super LayoutInflater, ? extends V> bindingInflater) {
    super(bindingInflater);
  }

  @Override
  public final void onAttach(Context context) {
    // super.onAttach must run first so that super.getContext() is non-null when initContextWrapper
    // reads it.
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      AuthFragment_GeneratedInjector injector = (AuthFragment_GeneratedInjector) generatedComponent();
      AuthFragment fragment = (AuthFragment) UnsafeCasts.unsafeCast(this);
      injector.getClass();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Passes on the first attach, when the wrapper is null, or on a re-attach to the same
    // activity. A different activity fails with this message because the wrapper still holds the
    // old context.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      AuthFragment_GeneratedInjector injector = (AuthFragment_GeneratedInjector) generatedComponent();
      AuthFragment fragment = (AuthFragment) UnsafeCasts.unsafeCast(this);
      injector.getClass();
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile field makes the unlocked read safe to trust once it is
    // non-null, and the locked re-check keeps two threads from each building a manager.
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
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final void initContextWrapper() {
    // Only the first call builds the wrapper and reads the flag. Neither is ever reset, so later
    // attaches reuse both.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // contextFixDisabled is false until initContextWrapper has run, so before the first attach
    // this returns null. After a detach, a null host context also returns null unless the fix was
    // disabled, in which case the old wrapper is returned.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed in as the fallback delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater into a context wrapper bound to this fragment, so views inflated through
    // it get that context instead of the host's plain one.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
