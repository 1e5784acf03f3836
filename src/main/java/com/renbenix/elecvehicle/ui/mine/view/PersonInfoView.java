/*
 * Personal info contract with a single success callback.
 */
package com.renbenix.elecvehicle.ui.mine.view;

import com.yx.framework.common.BaseView;

public interface PersonInfoView extends BaseView {
    void onSubmitSuccess();
}
