/*
 * Supplies ThreeTenBP time-zone rules from an Android asset. As a ZoneRulesInitializer, its
 * initializeProviders opens the named asset, reads it into a TzdbZoneRulesProvider and registers
 * that provider with ZoneRulesProvider. The context and asset name are fixed when the object is
 * built.
 */
package app.assets.flags;

import android.content.Context;

import org.threeten.bp.zone.TzdbZoneRulesProvider;
import org.threeten.bp.zone.ZoneRulesInitializer;
import org.threeten.bp.zone.ZoneRulesProvider;

import java.io.IOException;
import java.io.InputStream;

public final class AssetLoadTask extends ZoneRulesInitializer {
    public final Context context;
    public final String assetName;

    public AssetLoadTask(Context context, String assetName) {
        this.context = context;
        this.assetName = assetName;
    }

    /**
     * Opens the named asset, builds the provider, closes the stream, then hands it on.
     */
    @Override
    public void initializeProviders() {
        InputStream is = null;
        TzdbZoneRulesProvider provider;
        try {
            is = context.getAssets().open(assetName);
            // The provider reads the whole stream in its constructor, which is needed because the
            // finally block closes the stream straight after.
            provider = new TzdbZoneRulesProvider(is);
        } catch (IOException ioe) {
            // A missing or unreadable asset becomes an unchecked IllegalStateException, so
            // registration below is never reached.
            throw new IllegalStateException(assetName + " missing from assets", ioe);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
        // Registration sits outside the try, after the stream is closed; a failing close is
        // swallowed and does not skip it.
        ZoneRulesProvider.registerProvider(provider);
    }
}
