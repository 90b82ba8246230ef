/*
 * Holds two fixed integer attribute-id arrays, eight entries and one entry, read by index.
 */
package app.styles;

/**
 * Attribute resource ids.
 */

public final class StyleAttrs {

    public static final int[] chipStyleAttrs = new int[]{

            2130968636,
            2130968638,
            2130968839,
            2130968840,
            2130968841,
            2130968936,
            2130968999,
            2130969000,
    };

    public static final int[] chipExtraAttrs = new int[]{

            2130969123
    };
}
