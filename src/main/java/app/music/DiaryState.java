/*
 * An immutable pair made of a list of logged moods and a map of notes. copy builds a new state in
 * which mask bits choose between the passed values and the old ones. equals, hashCode and toString
 * cover both fields, and neither field may be null.
 */
package app.music;

import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

// The logged moods and the notes that go with them.
public final class DiaryState {
        public final List<MoodLog> moods;
        public final Map<String, String> notes;

        public DiaryState(List moods, Map notes) {
            super();
            this.moods = moods; this.notes = notes;
        }

        // Copy; bit 1 of mask keeps the old moods, bit 2 the old notes.
        public static DiaryState copy(DiaryState state, List moods, Map notes, int mask) {
            // Example: mask 1 keeps the old moods and uses the passed notes; mask 3 returns an
            // equal copy of state, whatever is passed.
            if ((mask & 1) != 0) {
                moods = state.moods;
            }
            if ((mask & 2) != 0) {
                notes = state.notes;
            }
            return new DiaryState(moods, notes);
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof DiaryState)) {
                return false;
            }
            DiaryState other = (DiaryState) o;
            if (!Intrinsics.areEqual(moods, other.moods)) {
                return false;
            }
            if (!Intrinsics.areEqual(notes, other.notes)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Both fields are dereferenced, so a null moods or notes throws here.
            int result = moods.hashCode() * 31;
            return notes.hashCode() + result;
        }

        @Override
        public final String toString() {
            return "DiaryState(moods=" + moods + ", notes=" + notes + ")";
        }
    }
