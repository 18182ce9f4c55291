/*
 * Inflates item_model rows, caches their icon and version views in ViewHolder, and on each bind
 * fills them from the ModelItem at that position and attaches a new click listener. The listener
 * puts the item's int id and its two strings into an Intent under the keys id_model,
 * main_title_instruction and description_instruction, and starts the screen through the stored
 * context. The list is kept by reference in items, so changes to it show only after the adapter is
 * notified.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldaNia.R;
import com.meldaNia.meldaNia.ui.feedback.InstructionForModels;

import java.util.List;

/**
 * Shows one tile per ModelItem, with its icon and version label. A tap opens InstructionForModels
 * with the model's id and instruction texts.
 */
public class ModelAdapter extends RecyclerView.Adapter<ModelAdapter.ViewHolder> {

    public List<ModelItem> items;
    LayoutInflater inflater;
    /**
     * Used for startActivity with no FLAG_ACTIVITY_NEW_TASK, so it needs to be an Activity
     * context.
     */
    Context context;

    public ModelAdapter(Context context, List<ModelItem> items) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_model, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Final so the listener captures this row's item; the listener is set again on every bind,
        // so a recycled holder opens the model it now shows.
        final ModelItem item = items.get(position);
        holder.iconModel.setImageResource(item.icon);
        holder.versionText.setText(item.version);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent instruction = new Intent(context, InstructionForModels.class);
                instruction.putExtra("id_model", item.id);
                instruction.putExtra("main_title_instruction", item.mainTitle);
                instruction.putExtra("description_instruction", item.description);
                context.startActivity(instruction);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iconModel;
        TextView versionText;

        ViewHolder(View view) {
            super(view);
            iconModel = view.findViewById(R.id.icon_model);
            versionText = view.findViewById(R.id.version_model);
        }
    }
}
