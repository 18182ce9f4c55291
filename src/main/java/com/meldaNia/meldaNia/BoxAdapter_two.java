package com.meldaNia.meldaNia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.meldaNia.R;

import java.util.ArrayList;

/**
 * List adapter of products with one checkbox per row; clicking a checkbox leaves only that one
 * enabled and reports its position and checked state to the registered listener.
 */
public class BoxAdapter_two extends BaseAdapter implements View.OnClickListener {
    Context ctx;
    LayoutInflater lInflater;
     /**
      * Kept by reference, not copied, so box flags set by the checkbox handler change the caller's
      * Product objects.
      */
     ArrayList<Product> objects;
     boolean checked;
    public interface OnShareClickedListener_two {  // описываем интерфейс
        public void ShareClicked_two(int position, boolean isChecked);
    }

    BoxAdapter_two(Context context, ArrayList<Product> products) {
        ctx = context;
        objects = products;
        lInflater = (LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    // кол-во элементов
    @Override
    public int getCount() {
        return objects.size();
    }

    // элемент по позиции
    @Override
    public Object getItem(int position) {
        return objects.get(position);
    }

    // id по позиции
    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids follow the current order of the list.
        return position;
    }
    public void setOnShareClickedListener_two(OnShareClickedListener_two listener) {  //реализовываем интерфейс
        mCallback = listener;
    }

    /**
     * Must be set through setOnShareClickedListener_two before any checkbox is clicked, since
     * onClick calls it directly.
     */
    OnShareClickedListener_two mCallback;
    int LastPosition;
    // пункт списка
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = lInflater.inflate(R.layout.item_second_filter, parent, false);
        }

        Product p = getProduct(position);

        // заполняем View в пункте списка данными из товаров: наименование

        ((TextView) view.findViewById(R.id.tv_filter_card)).setText(p.name);

        // присваиваем чекбоксу обработчик
        CheckBox checkBox = view.findViewById(R.id.mcheckBox);
        // a recycled box still has the listener and tag of the row it showed before
        checkBox.setOnCheckedChangeListener(null);

        if(selectedIndex == position)  {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
            }
        // Both handlers find the row's product and the other checkboxes through the position tag
        // set below.
        checkBox.setOnCheckedChangeListener(myCheckChangeList);
        checkBox.setOnClickListener(this);
        // пишем позицию
        checkBox.setTag(position);
        // заполняем данными из товаров: в корзине или нет
        checkBox.setChecked(p.box);
        return view;
    }
    /**
     * -1 means no row is selected, since positions start at 0.
     */
    int selectedIndex = -1;
    public void setSelectedIndex(int ind) {
        selectedIndex = ind;

    }
    // товар по позиции
    Product getProduct(int position) {
        return ((Product) getItem(position));
    }

    // содержимое корзины
    ArrayList<Product> getBox() {
        // Returns a new list of the products with box set, in list order; it is empty when none is
        // checked.
        ArrayList<Product> box = new ArrayList<Product>();
        for (Product p : objects) {
            // если в корзине
            if (p.box)
                box.add(p);
        }
        return box;
    }

    // обработчик для чекбоксов
    CompoundButton.OnCheckedChangeListener myCheckChangeList = new CompoundButton.OnCheckedChangeListener() {
        // Stores the new checked state on the product at the view's tag position.
        public void onCheckedChanged(CompoundButton buttonView,
                                     boolean isChecked) {
            // меняем данные товара (в корзине или нет)
            getProduct((Integer) buttonView.getTag()).box = isChecked;

        }
    };

    /**
     * The box has already toggled when this runs. While it is enabled, every other tagged box
     * 0..getCount()-1 is disabled; if it is now unchecked, all of them are enabled again. With 3
     * rows, checking row 1 disables rows 0 and 2, and unchecking it enables all three.
     */
    @Override
    public void onClick(View view) {
        // оставляем доступным только нажатый чекбокс; при снятии отметки снова открываем все
            CheckBox cb = view.getRootView().findViewWithTag(view.getTag());
            if (cb.isEnabled()) {
                for (int i = 0; i < getCount(); i++) {
                    if ((Integer) view.getTag() == i) {
                        view.getRootView().findViewWithTag(i).setEnabled(true);
                    } else {
                        view.getRootView().findViewWithTag(i).setEnabled(false);
                    }
                }

            }if (cb.isChecked() == false){

            for( int i = 0;i < getCount();i++){
                view.getRootView().findViewWithTag(i).setEnabled(true);
            }
            }

        checked = cb.isChecked();
        mCallback.ShareClicked_two(((Integer) view.getTag()), this.checked);
        }
    }
