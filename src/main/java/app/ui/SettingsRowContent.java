/*
 * Calls PlaylistScreens.playlistCover again with the playlist, modifier, corner radius and size
 * captured at construction.
 */
package app.ui;

import androidx.compose.runtime.Composer;



import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

import app.music.Playlist;

public final class SettingsRowContent implements Function2 {
   public final Playlist playlist;
   public final Modifier modifier;
   public final int cornerRadius;
   public final boolean large;
   public final int changedFlags;

   public SettingsRowContent(Playlist playlist, Modifier modifier, int cornerRadius, boolean large, int changedFlags) {
      this.playlist = playlist;
      this.modifier = modifier;
      this.cornerRadius = cornerRadius;
      this.large = large;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // changedArg is read and discarded. The flags passed on are always the stored changedFlags
      // with bit 1 set, run through RecomposeScopeImplKt.updateChangedFlags.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      PlaylistScreens.playlistCover(this.playlist, this.modifier, this.cornerRadius, this.large, composer, flags);
      return Unit.INSTANCE;
   }
}
