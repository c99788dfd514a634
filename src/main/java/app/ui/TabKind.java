/*
 * Fixed set of eleven icon kinds, in declaration order.
 */
package app.ui;

public enum TabKind {
    Play,
    Pause,
    Next,
    Prev,
    Heart,
    HeartFill,
    More,
    Spark,
    Disc,
    Stack,
    Back
}
