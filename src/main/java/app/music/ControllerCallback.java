/*
 * Forwards the callbacks of the active media controller to MediaSessionTracker. Metadata and
 * playback-state changes both republish the now-playing snapshot, and queue changes resync the
 * queue. When the session is destroyed, it detaches itself from the controller, clears the active
 * controller and rescans the sessions.
 */
package app.music;

import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;

import java.util.List;

public final class ControllerCallback extends MediaController.Callback {
    @Override
    public final void onMetadataChanged(MediaMetadata mediaMetadata) {
        // Metadata and state changes take the same path, so one publish covers either kind of
        // change.
        MediaSessionTracker.publishNowPlaying();
    }

    @Override
    public final void onPlaybackStateChanged(PlaybackState playbackState) {
        MediaSessionTracker.publishNowPlaying();
    }

    @Override
    public final void onQueueChanged(List list) {
        MediaSessionTracker.syncQueue();
    }

    @Override
    public final void onSessionDestroyed() {
        MediaController mediaController = MediaSessionTracker.activeController;
        if (mediaController != null) {
            // Unregisters itself so a dead controller no longer holds this callback.
            mediaController.unregisterCallback(this);
        }
        // Cleared before refreshSessions, so the refresh starts with no active controller.
        MediaSessionTracker.activeController = null;
        MediaSessionTracker.refreshSessions();
    }
}
