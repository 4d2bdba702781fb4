package com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.domain.model

/** The platform a signed-in device runs on; the device list gives each one an icon. */
enum class Platform { ANDROID, APPLE, WINDOWS, WEB }
