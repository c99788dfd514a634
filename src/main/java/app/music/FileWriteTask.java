/*
 * Writes the given bytes to the given file through FilesKt.writeBytes and yields Unit.
 */
package app.music;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FileWriteTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final byte[] bytes;
    public final File file;

    /**
     * Only the array reference is stored, so changes made to bArr before invokeSuspend runs end up in the
     * file.
     */
    public FileWriteTask(File file, byte[] bArr, Continuation continuation) {
        super(2, continuation);
        this.file = file;
        this.bytes = bArr;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new FileWriteTask(this.file, this.bytes, completion);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // This invoke discards invokeSuspend's result and always returns Unit itself.
        FileWriteTask task = (FileWriteTask) create((CoroutineScope) p0, (Continuation) p1);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        FilesKt.writeBytes(this.file, this.bytes);
        return Unit.INSTANCE;

    }
}
