/*
 * A MediaController.Callback that holds one platform controller and reacts only when playback
 * starts, asking MediaSessionTracker to pick the controllers again if that session is not the
 * active one. R8 had merged media3's legacy-controller callback (MediaControllerCallbackApi21) into
 * this class as kind 1; that part reaches private library internals and is left out (README).
 */
package app.music;

import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;

import kotlin.jvm.internal.Intrinsics;

// Kind 0 watches one platform controller for playback starting.
public final class MediaCallbackAdapter extends MediaController.Callback {
    /**
     * 0 for the controller constructor; it is never changed afterwards.
     */
    public final int kind;
    /**
     * The MediaController watched (kind 0).
     */
    public final Object target;

    public MediaCallbackAdapter(MediaController mediaController) {
        this.kind = 0;
        this.target = mediaController;
    }

    @Override
    public final void onPlaybackStateChanged(PlaybackState playbackState) {
        switch (this.kind) {
            case 0:
                // Another session started playing: pick the controllers again.
                if (playbackState != null && playbackState.getState() == 3) {
                    MediaSession.Token sessionToken = ((MediaController) this.target).getSessionToken();
                    MediaController mediaController = MediaSessionTracker.activeController;
                    // Controllers are chosen again only when the session that started playing
                    // differs from the active one, so a resume on the active session does nothing.
                    if (!Intrinsics.areEqual(sessionToken, mediaController != null ? mediaController.getSessionToken() : null)) {
                        // The existing controller list is passed again; this callback does not
                        // supply a new one.
                        MediaSessionTracker.updateControllers(MediaSessionTracker.controllers);
                    }
                }
                break;
            default:
                break;
        }
    }
}
