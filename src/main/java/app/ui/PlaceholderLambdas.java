/*
 * Library list entries shown instead of an empty section: emptyPlaylistHint when no playlist has
 * been synced yet, recordHint when nothing has been played yet. Each draws
 * PlaylistScreens.messageText with its own text.
 */
package app.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class PlaceholderLambdas implements Function3 {
    public static final ComposableLambda emptyPlaylistHint = ComposableLambdaKt.composableLambdaInstance(-1183316721, false, new PlaceholderLambdas("还没有歌单。点「同步」把音乐 App 里的歌单带过来"));
    public static final ComposableLambda recordHint = ComposableLambdaKt.composableLambdaInstance(-1526305922, false, new PlaceholderLambdas("还没有听歌记录。用音乐 App 放歌时，微光会记下来"));

    public final String text;

    public PlaceholderLambdas(String text) {
        this.text = text;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        LazyItemScope scope = (LazyItemScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$item");
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            PlaylistScreens.messageText(this.text, composer, 6);
        }
        return Unit.INSTANCE;
    }
}
