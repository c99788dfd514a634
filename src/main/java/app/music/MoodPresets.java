/*
 * Builds, once at class load, a fixed ordered list of eight FeelEntry presets. Each entry passes
 * two label strings, two float values, a prompt string and an optional Pair of floats. Only the
 * first three entries carry a Pair; the other five pass null, so code reading that last value must
 * handle its absence.
 */
package app.music;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.ArraysKt;

public abstract class MoodPresets {
    /**
     * Raw-typed list backed by the array from ArraysKt.asList, so its size is fixed: elements can
     * be replaced but not added or removed.
     */
    public static final List<FeelEntry> presets;

    static {
        // Entries keep their declaration order, so a preset's index in the list stays the same.
        presets = ArraysKt.asList(new FeelEntry[]{
                new FeelEntry("\u4f4e\u843d", "\u6709\u70b9\u4f4e\u843d", 0.2f, 0.25f, "\u5148\u966a\u4f60\u5f85\u4e00\u4f1a\u513f\uff0c\u518d\u6162\u6162\u4eae\u8d77\u6765\uff1a", new Pair(Float.valueOf(0.72f), Float.valueOf(0.5f))),
                new FeelEntry("\u75b2\u60eb", "\u597d\u7d2f", 0.4f, 0.12f, "\u4e0d\u5435\u4f60\uff0c\u4e00\u70b9\u70b9\u628a\u7cbe\u795e\u627e\u56de\u6765\uff1a", new Pair(Float.valueOf(0.62f), Float.valueOf(0.42f))),
                new FeelEntry("\u70e6\u8e81", "\u5fc3\u91cc\u5f88\u70e6", 0.3f, 0.8f, "\u5148\u987a\u7740\u8fd9\u80a1\u52b2\uff0c\u518d\u4e00\u70b9\u70b9\u9759\u4e0b\u6765\uff1a", new Pair(Float.valueOf(0.55f), Float.valueOf(0.2f))),
                new FeelEntry("\u60f3\u54ed", "\u60f3\u54ed", 0.12f, 0.15f, "\u60f3\u54ed\u5c31\u54ed\u4e00\u4f1a\u513f\uff0c\u6211\u5728\uff1a", null),
                new FeelEntry("\u5e73\u9759", "\u633a\u5e73\u9759\u7684", 0.55f, 0.2f, "\u90a3\u5c31\u5b89\u5b89\u9759\u9759\u7684\uff1a", null),
                new FeelEntry("\u4e13\u6ce8", "\u8981\u4e13\u5fc3\u505a\u4e8b", 0.5f, 0.35f, "\u4e0d\u6253\u6270\u4f60\uff0c\u8fd9\u4e9b\u9002\u5408\u4e13\u5fc3\uff1a", null),
                new FeelEntry("\u5f00\u5fc3", "\u5fc3\u60c5\u4e0d\u9519", 0.85f, 0.65f, "\u597d\u5fc3\u60c5\uff0c\u63a5\u7740\u4eae\u4e0b\u53bb\uff1a", null),
                new FeelEntry("\u60f3\u71c3", "\u60f3\u71c3\u4e00\u4e0b", 0.75f, 0.92f, "\u97f3\u91cf\u8c03\u5927\uff1a", null)
        });
    }
}
