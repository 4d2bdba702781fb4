/*
 * ManageDevicesFragment's abstract base on BaseFragment that ties it to a Hilt fragment component.
 * One FragmentComponentManager per instance is created lazily under a lock. Context and
 * layout-inflater requests return wrappers bound to this fragment, and default ViewModel creation
 * goes through Hilt's fragment factory. onAttach has to run first: it builds the wrapper and, once
 * only, fetches the component as ManageDevicesFragment_GeneratedInjector.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.activeDevices.presentation;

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

public abstract class Hilt_ManageDevicesFragment<V extends ViewBinding, VM extends BaseViewModel>
    extends BaseFragment<V, VM> implements GeneratedComponentManagerHolder {
  /**
   * Created on first need and never cleared, so it remains tied to the first host; the Activity
   * overload of onAttach checks new hosts against it.
   */
  public ContextWrapper contextWrapper;

  /**
   * Captured with the wrapper. While it is false, getContext yields null whenever the superclass
   * context is null.
   */
  public boolean contextFixDisabled;

  /**
   * Volatile so the lock-free null check in componentManager never observes a half-built manager.
   */
  public volatile FragmentComponentManager cachedComponentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Shared by both onAttach overloads, so an attach that passes through both fetches the component
   * just once.
   */
  public boolean injected = false;

  public Hilt_ManageDevicesFragment(kotlin.jvm.functions.Function1<? super LayoutInflater, ? extends V> bindingInflater) {
    super(bindingInflater);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Checked outside the lock for speed once set, and again inside so racing threads build a
    // single manager.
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

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Must call super.getContext(); this class's own getContext calls back into this method.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before attach or after detach the superclass context is null, and with the fix on, callers
    // get null rather than an old wrapper.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater parentInflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone keeps the parent inflater's settings but inflates views with a context wrapping
    // this fragment's component.
    return parentInflater.cloneInContext(FragmentComponentManager.createContextWrapper(parentInflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the superclass factory to the Hilt factory as the fallback for ViewModels it does not
    // create.
    return DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Placed after super.onAttach so super.getContext() is set before the wrapper is built.
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // The generated injector has no members to inject.
      ManageDevicesFragment_GeneratedInjector injector = (ManageDevicesFragment_GeneratedInjector) generatedComponent();
      ManageDevicesFragment fragment = UnsafeCasts.<ManageDevicesFragment>unsafeCast(this);
    }
  }

  @Override
  @SuppressWarnings("deprecation")
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before ensureContextWrapper so it reflects a previous attach, or is null on the first.
    ContextWrapper wrappedActivity = contextWrapper;
    // Null passes on a first attach. A wrapper built around activity A followed by an attach to
    // activity B fails this check.
    Preconditions.checkState(
        wrappedActivity == null
            || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // The generated injector has no members to inject.
      ManageDevicesFragment_GeneratedInjector injector = (ManageDevicesFragment_GeneratedInjector) generatedComponent();
      ManageDevicesFragment fragment = UnsafeCasts.<ManageDevicesFragment>unsafeCast(this);
    }
  }
}
