package com.garnedor.bestbudget

import android.content.Context
import android.provider.Settings
import androidx.compose.ui.platform.AndroidUiDispatcher
import javax.inject.Inject
import javax.inject.Named
import org.robolectric.android.internal.AndroidTestEnvironment
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.ShadowProvider
import org.robolectric.RuntimeEnvironment
import org.robolectric.manifest.AndroidManifest
import org.robolectric.pluginapi.Sdk
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.pluginapi.config.ConfigurationStrategy
import org.robolectric.shadows.ShadowServiceManager
import stubs.keystore.AndroidKeyStoreProvider

/**
 * Android installs the manifest's content providers before Application.onCreate; Robolectric does so only
 * when its environment is told to. Found through Robolectric's plugin look-up (META-INF/services), this
 * starts every test's app that way, so the manifest's FirebaseInitProvider brings Firebase up. The
 * platform credential service (Android 14+) does not run on this host either: without it Credential
 * Manager takes the manifest's provider, the Google sign-in stand-in, as on an Android 13 device. The
 * platform puts its keystore provider ("AndroidKeyStore") in every app process; here the keystore stand-in
 * (stubs/keystore) takes its place, empty for each test as on a fresh install. And a device has an
 * ANDROID_ID, the id the app sends as "deviceId"; Robolectric's settings have none. Compose's UI dispatchers
 * outlive a test (the per-thread one holds the first test's Choreographer, the shared Main one stays
 * "scheduled" when Robolectric drops its pending message): each test starts them afresh, as a new process would.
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

    override fun setUpApplicationState(tmpDirName: String?, config: ConfigurationStrategy.Configuration?, appManifest: AndroidManifest?) {
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
        AndroidKeyStoreProvider.install()
        super.setUpApplicationState(tmpDirName, config, appManifest)
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "5f3a9c1e7b2d4086")
        fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
        (field("currentThread").get(null) as ThreadLocal<*>).remove()
        val main = AndroidUiDispatcher.Main[kotlin.coroutines.ContinuationInterceptor] as AndroidUiDispatcher
        field("scheduledTrampolineDispatch").setBoolean(main, false)
        field("scheduledFrameDispatch").setBoolean(main, false)
    }
}
