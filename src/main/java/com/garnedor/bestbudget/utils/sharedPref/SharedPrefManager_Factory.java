package com.garnedor.bestbudget.utils.sharedPref;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Anything resolved through this factory fails when get() is called, not when the graph is built.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SharedPrefManager_Factory implements Factory<SharedPrefManager> {

    @Override
    public SharedPrefManager get() {
        // Builds no instance; always throws a NullPointerException
        throw null;
    }
}
