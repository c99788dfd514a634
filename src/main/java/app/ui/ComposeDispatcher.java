package app.ui;

import androidx.compose.runtime.Composer;



import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeDispatcher implements Function2 {
    public final int id;
    public final Object content;
    public final int flags;

    public ComposeDispatcher(int flags, int id, Object content) {
        this.id = id;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object a, Object b) {
        Object result;
        switch (this.id) {
            case 0: {
                b = ((Integer) b).intValue();
                Composer composer = (Composer) a;
                int state = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ChatItemContentKt.renderMoodSection((Function1) this.content, composer, state);
                result = Unit.INSTANCE;
                break;
            }
            case 1: {
                b = ((Integer) b).intValue();
                Composer composer = (Composer) a;
                int state = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                app.core.PlayerUi.PlayerHeader((app.music.NowPlaying) this.content, composer, state);
                result = Unit.INSTANCE;
                break;
            }
            default: {
                b = ((Integer) b);
                Composer composer = (Composer) a;
                int state = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                SettingsScreens.SettingsScreen((Function0) this.content, composer, state);
                result = Unit.INSTANCE;
                break;
            }
        }
        return result;
    }
}
