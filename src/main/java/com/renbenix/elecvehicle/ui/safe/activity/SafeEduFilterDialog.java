/*
 * Shows a filter panel at the right edge at full height, with a three-way tab choice (all,
 * picture, video) and a grid of toggleable topic columns. The dialog owns the state: columns and
 * selectedTab are package fields that separate click listeners in this package read and write. The
 * adapter field lets a column toggle redraw the grid. The reset and confirm buttons call the
 * FilterListener and then dismiss the dialog.
 */
package com.renbenix.elecvehicle.ui.safe.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.bean.SafeEduColumnBean;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class SafeEduFilterDialog extends DialogFragment {
    private Activity activity;
    /**
     * Shared with ColumnAdapter and ColumnClickListener; a row's position indexes this list.
     */
    ArrayList<SafeEduColumnBean> columns = new ArrayList<>();
    FilterListener listener;
    ColumnAdapter adapter;
    /**
     * 0 means all, 1 picture and 2 video, as set by the three tab listeners; it starts at 0.
     */
    int selectedTab = 0;

    public SafeEduFilterDialog(Activity activity, FilterListener listener) {
        this.listener = listener;
        this.activity = activity;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Wrap width, full height and right gravity together make the dialog a side panel against
        // the right edge.
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.RIGHT;
        lp.windowAnimations = R.style.BottomDialogAnimation;
        window.setAttributes(lp);
        // A ColorDrawable with no color set is transparent, replacing the default dialog
        // background.
        window.setBackgroundDrawable(new ColorDrawable());
        View dialog = inflater.inflate(R.layout.dialog_safe_edu_filter_layout, null);

        // Five fixed columns; the boolean sets whether each starts selected, so three begin
        // highlighted.
        columns.add(new SafeEduColumnBean("出行安全", true));
        columns.add(new SafeEduColumnBean("消防安全", true));
        columns.add(new SafeEduColumnBean("事故案例", false));
        columns.add(new SafeEduColumnBean("使用安全", true));
        columns.add(new SafeEduColumnBean("政策法规", false));

        // 设置GridView
        GridView gv = dialog.findViewById(R.id.gridview);
        // Kept in a field because ColumnClickListener reaches it through adapter.dialog.adapter to
        // refresh the grid.
        adapter = new ColumnAdapter();
        gv.setAdapter(adapter);

        TextView tv_all = dialog.findViewById(R.id.tv_all);
        TextView tv_picture = dialog.findViewById(R.id.tv_picture);
        TextView tv_video = dialog.findViewById(R.id.tv_video);
        // Each tab listener takes its own tab first and the other two after it, so the argument
        // order differs on each line.
        tv_all.setOnClickListener(new SelectAllTabListener(this, tv_all, tv_picture, tv_video));
        tv_picture.setOnClickListener(new SelectPictureTabListener(this, tv_picture, tv_all, tv_video));
        tv_video.setOnClickListener(new SelectVideoTabListener(this, tv_video, tv_all, tv_picture));

        dialog.findViewById(R.id.tv_reset).setOnClickListener(new ResetClickListener(this));
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(new ConfirmClickListener(this));

        return dialog;
    }

    class ColumnAdapter extends BaseAdapter {

        // 供外部点击监听访问所属对话框
        final SafeEduFilterDialog dialog = SafeEduFilterDialog.this;

        @Override
        public int getCount() {
            return columns.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A row is inflated on each call and given a listener for its own position, so a
            // toggle followed by notifyDataSetChanged redraws every row from the list.
            convertView = activity.getLayoutInflater().inflate(R.layout.safe_edu_filter_column_item, null);
            RelativeLayout rlyt = convertView.findViewById(R.id.rlyt);
            TextView tv = convertView.findViewById(R.id.tv);
            ImageView iv = convertView.findViewById(R.id.iv);
            SafeEduColumnBean column = columns.get(position);
            tv.setText(column.getColumn());

            // Selected rows get a blue frame, blue text and a visible icon; unselected rows get
            // gray, and GONE removes the icon from layout.
            if (column.isSelect()) {
                rlyt.setBackgroundResource(R.drawable.shape_corner0_blue);
                tv.setTextColor(getResources().getColor(R.color.blue));
                iv.setVisibility(View.VISIBLE);
            } else {
                rlyt.setBackgroundResource(R.drawable.shape_corner0_gray);
                tv.setTextColor(getResources().getColor(R.color.text_color_gray));
                iv.setVisibility(View.GONE);
            }

            rlyt.setOnClickListener(new ColumnClickListener(this, position));

            return convertView;
        }
    }

    /**
     * Implemented by the caller; the reset and confirm buttons call these before dismissing.
     */
    public interface FilterListener {

        void onConfirm();

        void reset();
    }
}
