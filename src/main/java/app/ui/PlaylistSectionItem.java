/*
 * Two entries of the library list. Built from (lib, onSync, query) it is the search bar, whose
 * edits go into query. Built from (lib, time, onSync) it is the import panel shown while the
 * library is empty, whose sync button runs onSync.
 */
package app.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import app.music.LibState;

public final class PlaylistSectionItem implements Function3 {
    public final int kind;
    public final LibState lib;
    public final Function0 onSync;
    public final MutableState query;
    public final MutableFloatState time;

    public PlaylistSectionItem(LibState lib, Function0 onSync, MutableState query) {
        this.kind = 0;
        this.lib = lib;
        this.onSync = onSync;
        this.query = query;
        this.time = null;
    }

    public PlaylistSectionItem(LibState lib, MutableFloatState time, Function0 onSync) {
        this.kind = 1;
        this.lib = lib;
        this.time = time;
        this.onSync = onSync;
        this.query = null;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        LazyItemScope scope = (LazyItemScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$item");
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (this.kind == 0) {
            MutableState query = this.query;
            composer.startReplaceGroup(-1270523511);
            boolean queryChanged = composer.changed(query);
            Object cached = composer.rememberedValue();
            // The edit callback writes the new text into query (SettingsUpdater kind 11 sets a
            // state to the value it is given).
            if (queryChanged || cached == Composer.Companion.getEmpty()) {
                cached = new SettingsUpdater(query, 11);
                composer.updateRememberedValue(cached);
            }
            Function1 onChange = (Function1) cached;
            composer.endReplaceGroup();
            // Bit 2 of defaults leaves the hint at searchBar's own default text.
            PlaylistScreens.searchBar((String) query.getValue(), null, onChange, composer, 0, 2);
        } else {
            PlaylistScreens.importStatusPanel(this.lib, this.time, this.onSync, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
