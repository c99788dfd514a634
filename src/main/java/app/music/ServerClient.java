/*
 * Connects the player to media servers of three kinds and keeps the list of configured servers.
 * Every request goes through the single httpClient built in the static block, and each request
 * method closes its Response on both the success and the failure path, turning auth failures and
 * other non-2xx codes into ServerException. Jellyfin calls need the token that login obtains.
 * Subsonic calls sign every URL with a fresh salted token from buildSaltToken. WebDAV calls send
 * basic auth on each PROPFIND. The shared servers list is filled by loadServers from preferences
 * and written back by saveServers, so PlayerUi.prefs must be set before either one runs.
 */
package app.music;

import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Xml;

import app.core.PlayerUi;
import app.util.StringBuilderUtils;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import okhttp3.Credentials;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/* ServerClient — talks to Jellyfin, Subsonic and WebDAV servers and keeps the saved server list. */
public final class ServerClient {
	/**
	 * Set by initGenDir and null until that runs.
	 */
	public static File genDir;
	/**
	 * Shared by every request below, with a 10 s connect timeout, a 30 s read timeout and
	 * AuthHeaderInterceptor added to every call.
	 */
	public static final OkHttpClient httpClient;
	/**
	 * Insertion-ordered map from the stored kind key to its display label, so iteration always
	 * yields subsonic, jellyfin, webdav in that order.
	 */
	public static final LinkedHashMap serverTypes;

	/**
	 * getServers casts this to List, so anything stored here must be a List of Server.
	 */
	public static List<Server> servers;

	/**
	 * Lowercase extensions without the dot; walkWebDav lowercases each file suffix before looking
	 * it up, so 'Song.FLAC' matches.
	 */
	public static final Set audioExtensions;

	static {
		OkHttpClient.Builder httpClientCustomized = new OkHttpClient.Builder();

		TimeUnit timeUnit = TimeUnit.SECONDS;
		Intrinsics.checkNotNullParameter(timeUnit, "unit");

		httpClientCustomized.connectTimeout(10L, timeUnit);
		httpClientCustomized.readTimeout(30L, timeUnit);
		AuthHeaderInterceptor authHeaderInterceptor = new AuthHeaderInterceptor();
		httpClientCustomized.addInterceptor(authHeaderInterceptor);

		httpClient = httpClientCustomized.build();
		// Stays empty until loadServers replaces it.
		servers = CollectionsKt.emptyList();
		serverTypes = MapsKt.linkedMapOf(new Pair("subsonic", "Navidrome / Subsonic"), new Pair("jellyfin", "Jellyfin / Emby"), new Pair("webdav", "WebDAV"));
		audioExtensions = SetsKt.setOf(new String[]{"mp3", "flac", "m4a", "aac", "ogg", "opus", "wav", "ape", "wma"});
	}

	/**
	 * Exchanges the user and password for a Jellyfin access token. It POSTs them as JSON and, on
	 * success, passes the resolved server name, AccessToken and User.Id to Server.copy. Only 401
	 * maps to the credentials message here; 403 falls into the generic status error.
	 */
	public static final Server login(Server panel) throws ServerException, IOException, JSONException {
		String jSONObject = new JSONObject().put("Username", panel.user).put("Pw", panel.pass).toString();
		Intrinsics.checkNotNullExpressionValue(jSONObject, "toString(...)");
		RequestBody requestBodyCreate = RequestBody.create(jSONObject, MediaType.get("application/json"));
		Request.Builder builder = new Request.Builder();
		builder.url(panel.url + "/Users/AuthenticateByName");
		builder.method("POST", requestBodyCreate);

		// Carries no Token part yet; getJellyfinJson adds the token once login has supplied it.
		String auth = "MediaBrowser Client=\"Weiguang\", Device=\"Android\", DeviceId=\"weiguang\", Version=\"1\"";

		builder.header("Authorization", auth);
		builder.header("X-Emby-Authorization", auth);

		Request requestBuild = builder.build();
		OkHttpClient client = httpClient;
		client.getClass();

		Response execute = client.newCall(requestBuild).execute();
		int iCode = execute.code();
		Server serverCopy;

		// The status checks sit inside the try so the response is closed even when they throw.
		try {
			if (iCode == 401) {
				throw new ServerException("账号或密码不对", 0);
			}

			if (!execute.isSuccessful()) {
				throw new ServerException("服务器返回 " + iCode);
			}

			ResponseBody responseBody;
			// A missing body is parsed as '{}', which then fails at getString('AccessToken') with
			// JSONException.
			JSONObject jSONObject2 = new JSONObject((responseBody = execute.body()) != null ? responseBody.string() : "{}");
			JSONObject sessionInfo = jSONObject2.optJSONObject("SessionInfo");
			String serverName;

			if (sessionInfo == null || (serverName = sessionInfo.optString("ServerName")) == null || serverName.length() <= 0) {
				serverName = null;
			}

			if (serverName == null) {
				serverName = Uri.parse(panel.url).getHost();
			}

			if (serverName == null) {
				serverName = "Jellyfin";
			}

			// Throws JSONException if AccessToken or User.Id is missing, so no Server is returned
			// without both.
			String string = jSONObject2.getString("AccessToken");
			Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
			String strGetString = jSONObject2.getJSONObject("User").getString("Id");
			Intrinsics.checkNotNullExpressionValue(strGetString, "getString(...)");
			serverCopy = Server.copy(panel, serverName, string, strGetString, 59);
		} catch (Throwable th) {
			// Closes the response, passing the pending throwable, before rethrowing it.
			CloseableKt.closeFinally(execute, th);
			throw th;
		}
		CloseableKt.closeFinally(execute, null);
		return serverCopy;
	}


	/**
	 * Reads key str as a list of objects. An array yields each element, a lone object yields a
	 * one-element list, and a null jSONObject, a missing key or any other value yields an empty
	 * list. For example, {'song':{...}} and {'song':[{...}]} both give one entry. A non-object
	 * element inside the array makes getJSONObject throw.
	 */
	public static List toList$default(JSONObject jSONObject, String str) throws JSONException {
		List list = CollectionsKt.emptyList();

		if (jSONObject != null) {
			Object objOpt = jSONObject.opt(str);

			if (objOpt instanceof JSONArray) {
				JSONArray jSONArray = (JSONArray) objOpt;
				int length = jSONArray.length();
				List arrayList = new ArrayList(length);
				list = arrayList;

				for (int i = 0; i < length; i++) {
					arrayList.add(jSONArray.getJSONObject(i));
				}
			} else if (objOpt instanceof JSONObject) {
				list = CollectionsKt.listOf(objOpt);
			}
		}

		return list;
	}

	/* Subsonic token auth parameters: t = md5(password + salt). */
	public static String buildSaltToken(Server server) {
		String user = server.user;
		String pass = server.pass;

		try {
			// The salt is the first 10 characters of a random UUID, e.g. '3f2a9c1b-4'. It includes
			// the hyphen at index 8 and differs on every call.
			String string = UUID.randomUUID().toString();
			Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
			String substring = StringsKt.take(string, 10);
			// Only the user name is URI-encoded and placed in the URL; the password goes only into
			// the hash.
			String strEncode = Uri.encode(user);
			String strConcat = StringBuilderUtils.finish(new StringBuilder(), pass, substring);
			MessageDigest messageDigest = MessageDigest.getInstance("MD5");
			byte[] bytes = strConcat.getBytes(Charsets.UTF_8);
			Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
			byte[] bArrDigest = messageDigest.digest(bytes);
			Intrinsics.checkNotNullExpressionValue(bArrDigest, "digest(...)");
			StringBuilder hex = new StringBuilder();
			hex.append((CharSequence) "");
			int count = 0;
			// Each of the 16 digest bytes becomes two lowercase hex digits, giving a 32-character
			// token. %02x keeps leading zeros, and negative bytes also print as two digits (byte
			// -1 gives 'ff').
			for (byte b : bArrDigest) {
				if (++count > 1) {
					hex.append((CharSequence) "");
				}
				hex.append((CharSequence) String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1)));
			}
			hex.append((CharSequence) "");
			String token = hex.toString();
			Intrinsics.checkNotNullExpressionValue(token, "toString(...)");
			// Returns a query fragment with no leading '&': u, t and s plus the fixed v and c
			// parameters. Callers place it after '?' or '&'.
			return StringBuilderUtils.finish(new StringBuilder("u=").append(strEncode).append("&t=").append(token).append("&s="), substring, "&v=1.16.1&c=weiguang");
		} catch (Throwable th) {
			// Rethrows checked exceptions, such as an unavailable digest algorithm, without
			// declaring them.
			throw sneakyThrow(th);
		}
	}

	/**
	 * Probes a new server and saves it: null on success, else the message for the user. The body
	 * is ConnectionTestAction's, which never suspends, so this blocks; callers run it on IO.
	 */
	public static String connectAndSave(String type, String url, String user, String pass) {
		return (String) new ConnectionTestAction(type, url, user, pass, null).invokeSuspend(Unit.INSTANCE);
	}

	/**
	 * The first server song matching title and artist, or null. The body is SongMatchFinder's and
	 * blocks like connectAndSave.
	 */
	public static MediaItem findTrack(String title, String artist) {
		return (MediaItem) new SongMatchFinder(title, artist, null).invokeSuspend(Unit.INSTANCE);
	}

	/**
	 * Callers see whatever list loadServers or other writers last stored.
	 */
	public static List<Server> getServers() {

		return (List) servers;
	}

	/**
	 * Creates a 'gen' subfolder of file and stores it in genDir, whether or not mkdirs reports
	 * creating it.
	 */
	public static void initGenDir(File file) {
		File dir = new File(file, "gen");
		dir.mkdirs();
		genDir = dir;
	}

	/**
	 * Replaces servers with the entries stored under the 'servers' preference. Keys id, k and u
	 * are required, while n, user, p, t and uid default to ''. Any parse error, even one entry
	 * missing 'u', discards the whole list and leaves servers empty. While PlayerUi.prefs is null
	 * the input is '[]'.
	 */
	public static void loadServers() {
		List objT;
		try {
			SharedPreferences sharedPreferences;
			String str = "[]";

			if ((sharedPreferences = PlayerUi.prefs) != null) {
				String stored = sharedPreferences.getString("servers", "[]");
				if (stored != null) {
					str = stored;
				}
			}

			JSONArray jSONArray = new JSONArray(str);
			int length = jSONArray.length();
			List arrayList = new ArrayList(length);
			objT = arrayList;

			for (int i = 0; i < length; i++) {
				JSONObject jSONObject = jSONArray.getJSONObject(i);
				String string = jSONObject.getString("id");
				Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
				String string2 = jSONObject.getString("k");
				Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
				String strOptString = jSONObject.optString("n");
				Intrinsics.checkNotNullExpressionValue(strOptString, "optString(...)");
				String string3 = jSONObject.getString("u");
				Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
				String strOptString2 = jSONObject.optString("user");
				Intrinsics.checkNotNullExpressionValue(strOptString2, "optString(...)");
				String strOptString3 = jSONObject.optString("p");
				Intrinsics.checkNotNullExpressionValue(strOptString3, "optString(...)");
				String strOptString4 = jSONObject.optString("t");
				Intrinsics.checkNotNullExpressionValue(strOptString4, "optString(...)");
				String strOptString5 = jSONObject.optString("uid");
				Intrinsics.checkNotNullExpressionValue(strOptString5, "optString(...)");
				// These keys must stay in step with saveServers, which writes the same short
				// names.
				arrayList.add(new Server(string, string2, strOptString, string3, strOptString2, strOptString3, strOptString4, strOptString5));
			}
		} catch (Throwable th) {
			objT = CollectionsKt.emptyList();
		}
		servers = objT;
	}

	/**
	 * Writes servers back as a JSON array using the short keys loadServers reads. apply() stores
	 * asynchronously, and nothing is written while PlayerUi.prefs is null.
	 */
	public static void saveServers() {
		try {
			JSONArray jSONArray = new JSONArray();
			Iterator it = ((List) servers).iterator();

			while (it.hasNext()) {
				Server server = (Server) it.next();
				jSONArray.put(new JSONObject().put("id", server.id).put("k", server.kind).put("n", server.name).put("u", server.url).put("user", server.user).put("p", server.pass).put("t", server.token).put("uid", server.uid));
			}

			String string = jSONArray.toString();
			Intrinsics.checkNotNullParameter(string, "v");
			SharedPreferences sharedPreferences = PlayerUi.prefs;
			if (sharedPreferences != null) {
				SharedPreferences.Editor editor = sharedPreferences.edit();
				if (editor != null) {
					SharedPreferences.Editor editorPutString = editor.putString("servers", string);
					if (editorPutString != null) {
						editorPutString.apply();
					}
				}
			}
		} catch (Throwable th) {
			// A JSONException from put is rethrown unchecked.
			throw sneakyThrow(th);
		}
	}

	/**
	 * Runs a PlaylistLoader for server on the IO dispatcher through withContext. It returns either
	 * the result or the suspension marker to the caller's continuation.
	 */
	public static Object runInBackground(Server server, Continuation continuation) {
		return BuildersKt.withContext(Dispatchers.getIO(), new PlaylistLoader(server, null), continuation);
	}

	/* Recursively collects audio files from a WebDAV tree, at most 5 levels deep and until 3000 songs are found. */
	public static final void walkWebDav(ArrayList list, HashSet visitedPaths, Server server, String basePath, LinkedHashMap sourcesOut, String dirPath, int depth) throws ServerException, IOException, XmlPullParserException {
		// The depth and song-count limits are checked only on entry to a directory, so all files
		// of one directory are added even past the cap: 2999 songs plus a folder of 50 gives 3049.
		if (depth <= 4) {
			if (list.size() < 3000) {
				String trimmedDir = StringsKt.trimEnd(dirPath, new char[]{'/'});
				// visitedPaths is keyed on the path without trailing slashes, so '/music' and
				// '/music/' count once and a link back to a seen folder is not listed again.
				if (visitedPaths.add(trimmedDir)) {
					// Decoded name of this folder, used as the artist fallback and the source key;
					// '/music/My%20Album/' gives 'My Album'.
					String strDecode = URLDecoder.decode(StringsKt.substringAfterLast(trimmedDir, '/', trimmedDir), "UTF-8");
					Iterator it = listWebDavDir(server, dirPath).iterator();
					while (true) {
						if (!it.hasNext()) {
							return;
						}
						Link entry = (Link) it.next();

						boolean absolute = StringsKt.startsWith(entry.href, "http", false);
						String href = entry.href;
						// Relative hrefs are made absolute with basePath; hrefs starting with
						// 'http' are used as they are.
						if (!absolute) {
							href = basePath + href;
						}

						// A Depth 1 PROPFIND lists the folder itself too, and skipping the
						// matching href stops the walk from recursing into it.
						if (!Intrinsics.areEqual(StringsKt.trimEnd(href, new char[]{'/'}), StringsKt.trimEnd(dirPath, new char[]{'/'}))) {
							if (entry.flag) {
								walkWebDav(list, visitedPaths, server, basePath, sourcesOut, href, depth + 1);
							} else {
								// Takes the suffix after the last '.', lowercased for the
								// audioExtensions lookup.
								String strLowerCase = StringsKt.substringAfterLast(href, '.', href).toLowerCase(Locale.ROOT);
								Intrinsics.checkNotNullExpressionValue(strLowerCase, "toLowerCase(...)");

								if (audioExtensions.contains(strLowerCase)) {
									Intrinsics.checkNotNull(strDecode);

									String fileName = URLDecoder.decode(StringsKt.substringAfterLast(href, '/', href)
, "UTF-8");
									Intrinsics.checkNotNullExpressionValue(fileName, "decode(...)");

									// Cuts at the last dot, so '01. Intro.mp3'
									// gives '01. Intro'.
									int iIndexOf$default = fileName.lastIndexOf('.');
									String substring = fileName;
									if (iIndexOf$default != -1) {
										substring = fileName.substring(0, iIndexOf$default);
										Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
									}

									// An 'Artist - Title' name splits into artist and title;
									// otherwise the folder name becomes the artist and the whole
									// base name the title.
									List list2 = StringsKt.split(substring, new String[]{" - "}, false, 2);

									Pair strVar = list2.size() == 2 ? new Pair(StringsKt.trim((CharSequence) list2.get(0)).toString(), StringsKt.trim((CharSequence) list2.get(1)).toString()) : new Pair(strDecode, StringsKt.trim((CharSequence) substring).toString());

									String str4 = (String) strVar.getFirst();
									String str5 = (String) strVar.getSecond();
									// The song id is the server id plus the absolute href, so it
									// is unique per file on that server.
									String str6 = server.id + ":" + href;
									// Strips a leading track number of one to three digits plus
									// its separators; '03_Track.mp3' in folder 'Album' gives
									// artist 'Album' and title 'Track'.
									Pattern patternCompile = Pattern.compile("^\\d{1,3}[ ._-]+");
									Intrinsics.checkNotNullExpressionValue(patternCompile, "compile(...)");
									Intrinsics.checkNotNullParameter(str5, "input");

									String strReplaceAll = patternCompile.matcher(str5).replaceAll("");
									Intrinsics.checkNotNullExpressionValue(strReplaceAll, "replaceAll(...)");

									// Duration 0 and no cover, since nothing beyond the path is
									// known for WebDAV files.
									MediaItem songC = new MediaItem(str6, strReplaceAll, str4, 0L, (String) null);
									list.add(songC);
									// Songs are grouped by folder name, and a folder whose decoded
									// name is empty falls back to server.name.
									String source = strDecode.length() == 0 ? server.name : strDecode;
									Object obj = sourcesOut.get(source);
									if (obj == null) {
										obj = new ArrayList();
										sourcesOut.put(source, obj);
									}
									((Collection) obj).add(songC);
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * GETs url with the given headers and returns the body text, or '' when there is no body. 401
	 * and 403 give the credentials ServerException and any other non-2xx code the status message;
	 * the response is closed on every path.
	 */
	public static String httpGetText(String url, Map headers) throws ServerException, IOException {
		Request.Builder builder = new Request.Builder();
		builder.url(url);
		for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
			builder.header((String) entry.getKey(), (String) entry.getValue());
		}
		Request requestBuild = builder.build();
		OkHttpClient client = httpClient;
		client.getClass();
		Response execute = client.newCall(requestBuild).execute();

		int iCode = execute.code();
		String strString;
		try {
			if (iCode == 401 || iCode == 403) {
				throw new ServerException("账号或密码不对", 0);
			}
			if (!execute.isSuccessful()) {
				throw new ServerException("服务器返回 " + iCode);
			}

			ResponseBody responseBody = execute.body();
			strString = responseBody != null ? responseBody.string() : "";
		} catch (Throwable th) {
			CloseableKt.closeFinally(execute, th);
			throw th;
		}

		CloseableKt.closeFinally(execute, null);

		return strString;
	}

	/**
	 * Returns the objects of the 'Items' array, or an empty list when it is missing; unlike
	 * toList$default, a lone object is not accepted.
	 */
	public static List parseItemList(JSONObject jSONObject) throws JSONException {
		JSONArray optJSONArray = jSONObject.optJSONArray("Items");
		if (optJSONArray == null) {
			return CollectionsKt.emptyList();
		}
		int length = optJSONArray.length();
		List arrayList = new ArrayList(length);
		for (int i = 0; i < length; i++) {
			arrayList.add(optJSONArray.getJSONObject(i));
		}
		return arrayList;
	}

	/**
	 * str is appended straight to server.url, so it must start with '/' and carry any query. The
	 * token from login goes in both the MediaBrowser Authorization header and X-Emby-Token.
	 */
	public static JSONObject getJellyfinJson(Server server, String str) throws ServerException, IOException, JSONException {
		StringBuilder sbAppend = new StringBuilder().append(server.url).append(str);

		String token = server.token;
		Pair aVarA = new Pair("Authorization", StringBuilderUtils.finish(new StringBuilder("MediaBrowser Client=\"Weiguang\", Device=\"Android\", DeviceId=\"weiguang\", Version=\"1\", Token=\""), token, "\""));
		Pair aVarA2 = new Pair("X-Emby-Token", token);

		return new JSONObject(httpGetText(sbAppend.toString(), MapsKt.mapOf(aVarA, aVarA2)));
	}

	/**
	 * The cover comes from the item's own Primary image, else from its AlbumId, else none.
	 */
	public static MediaItem parseJellyfinSong(Server server, JSONObject jSONObject) throws JSONException {
		String imageItemId;

		JSONObject imageTags = jSONObject.optJSONObject("ImageTags");
		if (imageTags != null && imageTags.has("Primary")) {
			imageItemId = jSONObject.getString("Id");
		} else {
			String albumId = jSONObject.optString("AlbumId");
			Intrinsics.checkNotNullExpressionValue(albumId, "optString(...)");
			if (albumId.length() > 0) {
				imageItemId = jSONObject.getString("AlbumId");
			} else {
				imageItemId = null;
			}
		}

		String artist;
		JSONArray optJSONArray = jSONObject.optJSONArray("Artists");
		if (optJSONArray != null) {
			int length = optJSONArray.length();
			ArrayList arrayList = new ArrayList(length);
			for (int i = 0; i < length; i++) {
				arrayList.add(optJSONArray.getString(i));
			}
			// Multiple artists are joined with '/', so ['A','B'] gives 'A/B'.
			artist = CollectionsKt.joinToString(arrayList, "/", "", "", -1, "...", null);
		} else {
			artist = null;
		}
		String string4 = server.id + ":" + jSONObject.getString("Id");
		String strOptString = jSONObject.optString("Name");
		Intrinsics.checkNotNullExpressionValue(strOptString, "optString(...)");

		// An empty or missing Artists array falls back to AlbumArtist, and optString returns ''
		// rather than null, so artist is never null here.
		if (artist != null) {
			if (artist.length() <= 0) {
				artist = null;
			}
			if (artist == null) {
				artist = jSONObject.optString("AlbumArtist");
			}
		} else {
			artist = jSONObject.optString("AlbumArtist");
		}

		Intrinsics.checkNotNull(artist);

		// RunTimeTicks are 100-nanosecond units, so dividing by 10000 gives milliseconds:
		// 2,400,000,000 ticks gives 240000 ms. The image URL carries the token as api_key.
		return new MediaItem(string4, strOptString, artist, jSONObject.optLong("RunTimeTicks") / 10000, imageItemId != null ? server.url + "/Items/" + imageItemId + "/Images/Primary?maxHeight=300&api_key=" + server.token : null);
	}

	/**
	 * Duration is seconds times 1000, so both server kinds yield milliseconds.
	 */
	public static MediaItem parseSubsonicSong(Server server, JSONObject jSONObject) throws JSONException {
		String id = server.id + ":" + jSONObject.getString("id");
		String strOptString = jSONObject.optString("title");
		Intrinsics.checkNotNullExpressionValue(strOptString, "optString(...)");

		String strOptString2 = jSONObject.optString("artist");
		Intrinsics.checkNotNullExpressionValue(strOptString2, "optString(...)");

		long jOptLong = jSONObject.optLong("duration") * 1000;
		String strOptString3 = jSONObject.optString("coverArt");
		Intrinsics.checkNotNull(strOptString3);
		if (strOptString3.length() <= 0) {
			strOptString3 = null;
		}

		// The cover URL is signed with a new salt on each call, so the same song gets a different
		// URL every time it is parsed.
		if (strOptString3 != null) {
			String str = Uri.encode(strOptString3);
			String strBuildSaltToken = buildSaltToken(server);
			strOptString3 = server.url + "/rest/getCoverArt.view?id=" + str + "&size=300&" + strBuildSaltToken;
		}

		return new MediaItem(id, strOptString, strOptString2, jOptLong, strOptString3);
	}

	/**
	 * Calls a Subsonic REST method in JSON and returns the inner 'subsonic-response' object.
	 * extraParams is appended raw after '&f=json', so it must be empty or start with '&', e.g.
	 * '&id=42'.
	 */
	public static JSONObject callSubSonic(Server server, String method, String extraParams) throws ServerException, IOException, JSONException {
		String auth = buildSaltToken(server);

		String response = httpGetText(server.url + "/rest/" + method + ".view?" + auth + "&f=json" + extraParams, MapsKt.emptyMap());
		JSONObject jSONObject = new JSONObject(response);

		JSONObject jSONObject2 = jSONObject.getJSONObject("subsonic-response");
		if (!"ok".equals(jSONObject2.optString("status"))) {

			String throwable;
			JSONObject jSONObject3 = jSONObject2.optJSONObject("error");
			// Error code 40 maps to the credentials message and other errors use their own
			// message. A failed status with no error object uses the generic refusal text.
			throwable = jSONObject3 != null && jSONObject3.optInt("code") == 40 ? "账号或密码不对" : jSONObject3 != null ? jSONObject3.optString("message") : "服务器拒绝了";
			if (throwable == null) {
				throwable = "服务器拒绝了";
			}
			throw new ServerException(throwable, 0);
		}
		return jSONObject2;
	}

	/* Lists one WebDAV directory with PROPFIND, returning each entry's href and whether it is a collection. */
	public static ArrayList listWebDavDir(Server server, String url) throws ServerException, IOException, XmlPullParserException {
		// Requests only resourcetype, which is enough to tell folders from files.
		RequestBody methodCustomized = RequestBody.create("<?xml version=\"1.0\"?><d:propfind xmlns:d=\"DAV:\"><d:prop><d:resourcetype/></d:prop></d:propfind>", MediaType.get("application/xml"));

		Request.Builder builder = new Request.Builder();
		builder.url(url);
		builder.method("PROPFIND", methodCustomized);
		// Depth 1 returns the folder and its direct children, not the whole tree; walkWebDav does
		// the recursion.
		builder.header("Depth", "1");
		Charset charset = Charsets.UTF_8;
		String pass = server.pass;
		// Basic auth is sent on every request, encoded as UTF-8.
		builder.header("Authorization", Credentials.basic(server.user, pass, charset));
		Request requestBuild = builder.build();
		OkHttpClient client = httpClient;
		client.getClass();

		Response execute = client.newCall(requestBuild).execute();
		int code = execute.code();

		ArrayList arrayList;
		try {
			if (code == 401 || code == 403) {
				throw new ServerException("账号或密码不对", 0);
			}
			// 207 Multi-Status is the normal PROPFIND reply, and other 2xx codes are parsed too.
			if (code != 207) {
				if (!execute.isSuccessful()) {
					throw new ServerException("服务器返回 " + code + "，确认地址是 WebDAV 目录");
				}
			}

			XmlPullParser xmlPullParserNewPullParser = Xml.newPullParser();
			// With namespaces on, getName returns local names, so 'd:href' and 'D:href' both read
			// as 'href'.
			xmlPullParserNewPullParser.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", true);

			ResponseBody responseBody = execute.body();
			Intrinsics.checkNotNull(responseBody);

			// The body's reader, with the Content-Type charset (falling back to UTF-8); the
			// inlined library block was charStream().
			Reader responseReader = responseBody.charStream();

			xmlPullParserNewPullParser.setInput(responseReader);

			arrayList = new ArrayList();
			String str3 = "";
			boolean inHref = false;
			boolean z = false;

			// Event codes are 1 END_DOCUMENT, 2 START_TAG, 3 END_TAG and 4 TEXT. Each response
			// element resets the href and the collection flag, href text is gathered only between
			// its tags, and the entry is emitted at the end of response.
			while (true) {
				int next = xmlPullParserNewPullParser.next();

				if (next == 1) {
					break;
				} else {
					int eventType = xmlPullParserNewPullParser.getEventType();

					if (eventType == 2) {
						String name = xmlPullParserNewPullParser.getName();

						if (name != null) {
							// The hash code only preselects the branch, and equals confirms the
							// exact name.
							int hashCode = name.hashCode();

							if (hashCode != -1741312354) {
								if (hashCode != -340323263) {
									if (hashCode == 3211051 && name.equals("href")) {
										inHref = true;
									}
								} else if (name.equals("response")) {
									str3 = "";
									z = false;
								}
							} else if (name.equals("collection")) {
								z = true;
							}
						}
					} else if (eventType != 3) {
						if (eventType == 4 && inHref) {
							String text = xmlPullParserNewPullParser.getText();
							Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
							// Text can arrive in several events, so the pieces are trimmed and
							// joined.
							str3 = str3 + StringsKt.trim((CharSequence) text).toString();
						}
					} else {
						String name2 = xmlPullParserNewPullParser.getName();

						if (!Intrinsics.areEqual(name2, "href")) {
							// Responses without an href are dropped.
							if (Intrinsics.areEqual(name2, "response") && str3.length() > 0) {
								arrayList.add(new Link(str3, z));
							}
						} else {
							inHref = false;
						}
					}
				}
			}
		} catch (Throwable th) {
			CloseableKt.closeFinally(execute, th);
			throw th;
		}

		CloseableKt.closeFinally(execute, null);
		return arrayList;
	}

	/**
	 * Throws any Throwable unchecked; the cast to T is erased at runtime, so checked exceptions
	 * pass through undeclared.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
