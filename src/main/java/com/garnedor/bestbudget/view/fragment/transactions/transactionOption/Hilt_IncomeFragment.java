/*
 * Wires IncomeFragment into Hilt on top of BaseFragment. On the first attach a context wrapper is
 * built and cached. Then this fragment's component is fetched from a manager, created once under a
 * lock, and cast to the entry point. That wrapper is also what getContext returns and what the
 * inflater is cloned with. View models are requested through Hilt's fragment factory.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionOption;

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

public abstract class Hilt_IncomeFragment<V extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;

    public boolean fragmentGetContextFixDisabled;

    /**
     * This field must be volatile so the unlocked read in componentManager() never observes a
     * manager that is not fully constructed.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * The flag flips to true on the first attach and stays true, so only one attach per instance
     * reaches the cast.
     */
    public boolean injected = false;

    public Hilt_IncomeFragment(Function1<? super LayoutInflater, ? extends V> bindingInflater) {
        super(bindingInflater);
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The outer check is the fast path once the field is set. The inner check, under
        // componentManagerLock, prevents a second manager when threads race.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Using super.getContext() bypasses the override, which itself calls this method. The
            // fix flag is read only alongside the first wrapper creation.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With the flag false, which it is until a wrapper exists, a null base context gives null.
        // With the flag true, the cached wrapper is returned even when the base context is gone.
        if (super.getContext() == null && !this.fragmentGetContextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Example: if the existing wrapper belongs to activity A and onAttach delivers activity B,
        // the state check throws an IllegalStateException. When the wrapper is still null, the
        // check always passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // The entry point declares no members, so the component is only cast to it.
            IncomeFragment_GeneratedInjector injector = (IncomeFragment_GeneratedInjector) generatedComponent();
            IncomeFragment fragment = UnsafeCasts.unsafeCast(this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // The entry point declares no members, so the component is only cast to it.
            IncomeFragment_GeneratedInjector injector = (IncomeFragment_GeneratedInjector) generatedComponent();
            IncomeFragment fragment = UnsafeCasts.unsafeCast(this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory delegates to the superclass factory for any view model it does not
        // provide.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries the fragment wrapper, so views inflated here get a context
        // bound to this fragment.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
