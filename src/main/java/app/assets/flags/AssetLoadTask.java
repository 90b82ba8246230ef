package app.assets.flags;

import android.content.Context;

import j.a.a.t.b_2;
import j.a.a.t.g_2;
import j.a.a.t.h_2;

import java.io.IOException;
import java.io.InputStream;

public final class AssetLoadTask extends g_2 {
    public final Context context;
    public final String assetName;

    public AssetLoadTask(Context context, String assetName) {
        this.context = context;
        this.assetName = assetName;
    }

    /**
     * Opens the named asset, builds the values, closes the stream, then hands them on.
     */
    @Override
    public void a() {
        InputStream is = null;
        b_2 values;
        try {
            is = context.getAssets().open(assetName);
            values = new b_2(is);
        } catch (IOException ioe) {
            // A missing asset is fatal; it is rethrown unchecked with the cause kept.
            throw new IllegalStateException(assetName + " missing from assets", ioe);
        } finally {
            // Stays null when open() throws.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
        h_2.d(values);
    }
}
