/*
 * Adds Hilt component wiring on top of BaseFragment and casts itself to UserDetailsFragment. On
 * attach it wraps the host context once, and getContext and onGetLayoutInflater hand out
 * component-aware contexts, so lookups and inflated views can reach the fragment component. The
 * component manager is created lazily under a lock and is shared by generatedComponent and both
 * attach hooks. The injected flag makes the attach-time component check run once per instance.
 * ViewModels created through the default factory go through Hilt's fragment factory.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.userDetails.presentation;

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

/**
 * A fragment that inherits from {@link BaseFragment} but is hilt injectable.
 */
public abstract class Hilt_UserDetailsFragment<V extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<V, VM>
    implements GeneratedComponentManagerHolder {
  /**
   * Set once by ensureContextWrapper and never replaced. getContext returns it from then on,
   * unless the fix check below returns null first.
   */
  public ContextWrapper contextWrapper;

  /**
   * Read only while the wrapper is first built, so it is true only when contextWrapper is already
   * set. When true, getContext keeps returning the old wrapper even after the raw fragment context
   * has gone null.
   */
  public boolean contextFixDisabled;

  /**
   * Volatile so that the unlocked null check in componentManager sees a manager that another
   * thread has fully published.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Dedicated monitor for the one-time creation of componentManager.
   */
  public final Object componentManagerLock = new Object();

  /**
   * Flipped on the first attach of either overload, so the other overload and any later attach
   * skip the component lookup.
   */
  public boolean injected = false;

  public Hilt_UserDetailsFragment(kotlin.jvm.functions.Function1<? super LayoutInflater, ? extends V> bindingInflater) {
    super(bindingInflater);
  }

  /**
   * Returns the component manager, creating it on first use.
   *
   * <p>This method is thread-safe.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Second check inside the lock: two threads can both pass the outer check, and only the
        // first to enter may build the manager.
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  /**
   * Wraps only once. Later calls keep the first wrapper even if the host changes, which is why
   * onAttach(Activity) rejects a different activity.
   */
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final void onAttach(Context context) {
    // The superclass attach runs first, so super.getContext() is populated before
    // ensureContextWrapper wraps it.
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // There are no members to inject; only the component and fragment types are checked.
      UserDetailsFragment_GeneratedInjector injector = (UserDetailsFragment_GeneratedInjector) generatedComponent();
      UserDetailsFragment fragment = UnsafeCasts.<UserDetailsFragment>unsafeCast(this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // The first attach passes because wrapper is still null. A reattach must resolve to the same
    // activity. For example, a fragment kept across an activity recreation and attached to the new
    // activity fails here rather than reusing a wrapper around the old one.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(
        wrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    // Same one-time step as in the Context overload; whichever overload runs first does it.
    if (!injected) {
      injected = true;
      UserDetailsFragment_GeneratedInjector injector = (UserDetailsFragment_GeneratedInjector) generatedComponent();
      UserDetailsFragment fragment = UnsafeCasts.<UserDetailsFragment>unsafeCast(this);
    }
  }

  @Override
  public final Context getContext() {
    // With no raw context and the fix enabled, null is returned instead of the stale wrapper, for
    // example after the fragment is detached.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the platform inflater onto a wrapper bound to this fragment, so views inflated here
    // resolve against the fragment component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory wraps the superclass default. ViewModels that Hilt knows are built
    // through the component, and others go to the wrapped delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
