/*
 * Lists each string of the dataset as a row with a label and two checkboxes, keeping each row's
 * two checked states in two boolean arrays that start from the caller's arrays. Binding sets both
 * boxes from those arrays and enables a box only when its adapter-wide flag is on and the other
 * box of the same row is unchecked, so a row never offers both choices at once. Clicks write the
 * new state straight into the arrays, which callers read back through getChecked and getChecked_2.
 */
package com.meldaNia.meldaNia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldaNia.R;

import java.util.ArrayList;
import java.util.Arrays;

public class AddFilterAdapter extends RecyclerView.Adapter<AddFilterAdapter.ViewHolder> {
    private ArrayList<String> mDataset;
 boolean[] checked;
 boolean[] checked_2;

 boolean[] isCheaked;
 int checkedPosition = -1;
    boolean[] isCheaked_second;
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTextView;
        public CheckBox mCheckBox;
        public CheckBox mCheckBox_2;
        public ViewHolder(View v) {
            super(v);
            mTextView = v.findViewById(R.id.tv_filter_card);
            mCheckBox = v.findViewById(R.id.mcheckBox);
            mCheckBox_2=v.findViewById(R.id.mcheckBox_two);
        }
    }



    /**
     * Both arrays give the rows' initial states; the live arrays start as copies of them and every
     * bind reads those. The two enable flags apply to every row alike.
     */
    public AddFilterAdapter(ArrayList<String> myDataset, boolean[] Chekss_first,boolean[] Chekss_second,boolean First_Enabled,boolean Second_Enabled) {
        mDataset = myDataset;
         // Arrays.copyOf fits each array to the dataset: a shorter input is padded with false, so
         // a 2-entry array for 3 rows leaves row 2 unchecked, and a longer one is cut; clicks then
         // change only these copies.
         checked = Arrays.copyOf(Chekss_first, mDataset.size());
         checked_2=Arrays.copyOf(Chekss_second, mDataset.size());
         Cheks_first=Chekss_first;
         Cheks_second=Chekss_second;
         FirstEnable=First_Enabled;
         SecondEnable=Second_Enabled;
    }
    boolean FirstEnable;
    boolean SecondEnable;
    @Override
    public AddFilterAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_filter_card, parent, false);
        return new ViewHolder(v);
    }
    boolean[]Cheks_first;
    boolean[]Cheks_second;

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.mTextView.setText(mDataset.get(position));
        holder.mCheckBox.setChecked(checked[position]);
        holder.mCheckBox_2.setChecked(checked_2[position]);
        // With checked_2[1] true, row 1's first box is disabled even when FirstEnable is true.
        holder.mCheckBox.setEnabled(FirstEnable && !checked_2[position]);
        holder.mCheckBox_2.setEnabled(SecondEnable && !checked[position]);

        holder.mCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the state at the position this row was bound with, then disables the
                // partner while this box is checked and enables it again when cleared; that
                // re-enable does not look at SecondEnable, which the next bind applies again.
                checked[position] = holder.mCheckBox.isChecked();
                if (holder.mCheckBox.isChecked()){
                    holder.mCheckBox_2.setEnabled(false);

                }else {holder.mCheckBox_2.setEnabled(true);}

            }
        });
        holder.mCheckBox_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checked_2[position] = holder.mCheckBox_2.isChecked();

                if (holder.mCheckBox_2.isChecked()){
                    holder.mCheckBox.setEnabled(false);

                }else {holder.mCheckBox.setEnabled(true);}

            }
        });
    }
    /**
     * Returns the live array, so later clicks show up in it and changes the caller makes to it
     * show up on the next bind.
     */
    public boolean[] getChecked() {
        return checked;
    }
    public boolean[] getChecked_2() {
        return checked_2;
    }
    public boolean[] ISChecked_first() {
        return isCheaked;
    }
    public boolean[] ISChecked_second() {
        return isCheaked_second;
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }


}
