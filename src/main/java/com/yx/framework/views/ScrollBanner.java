/*
 * Banner layout holding a tag and a title text view plus a list of strings, with scrolling driven
 * by a Runnable built around this banner. startScroll posts that task to a Handler made in the
 * constructor, and stopScroll removes any pending post of it.
 */
package com.yx.framework.views;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xp.lib_yx.R;

import java.util.List;

/**
 * 翻滚Banner
 */
public class ScrollBanner extends LinearLayout {
    TextView titleView;
    TextView tagView;
    List<String> items;
    Handler handler;
    Runnable scrollTask;
    boolean running = false;
    int scrollOffset = 0;
    int scrollDistance = 100;
    int animDuration;
    int textHeight;
    int textWidth;
    int gap;

    public ScrollBanner(Context context) {
        // Every constructor ends in the three-argument one, which inflates the layout and creates
        // the handler and the task.
        this(context, null);
    }

    public List<String> getList() {
        return items;
    }

    public void setList(List<String> items) {
        this.items = items;
    }

    public ScrollBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.view_scroll_banner, this);
        tagView = view.findViewById(R.id.tag);
        titleView = view.findViewById(R.id.title);
        // new Handler() binds to the constructing thread's Looper, so the posted task runs on that
        // thread.
        handler=new Handler();
        scrollTask=new ScrollBannerFlipper(this);
    }

    public void stopScroll(){
        handler.removeCallbacks(scrollTask);
    }

    public void startScroll(){
        handler.post(scrollTask);
    }
}
