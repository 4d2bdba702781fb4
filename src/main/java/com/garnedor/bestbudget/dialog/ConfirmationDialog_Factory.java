/*
 * Supplies a new ConfirmationDialog on every get call through its no-argument constructor, with no
 * dependencies to resolve.
 */
package com.garnedor.bestbudget.dialog;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ConfirmationDialog_Factory implements Factory<ConfirmationDialog> {
  @Override
  public ConfirmationDialog get() {
    return new ConfirmationDialog();
  }

  public static final class InstanceHolder {
  }
}
