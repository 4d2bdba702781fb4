/*
 * Connects a BaseBottomSheetFragment to Hilt's fragment component for SearchCategory, which the
 * casts expect this object to be. Both onAttach overloads create the context wrapper once. On the
 * first attach they also fetch the component from componentManager(), whose
 * FragmentComponentManager is built lazily under a lock. The wrapper is what getContext() returns
 * and what onGetLayoutInflater() clones its inflater into, so inflated views see the
 * component-aware context. The default ViewModel factory comes from DefaultViewModelFactories,
 * built around the superclass factory.
 */
package com.garnedor.bestbudget.view.fragment.budget.searchCategory;

import kotlin.jvm.functions.Function1;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.garnedor.bestbudget.base.BaseBottomSheetFragment;
import com.garnedor.bestbudget.base.BaseViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SearchCategory<V extends ViewBinding, VM extends BaseViewModel> extends BaseBottomSheetFragment<V, VM> implements GeneratedComponentManagerHolder {
  /**
   * Built once by initContextWrapper; a non-null value tells onAttach(Activity) that an earlier
   * attach happened.
   */
  public ContextWrapper contextWrapper;

  /**
   * Stored when the wrapper is created; getContext() uses it to decide what to return when the
   * host context is null.
   */
  public boolean contextFixDisabled;

  /**
   * Volatile so that the unsynchronized check in componentManager() sees a complete manager
   * written by another thread.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Monitor held while componentManager() creates the manager.
   */
  public final Object componentManagerLock = new Object();

  /**
   * Ensures that the component lookup happens only on the first attach.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(final Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      // Nothing is injected; the casts only check the component and fragment types.
      SearchCategory_GeneratedInjector component = (SearchCategory_GeneratedInjector) generatedComponent();
      SearchCategory fragment = UnsafeCasts.<SearchCategory>unsafeCast(this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // On a repeat attach, the existing wrapper's activity must be the one given here; a different
    // activity makes checkState fail with this message.
    Preconditions.checkState(wrapper == null
        || FragmentComponentManager.findActivity(contextWrapper) == activity,
          "onAttach called multiple times with different Context! Hilt Fragments "
          + "should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      SearchCategory_GeneratedInjector component = (SearchCategory_GeneratedInjector) generatedComponent();
      SearchCategory fragment = UnsafeCasts.<SearchCategory>unsafeCast(this);
    }
  }

  public Hilt_SearchCategory(Function1<? super LayoutInflater, ? extends V> bindingInflater) {
    super(bindingInflater);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the outer test avoids the lock once the manager exists, and the
    // inner test keeps concurrent callers from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      // Takes the superclass context, because this class's getContext() returns the wrapper or
      // null instead of the host context.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // A null host context, as before attach, yields null unless the fix flag is disabled, in which
    // case execution continues to the wrapper.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass default factory is passed with this fragment to DefaultViewModelFactories,
    // and the result becomes the default.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater into a component-aware wrapper so that views inflated from it get that
    // wrapper as their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
