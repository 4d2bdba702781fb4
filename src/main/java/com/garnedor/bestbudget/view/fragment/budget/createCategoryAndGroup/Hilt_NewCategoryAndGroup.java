/*
 * Adds Hilt dependency injection to a fragment built on BaseFragment. It lazily creates one
 * component manager per fragment and wraps the fragment's context and layout inflater so views can
 * reach that component. It also sends default view-model creation through Hilt. On attach, the
 * context wrapper is built before the component is fetched, and the injected flag limits the
 * component lookup to the first attach. Both getContext and onGetLayoutInflater depend on the
 * wrapper that ensureContextWrapper builds.
 */
package com.garnedor.bestbudget.view.fragment.budget.createCategoryAndGroup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
 * V and VM are passed unchanged to BaseFragment along with the binding inflater.
 */
public abstract class Hilt_NewCategoryAndGroup<V extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> implements GeneratedComponentManagerHolder {
    /**
     * Built once by ensureContextWrapper and then reused, so every getContext call after attach
     * returns this same wrapper object.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile so that a thread seeing a non-null value outside the lock also sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManagerInstance;
    public final Object lock = new Object();
    /**
     * Stays false until the first ensureContextWrapper call reads the flag; when it is true,
     * getContext keeps returning the old wrapper after the host context is gone.
     */
    public boolean contextFixDisabled;
    /**
     * Set on the first onAttach of either overload and never reset, so later attaches skip the
     * component lookup.
     */
    public boolean injected = false;

    public Hilt_NewCategoryAndGroup(kotlin.jvm.functions.Function1<? super LayoutInflater, ? extends V> bindingInflater) {
        super(bindingInflater);
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the inner check stops two threads that both saw null from each
        // creating a manager.
        if (this.componentManagerInstance == null) {
            synchronized(this.lock) {
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManagerInstance;
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the host context at the moment the wrapper is built, so it reflects the
            // first attach only.
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Keeps the inherited factory as the fallback, so view models bound through Hilt get their
        // dependencies and all other view models still come from the inherited factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater cached = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a wrapped context so that views inflated for this fragment
        // resolve to the fragment's component instead of only the activity's.
        return cached.cloneInContext(FragmentComponentManager.createContextWrapper(cached, this));
    }

    @Nullable
    @Override
    public final Context getContext() {
        // Example: after detach, super.getContext() is null; with contextFixDisabled false the
        // result is null, and with it true the wrapper from the earlier attach is returned.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        } else {
            this.ensureContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach((Activity)activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Fails with the message when an existing wrapper points at a different activity than this
        // attach, meaning the fragment instance outlived its first host.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // This cast succeeds only if the fragment component implements the entry-point
            // interface.
            NewCategoryAndGroup_GeneratedInjector injector = (NewCategoryAndGroup_GeneratedInjector)this.generatedComponent();
            NewCategoryAndGroup fragment = (NewCategoryAndGroup) UnsafeCasts.unsafeCast(this);
            // The injector has no members to inject; only its presence is checked.
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // This overload runs no same-activity check; the wrapper is built only if it is still
        // absent.
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            NewCategoryAndGroup_GeneratedInjector injector = (NewCategoryAndGroup_GeneratedInjector)this.generatedComponent();
            NewCategoryAndGroup fragment = (NewCategoryAndGroup) UnsafeCasts.unsafeCast(this);
            // The injector has no members to inject; only its presence is checked.
            injector.getClass();
        }
    }
}
