/*
 * Click callback: unless useError is set it clears the captured field, then it always hands count
 * to the content lambda.
 */
package app.ui;

import kotlin.Unit;
import androidx.compose.ui.focus.FocusManager;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

public final class ToggleCallback implements Function0 {

    public final boolean useError;

    public final FocusManager copyContent;

    public final Function1 content;

    public final int count;

    public ToggleCallback(boolean useError, FocusManager copyContent, Function1 content, int count) {
        this.useError = useError;
        this.copyContent = copyContent;
        this.content = content;
        this.count = count;
    }

    @Override
    public final Object invoke() {
        // The clearable is cast to ClearableImpl, so any other implementation throws
        // ClassCastException here; when useError is true the field is left untouched.
        if (!this.useError) {
            ((FocusManager) this.copyContent).clearFocus(false);
        }
        Integer boxedCount = this.count;
        this.content.invoke(boxedCount);
        return Unit.INSTANCE;
    }
}
