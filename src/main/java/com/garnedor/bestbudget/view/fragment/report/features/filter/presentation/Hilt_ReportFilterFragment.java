/*
 * Base class for ReportFilterFragment that connects it to Hilt. A FragmentComponentManager is
 * created lazily, one per fragment, and the host context is wrapped once in a fragment-aware
 * ContextWrapper used by getContext and by cloned layout inflaters. On first attach the component
 * is fetched and cast to ReportFilterFragment_GeneratedInjector. ViewModel lookups go through
 * Hilt's fragment factory, which wraps the superclass default.
 */
package com.garnedor.bestbudget.view.fragment.report.features.filter.presentation;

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

public abstract class Hilt_ReportFilterFragment<V extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> implements GeneratedComponentManagerHolder {
    public Hilt_ReportFilterFragment(Function1<? super LayoutInflater, ? extends V> bindingInflater) {
        super(bindingInflater);
    }

    public ContextWrapper contextWrapper;
    /**
     * Set together with the wrapper from the host context; until then it is false, which makes
     * getContext return null before attach.
     */
    public boolean fragmentGetContextFixDisabled;
    public volatile FragmentComponentManager fragmentComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile field lets the unlocked read skip the lock once
        // set, and the inner check stops a second manager being built by a racing thread.
        if (fragmentComponentManager == null) {
            synchronized(componentManagerLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return fragmentComponentManager;
    }

    public final void ensureContextWrapper() {
        // Builds the wrapper only on the first call; afterwards the same wrapper is kept even if
        // the superclass context changes.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no superclass context and the flag still false (the state before any attach), null
        // is returned. If the flag was read as true, a detached fragment still returns the old
        // wrapper.
        if (super.getContext() == null && !fragmentGetContextFixDisabled) {
            return null;
        }

        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = contextWrapper;
        // An earlier attach may have left a wrapper; if its activity is not the one now given,
        // checkState throws.
        Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The flag makes this block run once per instance, even if both onAttach overloads fire.
        if (!injected) {
            injected = true;
            // Nothing is injected into the fragment; only the component and fragment types are checked.
            ReportFilterFragment_GeneratedInjector injector = (ReportFilterFragment_GeneratedInjector) generatedComponent();
            ReportFilterFragment fragment = UnsafeCasts.unsafeCast(this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // Nothing is injected into the fragment; only the component and fragment types are checked.
            ReportFilterFragment_GeneratedInjector injector = (ReportFilterFragment_GeneratedInjector) generatedComponent();
            ReportFilterFragment fragment = UnsafeCasts.unsafeCast(this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive a fragment-aware wrapper around the inflater's context as their
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /*fragment=*/ this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
