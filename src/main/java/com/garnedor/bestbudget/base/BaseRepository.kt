package com.garnedor.bestbudget.base

import com.garnedor.bestbudget.utils.LoadingFlow
import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Inject

/**
 * Fields are injected after construction, so reading them before injection throws.
 */
open class BaseRepository {

    @Inject
    lateinit var loadingFlow: LoadingFlow

    @Inject
    lateinit var crashlytics: FirebaseCrashlytics
}
