/*
 * A no-argument action that clears the assistant's queue when enabled, and otherwise starts
 * playback of a chat message's songs. If the message lists no songs, DjAssistant.nextCandidates
 * supplies ids from the repository. Playback is skipped when the stored "player" preference equals
 * the literal package string while ServerClient.servers is empty. When that happens, or when no
 * ids are found, the queue is reset and a ToastAction is launched through BuildersKt.launch.
 */
package app.ui;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.PlayerUi;
import app.music.ChatMessage;
import app.music.DjAssistant;
import app.music.FeelEntry;
import app.music.ServerClient;
import app.music.ToastActionKt;

import java.util.Collection;
import java.util.List;

public final class PlayerStartAction implements Function0 {
    public final ChatMessage track;
    public final Context context;
    public final FeelEntry repository;
    public final boolean enabled;

    public PlayerStartAction(boolean enabled, Context context, FeelEntry repository, ChatMessage track) {
        this.enabled = enabled;
        this.context = context;
        this.repository = repository;
        this.track = track;
    }

    @Override
    public final Object invoke() {
        Object value;
        Unit unit = Unit.INSTANCE;
        if (this.enabled) {
            DjAssistant dictJA = DjAssistant.INSTANCE;
            dictJA.resetQueue();
            return unit;
        }
        DjAssistant dictJA = DjAssistant.INSTANCE;
        List<Long> first = track.songs;
        if (first.isEmpty()) {
            first = dictJA.nextCandidates(repository, SetsKt.emptySet());
        }
        if (!first.isEmpty()) {
            String string;
            SharedPreferences sharedPreferences = PlayerUi.prefs;
            // A missing preferences object or null string becomes "", which never equals the
            // package string, so playback goes ahead.
            if (sharedPreferences != null && (string = sharedPreferences.getString("player", "")) != null) {
                value = string;
            } else {
                value = "";
            }
            if (!value.equals("com.jaltalia.weiguang") || !((List) ServerClient.servers).isEmpty()) {
                DjAssistant.playSongs(context, first);
                // pendingPlan.setValue runs only if playSongs left a non-empty queue.
                if (!((Collection<?>) DjAssistant.queueIds.getValue()).isEmpty()) {
                    MutableStateFlow plan = DjAssistant.pendingPlan;
                    plan.setValue(repository);
                }
                return unit;
            }
        }
        DjAssistant.resetQueue();
        // ToastAction gets the application context rather than the caller's context.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, ToastActionKt.toastActionBlock(context.getApplicationContext(), repository));
        return unit;
    }
}
