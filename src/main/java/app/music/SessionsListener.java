/*
 * Receives the platform's active-session changes and passes the new controller list to
 * MediaSessionTracker.updateControllers.
 */
package app.music;

import kotlinx.coroutines.flow.MutableStateFlow;

import android.media.session.MediaSessionManager;
import java.util.List;
import kotlin.collections.EmptyList;

public final class SessionsListener implements MediaSessionManager.OnActiveSessionsChangedListener {
    @Override
    public final void onActiveSessionsChanged(List list) {
        MutableStateFlow state = MediaSessionTracker.nowPlayingState;
        // A null list from the platform becomes an empty list, so updateControllers always gets a
        // list.
        MediaSessionTracker.updateControllers(list != null ? list : EmptyList.INSTANCE);
    }
}
