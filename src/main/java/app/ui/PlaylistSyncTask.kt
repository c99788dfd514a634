/*
 * Connects to and saves a server from the form fields on the IO dispatcher. On success it
 * refreshes the server list, closes the form, clears every field but type, shows a message and
 * starts a library sync; otherwise it shows the returned text.
 */
package app.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.music.LibraryManager
import app.music.ServerClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun AddServerSource(
    context: Context,
    type: MutableState<String>,
    url: MutableState<String>,
    username: MutableState<String>,
    password: MutableState<String>,
    saving: MutableState<Boolean>,
    servers: MutableState<Any?>,
    addingServer: MutableState<Boolean>,
    message: MutableState<String?>,
) {
    // The values are read before the thread switch, so the call uses the fields as they were at
    // submit.
    val serverType = type.value
    val serverUrl = url.value
    val user = username.value
    val pass = password.value
    val error = withContext(Dispatchers.IO) {
        ServerClient.connectAndSave(serverType, serverUrl, user, pass)
    }
    saving.value = false
    // A null result means success; any other value is shown as the error.
    if (error == null) {
        servers.value = ServerClient.servers
        addingServer.value = false
        url.value = ""
        username.value = ""
        password.value = ""
        message.value = "已连上，歌单在后台同步，去曲库看看"
        LibraryManager.startSync(context)
    } else {
        message.value = error
    }
}

/** The coroutine block AutoLoadLauncher launches: [AddServerSource] over its nine states. */
class PlaylistSyncTask(
    private val context: Context, private val type: MutableState<String>, private val url: MutableState<String>,
    private val username: MutableState<String>, private val password: MutableState<String>, private val saving: MutableState<Boolean>,
    private val servers: MutableState<Any?>, private val addingServer: MutableState<Boolean>, private val message: MutableState<String?>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = AddServerSource(context, type, url, username, password, saving, servers, addingServer, message)
}
