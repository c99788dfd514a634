/*
 * Carries probeTestSong's state across suspension in DiagnosticReport: a String slot, a
 * Song slot and label. invokeSuspend records the resumed value, sets label's sign bit and
 * re-enters with a null argument.
 */
package app.music;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProbeTestSongContinuation extends ContinuationImpl {
    public String L$0;
    public Song L$1;
    public int label;
    public Object result;
    public final DiagnosticReport this$0;

    public ProbeTestSongContinuation(DiagnosticReport diagnosticReport, Continuation continuation) {
        super(continuation);
        this.this$0 = diagnosticReport;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.probeTestSong(null, this);
    }
}
