/*
 * Supplies a ListView with table rows, each a horizontal strip of fixed-size cells holding text,
 * an image, or text followed by an image. getView builds a TableRowView the first time a row is
 * shown and otherwise rebinds the recycled view with bindRow, which changes only text and image
 * contents. Giving every position its own view type means a recycled view always comes from the
 * same position, so bindRow can reach cells by child index. Image content is a drawable resource
 * id written as a String and parsed with Integer.parseInt.
 */
package com.yx.framework.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.DeviceUtils;
import app.util.NumberUtils;

import com.xp.lib_yx.R;

import java.util.List;

public class TableAdapter extends BaseAdapter {

    /**
     * Adds one child per cell in cell order; a cell whose type is not 0, 1 or 2 adds no child.
     */
    class TableRowView extends LinearLayout{

        public TableRowView(Context context,TableRow row,int rowIndex){
            super(context);
            setOrientation(HORIZONTAL);
            for(int j=0;j<row.getCellCount();j++){
                TableCell cell=row.getCell(j);
                LayoutParams layoutParams= new LayoutParams(cell.width,cell.height);
                // The 1 px right margin lets the row's content_line_color background show between
                // cells as a divider, while each cell paints table_content_bg over its own area.
                layoutParams.setMargins(0,0,1,0);
                // Text cell: any content is shown via String.valueOf, here and in bindRow when
                // the view is reused.
                if(cell.type==0){
                    TextView textView = new TextView(context);
                    textView.setGravity(Gravity.CENTER);
                    textView.setBackgroundColor(getResources().getColor(R.color.table_content_bg));
                    textView.setText(String.valueOf(cell.content));
                    // COLOR_GREEN and COLOR_ORANGE get their own text colors, and any other
                    // colorLevel gets the normal text color.
                    if (cell.colorLevel == TableAdapter.TableCell.COLOR_GREEN) {
                        textView.setTextColor(getResources().getColor(R.color.table_text_green_color));
                    } else if (cell.colorLevel == TableAdapter.TableCell.COLOR_ORANGE) {
                        textView.setTextColor(getResources().getColor(R.color.table_text_orange_color));
                    } else {
                        textView.setTextColor(getResources().getColor(R.color.text_color));
                    }
                    textView.setPadding(0, DeviceUtils.dpToPx(15), 0, DeviceUtils.dpToPx(15));
                    addView(textView, layoutParams);
                    if(cell.clickListener!=null){
                        textView.setOnClickListener(cell.clickListener);
                    }

                } else if(cell.type==1){

                    ImageView imageView=new ImageView(context);

                    imageView.setBackgroundColor(getResources().getColor(R.color.table_content_bg));
                    // Content that is not a String throws ClassCastException, and text that is not
                    // a number throws NumberFormatException.
                    imageView.setImageResource(Integer.parseInt((String) cell.content));
                    LinearLayout linearLayout=new LinearLayout(context);
                    linearLayout.setGravity(Gravity.CENTER);
                    // The drawable is decoded only to read its pixel size, which becomes the fixed
                    // size of the image inside a centering wrapper.
                    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),Integer.parseInt((String) cell.content));
                    linearLayout.addView(imageView,bitmap.getWidth(),bitmap.getHeight());
                    linearLayout.setBackgroundColor(getResources().getColor(R.color.table_content_bg));
                    addView(linearLayout,layoutParams);
                    if(cell.clickListener!=null){
                        linearLayout.setOnClickListener(cell.clickListener);
                    }


                }
                if (cell.type == 2) {
                    LinearLayout linearLayout = new LinearLayout(context);
                    linearLayout.setGravity(Gravity.CENTER);
                    // Type 2 content has the form text&resourceId; the cell is built only when the
                    // split yields at least two parts, and any parts after the second are ignored.
                    String[] content = NumberUtils.splitByRegex((String) cell.content, "&");
                    if (content != null && content.length >= 2) {
                        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), Integer.parseInt(content[1]));
                        TextView textView = new TextView(context);
                        textView.setGravity(Gravity.CENTER);
                        textView.setBackgroundColor(getResources().getColor(R.color.table_content_bg));
                        textView.setText(String.valueOf(content[0]));
                        if (cell.colorLevel == TableAdapter.TableCell.COLOR_GREEN) {
                            textView.setTextColor(getResources().getColor(R.color.table_text_green_color));
                        } else if (cell.colorLevel == TableAdapter.TableCell.COLOR_ORANGE) {
                            textView.setTextColor(getResources().getColor(R.color.table_text_orange_color));
                        } else {
                            textView.setTextColor(getResources().getColor(R.color.text_color));
                        }
                        textView.setPadding(0, DeviceUtils.dpToPx(15), 0, DeviceUtils.dpToPx(15));
                        // The text gets the cell width minus the image width and a 10 dp gap: a
                        // 300 px cell with a 48 px image at density 2, where 10 dp is 20 px,
                        // leaves 232 px.
                        textView.setWidth(cell.width - bitmap.getWidth() - DeviceUtils.dpToPx(10));
                        linearLayout.addView(textView);
                        ImageView imageView = new ImageView(context);
                        imageView.setImageResource(Integer.parseInt(content[1]));
                        linearLayout.addView(imageView, bitmap.getWidth(), bitmap.getHeight());
                        linearLayout.setBackgroundColor(getResources().getColor(R.color.table_content_bg));
                        addView(linearLayout, layoutParams);
                        if (cell.clickListener != null) {
                            linearLayout.setOnClickListener(cell.clickListener);
                        }
                    }
                }
            }
            // This color shows only through the 1 px gaps between cells, as the divider lines.
            setBackgroundColor(getResources().getColor(R.color.content_line_color));

        }
    }

    /**
     * Plain data for one cell, read directly by TableRowView and bindRow.
     */
    public static class TableCell{

        /**
         * Any object for a text cell, shown with String.valueOf; a String resource id for an image
         * cell; text and id joined by & for TYPE_TEXT_IMAGE.
         */
        public Object content;

        public int width;

        public int height;

        /**
         * One of TYPE_TEXT, TYPE_IMAGE or TYPE_TEXT_IMAGE; the outer class reads this private
         * field directly, which Java allows for nested classes.
         */
        private int type;

        public static final int TYPE_TEXT = 0;

        public static final int TYPE_IMAGE = 1;

        //图文混合 文字在左，图在右
        public static final int TYPE_TEXT_IMAGE = 2;

        public static final int COLOR_NORMAL = 0;
        public static final int COLOR_GREEN = 1;
        public static final int COLOR_ORANGE = 2;

        /**
         * Applied only when the row view is built; bindRow does not reapply it.
         */
        private int colorLevel = 0;

        public TableCell(Object content,int width,int height,int type,View.OnClickListener listener,int colorLevel){
            this.content = content;
            this.width = width;
            this.height = height;
            this.type = type;
            this.clickListener = listener;
            this.colorLevel = colorLevel;
        }

        /**
         * Attached when the cell view is built; when it is null, no click listener is set on the
         * cell.
         */
        public View.OnClickListener clickListener;

    }

    /**
     * Keeps the given array itself rather than a copy, so later changes to that array show
     * through.
     */
    public static class TableRow{
        private TableCell[] cells;
        public TableRow(TableCell[] cells){
            this.cells=cells;
        }
        public int getCellCount(){
            return this.cells.length;
        }

        /**
         * Returns null for an index past the end; a negative index still throws
         * ArrayIndexOutOfBoundsException.
         */
        public TableCell getCell(int index) {
            if (index >= cells.length) {
                return null;
            }

            return this.cells[index];
        }

    }

    private Context context;
    private List<TableRow> rows;

    public TableAdapter(Context context, List<TableRow> rows) {
        this.context=context;
        this.rows=rows;
    }

    /**
     * Casts children by index, so rowView must have been built by TableRowView from a row with the
     * same cell types in the same order. Only text and image resources change here; colors, sizes,
     * padding and click listeners stay as they were first built.
     */
    private void bindRow(TableRow row,LinearLayout rowView){
        for(int i=0;i<row.getCellCount();i++) {
            if (row.getCell(i).type == 0) {
                TextView textView = (TextView) rowView.getChildAt(i);
                textView.setText(String.valueOf(row.getCell(i).content));
            }else if(row.getCell(i).type==1){
                LinearLayout llContentView = (LinearLayout) rowView.getChildAt(i);
                ImageView ivContentView = (ImageView) llContentView.getChildAt(0);
                ivContentView.setImageResource(Integer.parseInt((String) row.getCell(i).content));
            } else if (row.getCell(i).type == 2) {
                LinearLayout linearLayout = (LinearLayout) rowView.getChildAt(i);
                TextView textView = (TextView) linearLayout.getChildAt(0);
                ImageView imageView = (ImageView) linearLayout.getChildAt(1);
                String[] content = NumberUtils.splitByRegex((String) row.getCell(i).content, "&");
                if (content != null && content.length >= 2) {
                    textView.setText(String.valueOf(content[0]));
                    imageView.setImageResource(Integer.parseInt(content[1]));
                }
            }
        }
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public TableRow getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Default getItemViewType returns 0
     */
    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so the list hands back a recycled row view only for
        // the position it was built for.
        return position;
    }

    /**
     * Default view type count is 1
     */
    @Override
    public int getViewTypeCount() {
        // Returns at least 1 even for an empty table, because the list needs a positive number of
        // view types.
        return rows.size() == 0 ? 1 : rows.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TableRow row = rows.get(position);
        // With no recycled view, a new row view is built from the row data.
        if (convertView == null) {
            return new TableRowView(context,row,position);
        } else {
            // Because of the per-position view type, the recycled view comes from this same
            // position, so the casts and child lookups in bindRow line up.
            bindRow(row,(LinearLayout)convertView);
            return convertView;
        }
    }
}
