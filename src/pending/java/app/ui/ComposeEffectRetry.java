/*
 * Re-invokes one of two composables with the arguments captured at construction: PlayerIconGlyph
 * for kind 0 and MessageBubble for any other kind. The composer comes from the first argument and
 * the second is ignored. The flags passed on are J.d_2.X applied to the stored changed value with
 * its lowest bit set.
 */
package app.ui;

import app.media.util.ComposeUtils;
import app.music.ChatMessage;

public final class ComposeEffectRetry implements a3.e_2 {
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
    public final Object h(Object composerArg, Object changedArg) {
        J.p_2 composer = (J.p_2) composerArg;
        int flags = J.d_2.X(changed | 1);
        switch (kind) {
            case 0:
                ComposeUtils.PlayerIconGlyph((PlayerIcon) this.subject, this.value, (V.o_2) this.extra, composer, flags);
                return O2.n_2.a;
            default:
                ChatScreens.MessageBubble((ChatMessage) this.subject, this.value, (a3.a_2) this.extra, composer, flags);
                return O2.n_2.a;
        }
    }
}
