/*
 * Shows chip suggestions in a RecyclerView, lets the user narrow them by text, and adds a picked
 * one to a ChipsInput. The constructor sorts the given list by label and copies it into three
 * lists. SuggestionFilter searches originalItems and publishResults replaces visibleItems, which
 * is the list that getItemCount and onBindViewHolder read. Binding fills the avatar, label and
 * info views from the chip and applies the optional tints. It also sets a click that adds the chip
 * to chipsInput.
 */
package app.chips;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.simple.yoga.home.Workout.R;
import com.pchmn.materialchips.ChipsInput;

import com.pchmn.materialchips.model.ChipInterface;
import com.pchmn.materialchips.util.LetterTileProvider;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Adapter for suggestion recyclerview
 */

public class SuggestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    public Context context;
    public LetterTileProvider avatarGenerator;
    public ChipsInput chipsInput;

    public List<ChipInterface> allItems = new ArrayList<>();
    public List<ChipInterface> originalItems = new ArrayList<>();
    public List<ChipInterface> visibleItems = new ArrayList<>();

    // for filtering
    public SuggestionFilter filter;

    public ColorStateList backgroundTint;
    public ColorStateList textTint;

    /**
     * The caller's list is sorted in place before it is copied, so the caller sees the new order
     * too.
     */
    public SuggestionAdapter(Context context, RecyclerView rec, List<? extends ChipInterface> list,  ChipsInput chipsInput, ColorStateList backgroundTint, ColorStateList textTint) {
        this.context = context;

        Collections.sort(list, new Comparator() {
            @Override public int compare(Object object1, Object object2) {

                ChipInterface first = (ChipInterface) object1;
                ChipInterface second = (ChipInterface) object2;

                // PRIMARY strength ignores case and accents, so "Eclair" and "éclair" compare
                // equal and keep their relative order under the stable sort.
                Collator collator = Collator.getInstance(Locale.getDefault());
                collator.setStrength(Collator.PRIMARY);
                return collator.compare(first.getLabel(), second.getLabel());
            }
        });

        allItems.addAll(list);
        originalItems.addAll(list);
        visibleItems.addAll(list);

        avatarGenerator = new LetterTileProvider(this.context);
        this.backgroundTint = backgroundTint;
        this.textTint = textTint;
        this.chipsInput = chipsInput;
    }

    @Override
    public int getItemCount() {
        // The count follows the filtered list, so after a query only the matches are shown.
        return visibleItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever makes SuggestionViewHolder rows.
        SuggestionViewHolder suggestionViewHolder = (SuggestionViewHolder) holder;

        // Avatar precedence is the URI, then the drawable, then a bitmap generated from the label.
        // When chipsInput.chipHasAvatarIcon() is false, the avatar is hidden whatever the chip holds.
        final ChipInterface chip = visibleItems.get(position);

        // avatar (AVATAR) - can be null
        if (chipsInput.chipHasAvatarIcon() && chip.getAvatarUri() != null) {

            suggestionViewHolder.avatarView.setVisibility(View.VISIBLE);
            suggestionViewHolder.avatarView.setImageURI(chip.getAvatarUri());

        } else if (chipsInput.chipHasAvatarIcon() && chip.getAvatarDrawable() != null) {

            suggestionViewHolder.avatarView.setVisibility(View.VISIBLE);
            suggestionViewHolder.avatarView.setImageDrawable(chip.getAvatarDrawable());

        } else if (chipsInput.chipHasAvatarIcon()) {

            suggestionViewHolder.avatarView.setVisibility(View.VISIBLE);
            suggestionViewHolder.avatarView.setImageBitmap(avatarGenerator.getLetterTile(chip.getLabel()));

        } else {

            suggestionViewHolder.avatarView.setVisibility(View.GONE);

        }

        // label (LABEL)
        suggestionViewHolder.labelView.setText(chip.getLabel());

        // info (INFO) - can be null
        if (chip.getInfo() != null) {

            suggestionViewHolder.infoView.setVisibility(View.VISIBLE);
            suggestionViewHolder.infoView.setText(chip.getInfo());

        } else {

            suggestionViewHolder.infoView.setVisibility(View.GONE);

        }

        if (backgroundTint != null) {
            // Only the tint's default colour is used, painted over the row background with
            // SRC_ATOP, so the background's shape is kept.
            suggestionViewHolder.itemView.getBackground().setColorFilter(backgroundTint.getDefaultColor(), PorterDuff.Mode.SRC_ATOP);
        }

        if (textTint != null) {
            suggestionViewHolder.labelView.setTextColor(textTint);
            // The info text uses the text tint's colour at alpha 150 of 255, about 59% opacity, so
            // it reads as secondary to the label.
            suggestionViewHolder.infoView.setTextColor(Color.argb(150,
                    Color.red(textTint.getDefaultColor()),
                    Color.green(textTint.getDefaultColor()),
                    Color.blue(textTint.getDefaultColor())));
        }

        // A fresh listener is set on each bind, so a recycled row always adds the chip it
        // currently shows.
        suggestionViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (chipsInput != null) {
                    chipsInput.addChip(chip);
                }
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(context)
                .inflate(R.layout.item_list_filterable, parent, false);

        return new SuggestionViewHolder(v);

    }

    @Override
    public Filter getFilter() {
        // The filter is created on first use and reused afterwards; every run searches
        // originalItems.
        if (filter == null) {

            filter = new SuggestionFilter(this, originalItems);

        }
        return filter;
    }

    /**
     * Filter chip suggestions
     */
    public class SuggestionFilter extends Filter {

        public List<ChipInterface> source;
        public List<ChipInterface> matches;

        /**
         * source keeps a reference to the passed list rather than a copy, so later runs see
         * changes made to originalItems.
         */
        public SuggestionFilter(SuggestionAdapter adapter, List<ChipInterface> list) {
            source = list;
            matches = new ArrayList<>();
        }

        @Override
        public FilterResults performFiltering(CharSequence charSequence) {

            // One matches list is reused across runs and cleared first; each run publishes a copy
            // of it, so a later run cannot clear the list that publishResults is copying.
            matches.clear();
            FilterResults results = new FilterResults();

            // An empty query matches every source item in source order.
            if (charSequence.length() == 0) {
                matches.addAll(source);

            } else {
                // The query is lowercased and trimmed at its ends only. Labels are matched as a
                // lowercase substring. Info text also has all whitespace removed first, so the
                // query " Vel2 " becomes "vel2" and matches the info "Level 2" through "level2".
                String filterPattern = charSequence.toString().toLowerCase().trim();
                for (ChipInterface chip :source ) {

                    // label
                    if (chip.getLabel().toLowerCase().contains(filterPattern)) {

                        // The else-if adds a chip at most once per run, even when both its label
                        // and its info match.
                        matches.add(chip);

                    } else if (chip.getInfo() != null && chip.getInfo().toLowerCase().replaceAll("\\s","").contains(filterPattern)) {

                        matches.add(chip);
                    }

                }

            }

            results.values = new ArrayList<>(matches);
            results.count = matches.size();

            return results;
        }

        @Override
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Filter delivers this on the UI thread. The visible list is replaced wholesale and
            // the whole list redrawn, so row positions stay consistent with getItemCount.
            visibleItems.clear();
            visibleItems.addAll((ArrayList) filterResults.values);
            notifyDataSetChanged();
        }

    }



    /**
     * View holder for suggestion row item
     */
    public class SuggestionViewHolder extends RecyclerView.ViewHolder {

        public CircleImageView avatarView;
        public TextView labelView;
        public TextView infoView;

        public SuggestionViewHolder(View hView) {
            super(hView);

            // The inflated row layout must contain the avatar, label and info ids, because binding
            // uses all three views.
            avatarView = hView.findViewById(R.id.avatar);
            labelView = hView.findViewById(R.id.label);
            infoView = hView.findViewById(R.id.info);

        }

    }

}
