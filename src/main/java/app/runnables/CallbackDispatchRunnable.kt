/*
 * Runs one of many deferred callbacks chosen by the kind given at construction, applying it to an
 * untyped target and argument that are cast to the types that kind expects. A single Runnable
 * class carries work posted for a YouTube player bridge, Plaid SDK objects, a ViewTransition, a
 * font callback, credential-manager controllers, Room and WorkManager. Each run performs one
 * dispatch, and the fields never change after construction. A kind paired with the wrong objects
 * fails with a cast exception when run, not when built.
 */
package app.runnables

import android.graphics.Typeface
import android.view.View

import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.core.content.res.ResourcesCompat
import androidx.credentials.CreatePasswordResponse
import androidx.credentials.CreatePublicKeyCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.GetCredentialUnknownException
import androidx.credentials.exceptions.GetCredentialUnsupportedException
import androidx.credentials.playservices.controllers.BeginSignIn.CredentialProviderBeginSignInController
import androidx.credentials.playservices.controllers.CreatePassword.CredentialProviderCreatePasswordController
import androidx.credentials.playservices.controllers.CreatePublicKeyCredential.CredentialProviderCreatePublicKeyCredentialController
import androidx.credentials.playservices.controllers.GetRestoreCredential.CredentialProviderGetDigitalCredentialController
import androidx.credentials.playservices.controllers.GetSignInIntent.CredentialProviderGetSignInIntentController
import androidx.lifecycle.DispatchQueue
import androidx.room.MultiInstanceInvalidationClient
import androidx.room.`MultiInstanceInvalidationClient$callback$1`
import androidx.room.TransactionExecutor
import androidx.work.impl.ExecutionListener
import androidx.work.impl.Processor
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.background.greedy.TimeLimiter
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.utils.futures.SettableFuture

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import com.plaid.internal.Y9
import com.plaid.internal.a8
import com.plaid.internal.c8

import kotlin.jvm.internal.Ref

class CallbackDispatchRunnable(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                val bridge = target as YouTubePlayerBridge
                val quality = argument as PlayerConstants.PlaybackQuality
                // Kinds 0 to 4 share one pattern: the bridge's listener collection is read once,
                // and each listener gets the same event with the player instance from
                // getInstance() as its first argument.
                val callbacks = bridge.a
                for (listener in callbacks.getListeners()) {
                    listener.onPlaybackQualityChange(callbacks.getInstance(), quality)
                }
            }
            1 -> {
                val bridge = target as YouTubePlayerBridge
                val rate = argument as PlayerConstants.PlaybackRate
                val callbacks = bridge.a
                for (listener in callbacks.getListeners()) {
                    listener.onPlaybackRateChange(callbacks.getInstance(), rate)
                }
            }
            2 -> {
                val bridge = target as YouTubePlayerBridge
                val videoId = argument as String
                val callbacks = bridge.a
                for (listener in callbacks.getListeners()) {
                    listener.onVideoId(callbacks.getInstance(), videoId)
                }
            }
            3 -> {
                val bridge = target as YouTubePlayerBridge
                val error = argument as PlayerConstants.PlayerError
                val callbacks = bridge.a
                for (listener in callbacks.getListeners()) {
                    listener.onError(callbacks.getInstance(), error)
                }
            }
            4 -> {
                val bridge = target as YouTubePlayerBridge
                val state = argument as PlayerConstants.PlayerState
                val callbacks = bridge.a
                for (listener in callbacks.getListeners()) {
                    listener.onStateChange(callbacks.getInstance(), state)
                }
            }
            // Kinds 5 and 6 hand the target and argument straight to Plaid SDK methods, with no
            // checks in this class beyond the casts.
            5 -> Y9.g.a(target as Y9, argument as String)
            6 -> a8.a(target as a8, argument as c8)
            7 -> {
                val transition = target as ViewTransition
                val views = argument as Array<View>
                // Stamps the set tag with the current time and clears the clear tag.
                if (transition.p != -1) {
                    for (view in views) {
                        view.setTag(transition.p, System.nanoTime())
                    }
                }
                if (transition.q != -1) {
                    for (view in views) {
                        view.setTag(transition.q, null)
                    }
                }
            }
            8 -> (target as ResourcesCompat.FontCallback).onFontRetrieved(argument as Typeface)
            // Kinds 9 to 22 deliver a credential result or error to the callback of the named
            // controller, or to a bare CredentialManagerCallback for kinds 15, 17 and 18.
            9 -> (target as CredentialProviderBeginSignInController).callback.onResult(argument as GetCredentialResponse)
            // The exception arrives inside a Ref.ObjectRef, the box Kotlin uses for a captured
            // mutable local. Its element is read only at run time and must hold a
            // GetCredentialException by then.
            10 -> (target as CredentialProviderBeginSignInController).callback.onError((argument as Ref.ObjectRef<*>).element as GetCredentialException)
            11 -> (target as CredentialProviderBeginSignInController).callback.onError(argument as GetCredentialUnknownException)
            12 -> (target as CredentialProviderCreatePasswordController).callback.onError(argument as CreateCredentialException)
            13 -> (target as CredentialProviderCreatePasswordController).callback.onResult(argument as CreatePasswordResponse)
            14 -> (target as CredentialProviderCreatePublicKeyCredentialController).callback.onResult(argument as CreatePublicKeyCredentialResponse)
            // The argument is cast only to Any, so this callback receives whatever error object
            // was posted.
            15 -> (target as CredentialManagerCallback<Any?, Any>).onError(argument as Any)
            16 -> (target as CredentialProviderGetDigitalCredentialController).callback.onResult(argument as GetCredentialResponse)
            17 -> (target as CredentialManagerCallback<Any?, GetCredentialException>).onError(argument as GetCredentialException)
            18 -> (target as CredentialManagerCallback<GetCredentialResponse, Any>).onResult(argument as GetCredentialResponse)
            19 -> (target as CredentialProviderGetSignInIntentController).callback.onResult(argument as GetCredentialResponse)
            20 -> (target as CredentialProviderGetSignInIntentController).callback.onError((argument as Ref.ObjectRef<*>).element as GetCredentialException)
            21 -> (target as CredentialProviderGetSignInIntentController).callback.onError(argument as GetCredentialUnknownException)
            22 -> (target as CredentialProviderGetSignInIntentController).callback.onError(argument as GetCredentialUnsupportedException)
            23 -> {
                // The queue is only checked; this path always ends in a NullPointerException.
                target as DispatchQueue
                throw NullPointerException()
            }
            24 -> {
                val tables = argument as Array<String>
                // The table names in the argument are passed unchanged to the client's static
                // helper.
                `MultiInstanceInvalidationClient$callback$1`.z(target as MultiInstanceInvalidationClient, tables)
            }
            25 -> TransactionExecutor.a(target as Runnable, argument as TransactionExecutor)
            26 -> {
                val processor = target as Processor
                val id = argument as WorkGenerationalId
                synchronized(processor.k) {
                    // Listeners are iterated while holding the lock on processor.k, so this loop
                    // cannot interleave with other code that locks the same object. Each listener
                    // gets the id with false as the second argument.
                    for (listener in processor.j as ArrayList<ExecutionListener>) {
                        listener.onExecuted(id, false)
                    }
                }
            }
            // If the wrapper's future q is already cancelled, the posted future is cancelled too,
            // with true allowing a running task to be interrupted; otherwise nothing happens.
            27 -> if ((target as WorkerWrapper).q.isCancelled) {
                (argument as SettableFuture<*>).cancel(true)
            }
            28 -> {
                val limiter = target as TimeLimiter
                val token = argument as StartStopToken
                // The token and the constant 3 are forwarded unchanged to limiter.b.
                limiter.b.a(token, 3)
            }
            else -> {
                val listeners = target as List<ConstraintListener<Any?>>
                val tracker = argument as ConstraintTracker<*>
                for (listener in listeners) {
                    listener.onConstraintChanged(tracker.e)
                }
            }
        }
    }
}
