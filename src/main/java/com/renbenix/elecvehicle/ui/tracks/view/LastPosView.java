/*
 * View contract for showing the last-position reply and a list of points.
 */
package com.renbenix.elecvehicle.ui.tracks.view;

import com.zenvotec.enterprisevehicle.responsebean.GetLastPosAckBean;
import com.zenvotec.enterprisevehicle.responsebean.Point;
import com.yx.framework.common.BaseView;

import java.util.ArrayList;

public interface LastPosView extends BaseView{
    void showLastPos(GetLastPosAckBean bean);
    /**
     * Takes a list of Point rather than a reply bean.
     */
    void showPoints(ArrayList<Point> points);
}
