/*
 * Supplies SetPinFragment objects through Dagger's Factory interface by calling the no-argument
 * constructor. Each get returns a distinct fragment, and no providers are involved.
 */
package com.garnedor.bestbudget.view.fragment.profile.mpin;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SetPinFragment_Factory implements Factory<SetPinFragment> {
  @Override
  public final SetPinFragment get() {
    return new SetPinFragment();
  }

  public static final class InstanceHolder {
  }
}
