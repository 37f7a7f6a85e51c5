// Stand-in for the maker's framework class stark.common.basic.utils.ProgressConvertUtil: seek bar progress <-> value in a range.
package stark.common.basic.utils;

public class ProgressConvertUtil {

    /**
     * Maps progress 0..maxProgress linearly onto min..max.
     */
    public static float progress2value(int progress, float min, float max, int maxProgress) {
        return min + (max - min) * progress / maxProgress;
    }

    /**
     * Maps value in min..max linearly onto 0..maxProgress, rounded.
     */
    public static int value2Progress(float value, float min, float max, int maxProgress) {
        return Math.round((value - min) / (max - min) * maxProgress);
    }
}
