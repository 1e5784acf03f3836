/*
 * View contract with a single refresh callback.
 */
package com.renbenix.elecvehicle.ui.tracks.view;

import com.yx.framework.common.BaseView;

public interface RefreshView extends BaseView {
    void showRefresh();
}
