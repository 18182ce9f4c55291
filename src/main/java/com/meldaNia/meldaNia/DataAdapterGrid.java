/*
 * Binds a list of programsdatagrid tiles into a RecyclerView grid, where each cell shows a loaded
 * image and a title with a seconds suffix. onCreateViewHolder inflates griditem, and the
 * ViewHolder caches its two views plus the locale string. onBindViewHolder fills the cell and
 * wires a click that opens ActivityActivity. The Intent carries the tapped position and two static
 * values read from MainMenu at click time, so those must be set before any tile is tapped.
 */
package com.meldaNia.meldaNia;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.meldaNia.ActivityActivity;
import com.meldaNia.R;

import java.util.List;

public class DataAdapterGrid extends RecyclerView.Adapter<DataAdapterGrid.ViewHolder> {
    private LayoutInflater inflater;
    private List<programsdatagrid> programms;
    private Context context;
    public DataAdapterGrid(Context context, List<programsdatagrid> programms) {
        this.programms = programms;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.griditem, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        programsdatagrid tile = this.programms.get(position);
        // Glide loads the image off the main thread and ties the request to this context's
        // lifecycle, so the title below is set before the picture appears.
        Glide
                .with(context)
                .load(tile.getImage())
                .into(holder.imageView);

        // The suffix follows the locale resource: with "RU" a title of "30" shows as "30 сек", and
        // with any other value it shows as "30 sec".
        if (holder.locale.equals("RU")){
            holder.nameView.setText(tile.getTitle()+ " сек");
        }
        else{
            holder.nameView.setText(tile.getTitle()+ " sec");}

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = holder.itemView.getContext();
                Intent intent = new Intent(context, ActivityActivity.class);
                intent.putExtra("ex",MainMenu.Exersise);
                intent.putExtra("Activ",MainMenu.FromActivity);
                intent.putExtra("position",position);
                context.startActivity(intent);

            }
        });
    }
    @Override
    public int getItemCount() {
        return programms.size();
    }
    public class ViewHolder extends  RecyclerView.ViewHolder{
        final ImageView imageView;
        final TextView nameView;
        String exercise;
        String locale;
        ViewHolder(View view){
            super(view);
            imageView = view.findViewById(R.id.image);
            nameView = view.findViewById(R.id.name);
            // The locale is read once per holder, so binding never repeats the resource lookup.
            locale = view.getResources().getString(R.string.locale);
        }
    }
}
