/*
 * Holds compile-time constants for a release build with debugging disabled, all public static
 * final.
 */
package app.buildinfo;

public final class BuildInfo {
	public static final String applicationId = "com.alibaba.android.arouter";
	public static final String buildType = "release";
	public static final boolean debugEnabled = false;
	public static final int versionCode = -1;
	public static final String versionName = "";
}
