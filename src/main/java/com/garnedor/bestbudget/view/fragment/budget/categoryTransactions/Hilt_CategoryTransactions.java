/*
 * Base fragment that links CategoryTransactions to Hilt's fragment component while forwarding the
 * binding inflater to BaseFragment. The first onAttach call of either overload builds a context
 * wrapper and fetches the lazily created component, guarded by the injected flag so this runs once
 * per instance. getContext and onGetLayoutInflater return contexts wrapped around this fragment,
 * and view models come from Hilt's fragment factory.
 */
package com.garnedor.bestbudget.view.fragment.budget.categoryTransactions;

import kotlin.jvm.functions.Function1;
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

public abstract class Hilt_CategoryTransactions<V extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> implements GeneratedComponentManagerHolder {
  /**
   * Created once and reused; staying non-null after the first attach lets the Activity overload
   * detect a later attach.
   */
  public ContextWrapper contextWrapper;

  /**
   * When false, a fragment with no superclass context returns null from getContext rather than the
   * old wrapper.
   */
  public boolean contextFixDisabled;

  /**
   * Volatile so the unlocked first check in componentManager sees a fully constructed manager.
   */
  public volatile FragmentComponentManager fragmentComponentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_CategoryTransactions(Function1<? super LayoutInflater, ? extends V> bindingInflater) {
    super(bindingInflater);
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      CategoryTransactions_GeneratedInjector injector = (CategoryTransactions_GeneratedInjector) generatedComponent();
      CategoryTransactions categoryTransactions = UnsafeCasts.<CategoryTransactions>unsafeCast(this);
      // the injector declares no members; only its presence is required
      injector.getClass();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Rejects reattachment of this instance to a different activity than the one its wrapper was
    // built for.
    Preconditions.checkState(wrapper == null
            || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      CategoryTransactions_GeneratedInjector injector = (CategoryTransactions_GeneratedInjector) generatedComponent();
      CategoryTransactions categoryTransactions = UnsafeCasts.<CategoryTransactions>unsafeCast(this);
      // the injector declares no members; only its presence is required
      injector.getClass();
    }
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Both reads depend on the superclass context, which both onAttach overloads set by calling
      // super.onAttach first.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled =
          FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the clone get a wrapper bound to this fragment, letting them reach
    // its component.
    return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the outer test avoids locking after creation, the inner one prevents
    // two racing threads from building two managers.
    if (fragmentComponentManager == null) {
      synchronized (componentManagerLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    return fragmentComponentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass default factory is passed in as the delegate behind Hilt's factory.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
