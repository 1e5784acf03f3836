/*
 * View contract for receiving a history-tracks reply bean.
 */
package com.renbenix.elecvehicle.ui.tracks.view;

import com.zenvotec.enterprisevehicle.responsebean.GetHistoryTracksBean;
import com.yx.framework.common.BaseView;

public interface HistoryTracksView extends BaseView{
    void showHistoryTracks(GetHistoryTracksBean bean);
}
