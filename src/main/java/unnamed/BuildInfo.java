package unnamed;

/**
 * 构筑信息
 */
public final class BuildInfo {
    /**
     * BUILD_TYPE
     */
    public static final String BUILD_TYPE = "release";

    /**
     * FLAVOR
     */
    public static final String FLAVOR = "";

    /**
     * LIBRARY_PACKAGE_NAME
     */
    public static final String LIBRARY_PACKAGE_NAME = "com.jakewharton.rxbinding";

    /**
     * VERSION_CODE
     */
    public static final int VERSION_CODE = -1;

    /**
     * VERSION_NAME
     */
    public static final String VERSION_NAME = "";

    /**
     * DEBUG
     */
    public static final boolean DEBUG = false;
}
