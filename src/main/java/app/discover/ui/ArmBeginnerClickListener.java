/*
 * Each click builds a fresh, frameless confirmation Dialog and wires its yes and no buttons to
 * DiscoverFragment.startArmBeginner, passing "yes" or "no". No state is kept between clicks, so
 * repeated taps each create a separate dialog.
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
 * Asks yes or no in a dialog, then starts the arm beginner plan with the answer as "yes" or "no".
 */
public class ArmBeginnerClickListener implements View.OnClickListener {
	public final DiscoverFragment fragment;

	public ArmBeginnerClickListener(DiscoverFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {

		// requireContext throws when the fragment is detached, so a click that arrives late stops
		// here before any dialog exists.
		final Dialog dialog =
				new Dialog(fragment.requireContext());

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_header_confirm_polygon);
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		// This later call wins, so Back closes the dialog; taps outside still do not.
		dialog.setCancelable(true);

		// bt_yes and bt_no must be present in dialog_header_confirm_polygon, or the lookup gives
		// null and wiring the listener throws.
		Button yesbtn = (Button) dialog.findViewById(R.id.bt_yes);
		yesbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The dialog is hidden before the plan starts, so it does not stay on top.
				dialog.hide();
				fragment.startArmBeginner("yes");
			}
		});

		Button nobtn = (Button) dialog.findViewById(R.id.bt_no);
		nobtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.hide();
				fragment.startArmBeginner("no");
			}
		});

		dialog.show();
	}
}
