package com.garnedor.bestbudget

import javax.inject.Inject
import javax.inject.Named
import org.robolectric.android.internal.AndroidTestEnvironment
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.ShadowProvider
import org.robolectric.pluginapi.Sdk
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Android installs the manifest's content providers before Application.onCreate; Robolectric does so only
 * when its environment is told to. Found through Robolectric's plugin look-up (META-INF/services), this
 * starts every test's app that way, so the manifest's FirebaseInitProvider brings Firebase up.
 */
class ManifestProvidersSpec : AndroidSandbox.TestEnvironmentSpec(ManifestProvidersEnvironment::class.java)

class ManifestProvidersEnvironment @Inject constructor(
    @Named("runtimeSdk") runtimeSdk: Sdk,
    @Named("compileSdk") compileSdk: Sdk,
    shadowProviders: Array<ShadowProvider>,
    plugins: Array<TestEnvironmentLifecyclePlugin>,
) : AndroidTestEnvironment(runtimeSdk, compileSdk, shadowProviders, plugins) {
    init {
        setInstallContentProviders(true)
    }
}
