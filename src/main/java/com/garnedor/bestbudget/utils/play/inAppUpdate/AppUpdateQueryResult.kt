package com.garnedor.bestbudget.utils.play.inAppUpdate

/** What InAppUpdateChecker found: which kind of update to start, or none. */
enum class AppUpdateQueryResult { IMMEDIATE, FLEXIBLE, NOT_AVAILABLE }
