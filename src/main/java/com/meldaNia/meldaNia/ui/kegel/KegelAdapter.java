/*
 * Binds each day entry to a row that shows its day label and timer text. At bind time it reads the
 * Mydata preferences and marks a row done when the value stored under its position equals its id.
 * Pressing play on an unfinished day starts KegelActivity with that day's id, length and position,
 * while a finished day only opens an information dialog. The list is replaced from outside through
 * the public buttons field.
 */
package com.meldaNia.meldaNia.ui.kegel;

import android.app.Dialog;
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

public class KegelAdapter extends RecyclerView.Adapter<KegelAdapter.ViewHolder> {

    /**
     * Replaced by the fragment once the config arrives, followed by notifyDataSetChanged; it must
     * not be null because getItemCount reads its size.
     */
    public List<KegelButton> buttons;
    LayoutInflater inflater;
    Context context;

    public KegelAdapter(Context context, List<KegelButton> buttons) {
        this.buttons = buttons;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.kegel_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Read on every bind, so progress written by KegelActivity shows as soon as the rows are
        // bound again.
        SharedPreferences sPref = context.getSharedPreferences("Mydata", Context.MODE_PRIVATE);
        String savedText = sPref.getString(String.valueOf(position), "");
        final KegelButton configButton = buttons.get(position);
        holder.day.setText(configButton.day);
        holder.time.setText(configButton.timer);
        // Reset first because a recycled row may still carry the done background.
        holder.play.setBackgroundResource(R.drawable.buttontocard);

        // done is worked out again from preferences on each bind, e.g. the row at position 2 with
        // id 3 is done when key "2" holds "3".
        configButton.done = 0;

        if (savedText.equals(String.valueOf(configButton.id))) {
            holder.play.setBackgroundResource(R.drawable.done);
            configButton.done = 1;
        }

        // Days with id 6 or 7 get no play button; a reused row gets it back.
        if (configButton.id == 6 || configButton.id == 7) {
            holder.play.setVisibility(View.GONE);
        } else {
            holder.play.setVisibility(View.VISIBLE);
        }

        holder.play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = holder.itemView.getContext();
                // A day not done opens the exercise; a done one only shows the already-done dialog.
                if (configButton.done == 0) {
                    Intent intent = new Intent(context, KegelActivity.class);
                    intent.putExtra("id", configButton.id);
                    intent.putExtra("time", configButton.time);
                    intent.putExtra("ex", "kegel");
                    // The position becomes the key under which KegelActivity later writes its
                    // finish mark.
                    intent.putExtra("position", position);
                    intent.putExtra("Activ", "Activ");
                    context.startActivity(intent);
                } else {
                    final Dialog dialog = new Dialog(context);
                    dialog.setContentView(R.layout.dialog_kegel_two);
                    TextView superText = dialog.findViewById(R.id.super_text);
                    TextView dayText = dialog.findViewById(R.id.day_text);
                    Button ok = dialog.findViewById(R.id.ButOkKegel);

                    // Day 1 gets its own text; any other day has a message built around its id.
                    if (configButton.id == 1) {
                        dayText.setText(context.getString(R.string.kegel_dialog_two_first_day));
                    } else {
                        dayText.setText(context.getString(R.string.kegel_dialog_two_other_day_start)+" "+configButton.id+" "+context.getString(R.string.kegel_dialog_two_other_day_end));
                    }

                    superText.setText(context.getString(R.string.kegel_dialog_two_end));

                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return buttons.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        TextView day, time;
        Button play;

        /**
         * Looks up the row's views once for each inflated row.
         */
        ViewHolder(View view) {
            super(view);
            cardView = view.findViewById(R.id.cardview);
            day = view.findViewById(R.id.day);
            time = view.findViewById(R.id.time);
            play = view.findViewById(R.id.play_btn);
        }
    }
}
