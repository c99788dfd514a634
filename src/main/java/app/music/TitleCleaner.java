/*
 * Helpers that clean song titles: they strip trailing bracket groups and split "A - B" strings on
 * a spaced dash. Both patterns are built once in the static initialiser and shared. pickTitle uses
 * the split to choose the part that differs from a known title.
 */
package app.music;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import kotlin.Pair;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class TitleCleaner {
    public static final Regex splitPattern;
    public static final Regex bracketPattern;
    public static String cleanedTitle = "";
    public static String cleanedArtist = "";
    public static long lastTimestamp;
    public static int lastCount;
    public static String lastSource = "";
    
    static {
        // Matches a hyphen, en dash or em dash with whitespace on both sides.
        splitPattern = new Regex("\\s+[—–-]\\s+");
        // Matches a trailing group opened by an ASCII or full-width parenthesis, a lenticular
        // bracket or a square bracket, with an optional closer, at the end of the string.
        bracketPattern = new Regex("\\s*[（(【\\[][^（(【\\[]*[）)】\\]]?\\s*$");
    }
    
    // Repeatedly strips a trailing bracketed suffix, never leaving an empty title
    public static String stripBrackets(String text) {
        Intrinsics.checkNotNullParameter((Object)text, "t");
        String s = StringsKt.trim((CharSequence) text).toString();
        // For "Song (Live) [Remix]", the first pass gives "Song (Live)", the second gives "Song",
        // and the third changes nothing and stops.
        while (true) {
            final Regex bracketPattern = TitleCleaner.bracketPattern;
            Intrinsics.checkNotNullParameter((Object)s, "input");
            final String replaceAll = bracketPattern.toPattern().matcher(s).replaceAll("");
            Intrinsics.checkNotNullExpressionValue((Object)replaceAll, "replaceAll(...)");
            final String string = StringsKt.trim((CharSequence) replaceAll).toString();
            text = s;
            // If a pass would empty the text, the loop stops and returns the previous value, so
            // "(Live)" comes back unchanged.
            if (Intrinsics.areEqual((Object)string, (Object)s) || string.length() == 0) {
                break;
            }
            s = string;
        }
        return text;
    }
    
    public static Pair splitArtistTitle(final String text) {
        Intrinsics.checkNotNullParameter((Object)text, "x");
        // The limit of 2 splits only at the first dash, so "A - B - C" gives "A" and "B - C".
        final List list = TitleCleaner.splitPattern.split(text, 2);
        if (list.size() != 2) {
            return null;
        }
        final String string = StringsKt.trim((CharSequence) (String)list.get(0)).toString();
        final String string2 = StringsKt.trim((CharSequence) (String)list.get(1)).toString();
        Pair parts;
        // Returns null when either side is empty after D0.
        if (string.length() == 0) {
            parts = null;
        }
        else if (string2.length() == 0) {
            parts = null;
        }
        else {
            parts = new Pair((Object)string, (Object)string2);
        }
        return parts;
    }
    
    public static String pickTitle(final String title, final String sub) {
        Intrinsics.checkNotNullParameter((Object)title, "title");
        Intrinsics.checkNotNullParameter((Object)sub, "sub");
        final Pair splitArtistTitle = splitArtistTitle(sub);
        String picked;
        if (splitArtistTitle == null) {
            picked = sub;
        }
        else {
            // The pair's k holds the first part and l holds the second.
            final String first = (String)splitArtistTitle.getFirst();
            final String normalizeKey = LibraryManager.normalizeKey(first);
            final String normalizeKey2 = LibraryManager.normalizeKey(title);
            picked = first;
            // When the first part repeats the title, the second part is the one wanted
            if (normalizeKey.equals(normalizeKey2)) {
                // For sub "X - Y": title "X" picks "Y", while any other title picks "X".
                picked = (String)splitArtistTitle.getSecond();
            }
        }
        return picked;
    }
}
