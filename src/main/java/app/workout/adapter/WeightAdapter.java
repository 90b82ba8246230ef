/*
 * Shows weight history rows with a weight, a date and the change from the next entry in the list.
 * Each weight is stored as a pound string in weightLbs and is shown either in pounds or, when
 * weightUnit is "kg", converted at 0.453592 kg per pound, both rounded to two decimals. The change
 * is the current entry minus the next one; a status image is rotated and tinted by its sign. The
 * last row has no next entry, so its change text is blank and its image hidden.
 */
package app.workout.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import com.app.simple.yoga.home.Workout.R;
import com.ixlevia.components.model.WeightDetails;

import java.util.ArrayList;
import java.util.List;

public class WeightAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    public List<WeightDetails> weights = new ArrayList<>();
    public Context context;
    /**
     * Null or any value other than "kg" (case ignored) means pounds. Set it before the rows bind,
     * or notify the adapter after changing it.
     */
    public String weightUnit;

    public WeightAdapter(Context context, List<WeightDetails> items) {
        weights = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return weights.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WeightViewHolder) {
            WeightViewHolder view = (WeightViewHolder) holder;
            WeightDetails entry = weights.get(position);

            //set weights
            if(weightUnit !=null && weightUnit.equalsIgnoreCase("kg")){
                // weightLbs must parse as a double or a NumberFormatException is thrown during
                // bind.
                double lb = Double.parseDouble(entry.weightLbs);
                double kg = lb * 0.453592;
                // Rounds to two decimals: 150 lb is 68.0388 kg, times 100 rounds to 6804, giving
                // "68.04 KG".
                double rounded = Math.round(kg * 100);
                view.weight.setText(String.valueOf(rounded / 100)+ " KG");
            }else{
                double lb = Double.parseDouble(entry.weightLbs);
                double rounded = Math.round(lb * 100);
                // String.valueOf keeps one decimal on whole values, so 150 shows "150.0 LB", while
                // 150.456 rounds to "150.46 LB".
                view.weight.setText(String.valueOf(rounded / 100)+ " LB");
            }

            //set diff, ui
            if(position == (weights.size() - 1)){
                view.weightDiff.setText("");
                view.status.setVisibility(View.INVISIBLE);
            }else{
                WeightDetails nextEntry = weights.get(position + 1);
                if(weightUnit !=null && weightUnit.equalsIgnoreCase("kg")){
                    // Each weight is converted before subtracting, and the difference is rounded
                    // once afterwards.
                    double kgNextBefore = (Double.parseDouble(nextEntry.weightLbs)  * 0.453592);
                    double kgCurrentBefore = (Double.parseDouble(entry.weightLbs)   * 0.453592);
                    double diff = kgCurrentBefore - kgNextBefore;
                    double rounded = Math.round(diff * 100);
                    double value = rounded / 100;
                    // Rounding happens first, so a change under 0.005 in either direction, such as
                    // 0.004 or -0.004, becomes 0.0 and takes the no-change branch.
                    if(value > 0){
                        view.weightDiff.setText("+" + String.valueOf(value) + " KG");
                        view.status.setRotation(135);
                        // A rise turns the image by 135 degrees and tints it red_A100; no change
                        // uses 0 degrees and a fall 315, both tinted green_A700.
                        view.status.setColorFilter(ContextCompat.getColor(context, R.color.red_A100), PorterDuff.Mode.MULTIPLY);
                    }else if(value == 0){
                        view.weightDiff.setText(String.valueOf(value) + " KG");
                        view.status.setRotation(0);
                        view.status.setColorFilter(ContextCompat.getColor(context, R.color.green_A700), PorterDuff.Mode.MULTIPLY);
                        view.weightDiff.setText(String.valueOf(value) + " KG");
                    }else{
                        // No sign is added here, since String.valueOf already prints the minus, as
                        // in "-1.5 KG".
                        view.status.setRotation(315);
                        view.status.setColorFilter(ContextCompat.getColor(context, R.color.green_A700), PorterDuff.Mode.MULTIPLY);
                        view.weightDiff.setText(String.valueOf(value) + " KG");
                    }

                }else{
                    // Current minus next: 160 lb followed by 158 lb gives +2.0 and takes the rise
                    // branch.
                    double diff = Double.parseDouble(entry.weightLbs) - Double.parseDouble(nextEntry.weightLbs);
                    double rounded = Math.round(diff * 100);
                    double value = rounded / 100;
                    if(value > 0){
                        view.weightDiff.setText("+" + String.valueOf(value) + " LB");
                        view.status.setRotation(135);
                        view.status.setColorFilter(ContextCompat.getColor(context, R.color.red_A100), PorterDuff.Mode.MULTIPLY);
                    }else if(value == 0){
                        view.weightDiff.setText(String.valueOf(value) + " LB");
                        view.status.setRotation(0);
                        view.status.setColorFilter(ContextCompat.getColor(context, R.color.green_A700), PorterDuff.Mode.MULTIPLY);
                        view.weightDiff.setText(String.valueOf(value) + " LB");
                    }else{
                        view.status.setRotation(315);
                        view.status.setColorFilter(ContextCompat.getColor(context, R.color.green_A700), PorterDuff.Mode.MULTIPLY);
                        view.weightDiff.setText(String.valueOf(value) + " LB");
                    }
                }

                // Shown again here because a reused holder may have been hidden while it held the
                // last row.
                view.status.setVisibility(View.VISIBLE);
            }

            //set date
            view.date.setText(entry.weightDate);


        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the list itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_weight_history, viewGroup, false);
        RecyclerView.ViewHolder vh = new WeightViewHolder(v);
        return vh;
    }

    /**
     * Finds the row's four child views once when the row is inflated, so each bind only updates
     * them.
     */
    public class WeightViewHolder extends RecyclerView.ViewHolder {
        public TextView date;
        public TextView weight;
        public ImageView status;
        public TextView weightDiff;

        public WeightViewHolder(View view) {
            super(view);
            status = (ImageView) view.findViewById(R.id.weightStatus);
            weight = (TextView) view.findViewById(R.id.weight);
            date = (TextView) view.findViewById(R.id.wdate);
            weightDiff = (TextView) view.findViewById(R.id.weightdiff);
        }
    }

}
