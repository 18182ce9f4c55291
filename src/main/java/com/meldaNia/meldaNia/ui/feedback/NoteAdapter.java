/*
 * Inflates item_settings rows and shows each NoteItem's icon, title and about text through the
 * views cached in ViewHolder. The click listener, set again on each bind, maps the row's id to an
 * activity class with a switch and starts it from the stored context. The notes list is held by
 * reference and only read here.
 */
package com.meldaNia.meldaNia.ui.feedback;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldaNia.R;

import java.util.List;

/**
 * Binds one row per NoteItem. A tap opens the screen of the row's id: 1 feedback, 2 reminders,
 * 3 literature, 4 notification help, 5 and 6 the survey.
 */
public class NoteAdapter extends RecyclerView.Adapter<NoteAdapter.ViewHolder> {

    private final LayoutInflater inflater;
    private final List<NoteItem> notes;
    Context context;

    public NoteAdapter(Context context, List<NoteItem> notes) {
        this.notes = notes;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_settings, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Final so the listener captures this row's note and not a later one.
        final NoteItem note = notes.get(position);
        holder.iconView.setImageResource(note.icon);
        holder.nameView.setText(note.title);
        holder.aboutView.setText(note.about);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Class screen;
                switch (note.id) {
                    case 1:
                        screen = FeedBackMainActivity.class;
                        break;
                    case 2:
                        screen = NoteSettingsActivity.class;
                        break;
                    case 3:
                        screen = LiteratureActivity.class;
                        break;
                    case 4:
                        screen = ErrorNotification.class;
                        break;
                    // Every id other than 1 to 4, not only 5 and 6, falls to the survey, so a new
                    // screen needs its own case.
                    default:
                        screen = SurveyActivity.class;
                }
                // No FLAG_ACTIVITY_NEW_TASK is added, so context needs to be an Activity.
                context.startActivity(new Intent(context, screen));
            }
        });
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }

    /**
     * Static, so holders keep no reference to the adapter.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView iconView;
        final TextView nameView;
        final TextView aboutView;

        ViewHolder(View view) {
            super(view);
            iconView = view.findViewById(R.id.icon_note);
            nameView = view.findViewById(R.id.name_note);
            aboutView = view.findViewById(R.id.about_note);
        }
    }
}
