/*
 * Lets a screen show and hide a loading indicator.
 */
package com.renbenix.elecvehicle.ui.mine.view;

import com.yx.framework.common.BaseView;

public interface ProfileActionView extends BaseView {

    void showLoading();

    void hideLoading();

}
