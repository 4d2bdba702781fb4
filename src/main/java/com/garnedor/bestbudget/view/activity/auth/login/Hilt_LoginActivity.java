/*
 * Base class for LoginActivity that hooks Hilt into the activity lifecycle. The constructor fixes
 * the view binding to LoginBindingInflater and registers Hilt_LoginActivity$1, which injects
 * fields once a context exists. It gets the component from componentManager(), which is created
 * lazily under componentManagerLock. onCreate takes the SavedStateHandleHolder when the
 * application holds a Hilt component, and onDestroy clears it.
 */
package com.garnedor.bestbudget.view.activity.auth.login;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.garnedor.bestbudget.base.BaseActivity;
import com.garnedor.bestbudget.base.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_LoginActivity<V extends ViewBinding,VM extends BaseViewModel> extends BaseActivity<V, VM> implements GeneratedComponentManagerHolder {
  /**
   * volatile lets the unsynchronized null check in componentManager() see a manager that another
   * thread fully built and published.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public SavedStateHandleHolder savedStateHandleHolder;

  public Hilt_LoginActivity() {
    // The singleton inflater is passed as a raw Function1, so subclasses cannot choose a different
    // binding.
    super((kotlin.jvm.functions.Function1) LoginBindingInflater.INSTANCE);
    // The listener fires when super.onCreate dispatches the context, so injected fields are set
    // before subclass code after super.onCreate runs.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Members are injected once a context becomes available
    this.addOnContextAvailableListener(new Hilt_LoginActivity$1((LoginActivity) this));
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Object app = getApplication();
    // The holder is fetched only when the application holds a Hilt component; otherwise
    // savedStateHandleHolder stays null and onDestroy skips clearing it.
    if (app instanceof GeneratedComponentManager) {
      SavedStateHandleHolder savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      this.savedStateHandleHolder = savedStateHandleHolder;
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the outer check avoids locking once the manager exists, and the
    // inner check stops two threads that both saw null from creating two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }
}
