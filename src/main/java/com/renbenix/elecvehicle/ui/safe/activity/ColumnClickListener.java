/*
 * Toggles one filter column's selection in the dialog's shared list and redraws the grid, so the
 * row switches between blue and gray styling; position is fixed when the row is built.
 */
package com.renbenix.elecvehicle.ui.safe.activity;

import android.view.View;

class ColumnClickListener implements View.OnClickListener {

    final SafeEduFilterDialog.ColumnAdapter adapter;
    final int position;


    ColumnClickListener(SafeEduFilterDialog.ColumnAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.dialog.columns.get(position).setSelect(!adapter.dialog.columns.get(position).isSelect());
        adapter.dialog.adapter.notifyDataSetChanged();
    }
}
