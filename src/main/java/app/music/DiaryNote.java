/*
 * An immutable diary note: a title and text, plus an open link, a play id and a cover that may
 * each be missing. equals compares all five fields with null-safe equality. hashCode mixes them in
 * the same order, treating a null playId or cover as 0. toString prints a "Note(...)" line with
 * short labels.
 */
package app.music;

import app.util.StringBuilderUtils;
import kotlin.jvm.internal.Intrinsics;

// A diary note with an optional link, play id and cover.
public final class DiaryNote {
            public final String title;
            public final String text;
            public final String openUrl;
            public final Long playId;
            public final String cover;
            /**
             * title must be non-null, because hashCode calls title.hashCode() directly; playId and
             * cover may be null.
             */
            public DiaryNote(String title, String text, String openUrl, Long playId, String cover) {
                super();
                this.title = title; this.text = text; this.openUrl = openUrl; this.playId = playId; this.cover = cover;
            }

            @Override
            public final boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof DiaryNote)) {
                    return false;
                }
                DiaryNote other = (DiaryNote) o;
                if (!Intrinsics.areEqual(title, other.title)) {
                    return false;
                }
                if (!Intrinsics.areEqual(text, other.text)) {
                    return false;
                }
                if (!Intrinsics.areEqual(openUrl, other.openUrl)) {
                    return false;
                }
                // playId is a boxed Long, so it is compared by value through areEqual and not by
                // reference.
                if (!Intrinsics.areEqual(playId, other.playId)) {
                    return false;
                }
                if (!Intrinsics.areEqual(cover, other.cover)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                // Mixes title, then text, then openUrl, each step seeded with the previous result.
                int result = StringBuilderUtils.mixString(StringBuilderUtils.mixString(title.hashCode() * 31, 31, text), 31, openUrl);
                result = (result + (playId == null ? 0 : playId.hashCode())) * 31;
                return result + (cover != null ? cover.hashCode() : 0);
            }

            @Override
            public final String toString() {
                // openUrl is printed under the label "open" and playId under "play".
                return StringBuilderUtils.finish(new StringBuilder("Note(title=").append(title).append(", text=").append(text).append(", open=")
                        .append(openUrl).append(", play=").append(playId).append(", cover="), cover, ")");
            }
        }
