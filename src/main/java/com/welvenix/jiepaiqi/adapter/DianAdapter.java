package com.welvenix.jiepaiqi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.welvenix.jiepaiqi.R;
import com.welvenix.jiepaiqi.bean.DianBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Beat dots: one cell per beat, lit when its bean is selected.
 */
public class DianAdapter extends BaseAdapter {
    private Context mContext;
    private List<DianBean> beans = new ArrayList<>();

    public DianAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<DianBean> beans) {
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_dian, parent, false);
        }
        ImageView dian = (ImageView) convertView;
        dian.setImageResource(beans.get(position).isSelected() ? R.mipmap.dian_on : R.mipmap.dian_off);
        return convertView;
    }
}
