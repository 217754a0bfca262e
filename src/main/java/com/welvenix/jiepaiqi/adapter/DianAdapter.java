/*
 * Feeds the beat-dot grid from a list of DianBean items. setData replaces the whole list, and
 * getView turns each bean's selected flag into the on or off dot image.
 */
package com.welvenix.jiepaiqi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.welvenix.jiepaiqi.R;
import com.welvenix.jiepaiqi.bean.DianBean;

import java.util.List;

/**
 * Beat dots: one cell per beat, lit when its bean is selected.
 */
public class DianAdapter extends ArrayAdapter<DianBean> {

    public DianAdapter(Context context) {
        super(context, R.layout.item_dian);
    }

    public void setData(List<DianBean> beans) {
        clear();
        addAll(beans);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only when no view is recycled. The cast below needs the root of item_dian
            // to be an ImageView.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_dian, parent, false);
        }
        ((ImageView) convertView).setImageResource(getItem(position).isSelected() ? R.mipmap.dian_on : R.mipmap.dian_off);
        return convertView;
    }
}
