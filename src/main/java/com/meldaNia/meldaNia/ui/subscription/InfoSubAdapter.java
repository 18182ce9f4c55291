/*
 * Binds a list of InfoSub objects to RecyclerView rows built from item_info_sub and shows each
 * entry's textInfo in the row's info_desc text view. The desc list is public and held by
 * reference, so callers that change it must notify the adapter themselves.
 */
package com.meldaNia.meldaNia.ui.subscription;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldaNia.R;

import java.util.List;

public class InfoSubAdapter extends RecyclerView.Adapter<InfoSubAdapter.ViewHolder> {

    LayoutInflater inflater;
    public List<InfoSub> desc;
    Context context;

    public InfoSubAdapter(Context context, List<InfoSub> desc) {
        this.desc = desc;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.item_info_sub, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String name = "PersonV1";
        SharedPreferences myPref = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        String loadText = myPref.getString(String.valueOf(position), " ");
        // position indexes desc directly, so desc must hold at least getItemCount entries while
        // rows are bound.
        InfoSub infoSub = desc.get(position);
        holder.descText .setText(infoSub.textInfo);
    }

    @Override
    public int getItemCount() {
        return desc.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView descText;

        ViewHolder(View view) {
            super(view);
            descText = view.findViewById(R.id.info_desc);
        }
    }
}
