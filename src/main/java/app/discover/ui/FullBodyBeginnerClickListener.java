/*
 * Each click creates a new confirmation Dialog without a title or window frame and wires its yes
 * and no buttons to DiscoverFragment.startFullBodyBeginner. Unlike the sibling listeners, the
 * buttons dismiss the dialog instead of hiding it, so every click leaves nothing behind once it is
 * answered.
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
 * Opens the stretching prompt for the fullbody beginner section. A new dialog is built on every
 * click.
 */
public class FullBodyBeginnerClickListener implements View.OnClickListener {
    public final DiscoverFragment fragment;

    public FullBodyBeginnerClickListener(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The dialog variable is never reassigned, so it is effectively final and the anonymous
        // button listeners below can capture it.
        Dialog dialog = new Dialog(fragment.requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_header_confirm_polygon);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // The transparent window background lets the layout's own shape show without the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // This later call is the one that takes effect: Back closes the prompt, but outside taps
        // do not.
        dialog.setCancelable(true);
        ((Button) dialog.findViewById(R.id.bt_yes)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismiss() removes the dialog instead of only hiding it, so no hidden Dialog
                // stays attached to the fragment's context after a choice.
                dialog.dismiss();
                // Both buttons close the prompt first. The "yes" or "no" passed here is stored as
                // the stretching choice.
                FullBodyBeginnerClickListener.this.fragment.startFullBodyBeginner("yes");
            }
        });
        ((Button) dialog.findViewById(R.id.bt_no)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The qualified FullBodyBeginnerClickListener.this.fragment reaches the outer
                // listener's field from inside the anonymous class; it is the same fragment that
                // built the dialog.
                FullBodyBeginnerClickListener.this.fragment.startFullBodyBeginner("no");
            }
        });
        dialog.show();
    }
}
