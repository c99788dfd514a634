/*
 * Renders one of two list item bodies, chosen by kind. Kind 0 builds a clickable row: a G.i_2.a
 * element, then text made from the player app's name and the current query. Any other kind hands
 * off to SongListScreen.SongListContent. The three Object fields change type with kind. Kind 0
 * reads a Context, a J.d0_2 holding the query String, and a List. Other kinds read a LibState, a
 * NowPlaying and a J.g0_2. The constructor arguments must therefore match kind, or the casts in g
 * throw.
 */
package app.ui;

import android.content.Context;

import app.common.StringBuilderUtils;
import app.music.LibState;
import app.music.MusicLauncher;
import app.music.NowPlaying;

import java.util.List;

public final class SearchHintItem implements a3.f_2 {
    // Selects which item body this instance renders.
    public final int kind;
    public final Object data;
    public final Object subject;
    public final long color;
    public final Object extra;

    public SearchHintItem(Object data, Object subject, long color, Object extra, int kind) {
        this.kind = kind;
        this.data = data;
        this.subject = subject;
        this.color = color;
        this.extra = extra;
    }

    @Override
    public final Object g(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                u.c_2 itemScope = (u.c_2) scopeArg;
                J.p_2 composer = (J.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                b3.i_2.e(itemScope, "$this$item");
                // The body can only be skipped when bit 0 of changed is clear and bit 4 is set,
                // and then only if composer.B() returns true; in that case composer.P() replaces
                // the whole body. For example, changed 16 gives 16 & 17 = 16 and may skip, while
                // 17 gives 17 and always runs the body.
                if ((changed & 17) == 16 && composer.B()) {
                    composer.P();
                } else {
                    V.l_2 companionModifier = V.l_2.a;
                    V.o_2 padded = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.b(companionModifier, 1.0F), 0.0F, 12, 0.0F, 0.0F, 13);
                    float vertical = 14;
                    V.o_2 clipped = android.support.v4.media.session.b_2.B(padded, y.e_2.a(vertical));
                    composer.U(-62269451);
                    Context ctx1 = (Context) this.data;
                    // The click callback is keyed on both the Context and the query state. A new
                    // MenuActionCallback replaces the stored one when either changes, or when the
                    // slot still holds the J.l_2.a marker; otherwise the same instance is reused.
                    boolean hasChanged = composer.h(ctx1);
                    J.d0_2 queryState = (J.d0_2) this.subject;
                    hasChanged |= composer.f(queryState);
                    Object clickCallback = composer.K();
                    if (hasChanged || clickCallback == J.l_2.a) {
                        clickCallback = new MenuActionCallback(ctx1, queryState, 2);
                        composer.e0(clickCallback);
                    }
                    a3.a_2 onClick = (a3.a_2) clickCallback;
                    composer.p(false);
                    V.o_2 clickable = androidx.compose.foundation.a_2.e(clipped, false, null, onClick, 7);
                    float horizontal = 10;
                    V.o_2 padded2 = androidx.compose.foundation.layout.a_2.f(clickable, horizontal, vertical);
                    V.f_2 alignment = V.b_2.u;
                    t.N_2 rowPolicy = t.M_2.a(t.i_2.a, alignment, composer, 48);
                    int compoundKeyHash = composer.P;
                    J.o0_2 localMap = composer.m();
                    V.o_2 materialized = V.a_2.d(composer, padded2);
                    t0.n_2 nodeFactory = t0.i_2.b;
                    composer.Y();
                    // The row node is created through nodeFactory only when composer.O is set, and
                    // h0() is called otherwise. The same flag also forces the key hash to be
                    // written below.
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.h0();
                    }
                    J.d_2.U(composer, t0.i_2.e, rowPolicy);
                    J.d_2.U(composer, t0.i_2.d, localMap);
                    t0.h setHash = t0.i_2.f;
                    if (composer.O || !b3.i_2.a(composer.K(), Integer.valueOf(compoundKeyHash))) {
                        StringBuilderUtils.setCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, setHash);
                    }
                    J.d_2.U(composer, t0.i_2.c, materialized);
                    long textColor = this.color;
                    G.i_2.a(l0.c_2.A(), androidx.compose.foundation.layout.c_2.h(companionModifier, 18), textColor, composer, 432);
                    MusicLauncher launcher = MusicLauncher.INSTANCE;
                    // The app name is looked up each time the body runs, from the package that
                    // choosePlayerPackage picks for this Context.
                    String appName = MusicLauncher.getAppLabel(MusicLauncher.choosePlayerPackage(ctx1));
                    String searchLabel;
                    StringBuilder sb;
                    // Both branches compute the same label from the query. Only the prefix
                    // differs: the longer prefix is used when the List in extra is empty.
                    if (((List) this.extra).isEmpty()) {
                        searchLabel = j3.i_2.D0((String) queryState.getValue()).toString();
                        sb = new StringBuilder("曲库里没有，去");
                    } else {
                        searchLabel = j3.i_2.D0((String) queryState.getValue()).toString();
                        sb = new StringBuilder("去");
                    }
                    // The text is the prefix, then the app name, then the label wrapped in 「 」.
                    // With a non-empty list, app name A and label L, it reads 去A搜「L」.
                    String hintText = sb.append(appName).append("搜「").append(searchLabel).append("」").toString();
                    long size = B3.d_2.E(14);
                    G.x_2.b(hintText, androidx.compose.foundation.layout.a_2.i(companionModifier, horizontal, 0.0F, 0.0F, 0.0F, 14), textColor, size, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131056);
                    composer.p(true);
                }
                return O2.n_2.a;
            }
            default: {
                u.c_2 itemScope = (u.c_2) scopeArg;
                J.p_2 composer = (J.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                b3.i_2.e(itemScope, "$this$item");
                if ((changed & 17) == 16 && composer.B()) {
                    composer.P();
                } else {
                    J.g0_2 extraState = (J.g0_2) this.extra;
                    SongListScreen.SongListContent((LibState) this.data, (NowPlaying) this.subject, this.color, extraState, composer, 0);
                }
                return O2.n_2.a;
            }
        }
    }
}
