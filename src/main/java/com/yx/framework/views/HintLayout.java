/*
 * Lays a hint panel, made of an icon and a line of text, over the layout's own children and blocks
 * touches to them while the panel is visible. The panel is inflated on the first show() call and
 * stays attached after that; hide() only makes it invisible. Because setHint and setIcon do
 * nothing until the panel exists, show() has to be called before the text or icon is set.
 */
package com.yx.framework.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.xp.lib_yx.R;

/**
 *    desc   : 提示布局
 */
public class HintLayout extends SimpleLayout {

    /** 图标控件 */
    private ImageView iconView;
    /** 提示控件 */
    private TextView hintView;

    /** 布局容器 */
    private ViewGroup container;

    public HintLayout(@NonNull Context context) {
        super(context);
    }

    public HintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HintLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inflates with attachToRoot false so the background can be settled first; addView then
     * appends the panel last, so it draws over the children already present.
     */
    private void inflateLayout() {
        container = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.widget_hint_layout, this, false);
        iconView = container.findViewById(R.id.iv_hint_icon);
        hintView = container.findViewById(R.id.iv_hint_text);

        // 判断当前是否有背景，如果没有就使用 WindowBackground 属性作为背景
        if (container.getBackground() == null) {
            // The theme's windowBackground is the fallback fill, so the content underneath does
            // not show through the panel.
            TypedArray array = getContext().obtainStyledAttributes(new int[] {android.R.attr.windowBackground});
            // setBackground exists from API 16 on; older versions use setBackgroundDrawable
            // instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                container.setBackground(array.getDrawable(0));
            } else {
                container.setBackgroundDrawable(array.getDrawable(0));
            }
            array.recycle();
        }
        addView(container);
    }

    /**
     * Uses INVISIBLE rather than GONE, so the panel keeps its place and can be shown again without
     * being inflated a second time.
     */
    public void hide() {
        if (container == null || !isShowing()) {
            return;
        }
        container.setVisibility(INVISIBLE);
    }

    public boolean isShowing() {
        return container != null && container.getVisibility() == VISIBLE;
    }

    public void show() {
        if (container == null) {
            inflateLayout();
        }
        // Only the first call inflates; later calls just make the existing panel visible again.
        if (!isShowing()) {
            container.setVisibility(VISIBLE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While the hint is visible, this layout takes every touch event, so the children
        // underneath receive none.
        if (isShowing()) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Resolves the string resource and passes it to the CharSequence overload, which applies the
     * same pre-show rule.
     */
    public void setHint(@StringRes int id) {
        setHint(getResources().getString(id));
    }

    public void setHint(CharSequence text) {
        // Ignored before show() has inflated the panel, and also for null text.
        if (hintView == null || text == null) {
            return;
        }
        hintView.setText(text);
    }

    public void setIcon(@DrawableRes int id) {
        setIcon(ContextCompat.getDrawable(getContext(), id));
    }

    public void setIcon(Drawable drawable) {
        if (iconView != null) {
            iconView.setImageDrawable(drawable);
        }
    }
}
