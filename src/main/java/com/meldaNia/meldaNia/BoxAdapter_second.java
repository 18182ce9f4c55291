/*
 * Backs a ListView of Product rows, each with a label and two checkboxes bound to the product's
 * box and box_two flags, with only the first two rows shown. Each first box is tagged with its row
 * N and each second box with N + 2; the checked-change listeners use the tag to find the product
 * to update, and onClick uses it to find the partner box in the same row. onClick flips whether
 * that partner is enabled, copies both boxes' states into first_cheak_box and second_cheak_box,
 * and reports them with the tag to the listener from setOnShareClickedListener, which must be set
 * before any click.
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

public class BoxAdapter_second extends BaseAdapter implements View.OnClickListener {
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


    BoxAdapter_second(Context context, ArrayList<Product> products) {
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
    // кол-во элементов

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
        // Rows from 2 on are collapsed; a recycled view is shown again for rows 0 and 1.
        if(!(position < 2)){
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
        // Tags must be set before setChecked below, since setChecked fires the checked-change
        // listeners on a state change and they read the tag to pick the product; a recycled view's
        // old tag would name another row.
        firstBox.setTag(position);

        // the second checkbox of row N is tagged N + 2
        secondBox.setTag(position + 2);


        // When a recycled box's state differs, this fires the listener, which writes the same
        // value back into p and overwrites first_cheak_box.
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
     * Row N's second box is tagged N + 2, so it updates box_two of product N.
     */
    CheckBox.OnCheckedChangeListener myCheckChangeList_two =new CheckBox.OnCheckedChangeListener() {
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            second_cheak_box=false;
            second_cheak_box=isChecked;
            getProduct((Integer) buttonView.getTag() - 2).box_two=isChecked;


        }
    };

    CheckBox.OnCheckedChangeListener myCheckChangeList = new CheckBox.OnCheckedChangeListener() {
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            first_cheak_box = false;
            // A first box's tag is its row, so product N's box is set.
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

    // массив отмеченных товаров
    ArrayList<Product> getBox() {
        // Holds the same Product objects the adapter holds, in list order; it stays empty when no
        // box is set.
        ArrayList<Product> box = new ArrayList<Product>();
        for (Product p : objects) {
            // если в корзине
            if (p.box)
                box.add(p);
        }
        return box;
    }

    boolean True_or_false_return;

    @Override
    public void onClick(View v) {


        // The clicked box has already toggled and updated its product by the time onClick runs.
        // Tags 0 and 1 are the first boxes of the two shown rows, 2 and 3 their second boxes; each
        // branch pairs N with N + 2 and flips the partner's enabled state from its current enabled
        // state, so clicking tag 0 twice disables and then enables tag 2.
        if ((int) (v.getTag()) == 0) {
            if(v.getRootView().findViewWithTag(2).isEnabled()){
                CheckBox cb1 = v.getRootView().findViewWithTag(2);
                CheckBox cb2 = v.getRootView().findViewWithTag(0);
                cb1.setEnabled(false);
                // In every branch first_cheak_box takes the second box's state (tag N + 2) and
                // second_cheak_box the first box's (tag N).
                first_cheak_box=cb1.isChecked();
                second_cheak_box=cb2.isChecked();

            }else{
                CheckBox cb1 = v.getRootView().findViewWithTag(2);
                CheckBox cb2 = v.getRootView().findViewWithTag(0);
                cb1.setEnabled(true);
                first_cheak_box=cb1.isChecked();
                second_cheak_box=cb2.isChecked();}
        }
        if ((int) (v.getTag()) == 2) {
            if(v.getRootView().findViewWithTag(0).isEnabled()){
                CheckBox cb1 = v.getRootView().findViewWithTag(2);
                CheckBox cb2 = v.getRootView().findViewWithTag(0);
                cb2.setEnabled(false);
                first_cheak_box=cb1.isChecked();
                second_cheak_box=cb2.isChecked();
            }else{
                // Enables tag 0 directly; cb2 below is the same box.
                v.getRootView().findViewWithTag(0).setEnabled(true);

                CheckBox cb1 = v.getRootView().findViewWithTag(2);
                CheckBox cb2 = v.getRootView().findViewWithTag(0);
                first_cheak_box=cb1.isChecked();
                second_cheak_box=cb2.isChecked();
            }
        }
        if ((int) (v.getTag()) == 1) {
            if(v.getRootView().findViewWithTag(3).isEnabled()){
                CheckBox cb1 = v.getRootView().findViewWithTag(3);
                CheckBox cb2 = v.getRootView().findViewWithTag(1);
                cb1.setEnabled(false);
                first_cheak_box=cb1.isChecked();
                second_cheak_box=cb2.isChecked();
            }else{
                CheckBox cb1 = v.getRootView().findViewWithTag(3);
                CheckBox cb2 = v.getRootView().findViewWithTag(1);
                cb1.setEnabled(true);
                first_cheak_box=cb1.isChecked();
                second_cheak_box=cb2.isChecked();
            }
        }
        if ((int) (v.getTag()) == 3) {
            if(v.getRootView().findViewWithTag(1).isEnabled()){
                CheckBox cb1 = v.getRootView().findViewWithTag(3);
                CheckBox cb2 = v.getRootView().findViewWithTag(1);
                cb2.setEnabled(false);
                first_cheak_box=cb1.isChecked();
                second_cheak_box=cb2.isChecked();
            }else{
                CheckBox cb1 = v.getRootView().findViewWithTag(3);
                CheckBox cb2 = v.getRootView().findViewWithTag(1);
                cb2.setEnabled(true);
                first_cheak_box=cb1.isChecked();
                second_cheak_box=cb2.isChecked();
            }
        }

        // Called on every click; a click that checks tag 3 while tag 1 is unchecked reports
        // ShareClicked(true, false, 3).
        mCallback.ShareClicked(GetCheaked_first() ,GetCheaked_second(), (int) v.getTag());

    }

}
