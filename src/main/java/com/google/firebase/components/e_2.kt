/*
 * One class implements six Firebase and Play services callback interfaces, and the integer a, set
 * at construction, picks which registrar factory create calls. The other overrides ignore a. apply
 * serializes a Crashlytics report to JSON text and encodes it as UTF-8 bytes. then returns the
 * task from Tasks.e given null, handle does nothing, and onComplete logs two Timber lines.
 */
package com.google.firebase.components

import com.google.android.datatransport.Transformer
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseAppLifecycleListener
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.sessions.FirebaseSessionsRegistrar

import java.nio.charset.Charset

import timber.log.Timber

/**
 * Shared callback; [a] selects which component [create] builds.
 */
class e_2(
    val a: Int
) : Deferred.DeferredHandler<Any?>,
        Transformer<CrashlyticsReport, ByteArray>,
        ComponentFactory<Any?>,
        SuccessContinuation<ConfigFetchHandler.FetchResponse, Void>,
        FirebaseAppLifecycleListener,
        OnCompleteListener<Void> {
    override fun apply(report: CrashlyticsReport): ByteArray {
        val bytes: String =
            CrashlyticsReportJsonTransform.a.b(report)
        val encoding: String = "UTF-8"
        // UTF-8 is a standard charset that every JVM must support, so Charset.forName does not
        // fail here.
        return bytes.toByteArray(charset = Charset.forName(encoding))
    }

    override fun then(fetchResponse: ConfigFetchHandler.FetchResponse?): Task<Void> {
        return Tasks.e(null)
    }

    /**
     * For example, a = 2 goes to FirebaseInstallationsRegistrar and a = 5 through 9 go to
     * FirebaseSessionsRegistrar. Any unlisted value, such as 0, 1, 3 or 4, falls to the else
     * branch.
     */
    override fun create(container: ComponentContainer): Any? {
        return when (this.a) {
            2 -> FirebaseInstallationsRegistrar.a(
                container,
            )
            5 -> FirebaseSessionsRegistrar.f(
                container,
            )
            6 ->
                FirebaseSessionsRegistrar.e(
                    container,
                )
            7 ->
                FirebaseSessionsRegistrar.d(
                    container,
                )
            8 ->
                FirebaseSessionsRegistrar.c(
                    container,
                )
            9 ->
                FirebaseSessionsRegistrar.a(
                    container,
                )
            else ->
                FirebaseSessionsRegistrar.b(
                    container,
                )
        }
    }

    /**
     * The provider passed in is not used.
     */
    override fun handle(provider: Provider<Any?>?) {
    }

    /**
     * The task outcome is not read, so a flow that succeeded and one that failed log the same two
     * lines.
     */
    override fun onComplete(flowTask: Task<Void>) {
        Timber.a.j("InAppReview")
        Timber.a.b("Review flow finished.")
    }
}
