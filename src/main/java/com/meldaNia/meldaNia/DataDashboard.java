/*
 * Shows a list of ProgrammsData in a RecyclerView, with each row built from the itemdasgboard
 * layout to hold an image and a title. onCreateViewHolder inflates the row, and the ViewHolder
 * looks up its two views once. onBindViewHolder then fills them for each position, reusing the
 * held views as rows scroll.
 */
package com.meldaNia.meldaNia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.meldaNia.R;

import java.util.List;

public class DataDashboard extends RecyclerView.Adapter<DataDashboard.ViewHolder> {
    private LayoutInflater inflater;
    private List<ProgrammsData> programms;
    private Context context;
    public DataDashboard(Context context, List<ProgrammsData> programms) {
        this.programms = programms;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.itemdasgboard, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ProgrammsData item = programms.get(position);
        // Glide fetches the image asynchronously into the held view, so a recycled row gets the
        // new item's picture instead of keeping the old one.
        Glide
                .with(context)
                .load(item.getImage())
                .into(holder.imageView);

        holder.nameView.setText(item.getTitle());
    }
    @Override
    public int getItemCount() {
        return programms.size();
    }
    public class ViewHolder extends  RecyclerView.ViewHolder{
        final ImageView imageView;
        final TextView nameView;
        ViewHolder(View view){
            super(view);
            imageView = view.findViewById(R.id.image);
            nameView = view.findViewById(R.id.name);
        }
    }
}
