/*
 * Works out the running JVM's major version once, when the class loads, from the java.version
 * system property. parseVersion first tries the dotted form, falls back to leading digits, and
 * settles on 6 when both fail.
 */
package unnamed;

public final class JavaVersion {
	// 当前版本编号
	public static final int currentVersion = detectCurrentVersion();

	/**
	 * 检测并获取Java虚拟机的版本号
	 * @return Java虚拟机的版本号
	 */
	public static int detectCurrentVersion() {
		return JavaVersion.parseVersion(System.getProperty("java.version"));
	}

    public static int parseVersion(String version) {
		int dottedVersion = parseDottedVersion(version);
		if (dottedVersion != -1) {
			return dottedVersion;
		}
		// For example, "17-ea" fails the dotted parse because it splits into a single element,
		// "17-ea", which is not a number; the leading digits then give 17.
		int leadingVersion = parseLeadingDigits(version);
		if (leadingVersion != -1) {
			return leadingVersion;
		}
		// 无法解析时按Java 6处理
		return 6;
	}

	public static int parseLeadingDigits(String version) {
		try {
			StringBuilder versionNumber = new StringBuilder();
			for (int ch = 0; ch < version.length(); ch++) {
				char ca = version.charAt(ch);
				if (!Character.isDigit(ca)) {
					break;
				}
				versionNumber.append(ca);
			}
			// If the first character is not a digit, nothing is collected, parseInt throws, and
			// the method returns -1.
			return Integer.parseInt(versionNumber.toString());
		}
		catch (NumberFormatException ex) {
			return -1;
		}
	}

	/**
	 * 解析虚拟机版本
	 *
	 * @param version java虚拟机版本
	 * @return 版本数字
	 */
	public static int parseDottedVersion(String version) {
		try {
			// Splits on dots and underscores, so "1.8.0_292" becomes 1, 8, 0 and 292, while
			// "11.0.2" gives 11 directly.
			String[] versionElements = version.split("[._]");
			String majorVersion = versionElements[0];
			int major = Integer.parseInt(majorVersion);
			// The old "1.x" scheme puts the real version in the second field, so "1.8.0" returns
			// 8; a bare "1" has no second field and returns 1.
			if (major == 1 && versionElements.length > 1) {
				majorVersion = versionElements[1];
				return Integer.parseInt(majorVersion);
			}
			return major;
		}
		catch (NumberFormatException ex) {
			return -1;
		}
	}

	/**
	 * 获取当前Java虚拟机版本号
	 * @return 版本号
	 */
	public static int getCurrentVersion() {
		return currentVersion;
	}

	/**
	 * 当前Java虚拟机版本是否不低于Java9
	 * @return true if the version is higher than 8
	 */
	public static boolean isAtLeastJava9() {
		return (getCurrentVersion() >= 9);
	}

}
