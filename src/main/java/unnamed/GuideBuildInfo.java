/*
 * Holds fixed build facts as compile-time constants: the version name and code, the debug flag,
 * the library package, the flavor and the build type.
 */
package unnamed;

/**
 * Constants are inlined into callers at compile time; changes require recompiling them.
 */
public final class GuideBuildInfo {
    public static final String versionName = "2.2.0";
    public static final int versionCode = 22;
    public static final boolean debugEnabled = false;
    public static final String libraryPackage = "com.app.hubert.guide";
    public static final String buildFlavor = "";
    public static final String buildType = "release";
}
