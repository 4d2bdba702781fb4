/*
 * Cues a YouTube video on the player once it reports ready, taking the id from a link given at
 * construction.
 */
package com.garnedor.bestbudget.view.activity.guide.startupGuide

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

class YouTubeUrlListener(private val url: String?): AbstractYouTubePlayerListener() {
                // Extracts the video id from a youtube.com or youtu.be link and hands it to the player
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    val regExp = "https?://(?:www\\.)?(?:youtube\\.com/watch\\?v=|youtu\\.be/)([a-zA-Z0-9_-]+)".toRegex()
                    // A null url throws a NullPointerException here.
                    val matchResult: kotlin.text.MatchResult? = regExp.find(url!!)
                    val videoId = matchResult?.groupValues?.get(1)
                    if (videoId != null) {
                        // If the link doesn't match, nothing is cued.
                        youTubePlayer.cueVideo(videoId, 0.0f)
                    }
                }
            }
