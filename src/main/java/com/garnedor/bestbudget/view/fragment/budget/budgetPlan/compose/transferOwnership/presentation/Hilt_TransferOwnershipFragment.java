/*
 * Hilt layer under TransferOwnershipFragment that supplies its fragment component, a Hilt-aware
 * context and a Hilt ViewModel factory. componentManager() builds one FragmentComponentManager per
 * fragment under componentManagerLock, and generatedComponent() reads through it. Both onAttach
 * overloads first make sure the context wrapper exists and then, guarded by injected, look up the
 * component once. The Activity overload also refuses reattachment to a different activity.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetPlan.compose.transferOwnership.presentation;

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

/**
 * Hilt base class of {@link TransferOwnershipFragment}; sets up its component on attach.
 */
public abstract class Hilt_TransferOwnershipFragment<V extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> implements GeneratedComponentManagerHolder {
  /**
   * Written inside the lock but read outside it, which is why it is volatile.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Flips to true on the first attach and is never reset in this class, so later attaches of the
   * same instance skip the component lookup.
   */
  public boolean injected = false;

  @Override
  public final FragmentComponentManager componentManager() {
    // Fast path with no locking once the manager exists; the inner re-check covers two threads
    // that both raced past this test.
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

  // Hilt context wrapper around the base context, created once on first need.
  public ContextWrapper contextWrapper;

  /**
   * Read only when the wrapper is first created, so within this class its value stays fixed for
   * the life of the wrapper.
   */
  public boolean contextFixDisabled;

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Both values are read from super.getContext(), because this class's getContext() returns
      // the wrapper itself.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Example: after detach, super.getContext() is null; with the fix enabled this returns null,
    // while with it disabled it falls through and returns the wrapper from the last attach.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Runs on every attach but builds the wrapper only the first time.
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      TransferOwnershipFragment_GeneratedInjector injector = (TransferOwnershipFragment_GeneratedInjector) generatedComponent();
      TransferOwnershipFragment fragment = UnsafeCasts.<TransferOwnershipFragment>unsafeCast(this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A fragment reattached to a new activity would still hold the old wrapper; findActivity on it
    // then differs from the argument, and checkState throws.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      TransferOwnershipFragment_GeneratedInjector injector = (TransferOwnershipFragment_GeneratedInjector) generatedComponent();
      TransferOwnershipFragment fragment = UnsafeCasts.<TransferOwnershipFragment>unsafeCast(this);
    }
  }

  public Hilt_TransferOwnershipFragment(Function1<? super LayoutInflater, ? extends V> bindingInflater) {
    super(bindingInflater);
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The inherited default factory becomes the delegate inside Hilt's fragment factory.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries the Hilt context wrapper and is what gets returned, so the parent
    // inflater's context is left as it was.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
