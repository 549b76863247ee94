/*
 * Holds the server URLs as public mutable statics that other code reads directly; apiBaseUrl is
 * the one switched while the app runs.
 */
package unnamed;

/**
 * Where the app's server is: settings that point at this machine. The system properties
 * hetang.apiBaseUrl, hetang.testApiBaseUrl, hetang.imageBaseUrl and hetang.uploadUrl override the
 * defaults; the test-server flag (AppConfig.setUseTestServer) switches between the two API URLs.
 */
public class ApiConstants {

	public static String releaseBaseUrl = System.getProperty("hetang.apiBaseUrl", "http://127.0.0.1:8080/");

	/**
	 * Only apiBaseUrl changes when AppConfig switches servers. imageBaseUrl and uploadUrl below
	 * are built from releaseBaseUrl once, when the class loads, so without their own properties
	 * they keep the release defaults.
	 */
	public static String testBaseUrl = System.getProperty("hetang.testApiBaseUrl", "http://127.0.0.1:8081/");

	/**
	 * Ends in "/": the service paths are relative to it.
	 */
	public static String apiBaseUrl = releaseBaseUrl;

	/**
	 * Stored image keys are shown at imageBaseUrl + key.
	 */
	public static String imageBaseUrl = System.getProperty("hetang.imageBaseUrl", releaseBaseUrl + "image/");

	/**
	 * Where uploads go.
	 */
	public static String uploadUrl = System.getProperty("hetang.uploadUrl", releaseBaseUrl + "upload");
}
