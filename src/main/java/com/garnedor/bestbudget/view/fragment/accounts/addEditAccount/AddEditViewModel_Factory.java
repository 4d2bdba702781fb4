package com.garnedor.bestbudget.view.fragment.accounts.addEditAccount;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddEditViewModel_Factory implements Factory<AddEditViewModel> {
  @Override
  public AddEditViewModel get() {
    // Every call throws NullPointerException, so this factory never returns an AddEditViewModel.
    throw null;
  }
}
