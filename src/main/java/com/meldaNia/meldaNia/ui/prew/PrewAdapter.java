/*
 * Binds each Exercises entry to a grid tile of the programme preview. The time text is set
 * straight away. The picture arrives later: img is resolved as a Storage URL to a download URI,
 * and Glide loads that URI into the tile only when Storage answers. The adapter keeps the list it
 * is given by reference and accepts null, which shows an empty grid.
 */
package com.meldaNia.meldaNia.ui.prew;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FirebaseStorage;
import com.meldaNia.R;

import java.util.List;

/**
 * Grid tiles of a programme preview: the exercise picture (img, a Storage URL) and its time. The
 * tiles take no clicks; the start button is the only way into the exercises.
 */
public class PrewAdapter extends RecyclerView.Adapter<PrewAdapter.ViewHolder> {

    private LayoutInflater inflater;
    public List<Exercises> exercises;
    private Context context;
    /**
     * The list is stored as given, not copied, so changes the caller makes to it later are what
     * the grid binds from.
     */
    public PrewAdapter(Context context, List<Exercises> exercises) {
        this.exercises = exercises;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the tile to its parent itself.
        View view = inflater.inflate(R.layout.item_prew, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Exercises exercise = this.exercises.get(position);
        holder.time.setText(exercise.time);
        // Only the success path is handled, so the picture appears only after Storage has returned
        // the download URI for img; the time text is already on screen by then.
        FirebaseStorage.getInstance().getReferenceFromUrl(exercise.img).getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
            @Override
            public void onSuccess(Uri uri) {
                Glide
                        .with(context)
                        .load(uri)
                        .into(holder.img);
            }
        });
    }
    @Override
    public int getItemCount() {
        // applyConfig hands over null when the config did not parse.
        return exercises == null ? 0 : exercises.size();
    }
    /**
     * Holds the two views of item_prew, looked up once per tile, so binding does not search the
     * layout again.
     */
    public class ViewHolder extends  RecyclerView.ViewHolder{
        final ImageView img;
        final TextView time;
        ViewHolder(View view){
            super(view);
            img = view.findViewById(R.id.img);
            time = view.findViewById(R.id.time);
        }
    }
}
