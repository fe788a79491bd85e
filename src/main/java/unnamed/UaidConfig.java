/*
 * Compile-time constants for the build type, the debug flag and a class name string.
 */
package unnamed;

public final class UaidConfig {
    public static final String buildType = "release";
    public static final boolean debugEnabled = false;

    public static final String uaidClassName = "com.bytedance.ad.common.uaid";
}
