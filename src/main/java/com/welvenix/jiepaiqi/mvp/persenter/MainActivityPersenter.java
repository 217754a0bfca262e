/*
 * Builds the lists that the main screen shows and pushes them back through IMainActivityViews, and
 * turns the current media volume into a playback level. The activity calls initJpData when the
 * time signature changes and initDianData on every beat tick. The view's updateDianData
 * reschedules the next tick, so the tick loop runs through this class.
 */
package com.welvenix.jiepaiqi.mvp.persenter;

import android.content.Context;

import com.welvenix.jiepaiqi.bean.DianBean;
import com.welvenix.jiepaiqi.bean.ModelBean;
import com.welvenix.jiepaiqi.mvp.views.IMainActivityViews;
import com.welvenix.jiepaiqi.utils.AudioUtil;

import java.util.ArrayList;
import java.util.List;

public class MainActivityPersenter {


    private IMainActivityViews views;
    private Context mContext;

    public MainActivityPersenter(IMainActivityViews views, Context context) {
        this.views = views;
        this.mContext = context;

    }

    /**
     * Builds the nine time signatures in fixed order, where index 2 is 4/4, and marks only the
     * item at position as selected. A position outside 0 to 8 leaves every item unselected.
     */
    public void initJpData(int position) {
        List<ModelBean> beans = new ArrayList<>();
        beans.add(new ModelBean(false, "2/4", 2));
        beans.add(new ModelBean(false, "3/4", 3));
        beans.add(new ModelBean(false, "4/4", 4));
        beans.add(new ModelBean(false, "3/8", 3));
        beans.add(new ModelBean(false, "6/8", 6));
        beans.add(new ModelBean(false, "8/8", 8));
        beans.add(new ModelBean(false, "5/4", 5));
        beans.add(new ModelBean(false, "7/8", 7));
        beans.add(new ModelBean(false, "9/8", 9));
        for (int i = 0; i < beans.size(); i++) {
            if (position == i) {
                beans.get(i).setSelected(true);
            }
        }
        views.updateJpData(beans);
    }

    /**
     * Makes count beat dots and highlights only the one at dianPosition, so passing -1 gives an
     * all-plain row.
     */
    public void initDianData(int count, int dianPosition) {
        List<DianBean>beans=new ArrayList<>();
        for(int i=0;i<count;i++){
            if(dianPosition==i){
                beans.add(new DianBean(1, true));
            }else{
                beans.add(new DianBean(1, false));
            }

        }
        views.updateDianData(beans);

    }

    public float getVolumeBFB(){
        // 当前音量占最大音量的比例，按十分之一取整
        int mediaMaxVolume = AudioUtil.getInstance(mContext).getMediaMaxVolume();
        int mediaVolume = AudioUtil.getInstance(mContext).getMediaVolume();
        // Multiplying by 10 before the integer division keeps one decimal. For example, volume 7
        // of 15 gives 70 / 15 = 4, which returns 0.4.
        return (float) (mediaVolume * 10 / mediaMaxVolume) / 10;
    }
}
