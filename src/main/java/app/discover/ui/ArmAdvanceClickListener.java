/*
 * Each click builds a fresh confirmation Dialog from the fragment's context, styles it without a
 * title or window frame, and shows it. The dialog's yes and no buttons each call
 * DiscoverFragment.startArmAdvance with the matching string. Nothing is stored between clicks, so
 * every tap produces a new, independent dialog.
 */
package app.discover.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.app.simple.yoga.home.Workout.R;

/**
 * Opens a yes/no dialog and passes the chosen answer to owner.startArmAdvance.
 */
public class ArmAdvanceClickListener implements View.OnClickListener {
    public final DiscoverFragment owner;

    public ArmAdvanceClickListener(DiscoverFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // requireContext throws if the fragment is detached, so a late click fails here before any
        // dialog is built.
        final Dialog dialog = new Dialog(owner.requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_header_confirm_polygon);
        // The setCancelable(true) call below overrides this one, so the back button still
        // dismisses the dialog while outside touches do not.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // A transparent window background lets the layout's own shape show through.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        // The layout must contain bt_yes and bt_no; otherwise findViewById returns null and
        // setOnClickListener throws.
        Button bt_yes = dialog.findViewById(R.id.bt_yes);
        bt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons close the dialog first and then start with their own flag.
                dialog.hide();
                // The answer string is the only difference between the two buttons, so
                // startArmAdvance receives exactly "yes" or "no".
                owner.startArmAdvance("yes");
            }
        });
        Button bt_no = dialog.findViewById(R.id.bt_no);
        bt_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.hide();
                owner.startArmAdvance("no");

            }
        });
        dialog.show();

    }
}
