/*
 * Shows one image file in a zoomable ScaleImageView and offers to delete it. The path and a photo
 * number come from the launching intent. The file is decoded into a bitmap, which is recycled when
 * the activity is destroyed. The right button opens a confirmation dialog whose confirm and cancel
 * listeners receive this activity; the left button closes the screen.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renbenix.elecvehicle.R;
import com.renbenix.framework.view.ScaleImageView;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;
import com.yx.framework.views.MessageDialog;

public class BigImageActivity extends BaseMVPActivity {
    @BindView(R.id.title_content_text)
    TextView mTitle;
    @BindView(R.id.imageView)
    ScaleImageView imageView;
    private Bitmap bitmap;
    @BindView(R.id.button_right)
    Button buttonRight;

    int photoNum;
    String imagePath;

    private void initViews() {
        imagePath = getIntent().getStringExtra("imagePath");
        photoNum = getIntent().getIntExtra("photoNum", 0);

        mTitle.setText("图片详情");
        buttonRight.setText("删除图片");
        BitmapFactory.Options options = new BitmapFactory.Options();
        // decodeFile returns null when the file is missing or cannot be decoded, so bitmap may be
        // null; onDestroy checks for that.
        bitmap = BitmapFactory.decodeFile(imagePath, options);
        imageView.setImageBitmap(bitmap);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_image);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Recycling frees the pixel memory right away instead of waiting for garbage collection.
        if (bitmap != null)
            bitmap.recycle();
    }

    @Override
    protected BasePresenter bindPresenter() {
        return null;
    }

    @OnClick({R.id.button_left, R.id.button_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_right:
                MessageDialog dialog = new MessageDialog(this, new BigImageConfirmListener(this),
                        new BigImageCancelListener(this), "是否确认删除该照片？");
                dialog.show();
                dialog.setConfirmText(R.string.confirm);
                break;
            case R.id.button_left:
                finish();
                break;
        }
    }
}
