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

import d.k.a.c.a_2;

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

public class SuggestionAdapter extends RecyclerView.g_2<RecyclerView.d0> implements Filterable {

    static {
        SuggestionAdapter.class.toString();
    }

    public Context context;
    public d.k.a.d.a_2 avatarGenerator;
    public ChipsInput chipsInput;

    public List<a_2> allItems = new ArrayList<>();
    public List<a_2> originalItems = new ArrayList<>();
    public List<a_2> visibleItems = new ArrayList<>();

    // for filtering
    public SuggestionFilter filter;

    public ColorStateList backgroundTint;
    public ColorStateList textTint;

    public SuggestionAdapter(Context context, RecyclerView rec, List<? extends a_2> list,  ChipsInput chipsInput, ColorStateList backgroundTint, ColorStateList textTint) {
        this.context = context;

        // Sorts the caller's list in place with a primary-strength collator for the default
        // locale, so case and accents are ignored: "apple" and "Äpple" compare equal.
        Collections.sort(list, new Comparator() {
            @Override public int compare(Object object1, Object object2) {

                a_2 c1 = (a_2) object1;
                a_2 c2 = (a_2) object2;

                Collator collator = Collator.getInstance(Locale.getDefault());
                collator.setStrength(Collator.PRIMARY);
                return collator.compare(c1.a(), c2.a());
            }
        });

        // The three lists start as separate lists holding the same items; filtering only ever
        // rewrites visibleItems.
        allItems.addAll(list);
        originalItems.addAll(list);
        visibleItems.addAll(list);

        avatarGenerator = new d.k.a.d.a_2(this.context);
        this.backgroundTint = backgroundTint;
        this.textTint = textTint;
        this.chipsInput = chipsInput;

        // construction always ends with a NullPointerException
        throw null;
    }

    /**
     * The row count follows the filtered list, not every item.
     */
    @Override
    public int a() {
        return visibleItems.size();
    }

    @Override
    public void e(RecyclerView.d0 holder, int position) {

        SuggestionViewHolder suggestionViewHolder = (SuggestionViewHolder) holder;

        // Avatar precedence is the URI, then the drawable, then a bitmap generated from the label.
        // When chipsInput.K is false, the avatar is hidden whatever the chip holds.
        final a_2 chip = visibleItems.get(position);

        // avatar (AVATAR) - can be null
        if (chipsInput.K && chip.c() != null) {

            suggestionViewHolder.avatarView.setVisibility(View.VISIBLE);
            suggestionViewHolder.avatarView.setImageURI(chip.c());

        } else if (chipsInput.K && chip.b() != null) {

            suggestionViewHolder.avatarView.setVisibility(View.VISIBLE);
            suggestionViewHolder.avatarView.setImageDrawable(chip.b());

        } else if (chipsInput.K) {

            suggestionViewHolder.avatarView.setVisibility(View.VISIBLE);
            suggestionViewHolder.avatarView.setImageBitmap(avatarGenerator.a(chip.a()));

        } else {

            suggestionViewHolder.avatarView.setVisibility(View.GONE);

        }

        // label (LABEL)
        suggestionViewHolder.labelView.setText(chip.a());

        // info (INFO) - can be null
        if (chip.d() != null) {

            suggestionViewHolder.infoView.setVisibility(View.VISIBLE);
            suggestionViewHolder.infoView.setText(chip.d());

        } else {

            suggestionViewHolder.infoView.setVisibility(View.GONE);

        }

        // Only the tint list's default color is applied to the row background.
        if (backgroundTint != null) {
            suggestionViewHolder.a.getBackground().setColorFilter(backgroundTint.getDefaultColor(), PorterDuff.Mode.SRC_ATOP);
        }

        if (textTint != null) {
            suggestionViewHolder.labelView.setTextColor(textTint);
            // Info text reuses the label tint's default color at alpha 150 of 255, about 59
            // percent opacity.
            suggestionViewHolder.infoView.setTextColor(Color.argb(150,
                    Color.red(textTint.getDefaultColor()),
                    Color.green(textTint.getDefaultColor()),
                    Color.blue(textTint.getDefaultColor())));
        }

        suggestionViewHolder.a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (chipsInput != null) {
                    throw null;
                }
            }
        });

    }

    @Override
    public RecyclerView.d0 f(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(context)
                .inflate(R.layout.item_list_filterable, parent, false);

        return new SuggestionViewHolder(v);

    }

    @Override
    public Filter getFilter() {
        // Created once and reused. Its source is the originalItems list itself, so later changes
        // to originalItems show up in later filtering.
        if (filter == null) {

            filter = new SuggestionFilter(this, originalItems);

        }
        return filter;
    }

    /**
     * Filter chip suggestions
     */
    public class SuggestionFilter extends Filter {

        public List<a_2> source;
        public List<a_2> matches;

        public SuggestionFilter(SuggestionAdapter adapter, List<a_2> list) {
            source = list;
            matches = new ArrayList<>();
        }

        @Override
        public FilterResults performFiltering(CharSequence charSequence) {

            // One matches list is reused across runs and cleared first; publishResults copies its
            // contents into visibleItems instead of keeping the reference.
            matches.clear();
            FilterResults results = new FilterResults();

            // An empty query restores every source item.
            if (charSequence.length() == 0) {
                matches.addAll(source);

            } else {
                // The query is lowercased and trimmed only at its ends. Labels match by substring
                // as they are, while info text loses all whitespace first, so info "555 1234"
                // matches query "5551".
                String filterPattern = charSequence.toString().toLowerCase().trim();
                // Each chip is added at most once, and a label match is checked before info.
                for (a_2 chip :source ) {

                    // label
                    if (chip.a().toLowerCase().contains(filterPattern)) {

                        matches.add(chip);

                    } else if (chip.d() != null && chip.d().toLowerCase().replaceAll("\\s","").contains(filterPattern)) {

                        matches.add(chip);
                    }

                }

            }

            results.values = matches;
            results.count = matches.size();

            return results;
        }

        @Override
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {
            visibleItems.clear();
            visibleItems.addAll((ArrayList) filterResults.values);
            c.b();
        }

    }



    /**
     * View holder for suggestion row item
     */
    public class SuggestionViewHolder extends RecyclerView.d0 {

        public CircleImageView avatarView;
        public TextView labelView;
        public TextView infoView;

        public SuggestionViewHolder(View hView) {
            super(hView);

            avatarView = hView.findViewById(R.id.avatar);
            labelView = hView.findViewById(R.id.label);
            infoView = hView.findViewById(R.id.info);

        }

    }

}
