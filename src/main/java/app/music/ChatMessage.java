/*
 * An immutable chat message: whether it is the user's own (me), its text, the songs attached and
 * an optional feel. Two constructors exist: the mask constructor always leaves feel null, while
 * the four-argument one sets every field. copy builds a new message in which mask bits choose
 * between the passed text and feel and the old ones, and songs always carry over. equals, hashCode
 * and toString cover all four fields.
 */
package app.music;

import app.util.StringBuilderUtils;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class ChatMessage {
    public final boolean me;
    public final String text;
    public final List<Long> songs;

    public final String feel;

    // Bit 4 of mask leaves songs at its default, the empty list.
    public ChatMessage(boolean me, String text, List songs, int mask) { this(me, text, (mask & 4) != 0 ? EmptyList.INSTANCE : songs, null); }
    /**
     * The only constructor that can set feel; songs must not be null, because hashCode calls
     * songs.hashCode().
     */
    public ChatMessage(boolean me, String text, List songs, String feel) {
        super();
        this.me = me; this.text = text; this.songs = songs; this.feel = feel;
    }

    // Copy with a new text and feel; bit 2 of mask keeps the old text, bit 8 the old feel.
    public static ChatMessage copy(ChatMessage message, String text, String feel, int mask) {
        boolean me = message.me;
        if ((mask & 2) != 0) {
            text = message.text;
        }
        List songs = message.songs;
        // Example: with mask 10 (bits 2 and 8), both text and feel are taken from message and the
        // arguments are ignored; with mask 0, both arguments are used, and a null feel stays null.
        String newFeel = (mask & 8) != 0 ? message.feel : feel;
        return new ChatMessage(me, text, songs, newFeel);
    }

    public final boolean getMe() {
        return me;
    }

    public final String getText() {
        return text;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChatMessage)) {
            return false;
        }
        ChatMessage other = (ChatMessage) o;
        if (me != other.me) {
            return false;
        }
        if (!Intrinsics.areEqual(text, other.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(songs, other.songs)) {
            return false;
        }
        if (!Intrinsics.areEqual(feel, other.feel)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order equals compares them; a null feel adds 0 at the end.
        int result = StringBuilderUtils.mixString(Boolean.hashCode(me) * 31, 31, text);
        result = (songs.hashCode() + result) * 31;
        return result + (feel == null ? 0 : feel.hashCode());
    }

    @Override
    public final String toString() {
        // The label is "Msg", not the class name.
        return "Msg(me=" + me + ", text=" + text + ", songs=" + songs + ", feel=" + feel + ")";
    }
}
