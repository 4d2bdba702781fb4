package com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.domain.model

/** Whether a device's session is still signed in ("Active" from the server) or not. */
enum class DeviceStatus { ACTIVE, INACTIVE }
