package com.garnedor.bestbudget

import android.app.Application
import android.content.pm.ServiceInfo
import android.os.Bundle
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseCommonKtxRegistrar
import com.google.firebase.FirebaseOptions
import com.google.firebase.components.ComponentDiscoveryService
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.crashlytics.CrashlyticsRegistrar
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import org.robolectric.Shadows.shadowOf

/** Starts a FirebaseApp with Crashlytics, which BaseRepository's crashlytics field needs. */
fun initTestFirebase(app: Application) {
    // Firebase finds its components through this service's meta-data, as the merged manifest has it.
    shadowOf(app.packageManager).addOrUpdateService(ServiceInfo().apply {
        packageName = app.packageName
        name = ComponentDiscoveryService::class.java.name
        metaData = Bundle().apply {
            listOf(CrashlyticsRegistrar::class, FirebaseInstallationsRegistrar::class,
                FirebaseSessionsRegistrar::class, TransportRegistrar::class, FirebaseCommonKtxRegistrar::class).forEach {
                putString("com.google.firebase.components:" + it.java.name, ComponentRegistrar::class.java.name)
            }
        }
    })
    val options = FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("p").setApiKey("k").build()
    if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app, options)
}
