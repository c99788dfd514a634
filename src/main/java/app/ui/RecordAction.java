/*
 * A click action whose behaviour is picked by the constructor used. Mode 0 resets status, text and
 * list, then launches a ChatStreamTask on scope. Mode 1 launches a CoverDownloadTask only while
 * statusState holds false. extra and otherState hold different kinds of value in each mode, and b
 * casts them according to mode.
 */
package app.ui;

import androidx.compose.runtime.MutableState;



import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import androidx.compose.runtime.MutableFloatState;
import kotlin.jvm.functions.Function0;

import android.content.Context;

import java.util.List;

public final class RecordAction implements Function0 {
   public final int mode;
   public final CoroutineScope scope;
   public final MutableState statusState;
   public final MutableState textState;
   public final MutableState listState;
   public final Object extra;
   public final MutableState otherState;

   /**
    * Mode 0: extra and otherState are MutableFloatState values, which the mode 0 branch of b casts back
    * before passing them to ChatStreamTask.
    */
   public RecordAction(CoroutineScope scope, MutableState statusState, MutableState textState, MutableState listState, MutableFloatState extra, MutableFloatState otherState) {
      this.mode = 0;
      this.scope = scope;
      this.statusState = statusState;
      this.textState = textState;
      this.listState = listState;
      this.extra = extra;
      this.otherState = otherState;
   }

   /**
    * Mode 1: extra is a Context, and statusState must hold a Boolean because the default branch
    * casts its value to one.
    */
   public RecordAction(CoroutineScope scope, MutableState statusState, Context extra, MutableState textState, MutableState listState, MutableState otherState) {
      this.mode = 1;
      this.scope = scope;
      this.statusState = statusState;
      this.extra = extra;
      this.textState = textState;
      this.listState = listState;
      this.otherState = otherState;
   }

   @Override
   public final Object invoke() {
      switch (this.mode) {
      case 0: {
         MutableState status = this.statusState;
         // Status becomes "rec", and text and list are emptied before the launch, so the task
         // starts from cleared state.
         status.setValue("rec");
         MutableState text = this.textState;
         text.setValue("");
         List emptyList = CollectionsKt.emptyList();
         MutableState list = this.listState;
         list.setValue(emptyList);
         MutableFloatState first = (MutableFloatState) this.extra;
         MutableFloatState second = (MutableFloatState) this.otherState;
         ChatStreamTaskKt.startMatchCurrentSong(this.scope, first, second, status, list, text);
         return Unit.INSTANCE;
      }
      default:
         // While statusState is true no task is launched, so repeated clicks in that state start
         // no further download.
         if (!(Boolean) this.statusState.getValue()) {
            MutableState list = this.listState;
            MutableState other = this.otherState;
            Context context = (Context) this.extra;
            MutableState text = this.textState;
            CoverDownloadTaskKt.startGenerateCoverSong(this.scope, context, text, list, other);
         }

         return Unit.INSTANCE;
      }
   }
}
