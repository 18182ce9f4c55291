/*
 * Backs a ListView of Product rows, each with a label and two checkboxes bound to the product's
 * box and box_two flags, with only the first four rows shown. Each first box is tagged with its
 * row N and each second box with N + 4, and both the checked-change listeners and onClick use
 * these tags to find the product or the partner box. The checked-change listeners write the new
 * state into the product and remember it in first_cheak_box and second_cheak_box. onClick flips
 * whether the partner box in the same row is enabled and then reports to the listener from
 * setOnShareClickedListener, which must be set before any box is clicked.
 */
package com.meldaNia.meldaNia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meldaNia.R;

import java.util.ArrayList;

public class BoxAdapter extends BaseAdapter implements View.OnClickListener {
    Context ctx;
    LayoutInflater lInflater;
    ArrayList<Product> objects;
    LinearLayout second;
    LinearLayout first;
    ConstraintLayout cs;
    TextView Text;
    TextView Yes;
    TextView No;
    Button Netx;
    int POS;

    CheckBox firstBox;
    CheckBox secondBox;

    BoxAdapter(Context context, ArrayList<Product> products) {
        ctx = context;
        objects = products;
        lInflater = (LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Receives the row's two box states and the tag of the clicked box after each click.
     */
    public interface OnShareClickedListener {
        public void ShareClicked(boolean first_box, boolean second_box, int tag);
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public Object getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Holds the last row bound with its first box checked; unchecking a box does not clear it.
     */
    int checkedPosition;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row is reused; its text, visibility, listeners, tags and checked states are
        // all set again below.
        View view = convertView;
        if (view == null) {
            view = lInflater.inflate(R.layout.itemlistview, parent, false);
        }

        Product p = getProduct(position);

        Text = view.findViewById(R.id.tvDescr);
        Text.setText(p.name);

        firstBox = view.findViewById(R.id.cbBox);
        secondBox = view.findViewById(R.id.checkBox2);
        firstBox.setOnCheckedChangeListener(myCheckChangeList);
        // Rows from 4 on stay in the list but are collapsed; a recycled view is shown again for
        // rows 0 to 3.
        if(!(position < 4)){
            Text.setVisibility(View.GONE);
            firstBox.setVisibility(View.GONE);
            secondBox.setVisibility(View.GONE);
        }else{
            Text.setVisibility(View.VISIBLE);
            firstBox.setVisibility(View.VISIBLE);
            secondBox.setVisibility(View.VISIBLE);
        }



        firstBox.setOnClickListener(this);
        secondBox.setOnClickListener(this);
        secondBox.setOnCheckedChangeListener(myCheckChangeList_two);
        // Tags must be set before setChecked below, because setChecked fires the checked-change
        // listeners when the state changes and they read the tag to pick the product; on a
        // recycled view the old tag would name another row's product.
        firstBox.setTag(position);

        // the second checkbox of row N is tagged N + 4
        secondBox.setTag(position + 4);

        // When a recycled box's state differs, this fires the listener, which writes the same
        // value back into p and also overwrites first_cheak_box with this row's state.
        firstBox.setChecked(p.box);
        if (firstBox.isChecked()) {
            checkedPosition = position;
        }
        secondBox.setChecked(p.box_two);

        return view;
    }

    public boolean GetCheaked_second() {
        return second_cheak_box;
    }

    boolean second_cheak_box;
    /**
     * Row N's second box is tagged N + 4, so it updates box_two of product N.
     */
    CheckBox.OnCheckedChangeListener myCheckChangeList_two =new CheckBox.OnCheckedChangeListener() {
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            second_cheak_box=false;
            second_cheak_box=isChecked;
            getProduct((Integer) buttonView.getTag() - 4).box_two=isChecked;


        }
    };

    CheckBox.OnCheckedChangeListener myCheckChangeList = new CheckBox.OnCheckedChangeListener() {
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            first_cheak_box = false;
            // A first box's tag is its row, so this sets box on product N itself.
            getProduct((Integer) buttonView.getTag()).box = isChecked;
            first_cheak_box=isChecked;


        }
    };

    public boolean GetCheaked_first() {
        return first_cheak_box;
    }

    boolean first_cheak_box;

    public int GetPosition() {
        return checkedPosition;
    }

    @Override
    public int getItemViewType(int position) {


        return super.getItemViewType(position);
    }

    Product getProduct(int position) {
        return ((Product) getItem(position));
    }

    OnShareClickedListener mCallback;

    public void setOnShareClickedListener(OnShareClickedListener listener) {
        mCallback = listener;
    }

    /**
     * Returns the products whose box is set, in list order, as the same objects the adapter holds;
     * the list is empty when none is set.
     */
    ArrayList<Product> getBox() {
        ArrayList<Product> box = new ArrayList<Product>();
        for (Product p : objects) {
            if (p.box)
                box.add(p);
        }
        return box;
    }

    boolean True_or_false_return;

    @Override
    public void onClick(View v) {


        // By the time onClick runs, CompoundButton has already toggled the box and its
        // checked-change listener has updated the product. Tags 0 to 3 are the first boxes of the
        // four shown rows and 4 to 7 their second boxes; each branch pairs N with N + 4 and flips
        // whether the partner is enabled from its current enabled state, not from whether it is
        // checked. Clicking tag 0 while tag 4 is enabled disables tag 4; the next click on tag 0
        // enables it again.
        if ((int) (v.getTag()) == 0) {
            if(v.getRootView().findViewWithTag(4).isEnabled()){
                CheckBox cb1 = v.getRootView().findViewWithTag(4);
                CheckBox cb2 = v.getRootView().findViewWithTag(0);
                cb1.setEnabled(false);
                // In every branch first_cheak_box takes the state of the row's second box (tag N +
                // 4) and second_cheak_box that of its first box (tag N); here tag 4 goes to the
                // first flag and tag 0 to the second.
                first_cheak_box=cb1.isChecked();
                second_cheak_box=cb2.isChecked();

            }else{
                CheckBox cb1 = v.getRootView().findViewWithTag(4);
                CheckBox cb2 = v.getRootView().findViewWithTag(0);
                cb1.setEnabled(true);
                first_cheak_box=cb1.isChecked();
                second_cheak_box=cb2.isChecked();}
        }
        if ((int) (v.getTag()) == 4) {
            if(v.getRootView().findViewWithTag(0).isEnabled()){
                CheckBox cb1 = v.getRootView().findViewWithTag(4);
                CheckBox cb2 = v.getRootView().findViewWithTag(0);
                cb2.setEnabled(false);
                first_cheak_box=cb1.isChecked();
                second_cheak_box=cb2.isChecked();
            }else{
                // Enables tag 0 directly rather than through cb2, which is the same box.
                v.getRootView().findViewWithTag(0).setEnabled(true);

                CheckBox cb1 = v.getRootView().findViewWithTag(4);
                CheckBox cb2 = v.getRootView().findViewWithTag(0);
                first_cheak_box=cb1.isChecked();
                second_cheak_box=cb2.isChecked();
            }
        }
        if ((int) (v.getTag()) == 1) {
            if(v.getRootView().findViewWithTag(5).isEnabled()){
                CheckBox cb1 = v.getRootView().findViewWithTag(5);
                CheckBox cb2 = v.getRootView().findViewWithTag(1);
                cb1.setEnabled(false);
                first_cheak_box=cb1.isChecked();
                second_cheak_box=cb2.isChecked();
            }else{
                CheckBox cb1 = v.getRootView().findViewWithTag(5);
                CheckBox cb2 = v.getRootView().findViewWithTag(1);
                cb1.setEnabled(true);
                first_cheak_box=cb1.isChecked();
                second_cheak_box=cb2.isChecked();
            }
        }
        if ((int) (v.getTag()) == 5) {
            if(v.getRootView().findViewWithTag(1).isEnabled()){
                CheckBox cb1 = v.getRootView().findViewWithTag(5);
                CheckBox cb2 = v.getRootView().findViewWithTag(1);
                cb2.setEnabled(false);
                first_cheak_box=cb1.isChecked();
                second_cheak_box=cb2.isChecked();
            }else{
                CheckBox cb1 = v.getRootView().findViewWithTag(5);
                CheckBox cb2 = v.getRootView().findViewWithTag(1);
                cb2.setEnabled(true);
                first_cheak_box=cb1.isChecked();
                second_cheak_box=cb2.isChecked();
            }
        }
        // Tag 6 is row 2's second box; clicking it flips whether tag 2 is enabled.
        if ((int) (v.getTag()) == 6) {
            if(v.getRootView().findViewWithTag(2).isEnabled()){
                CheckBox cb1 = v.getRootView().findViewWithTag(6);
                CheckBox cb2 = v.getRootView().findViewWithTag(2);
                cb2.setEnabled(false);
                first_cheak_box=cb1.isChecked();
                second_cheak_box=cb2.isChecked();
            }else{
                CheckBox cb1 = v.getRootView().findViewWithTag(6);
                CheckBox cb2 = v.getRootView().findViewWithTag(2);
                cb2.setEnabled(true);
                first_cheak_box=cb1.isChecked();
                second_cheak_box=cb2.isChecked();
            }
        }
        if ((int) (v.getTag()) == 2) {
            if(v.getRootView().findViewWithTag(6).isEnabled()){
                CheckBox cb1 = v.getRootView().findViewWithTag(6);
                CheckBox cb2 = v.getRootView().findViewWithTag(2);
                cb1.setEnabled(false);
                first_cheak_box=cb1.isChecked();
                second_cheak_box=cb2.isChecked();
            }else{
                CheckBox cb1 = v.getRootView().findViewWithTag(6);
                CheckBox cb2 = v.getRootView().findViewWithTag(2);
                cb1.setEnabled(true);
                first_cheak_box=cb1.isChecked();
                second_cheak_box=cb2.isChecked();
            }
        }
        // Here cb1 is tag 3 and cb2 is tag 7, the reverse of the other branches, and the
        // assignments are reversed too, so first_cheak_box still gets tag 7's state.
        if ((int) (v.getTag()) == 7) {
            if(v.getRootView().findViewWithTag(3).isEnabled()){
                CheckBox cb1 = v.getRootView().findViewWithTag(3);
                CheckBox cb2 = v.getRootView().findViewWithTag(7);
                cb1.setEnabled(false);
                first_cheak_box=cb2.isChecked();
                second_cheak_box=cb1.isChecked();
            }else{
                CheckBox cb1 = v.getRootView().findViewWithTag(3);
                CheckBox cb2 = v.getRootView().findViewWithTag(7);
                cb1.setEnabled(true);
                first_cheak_box=cb2.isChecked();
                second_cheak_box=cb1.isChecked();
            }
        }
        if ((int) (v.getTag()) == 3) {
            if(v.getRootView().findViewWithTag(7).isEnabled()){
                CheckBox cb1 = v.getRootView().findViewWithTag(7);
                CheckBox cb2 = v.getRootView().findViewWithTag(3);
                cb1.setEnabled(false);
                first_cheak_box=cb1.isChecked();
                second_cheak_box=cb2.isChecked();
            }else{
                CheckBox cb1 = v.getRootView().findViewWithTag(7);
                CheckBox cb2 = v.getRootView().findViewWithTag(3);
                cb1.setEnabled(true);
                first_cheak_box=cb1.isChecked();
                second_cheak_box=cb2.isChecked();
            }
        }
        // Runs for every click whatever the tag, so a tag outside 0 to 7 reports the flags as the
        // listeners last stored them. A click on tag 1 that leaves tag 5 checked and tag 1
        // unchecked calls ShareClicked(true, false, 1).
        mCallback.ShareClicked(GetCheaked_first() ,GetCheaked_second(), (int) v.getTag());
    }

}
