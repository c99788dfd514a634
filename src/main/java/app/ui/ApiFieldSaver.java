/*
 * Saves an edited AI setting in three steps. The raw text goes into the in-memory state, a trimmed
 * copy is persisted under a preference key picked by kind, and the draft is reset to empty. The
 * three branches differ only in that key, so adding a setting means a new kind value and branch.
 * When PlayerUi.prefs is still null, persistence is skipped silently, yet state and draft are
 * still updated.
 */
package app.ui;

import androidx.compose.runtime.MutableState;




import android.content.SharedPreferences;
import app.core.PlayerUi;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Commit callback for the AI settings fields.
 *
 * <p>kind selects the persisted pref (0 = key, 1 = base, else model). On
 * commit, the state is set to the value, the trimmed value is written via
 * {@link SharedPreferences}, and the draft is cleared.
 */
public final class ApiFieldSaver implements Function1 {
    /**
     * Fixed at construction; any value other than 0 or 1 writes the model key.
     */
    public final int kind;
    /**
     * Receives the untrimmed text, so it can differ from what was persisted.
     */
    public final MutableState state;
    public final MutableState draft;

    public ApiFieldSaver(MutableState state, MutableState draft, int kind) {
        this.kind = kind;
        this.state = state;
        this.draft = draft;
    }

    @Override
    public final Object invoke(Object input) {
        switch (kind) {
            case 0: {
                String value = (String) input;
                // A null input throws here before state, prefs or draft are touched.
                Intrinsics.checkNotNullParameter(value, "it");
                state.setValue(value);
                SharedPreferences prefs = PlayerUi.prefs;
                if (prefs != null) {
                    SharedPreferences.Editor editor = prefs.edit();
                    if (editor != null) {
                        // Only the stored copy is trimmed, e.g. " abc " stays as typed in state
                        // but is saved as "abc".
                        SharedPreferences.Editor editor1 = editor.putString("aiKey", StringsKt.trim(value).toString());
                        if (editor1 != null) {
                            // apply updates the in-memory preferences at once and writes to disk
                            // in the background, so a failed disk write is not reported here.
                            editor1.apply();
                        }
                    }
                }
                // Cleared only after the value has been stored, so the draft is emptied on every
                // successful commit.
                draft.setValue("");
                return Unit.INSTANCE;
            }
            case 1: {
                String value = (String) input;
                Intrinsics.checkNotNullParameter(value, "it");
                state.setValue(value);
                SharedPreferences prefs = PlayerUi.prefs;
                if (prefs != null) {
                    SharedPreferences.Editor editor = prefs.edit();
                    if (editor != null) {
                        SharedPreferences.Editor editor1 = editor.putString("aiBase", StringsKt.trim(value).toString());
                        if (editor1 != null) {
                            editor1.apply();
                        }
                    }
                }
                draft.setValue("");
                return Unit.INSTANCE;
            }
            default: {
                String value = (String) input;
                Intrinsics.checkNotNullParameter(value, "it");
                state.setValue(value);
                SharedPreferences prefs = PlayerUi.prefs;
                if (prefs != null) {
                    SharedPreferences.Editor editor = prefs.edit();
                    if (editor != null) {
                        SharedPreferences.Editor editor1 = editor.putString("aiModel", StringsKt.trim(value).toString());
                        if (editor1 != null) {
                            editor1.apply();
                        }
                    }
                }
                draft.setValue("");
                return Unit.INSTANCE;
            }
        }
    }
}
