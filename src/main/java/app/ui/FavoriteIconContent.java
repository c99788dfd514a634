/*
 * Draws the like or favourite icon for the current song. If the song has a like bitmap, it is
 * wrapped once, cached in the composer keyed on that bitmap, and drawn tinted at size 26.
 * Otherwise the library state is searched for the favourites playlist, and a filled or outline
 * heart is drawn at size 24. Each composer.startReplaceGroup call is closed by a composer.endReplaceGroup() on the same
 * path.
 */
package app.ui;

import androidx.compose.runtime.Composer;



import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ColorFilter;
import app.ui.UiCompat;
import androidx.compose.ui.layout.ContentScale;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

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

public final class FavoriteIconContent implements Function2 {
   public final NowPlaying nowPlaying;
   public final long tint;

   public FavoriteIconContent(NowPlaying nowPlaying, long tint) {
      this.nowPlaying = nowPlaying;
      this.tint = tint;
   }

   // Shows the song's own like icon when it has one, otherwise a heart filled when the song is in the favourites playlist.
   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // Drawing is skipped through composer.skipToGroupEnd() only when the low two bits of changedArg equal 2 and
      // composer.getSkipping() returns true. Every other combination draws.
      if(!((((Number)changedArg).intValue() & 3) != 2 || !composer.getSkipping())) {
         composer.skipToGroupEnd();
      } else {
         NowPlaying song = this.nowPlaying;
         Bitmap likeIcon = song.likeIcon;
         composer.startReplaceGroup(194980412);
         boolean iconChanged = composer.changed(likeIcon);
         Object remembered = composer.rememberedValue();
         // The wrapper is rebuilt when composer.changed reports the bitmap changed or composer.rememberedValue() returns
         // Composer.Companion.getEmpty(), then stored with composer.updateRememberedValue. A null bitmap stores null, which selects the
         // heart branch below.
         if(iconChanged || remembered == Composer.Companion.getEmpty()) {
            Bitmap currentIcon = song.likeIcon;
            if(currentIcon != null) {
               remembered = AndroidImageBitmap_androidKt.asImageBitmap(currentIcon);
            } else {
               remembered = null;
            }

            composer.updateRememberedValue(remembered);
         }

         ImageBitmap image = (ImageBitmap)remembered;
         composer.endReplaceGroup();
         Modifier modifier = Modifier.Companion;
         long iconTint = this.tint;
         if(image != null) {
            composer.startReplaceGroup(1749513487);
            // On API level 29 and above the filter comes from BlendModeColorFilterHelper.BlendModeColorFilter. Older levels build a
            // PorterDuffColorFilter from the tint. Both use mode value 5.
            ColorFilter colorFilter = UiCompat.tintSrcIn(iconTint);
            UiCompat.image(image, "\u559c\u6b22", UiCompat.size(modifier, 26), ContentScale.Companion.getFit(), colorFilter, composer, 432);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(1749645578);
            SnapshotStateKt.collectAsState(LibraryManager.state, EmptyCoroutineContext.INSTANCE, composer, 0, 0).getValue();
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
                     if(!Intrinsics.areEqual(((Playlist)candidate).id, "com.jaltalia.weiguang|fav")) {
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

            ComposeUtils.KindIcon(icon, iconTint, UiCompat.size(modifier, 24), composer, 384);
            composer.endReplaceGroup();
         }
      }

      return Unit.INSTANCE;
   }
}
