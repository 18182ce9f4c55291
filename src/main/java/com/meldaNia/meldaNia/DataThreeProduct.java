/*
 * Shows ProgrammsDATATwo items in a RecyclerView using the productitem layout, with an image, a
 * title and a second text line per row. The ViewHolder resolves the views once per inflated row,
 * and onBindViewHolder fills them from the list by position.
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

public class DataThreeProduct extends RecyclerView.Adapter<DataThreeProduct.ViewHolder> {
    private LayoutInflater inflater;
    private List<ProgrammsDATATwo> programms;
    private Context context;
    public DataThreeProduct(Context context, List<ProgrammsDATATwo> programms) {
        this.programms = programms;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The productitem row is shared with the other product adapters, so the ids image, name
        // and textView11 must stay in that layout.
        View view = inflater.inflate(R.layout.productitem, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // This local hides the list field of the same name, so getImage and getTitle here are
        // called on the single item.
        ProgrammsDATATwo programms =this.programms.get(position);
        Glide
                .with(context)
                .load(programms.getImage())
                .into(holder.imageView);

        holder.nameView.setText(programms.getTitle());
        // Every row shows the same Naturali string resource, whatever the item holds.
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
            Naturali = view.findViewById(R.id.textView11);
        }
    }
}
