package com.garnedor.bestbudget.utils.play.inAppUpdate

/** What InAppUpdateChecker found: which kind of update to start, or none. */
enum class AppUpdateQueryResult { IMMEDIATE, FLEXIBLE, FLEXIBLE_UPDATE_REQUIRED, NO_UPDATE_REQUIRED, NOT_AVAILABLE }
