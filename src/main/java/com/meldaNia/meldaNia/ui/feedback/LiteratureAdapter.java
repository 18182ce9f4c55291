/*
 * Binds a list of source strings to rows of the literature_item layout, one row per item. It holds
 * the caller's list object itself, so changes to it show after the next bind.
 */
package com.meldaNia.meldaNia.ui.feedback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldaNia.R;

import java.util.List;

public class LiteratureAdapter extends RecyclerView.Adapter<LiteratureAdapter.ViewHolder> {

    public List<LiteratureItem> items;
    LayoutInflater inflater;
    Context context;

    public LiteratureAdapter(Context context, List<LiteratureItem> items) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.literature_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each bind only sets the text, so recycled rows carry no state from earlier items.
        final LiteratureItem item = items.get(position);
        holder.sourceText.setText(item.source);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * As an inner class, each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView sourceText;

        ViewHolder(View view) {
            super(view);
            sourceText = view.findViewById(R.id.source_title);
        }
    }
}
