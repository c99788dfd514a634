/*
 * Holds one listening summary as an immutable value. It has a title and span, a from/to range,
 * play, song and artist counts, top items, apps, a latest entry, mood, persona, line and a day
 * count. The constructor rejects a null title, span, persona or line, while top, topArtist, apps,
 * latest and mood are taken as given. equals, hashCode and toString cover every field in
 * declaration order, so two recaps built from the same data compare equal and can serve as map
 * keys.
 */
package app.music;

import kotlin.Pair;
import app.util.HashUtils;
import kotlin.jvm.internal.Intrinsics;
import app.util.StringBuilderUtils;

import java.util.ArrayList;
import java.util.List;

public final class Recap {
    public final String title;
    public final String span;
    public final long from;
    public final long to;
    public final int plays;
    public final int songs;
    public final int artists;
    public final List<Pair<Song, Integer>> top;
    public final Pair<String, Integer> topArtist;
    public final ArrayList<Pair<String, Integer>> apps;
    public final String latest;
    public final String mood;
    public final String persona;
    public final String line;
    public final int days;
    /**
     * The list arguments are stored as passed, so later changes to those lists show through this
     * recap.
     */
    public Recap(String title, String span, long from, long to, int plays, int songs, int artists, List topData, Pair topArtist, ArrayList apps, String latest, String mood, String persona, String line, int days) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(span, "span");
        Intrinsics.checkNotNullParameter(persona, "persona");
        Intrinsics.checkNotNullParameter(line, "line");

        this.title = title;
        this.span = span;
        this.from = from;
        this.to = to;
        this.plays = plays;
        this.songs = songs;
        this.artists = artists;
        this.top = topData;
        this.topArtist = topArtist;
        this.apps = apps;
        this.latest = latest;
        this.mood = mood;
        this.persona = persona;
        this.line = line;
        this.days = days;
    }

    public final int getPlays() {
        return plays;
    }

    public final String getSpan() {
        return span;
    }

    @Override
    public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }

            if (!(obj instanceof Recap)) {
                return false;
            }

            Recap recap = (Recap) obj;
            if (!Intrinsics.areEqual(title, recap.title)) {
                return false;
            }

            if (!Intrinsics.areEqual(span, recap.span)) {
                return false;
            }

            if (from != recap.from) {
                return false;
            }

            if (to != recap.to) {
                return false;
            }

            if (plays != recap.plays) {
                return false;
            }

            if (songs != recap.songs) {
                return false;
            }

            if (artists != recap.artists) {
                return false;
            }

            // top and apps are compared element by element through List.equals, so the same items
            // in another order make two recaps unequal.
            if (!top.equals(recap.top)) {
                return false;
            }

            // topArtist, latest and mood may be null, and Intrinsics.areEqual treats two nulls as
            // equal.
            if (!Intrinsics.areEqual(topArtist, recap.topArtist)) {
                return false;
            }

            if (!apps.equals(recap.apps)) {
                return false;
            }

            if (!Intrinsics.areEqual(latest, recap.latest)) {
                return false;
            }

            if (!Intrinsics.areEqual(mood, recap.mood)) {
                return false;
            }

            if (!Intrinsics.areEqual(persona, recap.persona)) {
                return false;
            }

            if (!Intrinsics.areEqual(line, recap.line)) {
                return false;
            }

            return days == recap.days;
    }

    @Override
    public final int hashCode() {
        // Chains title, span, from and to through the hashing helpers with factor 31. The later
        // fields spell out the same scheme: each partial hash is added and then multiplied by 31.
        int spanHash = StringBuilderUtils.mixLong(StringBuilderUtils.mixLong(StringBuilderUtils.mixString(this.title.hashCode() * 31, 31, this.span), 31, this.from), 31, this.to);
        int playsHash = HashUtils.hashInt(this.plays, spanHash, 31);
        int songsHash = HashUtils.hashInt(this.songs, playsHash, 31);
        int artistsHash = HashUtils.hashInt(this.artists, songsHash, 31);
        int l = (this.top.hashCode() + artistsHash) * 31;
        Pair flag = this.topArtist;

        // A null optional field adds 0, which keeps hashCode consistent with equals letting two
        // nulls match.
        int i1 = (l + (flag == null ? 0 : flag.hashCode())) * 31;
        int j1 = (this.apps.hashCode() + i1) * 31;
        String s = this.latest;
        int k1 = (j1 + (s == null ? 0 : s.hashCode())) * 31;
        String s1 = this.mood;
        int c = StringBuilderUtils.mixString(StringBuilderUtils.mixString((k1 + (s1 != null ? s1.hashCode() : 0)) * 31, 31, this.persona), 31, this.line);
        // days is added last without a further multiply, which ends the chain.
        return Integer.hashCode(this.days) + c;
    }

    @Override
    public final String toString() {
        // Lists every field, including the full top and apps lists, so the text can be long.
        return "Recap(title=" + this.title + ", span=" + this.span + ", from=" + this.from + ", to=" + this.to + ", plays=" + this.plays + ", songs=" + this.songs + ", artists=" + this.artists + ", top=" + this.top + ", topArtist=" + this.topArtist + ", apps=" + this.apps + ", latest=" + this.latest + ", mood=" + this.mood + ", persona=" + this.persona + ", line=" + this.line + ", days=" + this.days + ")";
    }

}
