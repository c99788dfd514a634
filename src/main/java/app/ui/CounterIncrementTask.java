/*
 * Toggles the favourite status of the captured station, then raises the counter by one, so each
 * toggle leaves the counter with a new value.
 */
package app.ui;

import kotlin.Unit;

import androidx.compose.runtime.MutableIntState;
import kotlin.jvm.functions.Function0;

public final class CounterIncrementTask implements Function0 {
    public final app.music.Station station;
    public final MutableIntState counter;
    public final int id;

    public CounterIncrementTask(app.music.Station station, MutableIntState counter, int id) {
        this.id = id;
        this.station = station;
        this.counter = counter;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableIntState navigator = this.counter;
        app.music.Station station = this.station;
        // Both branches run the same code, so the id has no effect on behaviour.
        switch (this.id) {
            case 0: {
                app.music.RadioStations radioStations = app.music.RadioStations.INSTANCE;
                app.music.RadioStations.toggleFavorite(station);
                // The increment comes after toggleFavorite, so the counter changes only once the
                // toggle call has returned without throwing.
                navigator.setIntValue(navigator.getIntValue() + 1);
                break;
            }
            default: {
                app.music.RadioStations radioStations = app.music.RadioStations.INSTANCE;
                app.music.RadioStations.toggleFavorite(station);
                navigator.setIntValue(navigator.getIntValue() + 1);
                break;
            }
        }
        return unit;
    }
}
