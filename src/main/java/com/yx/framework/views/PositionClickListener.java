/*
 * Pairs a ToastHelper host with a fixed list position as a ClickSource callback; onClick reads
 * only that stored position.
 */
package com.yx.framework.views;

class PositionClickListener implements ClickSource.ClickCallback {
    final ToastHelper host;
    final int position;

    PositionClickListener(ToastHelper host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public void onClick() {
        int position = this.position;
    }
}
