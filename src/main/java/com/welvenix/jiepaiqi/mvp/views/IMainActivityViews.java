/*
 * Screen side of the main page: it receives fresh signature and beat-dot lists to show.
 */
package com.welvenix.jiepaiqi.mvp.views;

import com.welvenix.jiepaiqi.bean.DianBean;
import com.welvenix.jiepaiqi.bean.ModelBean;

import java.util.List;

public interface IMainActivityViews {

    void updateJpData(List<ModelBean> beans);

    void updateDianData(List<DianBean> beans);
}
