/*
 * When invoke is called, sends the text and a lyric timestamp to a two-argument callback. The timestamp
 * is the timeMs of the LrcLine that CollectionsKt.getOrNull returns for the index PlayerUi.getCurrentLineIndex
 * reads from lineState.
 */
package app.ui;

import androidx.compose.runtime.State;



import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.core.PlayerUi;
import app.music.LrcLine;
import java.util.List;

public final class PersonaLabelSupplier implements Function0 {
   public final int mode;
   public final Function2 callback;
   public final String text;
   public final List lines;
   public final State lineState;

   public PersonaLabelSupplier(Function2 callback, String text, List lines, State lineState, int mode) {
      this.mode = mode;
      this.callback = callback;
      this.text = text;
      this.lines = lines;
      this.lineState = lineState;
   }

   // Passes the text together with the time of the current lyric line, or null when there is none.
   @Override
   public final Object invoke() {
      Unit result;
      switch(this.mode) {
      case 0: {
         String label = this.text;
         // Only mode 0 passes the text to Intrinsics.checkNotNull before use. Apart from that, both modes follow
         // the same path.
         Intrinsics.checkNotNull(label);
         List allLines = this.lines;
         // A null lines list and a null line from CollectionsKt.getOrNull both fall through to the null-time
         // call below. Either way the callback runs exactly once per call of invoke.
         if(allLines != null) {
            LrcLine line = (LrcLine)CollectionsKt.getOrNull(allLines, (Integer) this.lineState.getValue());
            if(line != null) {
               Long time = line.timeMs;
               this.callback.invoke(label, time);
               result = Unit.INSTANCE;
               return result;
            }
         }

         this.callback.invoke(label, null);
         result = Unit.INSTANCE;
         break;
      }
      default: {
         List allLines = this.lines;
         if(allLines != null) {
            LrcLine line = (LrcLine)CollectionsKt.getOrNull(allLines, (Integer) this.lineState.getValue());
            if(line != null) {
               Long time = line.timeMs;
               this.callback.invoke(this.text, time);
               result = Unit.INSTANCE;
               return result;
            }
         }

         this.callback.invoke(this.text, null);
         result = Unit.INSTANCE;
      }
      }

      return result;
   }
}
