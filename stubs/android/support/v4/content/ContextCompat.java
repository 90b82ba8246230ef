// Stand-in: the support library's ContextCompat, called by the served ratingdialog 1.0.8;
// mapped onto androidx's, as a jetifier would.
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {
    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
