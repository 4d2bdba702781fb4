/*
 * Base class that connects SignUpActivity to Hilt. The constructor registers a context listener
 * that injects members, and component access lazily creates a single ActivityComponentManager
 * shared by later calls. onCreate takes the SavedStateHandleHolder from that manager and gives it
 * creation extras when it reports itself invalid; onDestroy clears it. The default ViewModel
 * factory is wrapped by Hilt's activity factory.
 */
package com.garnedor.bestbudget.view.activity.auth.signup;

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

public abstract class Hilt_SignUpActivity<V extends ViewBinding, VM extends BaseViewModel> extends BaseActivity<V, VM>
    implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked null check in componentManager() sees a fully built manager published
   * by another thread.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Written and read by the context listener to keep injection to one run.
   */
  public boolean injected = false;

  public Hilt_SignUpActivity() {
    // Hands the binding inflater to BaseActivity, which needs it to build the V binding.
    super((kotlin.jvm.functions.Function1) SignUpBindingInflater.INSTANCE);
    addOnContextAvailableListener(new Hilt_SignUpActivity$1((SignUpActivity) this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the second null check inside the lock stops two threads from each
    // creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed as the fallback for view models Hilt does not build.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public SavedStateHandleHolder savedStateHandleHolder;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Only when the application hosts a Hilt component; otherwise savedStateHandleHolder stays
    // null, which onDestroy checks before clearing.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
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
}
