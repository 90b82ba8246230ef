/*
 * Holds one process-wide AtomicBoolean named loaded, initially false, that any thread can read or
 * set atomically.
 */
package app.assets.flags;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AssetFlags {
    public static final AtomicBoolean loaded = new AtomicBoolean();
}
