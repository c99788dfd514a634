/*
 * Calls PlaylistScreens.playlistRow again with the playlist, modifier, position and selection
 * captured at construction.
 */
package app.ui;

import app.music.Playlist;

public final class SettingsRowContent implements a3.e_2 {
   public final Playlist playlist;
   public final V.o_2 modifier;
   public final int position;
   public final boolean selected;
   public final int changedFlags;

   public SettingsRowContent(Playlist playlist, V.o_2 modifier, int position, boolean selected, int changedFlags) {
      this.playlist = playlist;
      this.modifier = modifier;
      this.position = position;
      this.selected = selected;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object h(Object composerArg, Object changedArg) {
      J.p_2 composer = (J.p_2)composerArg;
      ((Integer)changedArg).intValue();
      // changedArg is read and discarded. The flags passed on are always the stored changedFlags
      // with bit 1 set, run through J.d_2.X.
      int flags = J.d_2.X(this.changedFlags | 1);
      PlaylistScreens.playlistRow(this.playlist, this.modifier, this.position, this.selected, composer, flags);
      return O2.n_2.a;
   }
}
