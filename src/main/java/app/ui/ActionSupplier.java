/*
 * A single action class whose mode picks one of many small actions. Some cases return initial
 * values built by SnapshotIntStateKt.mutableIntStateOf or SnapshotStateKt.mutableStateOf. Others update DjAssistant's flows, drive the active
 * MediaController, or toggle the current song in the favourites playlist held by LibraryManager.
 * Every call to invoke re-runs the chosen case, and the instance keeps no state besides mode.
 */
package app.ui;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function0;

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

public final class ActionSupplier implements Function0 {
   public final int mode;

   public ActionSupplier(int mode) {
      this.mode = mode;
   }

   @Override
   public final Object invoke() {
      switch (this.mode) {
      case 0:
         return SnapshotIntStateKt.mutableIntStateOf(0);
      case 1: {
         float headerHeight = MusicPromoKt.headerHeight;
         return 0.5F;
      }
      case 2:
         return Unit.INSTANCE;
      case 3:
         return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
      case 4:
         return SnapshotIntStateKt.mutableIntStateOf(0);
      case 5:
         return SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
      case 6:
         return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
      case 7:
         return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
      // Case 8 sets loading to FALSE, and case 12 sets it to TRUE.
      case 8: {
         MutableStateFlow loading = DjAssistant.isReplying;
         Boolean idle = Boolean.FALSE;
         loading.getClass();
         loading.setValue(idle);
         return Unit.INSTANCE;
      }
      case 9: {
         DjAssistant instance = DjAssistant.INSTANCE;
         DjAssistant.resetQueue();
         return Unit.INSTANCE;
      }
      // The queue is emptied and loading cleared before saveCache, so the cleared queue is what
      // gets saved.
      case 10: {
         DjAssistant instance = DjAssistant.INSTANCE;
         MutableStateFlow queue = DjAssistant.chatHistory;
         List emptyList = CollectionsKt.emptyList();
         queue.getClass();
         queue.setValue(emptyList);
         MutableStateFlow loading = DjAssistant.isReplying;
         Boolean idle = Boolean.FALSE;
         loading.getClass();
         loading.setValue(idle);
         DjAssistant.saveCache();
         return Unit.INSTANCE;
      }
      case 11:
         MediaSessionTracker.togglePlayPause();
         return Unit.INSTANCE;
      case 12: {
         MutableStateFlow loading = DjAssistant.isReplying;
         Boolean busy = Boolean.TRUE;
         loading.getClass();
         loading.setValue(busy);
         return Unit.INSTANCE;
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
                  MutableStateFlow store = LibraryManager.stateStore;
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
                  } while (!Intrinsics.areEqual(((Playlist) found).id, "com.jaltalia.weiguang|fav"));

                  Playlist favorites = (Playlist) found;
                  List songIds;
                  // A missing favourites playlist or a null songIds list counts as an empty list,
                  // so the first toggle creates the playlist.
                  if (favorites == null || (songIds = favorites.songIds) == null) {
                     songIds = CollectionsKt.emptyList();
                  }

                  // toggles the current song in the favourites playlist
                  List updated = !songIds.contains(songId) ? CollectionsKt.plus(CollectionsKt.listOf(songId), songIds) : CollectionsKt.minus(songIds, songId);
                  // The playlist is rebuilt with the fixed id and name, whatever name the stored
                  // one had.
                  Playlist newFavorites = new Playlist("com.jaltalia.weiguang|fav", "\u6211\u559c\u6b22", updated);
                  // Every playlist with the favourites id is excluded here, so duplicates are
                  // dropped as well.
                  ArrayList others = new ArrayList<>();
                  Iterator otherIterator = state.playlists.iterator();
                  while (otherIterator.hasNext()) {
                     Object playlist = otherIterator.next();
                     if (!Intrinsics.areEqual(((Playlist) playlist).id, "com.jaltalia.weiguang|fav")) {
                        others.add(playlist);
                     }
                  }

                  // A non-empty favourites list is combined with the others through CollectionsKt.plus.
                  // When removing the last song leaves it empty, it is left out, so only the
                  // others remain. The store is updated before LibraryManager.save() runs.
                  store.setValue(
                        LibState.copy$default(state, null,
                        !newFavorites.songIds.isEmpty() ? CollectionsKt.plus(CollectionsKt.listOf(newFavorites), others) : others, null, null, 0L,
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

         return Unit.INSTANCE;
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

         return Unit.INSTANCE;
      }
      case 15:
         MediaSessionTracker.togglePlayPause();
         return Unit.INSTANCE;
      case 16: {
         MediaController controller = MediaSessionTracker.activeController;
         if (controller != null) {
            MediaController.TransportControls transportControls = controller.getTransportControls();
            if (transportControls != null) {
               transportControls.skipToNext();
            }
         }

         return Unit.INSTANCE;
      }
      case 17:
         return 0.2F;
      case 18:
         return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
      case 19: {
         MutableStateFlow bands = VisualizerManager.bandsState;
         return VisualizerManager.active;
      }
      case 20:
         return SnapshotIntStateKt.mutableIntStateOf(0);
      case 21:
         return SnapshotStateKt.mutableStateOf("Lo-Fi", SnapshotStateKt.structuralEqualityPolicy());
      // Mode 22 and any other unlisted value land here and get a state holding an empty string.
      default:
         return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
      }
   }
}
