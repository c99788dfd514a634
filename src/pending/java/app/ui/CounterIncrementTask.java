/*
 * Toggles the favourite status of the captured station, then raises the counter by one, so each
 * toggle leaves the counter with a new value.
 */
package app.ui;

public final class CounterIncrementTask implements a3.a_2 {
    public final app.music.Station station;
    public final J.h0_2 counter;
    public final int id;

    public CounterIncrementTask(app.music.Station station, J.h0_2 counter, int id) {
        this.id = id;
        this.station = station;
        this.counter = counter;
    }

    @Override
    public final Object b() {
        O2.n_2 unit = O2.n_2.a;
        J.h0_2 navigator = this.counter;
        app.music.Station station = this.station;
        // Both branches run the same code, so the id has no effect on behaviour.
        switch (this.id) {
            case 0: {
                app.music.RadioStations radioStations = app.music.RadioStations.INSTANCE;
                app.music.RadioStations.toggleFavorite(station);
                // The increment comes after toggleFavorite, so the counter changes only once the
                // toggle call has returned without throwing.
                navigator.k(navigator.j() + 1);
                break;
            }
            default: {
                app.music.RadioStations radioStations = app.music.RadioStations.INSTANCE;
                app.music.RadioStations.toggleFavorite(station);
                navigator.k(navigator.j() + 1);
                break;
            }
        }
        return unit;
    }
}
