/*
 * Calls PlaylistScreens.playlistRow again with the playlist, modifier, position and selection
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
   public final int position;
   public final boolean selected;
   public final int changedFlags;

   public SettingsRowContent(Playlist playlist, Modifier modifier, int position, boolean selected, int changedFlags) {
      this.playlist = playlist;
      this.modifier = modifier;
      this.position = position;
      this.selected = selected;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // changedArg is read and discarded. The flags passed on are always the stored changedFlags
      // with bit 1 set, run through J.d_2.X.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      PlaylistScreens.playlistCover(this.playlist, this.modifier, this.position, this.selected, composer, flags);
      return Unit.INSTANCE;
   }
}
