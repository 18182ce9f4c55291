/*
 * Displays ProgrammsData entries in a RecyclerView built from the itemupr layout, where each row
 * has an image, a title and a button. The ViewHolder caches the three views. onBindViewHolder
 * fills the image and title for the position and sets the button's visibility, hiding it only on
 * the row at position 8.
 */
package com.meldaNia.meldaNia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.meldaNia.R;

import java.util.List;

public class DataHronic extends RecyclerView.Adapter<DataHronic.ViewHolder> {

    private LayoutInflater inflater;
    private List<ProgrammsData> programms;
    private Context context;
    public DataHronic(Context context, List<ProgrammsData> programms) {
        this.programms = programms;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.itemupr, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ProgrammsData programme = this.programms.get(position);
        Glide
                .with(context)
                .load(programme.getImage())
                .into(holder.imageView);

        holder.nameView.setText(programme.getTitle());
        // INVISIBLE hides the button but keeps its space, so the row height does not change. The
        // else branch is needed because a recycled holder may arrive with the button still hidden
        // from position 8.
        if (position == 8){
            holder.ToButton.setVisibility(View.INVISIBLE);
        } else {
            holder.ToButton.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public int getItemCount() {
        return programms.size();
    }
    public class ViewHolder extends  RecyclerView.ViewHolder{
        /**
         * Unlike the other two views this field is not final, but only the constructor assigns it.
         */
        Button ToButton;
        final ImageView imageView;
        final TextView nameView;
        ViewHolder(View view){
            super(view);
            ToButton = view.findViewById(R.id.button5);
            imageView = view.findViewById(R.id.image);
            nameView = view.findViewById(R.id.name);
        }
    }
}
