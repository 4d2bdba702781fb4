/*
 * Gives BudgetFragment a Hilt fragment component on top of BaseFragment. Attaching builds a
 * context wrapper once and then resolves the component through a FragmentComponentManager created
 * on first use. getContext, the layout inflater and the default ViewModel factory are all routed
 * through that wrapper or component, so views and ViewModels made by the fragment can reach Hilt.
 * The injected flag restricts the component lookup to the first attach, and the activity check
 * rejects reattachment to another activity.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetHome;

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

public abstract class Hilt_BudgetFragment<V extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> implements GeneratedComponentManagerHolder {

    /**
     * Context carrying this fragment's component. Built once by ensureContextWrapper and returned
     * by getContext afterwards.
     */
    public ContextWrapper _contextWrapper;

    /**
     * Captured together with the wrapper. When true, getContext still returns the wrapper after
     * the fragment's own context goes null.
     */
    public boolean contextFixDisabled;

    /**
     * Volatile so that the double-checked locking in componentManager publishes a completely built
     * manager.
     */
    public volatile FragmentComponentManager _componentManager;

    public final Object _componentManagerLock = new Object();

    /**
     * Common to both onAttach overloads, so only the first attach performs the component lookup.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Runs while super.getContext() is non-null right after attach, so getContext has a
        // wrapper ready later.
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // Throws ClassCastException if the fragment component does not implement
            // BudgetFragment_GeneratedInjector.
            BudgetFragment_GeneratedInjector injector = (BudgetFragment_GeneratedInjector) this.generatedComponent();
            BudgetFragment budgetFragment = UnsafeCasts.<BudgetFragment>unsafeCast(this);
            // The injector declares no members to inject; only its presence is checked.
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // An existing wrapper must belong to the activity that is attaching now. If it does not,
        // checkState throws instead of keeping a wrapper bound to the previous activity.
        Preconditions.checkState(_contextWrapper == null
                || FragmentComponentManager.findActivity(_contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            BudgetFragment_GeneratedInjector injector = (BudgetFragment_GeneratedInjector) this.generatedComponent();
            BudgetFragment budgetFragment = UnsafeCasts.<BudgetFragment>unsafeCast(this);
            // The injector declares no members to inject; only its presence is checked.
            injector.getClass();
        }
    }

    public Hilt_BudgetFragment(Function1<? super LayoutInflater, ? extends V> bindingInflater) {
        super(bindingInflater);

    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * The outer check avoids locking once the manager is set; the inner check keeps racing threads
     * from building two managers.
     */
    @Override
    public final FragmentComponentManager componentManager() {
        if (_componentManager == null) {
            synchronized (_componentManagerLock) {
                if (_componentManager == null) {
                    // Creates the component if null.
                    _componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return _componentManager;
    }

    /**
     * Does nothing after the first call, so the wrapper and the flag reflect the first context
     * seen.
     */
    public final void ensureContextWrapper() {
        if (_contextWrapper == null) {
            _contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a wrapped context so inflated views see this fragment's
        // component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory sits in front of the superclass default. ViewModels known to Hilt come
        // from the component, and all others fall back to the default.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Example: once detached, super.getContext() is null. With the fix enabled (flag false)
        // the result is null; with it disabled, the stale wrapper is returned.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        // Reached with a live host context or with the flag set. The wrapper may not exist yet in
        // the first case, so it is created here.
        ensureContextWrapper();
        return _contextWrapper;
    }

}
