/*
 * Registers one library version component, so the Firebase runtime can report this extension
 * library's name and version string.
 */
package com.google.firebase.appdistribution.ktx

import androidx.annotation.Keep

import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.platforminfo.LibraryVersionComponent

@Keep
class FirebaseAppdistributionApiLegacyRegistrar : ComponentRegistrar {
    override fun getComponents(): List<Component<*>> = listOf(
        LibraryVersionComponent.create(
            "fire-appdistribution-ktx",
            "16.0.0-beta14",
        ),
    )
}
