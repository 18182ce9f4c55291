/*
 * Supplies the pages of a ViewPager from a list of Model entries, one page per entry.
 * instantiateItem inflates the item layout, fills it with that entry's image, title and
 * description, adds it to the container and returns the view itself as the page key.
 * isViewFromObject then matches pages by that view, and destroyItem removes it again.
 */
package com.meldaNia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.meldaNia.meldaNia.Model;

import java.util.List;

public class Adapter extends PagerAdapter {

    /**
     * The constructor stores the caller's list itself, so getCount follows whatever size it has
     * when the pager asks.
     */
    private List<Model> models;
    private LayoutInflater layoutInflater;
    private Context context;

    public Adapter(List<Model> models, Context context) {
        this.models = models;
        this.context = context;
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // The key from instantiateItem is the page view, so a page belongs to its key only when
        // the two are equal.
        return view.equals(o);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        layoutInflater = LayoutInflater.from(context);
        // Not attached on inflate; the view is added to the container explicitly further down.
        View view = layoutInflater.inflate(R.layout.item, container, false);

        ImageView imageView;
        TextView title, desc;

        imageView = view.findViewById(R.id.image);
        title = view.findViewById(R.id.title);
        desc = view.findViewById(R.id.descp);

        imageView.setImageResource(models.get(position).getImage());
        title.setText(models.get(position).getTitle());
        desc.setText(models.get(position).getDesc());

        // The pager receives only the returned key, so the page view has to be added to the
        // container here.
        container.addView(view, 0);

        return view;

    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // object is the view that instantiateItem returned, so the cast holds.
        container.removeView((View) object);
    }
}
