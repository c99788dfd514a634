/*
 * Emits one list item's content in one of two modes. Mode 0 treats captured as a CoroutineScope and passes
 * an ActionHandler built from it to renderMoodSection. Any other mode treats captured as a state and
 * passes two StateResetter actions, with codes 13 and 14, to renderCreateOptions. Each action is kept in
 * a composer slot and rebuilt only when its input is reported changed or the slot holds Composer.Companion.getEmpty().
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;



import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import androidx.compose.foundation.lazy.LazyItemScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import app.music.ActionHandler;

public final class ListItemContent2 implements Function3 {
   public final int mode;
   /**
    * The type of captured depends on mode. A mismatch fails at the cast in invoke.
    */
   public final Object captured;

   public ListItemContent2(Object captured, int mode) {
      this.mode = mode;
      this.captured = captured;
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      switch (this.mode) {
      case 0: {
         LazyItemScope itemScope = (LazyItemScope) scopeArg;
         Composer composer = (Composer) composerArg;
         int changed = ((Number) changedArg).intValue();
         Intrinsics.checkNotNullParameter(itemScope, "$this$item");
         // The test masks bits 0 and 4. Values 16 and 18 give 16 and can skip when composer.getSkipping() is
         // true, while 17 gives 17 and never skips.
         if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            composer.startReplaceGroup(-1361668738);
            CoroutineScope scope = (CoroutineScope) this.captured;
            // Mode 0 checks its input with composer.changedInstance, while the other branch uses composer.changed.
            boolean scopeChanged = composer.changedInstance(scope);
            Object handlerSlot = composer.rememberedValue();
            if (scopeChanged || handlerSlot == Composer.Companion.getEmpty()) {
               handlerSlot = new ActionHandler(scope, 2);
               composer.updateRememberedValue(handlerSlot);
            }

            Function1 handler = (Function1) handlerSlot;
            composer.endReplaceGroup();
            ChatItemContentKt.renderMoodSection(handler, composer, 0);
         }

         return Unit.INSTANCE;
      }
      default: {
         LazyItemScope itemScope = (LazyItemScope) scopeArg;
         Composer composer = (Composer) composerArg;
         int changed = ((Number) changedArg).intValue();
         Intrinsics.checkNotNullParameter(itemScope, "$this$item");
         if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            composer.startReplaceGroup(-1361655896);
            MutableState state = (MutableState) this.captured;
            boolean stateChanged = composer.changed(state);
            Object firstSlot = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (stateChanged || firstSlot == empty) {
               firstSlot = new StateResetter(state, 13);
               composer.updateRememberedValue(firstSlot);
            }

            Function0 firstAction = (Function0) firstSlot;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1361655032);
            // state is checked again inside the second group, so the second slot is refreshed on
            // its own terms and not only through the first check.
            boolean stateChangedAgain = composer.changed(state);
            Object secondSlot = composer.rememberedValue();
            if (stateChangedAgain || secondSlot == empty) {
               // The two resetters differ only in their code argument, 13 or 14.
               secondSlot = new StateResetter(state, 14);
               composer.updateRememberedValue(secondSlot);
            }

            Function0 secondAction = (Function0) secondSlot;
            composer.endReplaceGroup();
            ChatItemContentKt.renderCreateOptions(firstAction, secondAction, composer, 0);
         }

         return Unit.INSTANCE;
      }
      }
   }
}
