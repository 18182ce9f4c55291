/*
 * Inflates item_rule rows, keeps their text view in ViewHolder, and on bind sets it to the rule of
 * the RuleItem at that position. items is public and read by reference on every bind and count, so
 * a caller that changes it must notify the adapter.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldaNia.R;

import java.util.List;

/**
 * Shows one row per RuleItem, with its rule text.
 */
public class RuleAdapter extends RecyclerView.Adapter<RuleAdapter.ViewHolder> {

    public List<RuleItem> items;
    LayoutInflater inflater;

    public RuleAdapter(Context context, List<RuleItem> items) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_rule, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Only text is bound; rows carry no click handling.
        holder.ruleText.setText(items.get(position).rule);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView ruleText;

        ViewHolder(View view) {
            super(view);
            ruleText = view.findViewById(R.id.rule_text);
        }
    }
}
