/*
 * Serves ExpandableListView groups from mGroups, one FullAticleConfig per group: getGroupView
 * inflates or reuses expandable_group and fills its name text and, through Glide, its image from
 * the img field, while getChildView fills the single child row with the same entry's description.
 * Ids are positions and hasStableIds is false, so ids shift when the list changes.
 */
package com.meldaNia.meldaNia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.meldaNia.R;
import com.meldaNia.meldaNia.ui.slideshow.FullAticleConfig;

import java.util.List;

/**
 * Article list: each group shows an article's name and picture, its one child the description.
 * The screens replace mGroups when their config arrives; a null list shows as empty.
 */
public class MyExpandableListAdapter extends BaseExpandableListAdapter {
    Context context;
    public List<FullAticleConfig> mGroups;

    public MyExpandableListAdapter(Context context, List<FullAticleConfig> groups) {
        this.context = context;
        mGroups = groups;
    }

    @Override
    public int getGroupCount() {
        return mGroups == null ? 0 : mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group has exactly one child, its description, whatever childPosition is asked for.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mGroups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mGroups.get(groupPosition).description;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled view is reused as is; only its text and image are reset.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.expandable_group, parent, false);
        }
        FullAticleConfig group = mGroups.get(groupPosition);
        ((TextView) convertView.findViewById(R.id.groupName)).setText(group.name);
        // Glide cancels a load still pending for a reused ImageView before starting the new one.
        Glide.with(context).load(group.img).into((ImageView) convertView.findViewById(R.id.groupImage));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.expandable_child, parent, false);
        }
        ((TextView) convertView).setText(mGroups.get(groupPosition).description);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
