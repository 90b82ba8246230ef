/*
 * Reads the running JVM's java.version property once, during class initialization, and turns it
 * into a single feature number.
 */
package app.sysinfo;

public class JavaVersion {
    // Major Java version: "1.8.0" gives 8, "11.0.2" gives 11
    public static final int javaFeatureVersion;

    static {
        String[] parts = System.getProperty("java.version").split("[._]");
        int firstPart = Integer.parseInt(parts[0]);
        // Versions in the older 1.x scheme carry the feature number in the second part.
        if (firstPart == 1 && parts.length > 1) {
            javaFeatureVersion = Integer.parseInt(parts[1]);
        } else {
            javaFeatureVersion = firstPart;
        }
    }
}
