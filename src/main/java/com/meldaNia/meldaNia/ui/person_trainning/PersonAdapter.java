/*
 * Shows each PersonButton as a card with its day and timer. A card is marked done when the
 * "PersonV1" preferences hold that button's id under the key of its row position. Tapping play
 * opens PersonActivityActivity with the id and the position. The owning activity replaces the
 * public list wholesale and then calls notifyDataSetChanged.
 */
package com.meldaNia.meldaNia.ui.person_trainning;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.meldaNia.R;

import java.util.List;

public class PersonAdapter extends RecyclerView.Adapter<PersonAdapter.ViewHolder> {

    LayoutInflater inflater;
    /**
     * Public so the owning activity can swap in a freshly parsed list. Callers must call
     * notifyDataSetChanged after replacing it.
     */
    public List<PersonButton> buttons;
    Context context;

    // data is passed into the constructor
    public PersonAdapter(Context context, List<PersonButton> buttons) {
        this.buttons = buttons;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.kegel_item, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Preferences are read on every bind, so a mark saved elsewhere shows as soon as the row
        // is rebound. The key is the position as text: row 3 reads "3". The default " " matches no
        // numeric id.
        SharedPreferences sPref = context.getSharedPreferences("PersonV1",Context.MODE_PRIVATE);
        String savedId = sPref.getString(String.valueOf(position),
                " ");

        final PersonButton configButton = buttons.get(position);
        holder.day.setText(configButton.day);
        holder.time.setText(configButton.timer);
        // The default background is set first because a recycled holder may still carry the done
        // drawable from another row.
        holder.play.setBackgroundResource(R.drawable.buttontocard);

        // Example: if key "2" holds "17" and this row's button id is 17, row 2 shows as done.
        if (savedId.equals(String.valueOf(configButton.id))){
            holder.play.setBackgroundResource(R.drawable.done);
        }

        holder.play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = holder.itemView.getContext();
                Intent intent = new Intent(context, PersonActivityActivity.class);
                intent.putExtra("id",configButton.id);
                intent.putExtra("position",position);
                intent.putExtra("Activ","Activ");
                context.startActivity(intent);

            }
        });

    }

    // total number of rows
    @Override
    public int getItemCount() {
        return buttons.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder {
        Button  play;
        TextView day,time;
        CardView cardView;

        ViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cardview);
            day = itemView.findViewById(R.id.day);
            time = itemView.findViewById(R.id.time);
            play = itemView.findViewById(R.id.play_btn);
        }


    }
}
