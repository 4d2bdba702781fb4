/*
 * Hilt base class under TxnFilterFragment that ties Dagger to the fragment lifecycle. On attach,
 * through either overload, it creates a ContextWrapper over the host context once. It then obtains
 * the fragment component from a FragmentComponentManager that is built lazily and cached, and the
 * injected flag keeps that step to the first attach. After that, context lookups, layout inflation
 * and default view model creation all go through the same wrapper and component.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation;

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

public abstract class Hilt_TxnFilterFragment<V extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> implements GeneratedComponentManagerHolder {
   public ContextWrapper componentContext;
   public boolean fragmentGetContextFixDisabled;
   /**
    * Volatile because componentManager reads it outside the lock; without it a thread could see
    * the manager reference before construction finished.
    */
   public volatile FragmentComponentManager cachedComponentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   public Hilt_TxnFilterFragment(kotlin.jvm.functions.Function1<? super LayoutInflater, ? extends V> bindingInflater) {
      super(bindingInflater);
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         TxnFilterFragment_GeneratedInjector injector = (TxnFilterFragment_GeneratedInjector)this.generatedComponent();
         TxnFilterFragment fragment = (TxnFilterFragment)UnsafeCasts.unsafeCast(this);
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.componentContext;
      boolean sameActivity = true;
      // The first attach has no wrapper and passes. A later attach passes only if its activity is
      // the one found behind the cached wrapper; otherwise checkState fails with the message
      // below.
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         sameActivity = false;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         TxnFilterFragment_GeneratedInjector injector = (TxnFilterFragment_GeneratedInjector)this.generatedComponent();
         TxnFilterFragment fragment = (TxnFilterFragment)UnsafeCasts.unsafeCast(this);
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Inflation uses a clone bound to a wrapped context, so views built from this inflater reach
      // the fragment component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public final FragmentComponentManager componentManager() {
      if (this.cachedComponentManager == null) {
         synchronized (this.componentManagerLock) {
            // Rechecked under the lock: if two threads both saw null, only the first one in builds
            // the manager and the second reuses it.
            if (this.cachedComponentManager == null) {
               this.cachedComponentManager = new FragmentComponentManager(this);
            }
         }
      }
      return this.cachedComponentManager;
   }

   public final void initContextWrapper() {
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final Context getContext() {
      // Trace for a detached fragment, where super.getContext() is null: flag false gives null,
      // while flag true falls through and returns the wrapper from the earlier attach.
      if (super.getContext() == null && !this.fragmentGetContextFixDisabled) {
         return null;
      } else {
         this.initContextWrapper();
         return this.componentContext;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the default factory, so view models Hilt knows come from the component while others
      // fall back to it.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
