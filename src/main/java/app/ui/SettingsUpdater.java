/*
 * Takes one value from a callback and routes it by id into the captured state. Ids 0, 1, 2, 9, 10,
 * 11 and 13 only copy a String into the state. Ids 3 to 8 also store the text, after StringsKt.trim and
 * toString, under their own preference key. Id 12 stores a Boolean in the state, id 14 persists it
 * as "autoplay", and the default id handles only the switch-on of "weather".
 */
package app.ui;

import androidx.compose.runtime.MutableState;



import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function1;

public final class SettingsUpdater implements Function1 {
    public final int id;
    public final MutableState state;

    /**
     * The same state is shared by every branch, and the id alone decides which branch runs on each
     * call.
     */
    public SettingsUpdater(MutableState state, int id) {
        this.id = id;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        MutableState state = this.state;
        // Each String branch casts value to String, so a non-String argument throws
        // ClassCastException before the state is touched.
        switch (this.id) {
            case 0: {
                String text = (String) value;
                Intrinsics.checkNotNullParameter(text, "it");
                state.setValue(text);
                break;
            }
            case 1: {
                String text = (String) value;
                Intrinsics.checkNotNullParameter(text, "it");
                state.setValue(text);
                break;
            }
            case 2: {
                String text = (String) value;
                Intrinsics.checkNotNullParameter(text, "it");
                state.setValue(text);
                break;
            }
            case 3: {
                String text = (String) value;
                Intrinsics.checkNotNullParameter(text, "it");
                state.setValue(text);
                // For ids 3 to 8, the state keeps the raw text, while the stored preference holds
                // StringsKt.trim((CharSequence) text).toString(), so the two need not be equal.
                android.content.SharedPreferences sharedPreferences = app.core.PlayerUi.prefs;
                // If prefs is null, the state still changes but nothing is stored. Each null check
                // stops the chain without failing.
                if (sharedPreferences != null) {
                    android.content.SharedPreferences.Editor edit = sharedPreferences.edit();
                    if (edit != null) {
                        // Ids 3 to 8 write distinct keys (acrHost, acrKey, acrSecret, genKey,
                        // genBase, genModel), so editing one field never overwrites another's
                        // stored value.
                        android.content.SharedPreferences.Editor putString = edit.putString("acrHost", StringsKt.trim((CharSequence) text).toString());
                        if (putString != null) {
                            // apply returns at once and writes in the background, so this callback
                            // never waits on disk.
                            putString.apply();
                        }
                    }
                }
                break;
            }
            case 4: {
                String text = (String) value;
                Intrinsics.checkNotNullParameter(text, "it");
                state.setValue(text);
                android.content.SharedPreferences sharedPreferences = app.core.PlayerUi.prefs;
                if (sharedPreferences != null) {
                    android.content.SharedPreferences.Editor edit = sharedPreferences.edit();
                    if (edit != null) {
                        android.content.SharedPreferences.Editor putString = edit.putString("acrKey", StringsKt.trim((CharSequence) text).toString());
                        if (putString != null) {
                            putString.apply();
                        }
                    }
                }
                break;
            }
            case 5: {
                String text = (String) value;
                Intrinsics.checkNotNullParameter(text, "it");
                state.setValue(text);
                android.content.SharedPreferences sharedPreferences = app.core.PlayerUi.prefs;
                if (sharedPreferences != null) {
                    android.content.SharedPreferences.Editor edit = sharedPreferences.edit();
                    if (edit != null) {
                        android.content.SharedPreferences.Editor putString = edit.putString("acrSecret", StringsKt.trim((CharSequence) text).toString());
                        if (putString != null) {
                            putString.apply();
                        }
                    }
                }
                break;
            }
            case 6: {
                String text = (String) value;
                Intrinsics.checkNotNullParameter(text, "it");
                state.setValue(text);
                android.content.SharedPreferences sharedPreferences = app.core.PlayerUi.prefs;
                if (sharedPreferences != null) {
                    android.content.SharedPreferences.Editor edit = sharedPreferences.edit();
                    if (edit != null) {
                        android.content.SharedPreferences.Editor putString = edit.putString("genKey", StringsKt.trim((CharSequence) text).toString());
                        if (putString != null) {
                            putString.apply();
                        }
                    }
                }
                break;
            }
            case 7: {
                String text = (String) value;
                Intrinsics.checkNotNullParameter(text, "it");
                state.setValue(text);
                android.content.SharedPreferences sharedPreferences = app.core.PlayerUi.prefs;
                if (sharedPreferences != null) {
                    android.content.SharedPreferences.Editor edit = sharedPreferences.edit();
                    if (edit != null) {
                        android.content.SharedPreferences.Editor putString = edit.putString("genBase", StringsKt.trim((CharSequence) text).toString());
                        if (putString != null) {
                            putString.apply();
                        }
                    }
                }
                break;
            }
            case 8: {
                String text = (String) value;
                Intrinsics.checkNotNullParameter(text, "it");
                state.setValue(text);
                android.content.SharedPreferences sharedPreferences = app.core.PlayerUi.prefs;
                if (sharedPreferences != null) {
                    android.content.SharedPreferences.Editor edit = sharedPreferences.edit();
                    if (edit != null) {
                        android.content.SharedPreferences.Editor putString = edit.putString("genModel", StringsKt.trim((CharSequence) text).toString());
                        if (putString != null) {
                            putString.apply();
                        }
                    }
                }
                break;
            }
            case 9: {
                String text = (String) value;
                Intrinsics.checkNotNullParameter(text, "it");
                state.setValue(text);
                break;
            }
            case 10: {
                String text = (String) value;
                Intrinsics.checkNotNullParameter(text, "it");
                java.util.List gradients = app.ui.PlaylistScreens.gradients;
                state.setValue(text);
                break;
            }
            case 11: {
                String text = (String) value;
                Intrinsics.checkNotNullParameter(text, "it");
                state.setValue(text);
                break;
            }
            case 12: {
                Boolean checked = (Boolean) value;
                boolean booleanValue = checked.booleanValue();
                java.util.List prompts = ChatItemContentKt.quickPrompts;
                // A null value throws NullPointerException at booleanValue, one line earlier, so
                // the state is only set for a real Boolean.
                state.setValue(checked);
                break;
            }
            case 13: {
                String text = (String) value;
                Intrinsics.checkNotNullParameter(text, "it");
                state.setValue(text);
                break;
            }
            case 14: {
                Boolean checked = (Boolean) value;
                boolean booleanValue = checked.booleanValue();
                android.content.SharedPreferences sharedPreferences = app.core.PlayerUi.prefs;
                if (sharedPreferences != null) {
                    android.content.SharedPreferences.Editor edit = sharedPreferences.edit();
                    if (edit != null) {
                        // Id 14 persists before updating the state, the reverse of ids 3 to 8.
                        // Both true and false are written under "autoplay".
                        android.content.SharedPreferences.Editor putBoolean = edit.putBoolean("autoplay", booleanValue);
                        if (putBoolean != null) {
                            putBoolean.apply();
                        }
                    }
                }
                state.setValue(checked);
                break;
            }
            default:
                // The default id reacts only to true: it stores "weather" as true and sets the
                // state to TRUE. A false value changes neither, so this branch can switch the
                // setting on but never off.
                if (((Boolean) value).booleanValue()) {
                    android.content.SharedPreferences sharedPreferences = app.core.PlayerUi.prefs;
                    if (sharedPreferences != null) {
                        android.content.SharedPreferences.Editor edit = sharedPreferences.edit();
                        if (edit != null) {
                            android.content.SharedPreferences.Editor putBoolean = edit.putBoolean("weather", true);
                            if (putBoolean != null) {
                                putBoolean.apply();
                            }
                        }
                    }
                    state.setValue(Boolean.TRUE);
                    break;
                }
                break;
        }
        // Every branch returns Unit.INSTANCE, never the value it received.
        return unit;
    }
}
