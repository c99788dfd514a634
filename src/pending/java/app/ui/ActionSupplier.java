/*
 * A single action class whose mode picks one of many small actions. Some cases return initial
 * values built by J.d_2.J or J.d_2.K. Others update DjAssistant's flows, drive the active
 * MediaController, or toggle the current song in the favourites playlist held by LibraryManager.
 * Every call to b re-runs the chosen case, and the instance keeps no state besides mode.
 */
package app.ui;

import android.content.Context;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.os.Bundle;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.core.CoreUtils;
import app.music.DjAssistant;
import app.music.LibState;
import app.music.LibraryManager;
import app.music.MediaSessionTracker;
import app.music.NowPlaying;
import app.music.Playlist;
import app.music.VisualizerManager;

public final class ActionSupplier implements a3.a_2 {
   public final int mode;

   public ActionSupplier(int mode) {
      this.mode = mode;
   }

   @Override
   public final Object b() {
      switch (this.mode) {
      case 0:
         return J.d_2.J(0);
      case 1: {
         float headerHeight = Dimens.headerHeight;
         return 0.5F;
      }
      case 2:
         return O2.n_2.a;
      case 3:
         return J.d_2.K("", J.X_2.p);
      case 4:
         return J.d_2.J(0);
      case 5:
         return J.d_2.K(null, J.X_2.p);
      case 6:
         return J.d_2.K("", J.X_2.p);
      case 7:
         return J.d_2.K("", J.X_2.p);
      // Case 8 sets loading to FALSE, and case 12 sets it to TRUE.
      case 8: {
         n3.D_2 loading = DjAssistant.loading;
         Boolean idle = Boolean.FALSE;
         loading.getClass();
         loading.h(null, idle);
         return O2.n_2.a;
      }
      case 9: {
         DjAssistant instance = DjAssistant.INSTANCE;
         DjAssistant.resetQueue();
         return O2.n_2.a;
      }
      // The queue is emptied and loading cleared before saveCache, so the cleared queue is what
      // gets saved.
      case 10: {
         DjAssistant instance = DjAssistant.INSTANCE;
         n3.D_2 queue = DjAssistant.queue;
         P2.u_2 emptyList = P2.u_2.k;
         queue.getClass();
         queue.h(null, emptyList);
         n3.D_2 loading = DjAssistant.loading;
         Boolean idle = Boolean.FALSE;
         loading.getClass();
         loading.h(null, idle);
         DjAssistant.saveCache();
         return O2.n_2.a;
      }
      case 11:
         MediaSessionTracker.togglePlayPause();
         return O2.n_2.a;
      case 12: {
         n3.D_2 loading = DjAssistant.loading;
         Boolean busy = Boolean.TRUE;
         loading.getClass();
         loading.h(null, busy);
         return O2.n_2.a;
      }
      case 13: {
         // Case 13 prefers the session's own favourite custom action. The local favourites list is
         // edited only when no such action exists and the current item has a songId. Otherwise a
         // toast is shown if appContext is set. Nothing happens without an active controller.
         MediaController controller = MediaSessionTracker.activeController;
         if (controller != null) {
            PlaybackState.CustomAction action = MediaSessionTracker.findFavoriteAction(controller);
            if (action != null) {
               controller.getTransportControls().sendCustomAction(action.getAction(), new Bundle());
            } else {
               NowPlaying nowPlaying = (NowPlaying) MediaSessionTracker.nowPlayingState.getValue();
               Long songId;
               if (nowPlaying != null) {
                  songId = nowPlaying.songId;
               } else {
                  songId = null;
               }

               if (songId != null) {
                  LibraryManager instance = LibraryManager.INSTANCE;
                  n3.D_2 store = LibraryManager.stateStore;
                  LibState state = (LibState) store.getValue();
                  Iterator iterator = state.playlists.iterator();
                  Object found;
                  // Stops at the first playlist whose id matches the favourites id. found stays
                  // null when there is none or the list is empty.
                  do {
                     if (!iterator.hasNext()) {
                        found = null;
                        break;
                     }

                     found = iterator.next();
                  } while (!b3.i_2.a(((Playlist) found).id, "com.jaltalia.weiguang|fav"));

                  Playlist favorites = (Playlist) found;
                  List songIds;
                  // A missing favourites playlist or a null songIds list counts as an empty list,
                  // so the first toggle creates the playlist.
                  if (favorites == null || (songIds = favorites.songIds) == null) {
                     songIds = P2.u_2.k;
                  }

                  // toggles the current song in the favourites playlist
                  ArrayList updated = !songIds.contains(songId) ? P2.l_2.K0(CoreUtils.singletonListOf(songId), songIds) : P2.l_2.I0(songIds, songId);
                  // The playlist is rebuilt with the fixed id and name, whatever name the stored
                  // one had.
                  Playlist newFavorites = new Playlist("com.jaltalia.weiguang|fav", "\u6211\u559c\u6b22", updated);
                  // Every playlist with the favourites id is excluded here, so duplicates are
                  // dropped as well.
                  ArrayList others = new ArrayList<>();
                  Iterator otherIterator = state.playlists.iterator();
                  while (otherIterator.hasNext()) {
                     Object playlist = otherIterator.next();
                     if (!b3.i_2.a(((Playlist) playlist).id, "com.jaltalia.weiguang|fav")) {
                        others.add(playlist);
                     }
                  }

                  // A non-empty favourites list is combined with the others through P2.l_2.K0.
                  // When removing the last song leaves it empty, it is left out, so only the
                  // others remain. The store is updated before LibraryManager.save() runs.
                  store.h(null,
                        LibState.copy$default(state, null,
                        !newFavorites.songIds.isEmpty() ? P2.l_2.K0(CoreUtils.singletonListOf(newFavorites), others) : others, null, null, 0L,
                        false, null, null, 253));
                  LibraryManager.save();
               } else {
                  Context context = MediaSessionTracker.appContext;
                  if (context != null) {
                     Toast.makeText(context, "\u7535\u53f0\u4e0d\u80fd\u52a0\u7ea2\u5fc3", 0).show();
                  }
               }
            }
         }

         return O2.n_2.a;
      }
      case 14: {
         // Both the controller and its transport controls are null-checked, and a skip is silently
         // dropped when either is null.
         MediaController controller = MediaSessionTracker.activeController;
         if (controller != null) {
            MediaController.TransportControls transportControls = controller.getTransportControls();
            if (transportControls != null) {
               transportControls.skipToPrevious();
            }
         }

         return O2.n_2.a;
      }
      case 15:
         MediaSessionTracker.togglePlayPause();
         return O2.n_2.a;
      case 16: {
         MediaController controller = MediaSessionTracker.activeController;
         if (controller != null) {
            MediaController.TransportControls transportControls = controller.getTransportControls();
            if (transportControls != null) {
               transportControls.skipToNext();
            }
         }

         return O2.n_2.a;
      }
      case 17:
         return 0.2F;
      case 18:
         return J.d_2.K(Boolean.FALSE, J.X_2.p);
      case 19: {
         n3.D_2 bands = VisualizerManager.bands;
         return VisualizerManager.active;
      }
      case 20:
         return J.d_2.J(0);
      case 21:
         return J.d_2.K("Lo-Fi", J.X_2.p);
      // Mode 22 and any other unlisted value land here and get a state holding an empty string.
      default:
         return J.d_2.K("", J.X_2.p);
      }
   }
}
