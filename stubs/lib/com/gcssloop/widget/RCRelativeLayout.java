// Stand-in for gcssloop rclayout's RCRelativeLayout (com.gcssloop.widget, not on Maven Central): a
// RelativeLayout whose content is clipped to rounded corners.
package com.gcssloop.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

public class RCRelativeLayout extends RelativeLayout {
    public RCRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is fixed at 8 dp on every corner and the attributes are ignored, while the
        // library reads its corner radii from the XML attributes.
        final float radius = 8 * getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}
