/*
 * Draws one of several composables, chosen by $kind, each time h is called. Kinds 0 to 7 map to
 * fixed targets such as ApiSettingsScreen, LyricfordComposable and RecentSearchComposable; any
 * other kind draws ComposableDivider. Every branch passes RecomposeScopeImplKt.updateChangedFlags(changed | 1) and the composer,
 * then returns Unit.INSTANCE.
 */
package app.ui;

import androidx.compose.runtime.Composer;



import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function2;

import app.media.util.ComposeUtils;

public final class ScreenSwitcher implements Function2 {

    public final int $kind;
    public final int $changed;

    /**
     * The one-argument form fixes $kind at 8, which no case lists, so this object always takes the
     * default branch and draws ComposableDivider.
     */
    public ScreenSwitcher(int changed) {
        this.$kind = 8;
        Function2 value = ThemeSingletons.content;
        this.$changed = changed;
    }

    public ScreenSwitcher(int changed, int kind) {
        this.$kind = kind;
        this.$changed = changed;
    }

    /**
     * The flags argument is only cast and read; its value never reaches the target. The target
     * receives the constructor's changed value with bit 0 set instead, for example 4 becomes 5
     * before updateChangedFlags.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedFlags) {
        Unit unit = Unit.INSTANCE;
        int changed = this.$changed;
        int kind = this.$kind;
        Composer composer = (Composer) composerArg;
        Integer flags = (Integer) changedFlags;
        switch (kind) {
            case 0:
                {
                    flags.intValue();
                    MusicPromoKt.HomeScreen(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer);
                    return unit;
                }
            case 2:
                {
                    flags.intValue();
                    SettingsScreens.AiProviderSection(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer);
                    return unit;
                }
            case 3:
                {
                    flags.intValue();
                    SettingsScreens.GenProviderSection(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer);
                    return unit;
                }
            case 4:
                {
                    flags.intValue();
                    SettingsScreens.AcrSection(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer);
                    return unit;
                }
            case 5:
                {
                    flags.intValue();
                    ChatItemContentKt.renderTyping(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer);
                    return unit;
                }
            case 6:
                {
                    flags.intValue();
                    SettingsScreens.ServersSection(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer);
                    return unit;
                }
            case 7:
                {
                    flags.intValue();
                    SettingsScreens.DiagnosticsSection(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer);
                    return unit;
                }
            // Covers kind 8 and every kind outside 0 to 7, including negative values.
            default:
                {
                    flags.getClass();
                    int scope = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    Function2 dummyState = ThemeSingletons.content;
                    ComposeUtils.AppTheme(scope, composer);
                    return unit;
                }
        }
    }
}
