/*
 * Orders library search matches by title, then by artist.
 */
package app.ui;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

import app.music.Song;

/**
 * Orders two songs by title and falls back to artist only on equal titles; both arguments must be
 * Song objects, or the casts throw.
 */
public final class SongComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        // compareValues puts a null title before any non-null one and returns 0 when both are
        // null.
        int byTitle = ComparisonsKt.compareValues(((Song) a).title, ((Song) b).title);
        return byTitle != 0 ? byTitle : ComparisonsKt.compareValues(((Song) a).artist, ((Song) b).artist);
    }
}
