/*
 * Feeds the time-signature grid from ModelBean items. setData replaces the list, and getView
 * writes each item's name and selected flag onto its cell.
 */
package com.welvenix.jiepaiqi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.welvenix.jiepaiqi.R;
import com.welvenix.jiepaiqi.bean.ModelBean;

import java.util.List;

/**
 * Time signature grid: one cell per signature, only the selected one looks selected.
 */
public class JpAdapter extends ArrayAdapter<ModelBean> {

    public JpAdapter(Context context) {
        super(context, R.layout.item_jp);
    }

    public void setData(List<ModelBean> beans) {
        clear();
        addAll(beans);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_jp, parent, false);
        }
        // The cast needs the root of item_jp to be a TextView.
        TextView name = (TextView) convertView;
        name.setText(getItem(position).getName());
        // Set on every call, because a recycled cell may still carry another item's selected
        // state.
        name.setSelected(getItem(position).isSelected());
        return convertView;
    }
}
