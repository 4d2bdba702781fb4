/*
 * Connects a BaseFragment to the Hilt fragment component. onAttach builds a context wrapper once,
 * gets the component through a lazily created FragmentComponentManager, and runs the one-time
 * injection step guarded by the injected flag. getContext and onGetLayoutInflater hand out wrapped
 * contexts so that lookups and inflated views inside the fragment can reach the component.
 * getDefaultViewModelProviderFactory sends view-model creation through Hilt's factories.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.deleteAccount.presentation;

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

public abstract class Hilt_DeleteAccountFragment<V extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> implements GeneratedComponentManagerHolder {
  /**
   * Created once by ensureContextWrapper and then reused. Once it is non-null, onAttach(Activity)
   * uses it to check that a later attach targets the same activity.
   */
  public ContextWrapper componentContext;

  public boolean isGetContextFixDisabled;

  /**
   * Volatile so that the double-checked locking in componentManager sees a fully built manager
   * without taking the lock on every call.
   */
  public volatile FragmentComponentManager cachedComponentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set to true before the injection step runs, so a second onAttach through either overload skips
   * that step.
   */
  public boolean injected = false;

  public Hilt_DeleteAccountFragment(kotlin.jvm.functions.Function1<? super LayoutInflater, ? extends V> bindingInflater) {
    super(bindingInflater);
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      DeleteAccountFragment_GeneratedInjector injector = (DeleteAccountFragment_GeneratedInjector) generatedComponent();
      DeleteAccountFragment fragment = (DeleteAccountFragment) UnsafeCasts.unsafeCast(this);
      injector.getClass();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Fails if the fragment is reattached to a different activity from the one its wrapper was
    // built on. The first attach always passes because the wrapper is still null.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      DeleteAccountFragment_GeneratedInjector injector = (DeleteAccountFragment_GeneratedInjector) generatedComponent();
      DeleteAccountFragment fragment = (DeleteAccountFragment) UnsafeCasts.unsafeCast(this);
      injector.getClass();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    return cachedComponentManager;
  }

  public final void ensureContextWrapper() {
    // The wrapper is built only once. The fix flag is read from the same base context at that
    // moment and is never refreshed.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // While detached, the base context is null and this returns null to match plain fragment
    // behavior. When the fix is disabled, it goes on and returns the wrapper instead.
    if (super.getContext() == null && !isGetContextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory is layered over the base class's default factory, which is passed in so it
    // can still be used.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Clones the inflater with a wrapped context so that views it inflates can reach this
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
