/*
 * Presents ProgrammsData rows in a RecyclerView from the itemupr layout, each with an image, a
 * title and a button. The ViewHolder keeps references to the three views. onBindViewHolder loads
 * the image, sets the title and shows the button on every row except position 5.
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

public class DataUrp extends RecyclerView.Adapter<DataUrp.ViewHolder> {

    private LayoutInflater inflater;
    private List<ProgrammsData> programms;
    private Context context;
    public DataUrp(Context context, List<ProgrammsData> programms) {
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
        // INVISIBLE keeps the button's space so rows stay aligned, and the explicit VISIBLE branch
        // restores the button on a holder recycled from position 5.
        if (position == 5){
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
        Button ToButton;
        final ImageView imageView;
        final TextView nameView;
        ViewHolder(View view){
            super(view);
            // button5 must exist in itemupr, or ToButton stays null and setVisibility throws
            // during binding.
            ToButton = view.findViewById(R.id.button5);
            imageView = view.findViewById(R.id.image);
            nameView = view.findViewById(R.id.name);
        }
    }
}
