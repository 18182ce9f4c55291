/*
 * Lists ProgrammsDataFour items in a RecyclerView using the productitem layout, with an image, a
 * title and a second text line per row. The ViewHolder finds the three views once for each
 * inflated row, and onBindViewHolder fills them for each position without any click handling.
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

public class DataFourProduct extends RecyclerView.Adapter<DataFourProduct.ViewHolder> {
    private LayoutInflater inflater;
    private List<ProgrammsDataFour> programms;
    private Context context;
    public DataFourProduct(Context context, List<ProgrammsDataFour> programms) {
        this.programms = programms;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.productitem, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // This local shadows the list field, so inside the method the name means the single item
        // at this position.
        ProgrammsDataFour programms = this.programms.get(position);
        Glide
                .with(context)
                .load(programms.getImage())
                .into(holder.imageView);

        holder.nameView.setText(programms.getTitle());
        // The second line is the same fixed string resource for every row and is not taken from
        // the item.
        holder.Naturali.setText(context.getResources().getString(R.string.Naturali));
    }
    @Override
    public int getItemCount() {
        return programms.size();
    }
    public class ViewHolder extends  RecyclerView.ViewHolder{
        final ImageView imageView;
        final TextView nameView;
        final TextView Naturali;
        ViewHolder(View view){
            super(view);
            imageView = view.findViewById(R.id.image);
            nameView = view.findViewById(R.id.name);
            // The third text view is the layout's textView11, the same id used by the other
            // productitem adapters.
            Naturali = view.findViewById(R.id.textView11);
        }
    }
}
