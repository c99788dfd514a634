/*
 * Reacts to a Throwable by posting a ShowErrorTask for the shared listener to
 * LibraryManager.mainHandler, and always returns Unit.
 */
package app.music;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.ObjectRef;


public final class ErrorHandler implements Function1 {
    public final ObjectRef listener;
    public ErrorHandler(ObjectRef listener) {
        this.listener = listener;
    }

   @Override
   public final Object invoke(Object thrown) {
       thrown = (Throwable) thrown;
       // Posting defers the task to the handler's thread instead of running it on the caller's
       // thread.
       LibraryManager.mainHandler.post(new ShowErrorTask(listener, 1));
        return Unit.INSTANCE;
    }
}
