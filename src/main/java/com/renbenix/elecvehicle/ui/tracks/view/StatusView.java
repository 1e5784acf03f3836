/*
 * View contract for the empty, pending and error display states.
 */
package com.renbenix.elecvehicle.ui.tracks.view;

import com.yx.framework.common.BaseView;

public interface StatusView extends BaseView{
    void showEmpty();
    void showPending();
    void showError();
}
