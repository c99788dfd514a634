/*
 * The app's own player: a media3 MediaSessionService with one ExoPlayer and one MediaSession.
 * Controllers (ShareCardHelper.playSongs) send items whose mediaId is a Song's loc; the session
 * turns each into something playable: "url:<u>" plays <u>; "gen:<file>" plays that file under
 * ServerClient.genDir; "<serverId>:<itemId>" plays the saved server's stream (Subsonic with the
 * salted token, Jellyfin with its token, WebDAV with basic auth).
 */
package com.jaltalia.weiguang.service

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.ResolvingDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import app.core.PlayerUi
import app.music.ServerClient
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import okhttp3.Credentials
import java.io.File
import java.util.concurrent.ConcurrentHashMap

class WgPlayer : MediaSessionService() {
    private var session: MediaSession? = null

    /** Authorization headers by stream URI, for WebDAV files. */
    private val authByUri = ConcurrentHashMap<Uri, String>()

    override fun onCreate() {
        super.onCreate()
        if (PlayerUi.prefs == null) PlayerUi.prefs = getSharedPreferences("wg", 0)
        if (ServerClient.genDir == null) ServerClient.initGenDir(filesDir)
        if (ServerClient.servers.isEmpty()) ServerClient.loadServers()
        val http = DefaultHttpDataSource.Factory().setUserAgent("Weiguang").setAllowCrossProtocolRedirects(true)
        val data = ResolvingDataSource.Factory(DefaultDataSource.Factory(this, http)) { spec ->
            authByUri[spec.uri]?.let { spec.withAdditionalHeaders(mapOf("Authorization" to it)) } ?: spec
        }
        val player = ExoPlayer.Builder(this).setMediaSourceFactory(DefaultMediaSourceFactory(data)).build()
        session = MediaSession.Builder(this, player).setCallback(object : MediaSession.Callback {
            override fun onAddMediaItems(
                mediaSession: MediaSession,
                controller: MediaSession.ControllerInfo,
                mediaItems: MutableList<MediaItem>,
            ): ListenableFuture<MutableList<MediaItem>> =
                Futures.immediateFuture(mediaItems.map { it.buildUpon().setUri(streamUri(it.mediaId)).build() }.toMutableList())
        }).build()
    }

    /** The playable URI for a Song's loc, or null when nothing plays it. */
    private fun streamUri(loc: String): Uri? {
        if (loc.startsWith("url:")) return Uri.parse(loc.removePrefix("url:"))
        if (loc.startsWith("gen:")) return ServerClient.genDir?.let { Uri.fromFile(File(it, loc.removePrefix("gen:"))) }
        val server = ServerClient.getServers().firstOrNull { loc.startsWith(it.id + ":") } ?: return null
        val itemId = loc.removePrefix(server.id + ":")
        return when (server.kind) {
            "subsonic" -> Uri.parse("${server.url}/rest/stream.view?id=${Uri.encode(itemId)}&${ServerClient.buildSaltToken(server)}")
            "jellyfin" -> Uri.parse("${server.url}/Audio/${Uri.encode(itemId)}/stream?static=true&api_key=${server.token}")
            // A WebDAV item id is the file's absolute URL.
            else -> Uri.parse(itemId).also { authByUri[it] = Credentials.basic(server.user, server.pass) }
        }
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? = session

    override fun onDestroy() {
        session?.run {
            player.release()
            release()
        }
        session = null
        super.onDestroy()
    }
}
