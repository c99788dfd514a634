/*
 * The settings screen's connection test action. Unless a test is already running, it marks testing,
 * shows a waiting line in status and launches ConnectionTestTask on the screen's scope; the task
 * writes the result into status and clears testing.
 */
package app.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class ConnectionTestLauncher implements Function0 {
    public final CoroutineScope scope;
    public final MutableState status;
    public final MutableState testing;

    public ConnectionTestLauncher(CoroutineScope scope, MutableState status, MutableState testing) {
        this.scope = scope;
        this.status = status;
        this.testing = testing;
    }

    @Override
    public final Object invoke() {
        // A second tap while a test runs does nothing.
        if (((Boolean) this.testing.getValue()).booleanValue()) {
            return Unit.INSTANCE;
        }
        this.testing.setValue(Boolean.TRUE);
        this.status.setValue("测试中…");
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConnectionTestTask(this.status, this.testing, null));
        return Unit.INSTANCE;
    }
}
