/*
 * Lets a screen show, extend or empty a list of fault forms, and learn whether more pages exist.
 */
package com.renbenix.elecvehicle.ui.mine.view;

import com.zenvotec.enterprisevehicle.responsebean.FaultInquiryForm;
import com.yx.framework.common.BaseView;

import java.util.ArrayList;

public interface FaultInquiryView extends BaseView{
    void setHasMore(boolean hasMore);
    void showEmpty();
    void showFaultList(ArrayList<FaultInquiryForm> faultForm);
    void appendFaultList(ArrayList<FaultInquiryForm> faultForm);
}
