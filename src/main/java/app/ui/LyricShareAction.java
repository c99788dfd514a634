/*
 * Renders a share card from the lyric text and the current song's title, artist and art through
 * ShareCardHelper.INSTANCE. It then passes the bitmap to ShareCardHelper.shareCard with the string
 * "lyric". Both modes produce the same card and the same share call.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.graphics.Bitmap;
import app.music.NowPlaying;
import app.music.ShareCardHelper;

public final class LyricShareAction implements Function0 {
   public final int mode;
   public final Context context;
   public final String text;
   public final NowPlaying nowPlaying;

   public LyricShareAction(Context context, String text, NowPlaying nowPlaying, int mode) {
      this.mode = mode;
      this.context = context;
      this.text = text;
      this.nowPlaying = nowPlaying;
   }

   @Override
   public final Object invoke() {
      Unit result;
      switch(this.mode) {
      case 0: {
         ShareCardHelper helper = ShareCardHelper.INSTANCE;
         String lyric = this.text;
         // Only mode 0 passes the text to Intrinsics.checkNotNull first.
         Intrinsics.checkNotNull(lyric);
         NowPlaying song = this.nowPlaying;
         // nowPlaying is dereferenced directly, so a null song throws here instead of skipping the
         // share.
         Bitmap card = helper.renderCard(lyric, song.title, song.artist, song.art);
         ShareCardHelper.shareCard(this.context, card, "lyric");
         result = Unit.INSTANCE;
         break;
      }
      default: {
         ShareCardHelper helper = ShareCardHelper.INSTANCE;
         NowPlaying song = this.nowPlaying;
         String title = song.title;
         Bitmap card = helper.renderCard(this.text, title, song.artist, song.art);
         ShareCardHelper.shareCard(this.context, card, "lyric");
         result = Unit.INSTANCE;
         return result;
      }
      }

      return result;
   }
}
