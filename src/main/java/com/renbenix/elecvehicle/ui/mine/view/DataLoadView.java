/*
 * Lets a screen be notified once its data has finished loading.
 */
package com.renbenix.elecvehicle.ui.mine.view;

import com.yx.framework.common.BaseView;

public interface DataLoadView extends BaseView {

    void showDataLoaded();

}
