/*
 * Hilt base layer beneath TransactionsDatum that hooks Dagger into the fragment lifecycle. Either
 * onAttach overload builds a component-aware ContextWrapper once. It then fetches the fragment
 * component from a FragmentComponentManager that is created lazily and cached. The injected flag
 * limits that step to the first attach, even when both overloads run. Afterwards getContext,
 * onGetLayoutInflater and getDefaultViewModelProviderFactory send context lookups, inflated views
 * and view model creation through that same wrapper and component.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum;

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

public abstract class Hilt_TransactionsDatum<V extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> implements GeneratedComponentManagerHolder {
   public ContextWrapper componentContext;
   public boolean fragmentGetContextFixDisabled;
   /**
    * Volatile so the unlocked null check in componentManager never sees a half-built manager;
    * componentManagerLock guards creation.
    */
   public volatile FragmentComponentManager cachedComponentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   public Hilt_TransactionsDatum(kotlin.jvm.functions.Function1<? super LayoutInflater, ? extends V> bindingInflater) {
      super(bindingInflater);
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         TransactionsDatum_GeneratedInjector injector = (TransactionsDatum_GeneratedInjector)this.generatedComponent();
         TransactionsDatum fragment = (TransactionsDatum)UnsafeCasts.unsafeCast(this);
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.componentContext;
      boolean sameActivity = true;
      // With no wrapper yet this is the first attach, which always passes. Later attaches must
      // come from the activity found behind the cached wrapper, or checkState fails with the
      // message below.
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         sameActivity = false;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         TransactionsDatum_GeneratedInjector injector = (TransactionsDatum_GeneratedInjector)this.generatedComponent();
         TransactionsDatum fragment = (TransactionsDatum)UnsafeCasts.unsafeCast(this);
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Clones the inflater over a wrapped context, so views inflated by this fragment see the
      // fragment component rather than the bare activity.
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
            // The second check under the lock stops two racing threads from each building a
            // manager; only the first to enter creates it.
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
      // Example: after detach super.getContext() is null. With the fix enabled (flag false) this
      // returns null; with it disabled it returns the wrapper cached at attach.
      if (super.getContext() == null && !this.fragmentGetContextFixDisabled) {
         return null;
      } else {
         this.initContextWrapper();
         return this.componentContext;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Delegates to Hilt's fragment factory, which builds Hilt view models from the component and
      // hands others to the default factory passed in.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
