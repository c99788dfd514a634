/*
 * Draws the like or favourite icon for the current song. If the song has a like bitmap, it is
 * wrapped once, cached in the composer keyed on that bitmap, and drawn tinted at size 26.
 * Otherwise the library state is searched for the favourites playlist, and a filled or outline
 * heart is drawn at size 24. Each composer.U call is closed by a composer.p(false) on the same
 * path.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;
import app.core.PlayerUi;
import app.media.util.ComposeUtils;
import app.music.LibState;
import app.music.LibraryManager;
import app.music.NowPlaying;
import app.music.Playlist;
import java.util.Iterator;
import java.util.List;

public final class FavoriteIconContent implements a3.e_2 {
   public final NowPlaying nowPlaying;
   public final long tint;

   public FavoriteIconContent(NowPlaying nowPlaying, long tint) {
      this.nowPlaying = nowPlaying;
      this.tint = tint;
   }

   // Shows the song's own like icon when it has one, otherwise a heart filled when the song is in the favourites playlist.
   @Override
   public final Object h(Object composerArg, Object changedArg) {
      J.p_2 composer = (J.p_2)composerArg;
      // Drawing is skipped through composer.P only when the low two bits of changedArg equal 2 and
      // composer.B() returns true. Every other combination draws.
      if(!((((Number)changedArg).intValue() & 3) != 2 || !composer.B())) {
         composer.P();
      } else {
         NowPlaying song = this.nowPlaying;
         Bitmap likeIcon = song.likeIcon;
         composer.U(194980412);
         boolean iconChanged = composer.f(likeIcon);
         Object remembered = composer.K();
         // The wrapper is rebuilt when composer.f reports the bitmap changed or composer.K returns
         // J.l_2.a, then stored with composer.e0. A null bitmap stores null, which selects the
         // heart branch below.
         if(iconChanged || remembered == J.l_2.a) {
            Bitmap currentIcon = song.likeIcon;
            if(currentIcon != null) {
               remembered = new c0.g_2(currentIcon);
            } else {
               remembered = null;
            }

            composer.e0(remembered);
         }

         c0.g_2 image = (c0.g_2)remembered;
         composer.p(false);
         V.l_2 modifier = V.l_2.a;
         long iconTint = this.tint;
         if(image != null) {
            composer.U(1749513487);
            // On API level 29 and above the filter comes from c0.m_2.a. Older levels build a
            // PorterDuffColorFilter from the tint. Both use mode value 5.
            c0.l_2 colorFilter = new c0.l_2(iconTint, 5, Build.VERSION.SDK_INT >= 29 ? c0.m_2.a.a(iconTint, 5) : new PorterDuffColorFilter(c0.o_2.F(iconTint), c0.o_2.I(5)));
            PlayerUi.IconWithTint(image, "\u559c\u6b22", androidx.compose.foundation.layout.c_2.h(modifier, 26), null, colorFilter, composer, 432, 184);
            composer.p(false);
         } else {
            composer.U(1749645578);
            J.d_2.u(LibraryManager.state, composer).getValue();
            Long songId = song.songId;
            boolean favorite = false;
            // A song without an id is never a favourite. Otherwise the first playlist whose id
            // equals the favourites id is used. If no such playlist exists, or its songIds is
            // null, favorite stays false.
            if(songId != null) {
               Iterator iterator = ((LibState)LibraryManager.stateStore.getValue()).playlists.iterator();

               Object found;
               while(true) {
                  if(iterator.hasNext()) {
                     Object candidate = iterator.next();
                     if(!b3.i_2.a(((Playlist)candidate).id, "com.jaltalia.weiguang|fav")) {
                        continue;
                     }

                     found = candidate;
                     break;
                  }

                  found = null;
                  break;
               }

               Playlist favorites = (Playlist)found;
               if(favorites != null) {
                  List songIds = favorites.songIds;
                  if(songIds != null) {
                     if(songIds.contains(songId)) {
                        favorite = true;
                     } else {
                        favorite = false;
                     }
                  }
               }
            }

            TabKind icon;
            if(favorite) {
               icon = TabKind.HeartFill;
            } else {
               icon = TabKind.Heart;
            }

            // The heart's shape depends only on favorite, but hasLike also earns the full tint. A
            // liked song that is not in favourites gets an outline heart in this.tint. A song that
            // is neither gets an outline heart in colorTertiary.
            if(favorite || song.hasLike) {
               iconTint = this.tint;
            } else {
               iconTint = ThemeColors.colorTertiary;
            }

            ComposeUtils.ComposableChip(icon, iconTint, androidx.compose.foundation.layout.c_2.h(modifier, 24), composer, 384);
            composer.p(false);
         }
      }

      return O2.n_2.a;
   }
}
