package com.welvenix.jiepaiqi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welvenix.jiepaiqi.R;
import com.welvenix.jiepaiqi.bean.ModelBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Time signature grid: one cell per signature, only the selected one looks selected.
 */
public class JpAdapter extends BaseAdapter {
    private Context mContext;
    private List<ModelBean> beans = new ArrayList<>();

    public JpAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<ModelBean> beans) {
        this.beans = beans;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public Object getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_jp, parent, false);
        }
        TextView name = (TextView) convertView;
        name.setText(beans.get(position).getName());
        name.setSelected(beans.get(position).isSelected());
        return convertView;
    }
}
