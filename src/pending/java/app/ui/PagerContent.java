/*
 * Renders one of four screens for a page index, passing along the shared song, palette, state and
 * library data. The first and last pages get IntValueAction instances built around onNavigate and
 * cached in the composer. Those actions are rebuilt only when onNavigate changes or nothing has
 * been stored yet. Each composer.U call is closed by a composer.p(false) on the same path.
 */
package app.ui;

import app.core.PlayerUi;
import app.music.LibState;
import app.music.NowPlaying;

public final class PagerContent implements a3.f_2 {
   public final NowPlaying nowPlaying;
   public final MoodPalette palette;
   public final J.g0_2 state;
   public final a3.c_2 onNavigate;
   public final LibState libState;

   public PagerContent(NowPlaying nowPlaying, MoodPalette palette, J.g0_2 state, a3.c_2 onNavigate, LibState libState) {
      this.nowPlaying = nowPlaying;
      this.palette = palette;
      this.state = state;
      this.onNavigate = onNavigate;
      this.libState = libState;
   }

   // Renders the page at the given index: home, player, playlists, then settings.
   @Override
   public final Object g(Object pageArg, Object composerArg, Object changedArg) {
      int page = ((Number)pageArg).intValue();
      J.p_2 composer = (J.p_2)composerArg;
      int changed = ((Number)changedArg).intValue();
      int pageFlag;
      // When neither the 2 nor the 4 bit of changed is set, the page's bit is derived: 4 when
      // composer.d(page) returns true, else 2. For example, changed 0 with d true becomes 4.
      if((changed & 6) == 0) {
         if(composer.d(page)) {
            pageFlag = 4;
         } else {
            pageFlag = 2;
         }

         changed |= pageFlag;
      }

      // Rendering is skipped through composer.P only when changed & 19 equals 18 and composer.B()
      // returns true. With changed 4 from the example above, 4 & 19 is 4, so that call renders.
      if(!((changed & 19) == 18 && composer.B())) {
         Object empty = J.l_2.a;
         if(page == 0) {
            composer.U(1299989595);
            composer.U(1299991082);
            boolean firstChanged = composer.f(this.onNavigate);
            Object first = composer.K();
            // Each action is rebuilt as a new IntValueAction when composer.f reports onNavigate
            // changed or composer.K returns J.l_2.a, then stored with composer.e0.
            if(firstChanged || first == empty) {
               first = new IntValueAction(0, this.onNavigate);
               composer.e0(first);
            }

            a3.a_2 firstAction = (a3.a_2)first;
            composer.p(false);
            composer.U(1299992074);
            boolean secondChanged = composer.f(this.onNavigate);
            Object second = composer.K();
            if(secondChanged || second == empty) {
               second = new IntValueAction(1, this.onNavigate);
               composer.e0(second);
            }

            a3.a_2 secondAction = (a3.a_2)second;
            composer.p(false);
            J.g0_2 pageState = this.state;
            SongScreens.renderHomeScreen(this.nowPlaying, this.palette.accent, pageState, firstAction, secondAction, composer, 0);
            composer.p(false);
         } else if(page == 1) {
            composer.U(1299993205);
            PlayerUi.PlayerScreen(this.nowPlaying, this.palette, this.state, composer, 0);
            composer.p(false);
         } else if(page == 2) {
            composer.U(1299994661);
            J.g0_2 pageState = this.state;
            PlaylistScreens.playlistBrowser(this.libState, this.nowPlaying, this.palette.accent, pageState, composer, 0);
            composer.p(false);
         } else {
            // Every index other than 0, 1 and 2, including negative ones, lands here. This branch
            // passes an IntValueAction of mode 2 to android.support.v4.media.session.b_2.o.
            composer.U(1299996705);
            composer.U(1299997386);
            boolean backChanged = composer.f(this.onNavigate);
            Object back = composer.K();
            if(backChanged || back == empty) {
               back = new IntValueAction(2, this.onNavigate);
               composer.e0(back);
            }

            a3.a_2 backAction = (a3.a_2)back;
            composer.p(false);
            android.support.v4.media.session.b_2.o(backAction, composer, 0);
            composer.p(false);
         }
      } else {
         composer.P();
      }

      return O2.n_2.a;
   }
}
