/*
 * Renders one of four screens for a page index, passing along the shared song, palette, state and
 * library data. The first and last pages get IntValueAction instances built around onNavigate and
 * cached in the composer. Those actions are rebuilt only when onNavigate changes or nothing has
 * been stored yet. Each composer.startReplaceGroup call is closed by a composer.endReplaceGroup() on the same path.
 */
package app.ui;

import androidx.compose.runtime.Composer;



import kotlin.Unit;

import androidx.compose.runtime.MutableFloatState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import app.core.PlayerUi;
import app.music.LibState;
import app.music.NowPlaying;

public final class PagerContent implements Function3 {
   public final NowPlaying nowPlaying;
   public final MoodPalette palette;
   public final MutableFloatState state;
   public final Function1 onNavigate;
   public final LibState libState;

   public PagerContent(NowPlaying nowPlaying, MoodPalette palette, MutableFloatState state, Function1 onNavigate, LibState libState) {
      this.nowPlaying = nowPlaying;
      this.palette = palette;
      this.state = state;
      this.onNavigate = onNavigate;
      this.libState = libState;
   }

   // Renders the page at the given index: home, player, playlists, then settings.
   @Override
   public final Object invoke(Object pageArg, Object composerArg, Object changedArg) {
      int page = ((Number)pageArg).intValue();
      Composer composer = (Composer)composerArg;
      int changed = ((Number)changedArg).intValue();
      int pageFlag;
      // When neither the 2 nor the 4 bit of changed is set, the page's bit is derived: 4 when
      // composer.changed(page) returns true, else 2. For example, changed 0 with composer.changed(page) true becomes 4.
      if((changed & 6) == 0) {
         if(composer.changed(page)) {
            pageFlag = 4;
         } else {
            pageFlag = 2;
         }

         changed |= pageFlag;
      }

      // Rendering is skipped through composer.skipToGroupEnd() only when changed & 19 equals 18 and composer.getSkipping()
      // returns true. With changed 4 from the example above, 4 & 19 is 4, so that call renders.
      if(!((changed & 19) == 18 && composer.getSkipping())) {
         Object empty = Composer.Companion.getEmpty();
         if(page == 0) {
            composer.startReplaceGroup(1299989595);
            composer.startReplaceGroup(1299991082);
            boolean firstChanged = composer.changed(this.onNavigate);
            Object first = composer.rememberedValue();
            // Each action is rebuilt as a new IntValueAction when composer.changed reports onNavigate
            // changed or composer.rememberedValue() returns Composer.Companion.getEmpty(), then stored with composer.updateRememberedValue.
            if(firstChanged || first == empty) {
               first = new IntValueAction(0, this.onNavigate);
               composer.updateRememberedValue(first);
            }

            Function0 firstAction = (Function0)first;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1299992074);
            boolean secondChanged = composer.changed(this.onNavigate);
            Object second = composer.rememberedValue();
            if(secondChanged || second == empty) {
               second = new IntValueAction(1, this.onNavigate);
               composer.updateRememberedValue(second);
            }

            Function0 secondAction = (Function0)second;
            composer.endReplaceGroup();
            MutableFloatState pageState = this.state;
            ChatItemContentKt.renderHomeScreen(this.nowPlaying, this.palette.accent, pageState, firstAction, secondAction, composer, 0);
            composer.endReplaceGroup();
         } else if(page == 1) {
            composer.startReplaceGroup(1299993205);
            PlayerUi.PlayerScreen(this.nowPlaying, this.palette, this.state, composer, 0);
            composer.endReplaceGroup();
         } else if(page == 2) {
            composer.startReplaceGroup(1299994661);
            MutableFloatState pageState = this.state;
            PlaylistScreens.playlistBrowser(this.libState, this.nowPlaying, this.palette.accent, pageState, composer, 0);
            composer.endReplaceGroup();
         } else {
            // Every index other than 0, 1 and 2, including negative ones, lands here. This branch
            // passes an IntValueAction of mode 2 to SettingsScreens.SettingsScreen.
            composer.startReplaceGroup(1299996705);
            composer.startReplaceGroup(1299997386);
            boolean backChanged = composer.changed(this.onNavigate);
            Object back = composer.rememberedValue();
            if(backChanged || back == empty) {
               back = new IntValueAction(2, this.onNavigate);
               composer.updateRememberedValue(back);
            }

            Function0 backAction = (Function0)back;
            composer.endReplaceGroup();
            SettingsScreens.SettingsScreen(backAction, composer, 0);
            composer.endReplaceGroup();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
