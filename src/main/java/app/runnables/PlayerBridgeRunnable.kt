/*
 * Delivers one YouTube player bridge event per run, chosen by kind. Kind 0 calls the WebView
 * player's init listener with its player object b. The other kinds walk the bridge's listener
 * collection and call one method on each listener, passing the player instance from getInstance().
 */
package app.runnables

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.WebViewYouTubePlayer

class PlayerBridgeRunnable(
    val bridge: YouTubePlayerBridge,
    val kind: Int,
) : Runnable {
    // The float argument is not used.
    constructor(bridge: YouTubePlayerBridge, value: Float, kind: Int) : this(bridge, kind)

    override fun run() {
        when (kind) {
            0 -> {
                val player = bridge.a as WebViewYouTubePlayer
                player.youTubePlayerInitListener.invoke(player.b)
            }
            1 -> {
                val callbacks = bridge.a
                for (listener in callbacks.getListeners()) {
                    listener.h(callbacks.getInstance())
                }
            }
            2 -> {
                val callbacks = bridge.a
                for (listener in callbacks.getListeners()) {
                    listener.c(callbacks.getInstance())
                }
            }
            3 -> {
                val callbacks = bridge.a
                for (listener in callbacks.getListeners()) {
                    listener.f(callbacks.getInstance())
                }
            }
            else -> {
                val callbacks = bridge.a
                for (listener in callbacks.getListeners()) {
                    listener.i(callbacks.getInstance())
                }
            }
        }
    }
}
