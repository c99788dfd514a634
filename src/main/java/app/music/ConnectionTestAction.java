/*
 * Coroutine body that tests a new server connection and, only if the probe succeeds, appends the
 * server to ServerClient.servers and persists the list. It returns null on success and an error
 * message string on failure, so callers treat any non-null result as the reason shown to the user.
 * The URL and username are normalised before probing, and the probe method depends on the server
 * type.
 */
package app.music;

import android.net.Uri;
import kotlin.ResultKt;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.UUID;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

public final class ConnectionTestAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $serverType;
    public final String $url;
    public final String $username;
    public final String $password;

    public ConnectionTestAction(String str, String str2, String str3, String str4, Continuation continuation) {
        super(2, continuation);
        this.$serverType = str;
        this.$url = str2;
        this.$username = str3;
        this.$password = str4;
    }

    /**
     * Builds a fresh instance bound to the given continuation and runs its body at once with Unit
     * as the resumed value.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((ConnectionTestAction) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Copies the four captured inputs so each start of the coroutine runs with the same arguments.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConnectionTestAction(this.$serverType, this.$url, this.$username, this.$password, continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        String randomId = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(randomId, "toString(...)");
        // The new server's id is the first 8 characters of a random UUID string.
        String id = StringsKt.take(randomId, 8);
        // Read only so that ServerClient's static state is initialised.
        LinkedHashMap serverTypes = ServerClient.serverTypes;
        String trimmedUrl = StringsKt.trimEnd(StringsKt.trim((CharSequence) this.$url).toString(), new char[]{'/'});
        String url = !StringsKt.startsWith(trimmedUrl, "http", false) ? "http://".concat(trimmedUrl) : trimmedUrl;
        String username = StringsKt.trim((CharSequence) this.$username).toString();
        String password = this.$password;
        String serverType = this.$serverType;
        // The password is kept exactly as entered; only the URL and username are trimmed.
        Server server = new Server(id, serverType, "", url, username, password, "", "");
        Server probe;
        // Probe the server before saving it.
        try {
            String type = this.$serverType;
            // A Subsonic server is pinged, then saved under its URL host, or a fixed name when the
            // URL has no host.
            if (Intrinsics.areEqual(type, "subsonic")) {
                ServerClient.callSubSonic(
server, "ping", "");
                String host = Uri.parse(url).getHost();
                probe = Server.copy(server, host == null ? "Navidrome" : host, null, null, 251);
            } else if (Intrinsics.areEqual(type, "jellyfin")) {
                // A Jellyfin server is saved as whatever login returns.
                probe = ServerClient.login(server);
            } else {
                // Any other type is treated as WebDAV: listing the root URL is the probe, and the
                // name follows the same host rule.
                ServerClient.listWebDavDir(server, url);
                String host = Uri.parse(url).getHost();
                probe = Server.copy(server, host == null ? "WebDAV" : host, null, null, 251);
            }
        } catch (ServerException e) {
            // A ServerException's message is returned unchanged.
            return e.getMessage();
        } catch (Throwable th) {
            String message = th.getMessage();
            // Other failures return a fixed prefix plus the message, falling back to the
            // exception's simple class name when the message is null.
            return "\u8fde\u4e0d\u4e0a\uff1a".concat(message == null ? th.getClass().getSimpleName() : message);
        }
        // Reached only after a successful probe; plus builds a new list that replaces the shared
        // reference before saving.
        ServerClient.servers = CollectionsKt.plus((Collection) ServerClient.servers, probe);
        ServerClient.saveServers();
        return null;
    }
}
