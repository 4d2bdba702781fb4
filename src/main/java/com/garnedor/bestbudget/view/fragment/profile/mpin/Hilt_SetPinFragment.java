/*
 * Adds Hilt component wiring on top of BaseFragment and casts itself to SetPinFragment. Attaching
 * wraps the host context once, and getContext and the layout inflater hand out component-aware
 * contexts from then on. generatedComponent uses a component manager created lazily under a lock.
 * The injected flag keeps the attach-time component check to a single run per instance. The
 * default ViewModel factory is wrapped by Hilt's fragment factory.
 */
package com.garnedor.bestbudget.view.fragment.profile.mpin;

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

public abstract class Hilt_SetPinFragment<V extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<V, VM>
    implements GeneratedComponentManagerHolder {
  /**
   * Filled in once by ensureContextWrapper and returned by getContext thereafter, unless the null
   * check there applies.
   */
  public ContextWrapper contextWrapper;

  /**
   * Set only when the wrapper is built. When true, getContext still returns the wrapper once the
   * raw context is null.
   */
  public boolean contextFixDisabled;

  /**
   * Volatile so that the check outside the lock in componentManager reads a fully constructed
   * manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * One flag for both attach overloads, so only the first attach performs the component lookup.
   */
  public boolean injected = false;

  public Hilt_SetPinFragment(Function1<? super LayoutInflater, ? extends V> bindingInflater) {
    super(bindingInflater);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again under the lock since a competing thread may have created the manager after
        // the outer check.
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  /**
   * Keeps the first wrapper forever, which is why a reattach to another activity is rejected in
   * onAttach(Activity).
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
    // The superclass must attach first so there is a host context to wrap.
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // There are no members to inject; only the component and fragment types are checked.
      SetPinFragment_GeneratedInjector injector = (SetPinFragment_GeneratedInjector) generatedComponent();
      SetPinFragment fragment = UnsafeCasts.<SetPinFragment>unsafeCast(this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // The first attach passes with no wrapper. A later attach to a different activity throws,
    // instead of keeping a wrapper tied to the earlier activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(
        wrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    // Mirrors the Context overload; the shared flag ensures only one of them runs this block.
    if (!injected) {
      injected = true;
      SetPinFragment_GeneratedInjector injector = (SetPinFragment_GeneratedInjector) generatedComponent();
      SetPinFragment fragment = UnsafeCasts.<SetPinFragment>unsafeCast(this);
    }
  }

  @Override
  public final Context getContext() {
    // With the fix on and no raw context, for example after detach, null is returned rather than
    // the stale wrapper.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Rebinds the inflater to a fragment-aware wrapper so inflated views can resolve the fragment
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory handles the ViewModels it knows about and delegates the rest to the
    // superclass default.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
