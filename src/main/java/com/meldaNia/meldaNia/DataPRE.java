/*
 * Renders ProgrammsData items in a RecyclerView using the layoutpre row layout, showing each
 * item's image and title. The ViewHolder looks up the views once per inflated row, and
 * onBindViewHolder refills them as rows are reused. The item count follows the list size each time
 * the adapter is asked.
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

public class DataPRE extends RecyclerView.Adapter<DataPRE.ViewHolder> {
    private LayoutInflater inflater;
    private List<ProgrammsData> programms;
    private Context context;
    public DataPRE(Context context, List<ProgrammsData> programms) {
        this.programms = programms;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.layoutpre, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ProgrammsData programme = this.programms.get(position);
        // Glide loads the image asynchronously while the title is set at once, so a reused row can
        // show its new title next to a picture that is still loading.
        Glide
            .with(context)
            .load(programme.getImage())
            .into(holder.imageView);
        holder.nameView.setText(programme.getTitle());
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
