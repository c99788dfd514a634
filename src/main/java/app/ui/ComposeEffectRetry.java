/*
 * Re-invokes one of two composables with the arguments captured at construction: PlayerIconGlyph
 * for kind 0 and MessageBubble for any other kind. The composer comes from the first argument and
 * the second is ignored. The flags passed on are updateChangedFlags applied to the stored changed value with
 * its lowest bit set.
 */
package app.ui;

import androidx.compose.runtime.Composer;



import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.media.util.ComposeUtils;
import app.music.ChatMessage;

public final class ComposeEffectRetry implements Function2 {
    public final int kind;
    public final Object subject;
    public final long value;
    public final Object extra;
    public final int changed;

    public ComposeEffectRetry(Object subject, long value, Object extra, int changed, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.value = value;
        this.extra = extra;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        switch (kind) {
            case 0:
                ComposeUtils.KindIcon((TabKind) this.subject, this.value, (Modifier) this.extra, composer, flags);
                return Unit.INSTANCE;
            default:
                ChatItemContentKt.renderResumeRow((ChatMessage) this.subject, this.value, (Function0) this.extra, composer, flags);
                return Unit.INSTANCE;
        }
    }
}
