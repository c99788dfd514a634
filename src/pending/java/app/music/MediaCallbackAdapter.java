/*
 * A MediaController.Callback with two behaviours chosen by kind. Kind 0 holds one platform
 * controller and reacts only when playback starts, asking PlaybackSessionHolder to pick the
 * controllers again if that session is not the active one. Kind 1 holds a v2.N_2 through a
 * WeakReference and turns each platform callback into a call on it, converting the arguments
 * through the w2 helpers. Every method switches on kind, and callbacks a kind does not handle fall
 * through to the superclass.
 */
package app.music;

import android.media.AudioAttributes;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.os.Bundle;
import android.os.Parcel;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

// Kind 0 watches one platform controller for playback starting; kind 1 forwards the callbacks
// to a weakly held compat callback.
public final class MediaCallbackAdapter extends MediaController.Callback {
    /**
     * 0 for the controller constructor, 1 for the callback constructor; it is never changed
     * afterwards.
     */
    public final int kind;
    /**
     * A MediaController when kind is 0, or a WeakReference to a v2.N_2 when kind is 1. The casts
     * below depend on this pairing.
     */
    public final Object target;

    public MediaCallbackAdapter(MediaController mediaController) {
        this.kind = 0;
        this.target = mediaController;
    }

    public MediaCallbackAdapter(v2.N_2 callback) {
        this.kind = 1;
        // The weak reference lets the compat callback be collected while the controller still
        // holds this adapter; each method then does nothing once get() returns null.
        this.target = new WeakReference<>(callback);
    }

    @Override
    public void onAudioInfoChanged(MediaController.PlaybackInfo playbackInfo) {
        switch (this.kind) {
            case 1: {
                v2.N_2 callback = (v2.N_2) ((WeakReference) this.target).get();
                // A null playbackInfo is dropped rather than forwarded.
                if (callback != null && playbackInfo != null) {
                    int playbackType = playbackInfo.getPlaybackType();
                    AudioAttributes audioAttributes = playbackInfo.getAudioAttributes();
                    w2.b_2 attributes = new w2.b_2(new w2.a_2(audioAttributes));
                    int volumeControl = playbackInfo.getVolumeControl();
                    int maxVolume = playbackInfo.getMaxVolume();
                    int currentVolume = playbackInfo.getCurrentVolume();
                    // The arguments are passed in this order: playback type, attributes, volume
                    // control, max volume, current volume.
                    callback.a(new w2.C_2(playbackType, attributes, volumeControl, maxVolume, currentVolume));
                }
                break;
            }
            default:
                super.onAudioInfoChanged(playbackInfo);
                break;
        }
    }

    @Override
    public void onExtrasChanged(Bundle bundle) {
        switch (this.kind) {
            case 1: {
                w2.T_2.r(bundle);
                v2.N_2 callback = (v2.N_2) ((WeakReference) this.target).get();
                if (callback != null) {
                    callback.c(bundle);
                }
                break;
            }
            default:
                super.onExtrasChanged(bundle);
                break;
        }
    }

    @Override
    public void onMetadataChanged(MediaMetadata mediaMetadata) {
        switch (this.kind) {
            case 1: {
                v2.N_2 callback = (v2.N_2) ((WeakReference) this.target).get();
                if (callback != null) {
                    l.e_2 keyTypes = w2.H_2.m;
                    w2.H_2 metadata;
                    if (mediaMetadata != null) {
                        // Round-trip through a parcel to build the compat metadata.
                        Parcel parcel = Parcel.obtain();
                        mediaMetadata.writeToParcel(parcel, 0);
                        parcel.setDataPosition(0);
                        metadata = w2.H_2.CREATOR.createFromParcel(parcel);
                        parcel.recycle();
                        // The platform object is stored on the converted metadata after it is
                        // created from the parcel.
                        metadata.l = mediaMetadata;
                    } else {
                        metadata = null;
                    }
                    callback.d(metadata);
                }
                break;
            }
            default:
                super.onMetadataChanged(mediaMetadata);
                break;
        }
    }

    @Override
    public final void onPlaybackStateChanged(PlaybackState playbackState) {
        switch (this.kind) {
            case 0:
                // Another session started playing: pick the controllers again.
                if (playbackState != null && playbackState.getState() == 3) {
                    MediaSession.Token sessionToken = ((MediaController) this.target).getSessionToken();
                    MediaController mediaController = PlaybackSessionHolder.activeController;
                    // Controllers are chosen again only when the session that started playing
                    // differs from the active one, so a resume on the active session does nothing.
                    if (!Intrinsics.areEqual(sessionToken, mediaController != null ? mediaController.getSessionToken() : null)) {
                        // The existing controller list is passed again; this callback does not
                        // supply a new one.
                        PlaybackSessionHolder.updateControllers(PlaybackSessionHolder.controllers);
                    }
                }
                break;
            default: {
                // This branch is taken for kind 1.
                v2.N_2 callback = (v2.N_2) ((WeakReference) this.target).get();
                // The callback's field c must be null before the state is forwarded.
                if (callback != null && callback.c == null) {
                    callback.e(w2.d0_2.b(playbackState));
                }
                break;
            }
        }
    }

    @Override
    public void onQueueChanged(List list) {
        switch (this.kind) {
            case 1: {
                v2.N_2 callback = (v2.N_2) ((WeakReference) this.target).get();
                if (callback != null) {
                    callback.f(w2.P_2.b(list));
                }
                break;
            }
            default:
                super.onQueueChanged(list);
                break;
        }
    }

    @Override
    public void onQueueTitleChanged(CharSequence charSequence) {
        switch (this.kind) {
            case 1: {
                v2.N_2 callback = (v2.N_2) ((WeakReference) this.target).get();
                if (callback != null) {
                    callback.g(charSequence);
                }
                break;
            }
            default:
                super.onQueueTitleChanged(charSequence);
                break;
        }
    }

    @Override
    public void onSessionDestroyed() {
        switch (this.kind) {
            case 1: {
                v2.N_2 callback = (v2.N_2) ((WeakReference) this.target).get();
                if (callback != null) {
                    // Destruction is forwarded through the callback's e.b member rather than
                    // through a direct method on the callback.
                    callback.e.b.d();
                }
                break;
            }
            default:
                super.onSessionDestroyed();
                break;
        }
    }

    @Override
    public void onSessionEvent(String str, Bundle bundle) {
        switch (this.kind) {
            case 1: {
                // The bundle goes through w2.T_2.r before the event is forwarded, as in
                // onExtrasChanged.
                w2.T_2.r(bundle);
                v2.N_2 callback = (v2.N_2) ((WeakReference) this.target).get();
                if (callback != null) {
                    callback.h(str, bundle);
                }
                break;
            }
            default:
                super.onSessionEvent(str, bundle);
                break;
        }
    }
}
