/*
 * Dagger factory for SharedPrefManager, which takes no arguments; get() delegates to newInstance,
 * so the component can also build one directly without holding a factory.
 */
package com.garnedor.bestbudget.utils.sharedPref;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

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
        return newInstance();
    }

    // Returns a new factory on each call; the factory keeps no state.
    public static SharedPrefManager_Factory create() {
        return new SharedPrefManager_Factory();
    }

    public static SharedPrefManager newInstance() {
        return new SharedPrefManager();
    }
}
