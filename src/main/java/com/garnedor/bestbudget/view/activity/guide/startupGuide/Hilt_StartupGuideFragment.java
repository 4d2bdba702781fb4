/*
 * Gives StartupGuideFragment a Hilt fragment component on top of BaseFragment. The first attach
 * wraps the host context and looks up the component; both happen once, guarded by the wrapper
 * being null and by the injected flag. getContext and onGetLayoutInflater return wrapped contexts,
 * so lookups and inflated views resolve through the fragment component. One lazily built component
 * manager serves every path, and the view-model factory is routed through Hilt.
 */
package com.garnedor.bestbudget.view.activity.guide.startupGuide;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.garnedor.bestbudget.base.BaseFragment;
import com.garnedor.bestbudget.base.BaseViewModel;

import kotlin.jvm.functions.Function1;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_StartupGuideFragment<V extends ViewBinding, VM extends BaseViewModel>
    extends BaseFragment<V, VM> implements GeneratedComponentManagerHolder {
  /**
   * Created on the first initContextWrapper call and never replaced afterwards.
   */
  public ContextWrapper contextWrapper;

  /**
   * Taken from the host context along with the wrapper; getContext reads it once the base context
   * is gone.
   */
  public boolean contextFixDisabled;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_StartupGuideFragment(Function1<? super LayoutInflater, ? extends V> bindingInflater) {
    super(bindingInflater);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the unlocked check keeps later calls cheap, and the locked check
    // prevents two managers.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  public final void initContextWrapper() {
    // Later calls are no-ops, so the wrapper always belongs to the first attached context.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Get a context for this Fragment which includes Hilt's ContextWrapper. This mirrors the context
   * changes in {@link #onAttach(Context)}.
   */
  @Override
  public final Context getContext() {
    // Example: once detached, super.getContext() is null; with the fix enabled (flag false) the
    // result is null, and otherwise the stored wrapper is returned.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // Guards the one-time component lookup, since both onAttach overloads can run for the same
    // attach.
    if (!injected) {
      injected = true;
      // The component has nothing to inject into this fragment
      StartupGuideFragment_GeneratedInjector injector = (StartupGuideFragment_GeneratedInjector) generatedComponent();
      StartupGuideFragment fragment = UnsafeCasts.unsafeCast(this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A repeat attach is allowed only to the activity the stored wrapper came from; any other
    // activity throws IllegalStateException with this message.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      StartupGuideFragment_GeneratedInjector injector = (StartupGuideFragment_GeneratedInjector) generatedComponent();
      StartupGuideFragment fragment = UnsafeCasts.unsafeCast(this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater's own context before cloning, so inflated views resolve through this
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Falls back to the superclass factory for view models Hilt does not supply.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
