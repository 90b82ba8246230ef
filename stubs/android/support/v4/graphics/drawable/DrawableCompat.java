// Stand-in: the support library's DrawableCompat, called by the served ratingdialog 1.0.8;
// mapped onto androidx's, as a jetifier would.
package android.support.v4.graphics.drawable;

import android.graphics.drawable.Drawable;

public class DrawableCompat {
    public static void setTint(Drawable drawable, int tint) {
        androidx.core.graphics.drawable.DrawableCompat.setTint(drawable, tint);
    }
}
