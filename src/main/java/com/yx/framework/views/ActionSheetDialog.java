/*
 * builder must be called first. It creates the vertical sheet holding only the cancel row, places
 * it full screen width at the bottom of the window, and returns this for chaining. Each
 * addSheetItem call then inserts a row just above cancel, so cancel stays last.
 */
package com.yx.framework.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xp.lib_yx.R;

/**
 * Bottom sheet of text items above a cancel row. Items are numbered from 1 in the order added; a
 * click closes the sheet and reports the item's number.
 */
public class ActionSheetDialog extends Dialog {
    private LinearLayout sheet;

    public enum ActionSheetColor {
        Blue(0xff037bff);

        final int color;

        ActionSheetColor(int color) {
            this.color = color;
        }
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public ActionSheetDialog(Context context) {
        super(context, R.style.dialog);
    }

    public ActionSheetDialog builder() {
        sheet = new LinearLayout(getContext());
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(Color.WHITE);
        sheet.addView(row("取消", Color.GRAY));
        // Cancel only dismisses; it reports no number.
        sheet.getChildAt(0).setOnClickListener(v -> dismiss());
        // The width is the whole screen width in pixels; the height wraps the rows.
        setContentView(sheet, new ViewGroup.LayoutParams(getContext().getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT));
        getWindow().setGravity(Gravity.BOTTOM);
        return this;
    }

    public ActionSheetDialog addSheetItem(String text, ActionSheetColor color, final ItemClickListener listener) {
        // The child count before adding is the item's number: with only cancel present it is 1,
        // and after one item it is 2.
        final int position = sheet.getChildCount();
        TextView item = row(text, color.color);
        item.setOnClickListener(v -> {
            dismiss();
            // Dismisses before calling the listener, which receives the captured number.
            listener.onItemClick(position);
        });
        // Inserting at number - 1 places the row right before cancel: the first item goes to index
        // 0, the second to index 1.
        sheet.addView(item, position - 1);
        return this;
    }

    private TextView row(String text, int color) {
        TextView row = new TextView(getContext());
        row.setText(text);
        row.setTextColor(color);
        // 18 sp text, and every row is at least 48 dp tall.
        row.setTextSize(18);
        row.setGravity(Gravity.CENTER);
        row.setMinHeight((int) (48 * getContext().getResources().getDisplayMetrics().density));
        return row;
    }
}
