/*
 * Handles the confirm button of the hard plan's start dialog. It hides the dialog and writes the
 * tapped day's routine id, day name and day id into the ID_STORAGE preferences, together with
 * stretching "yes" and the hard plan's background key. It then starts ExercisesList, which can
 * read those values back because the intent itself carries none.
 */
package app.discover.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.ixlevia.components.activity.article.ExercisesList;
import com.ixlevia.components.model.DaysDetails;

/**
 * Confirms the start dialog with stretching: stores the chosen day in ID_STORAGE, then opens
 * ExercisesList.
 */
public class HardPlanStartYesListener implements View.OnClickListener {
   /**
    * The fragment supplies the context, the activity whose preferences are written, and the
    * startActivity call.
    */
   public final HardPlanFragment fragment;
    public final DaysDetails details;
  public final   Dialog dialog;
    public HardPlanStartYesListener(HardPlanFragment fragment, Dialog dialog, DaysDetails details) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.details = details;
    }
    @Override
    public void onClick(View v) {
        // The dialog is only hidden, not dismissed, before the next screen opens.
        dialog.hide();
        Intent intent = new Intent(fragment.requireContext(), ExercisesList.class);
        // Both requireContext above and getActivity here assume that the fragment is still
        // attached when the button is tapped.
        SharedPreferences sharedPreference =  fragment.getActivity().getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putString("routineId", details.routineId);
        editor.putString("type", details.dayName);
        editor.putString("dayId", details.dayId);
        // This is the only value that differs from HardPlanStartNoListener.
        editor.putString("stretching", "yes");
        editor.putString("routineBg", "yoga_workout_hard");
        // apply() writes to disk later but updates the in-memory preferences at once, so the next
        // screen already sees these values.
        editor.apply();
        fragment.startActivity(intent);
    }
}
