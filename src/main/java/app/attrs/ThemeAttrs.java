/*
 * Holds a fixed, ordered array of integer attribute ids that are read by index.
 */
package app.attrs;

/**
 * Attribute resource ids.
 */

public final class ThemeAttrs {

    public static final int[] themeAttrs = new int[]{
            2130968749,
            2130968750,
            2130968751,
            2130968753,
            2130968755,
            2130968756,
            2130968757,
            2130968758
    };
}
