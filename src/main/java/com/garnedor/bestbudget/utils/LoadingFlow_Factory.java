/*
 * Dagger factory that returns a new LoadingFlow on each get() call; LoadingFlow takes no
 * dependencies, so whether one instance is shared is decided by the component that calls it.
 */
package com.garnedor.bestbudget.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class LoadingFlow_Factory implements Factory<LoadingFlow> {

    @Override
    public LoadingFlow get() {
        return new LoadingFlow();
    }

    public static final class InstanceHolder {
    }
}
