/*
 * Receives the mini-program SDK's pre-init finish signal for the application.
 */
package com.renbenix.elecvehicle;

import io.dcloud.feature.sdk.DCUniMPSDK;

class AppInitCallback implements DCUniMPSDK.IDCUNIMPPreInitCallback {
    final CrmApplication application;

    AppInitCallback(CrmApplication application) {
        this.application = application;
    }

    /**
     * The finish flag is ignored, so success and failure behave the same.
     */
    @Override
    public void onInitFinished(boolean b) {

    }
}
