// Stand-in: the support library's AppCompatDialog, which the served ratingdialog 1.0.8 extends;
// mapped onto androidx's, as a jetifier would.
package android.support.v7.app;

import android.content.Context;

public class AppCompatDialog extends androidx.appcompat.app.AppCompatDialog {
    public AppCompatDialog(Context context) {
        super(context);
    }
}
