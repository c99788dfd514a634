/*
 * Receives the platform's active-session changes and passes the new controller list to
 * PlaybackSessionHolder.updateControllers.
 */
package app.music;

import android.media.session.MediaSessionManager;
import java.util.List;
import kotlin.collections.EmptyList;

public final class SessionsListener implements MediaSessionManager.OnActiveSessionsChangedListener {
    @Override
    public final void onActiveSessionsChanged(List list) {
        n3.D_2 state = PlaybackSessionHolder.state;
        // A null list from the platform becomes an empty list, so updateControllers always gets a
        // list.
        PlaybackSessionHolder.updateControllers(list != null ? list : EmptyList.INSTANCE);
    }
}
