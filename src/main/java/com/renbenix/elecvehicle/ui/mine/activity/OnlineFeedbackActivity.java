/*
 * Collects a feedback form (contact name, contact method, problem type, vehicle, a mood level and
 * up to three photos) and sends it through FeedbackPresenter. Photos arrive from the camera or
 * gallery through onActivityResult. Each is rotated to match its EXIF orientation, saved under
 * AppConfig.IMAGE_DIR with a userId_time name, and tracked in the index-aligned lists photoPaths
 * and photoBitmaps. The size of those lists decides which of the three image slots shows a photo,
 * the add icon or nothing. Tapping a filled slot opens BigImageActivity, and an OK result from it
 * deletes that photo and shifts the rest left. Submitting sends the text fields first, and
 * showFeedbackResult then uploads the saved photo files against the returned id.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.PermissionUtils;
import app.util.PhotoUtil;
import app.util.PrefHelper;
import app.util.TimeUtils;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.config.AppConfig;
import com.renbenix.elecvehicle.litepal.FormVehicle;
import com.renbenix.elecvehicle.litepal.FormVehicleDao;
import com.renbenix.elecvehicle.ui.mine.presenter.FeedbackPresenter;
import com.renbenix.elecvehicle.ui.mine.view.FeedbackView;
import com.renbenix.framework.view.BlendPreviewDialog;
import com.zenvotec.enterprisevehicle.responsebean.OnlineFeedbackBean;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;
import com.yx.framework.views.ActionSheetDialog;
import com.yx.framework.views.ChoiceDialog;
import com.yx.framework.views.MessageDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;

/**
 * 在线反馈
 */
public class OnlineFeedbackActivity extends BaseMVPActivity implements FeedbackView {

    /**
     * These codes tell apart the three results handled in onActivityResult, so their values must
     * stay distinct.
     */
    public static final int REQUEST_CAMERA = 1;
    public static final int REQUEST_GALLERY = 2;
    public static final int REQUEST_PREVIEW = 3;

    @BindView(R.id.title_content_text)
    TextView mTitle;
    @BindView(R.id.et_real_name)
    EditText mEtRealName;
    @BindView(R.id.tv_problem_type)
    TextView mTvProblemType;
    @BindView(R.id.et_link_way)
    EditText mEtLinkWay;
    @BindView(R.id.et_problem)
    EditText mEtProblem;
    @BindView(R.id.Rela_problem_type)
    RelativeLayout RelaProblemType;
    @BindView(R.id.iv_photo1)
    ImageView ivPhoto1;
    @BindView(R.id.iv_photo2)
    ImageView ivPhoto2;
    @BindView(R.id.iv_photo3)
    ImageView ivPhoto3;
    @BindView(R.id.tv_vehicle_type)
    TextView mTvVehicleType;
    @BindView(R.id.iv_feedback1)
    ImageView ivFeedback1;
    @BindView(R.id.iv_feedback2)
    ImageView ivFeedback2;
    @BindView(R.id.iv_feedback3)
    ImageView ivFeedback3;
    @BindView(R.id.tv_feedback)
    TextView tvFeedback;
    private FeedbackPresenter presenter;
    /**
     * Read once when the activity is constructed, with 0 if nothing is stored. It prefixes saved
     * photo names and is sent with the feedback.
     */
    private long userId = PrefHelper.getLong("userid", 0L);
    /**
     * Problem type passed to submitFeedback; it starts at 1.
     */
    int problemType = 1;
    private Uri cameraUri;// 拍照时返回给相机的图片信息和数据
    private File photoFile;//照片文件
    private Bitmap photoBitmap;//照片图片
    /**
     * Set by the slot click handler just before previewPhoto, which reads photoPaths at this
     * index.
     */
    private int selectedPhotoIndex;//选中的图片索引

    /**
     * Entry i is the saved file for slot i and matches photoBitmaps at i. The list size, from 0 to
     * 3, drives which slots are filled, show the add icon or are hidden.
     */
    private ArrayList<String> photoPaths = new ArrayList<>();//照片路径

    private String realName = "";//联系人姓名
    private String linkWay = "";//联系方式
    private String problemText = "";//问题描述

    /**
     * Filled from photoPaths only when the created feedback comes back, then handed to
     * uploadFiles.
     */
    ArrayList<File> photoFiles = new ArrayList<>();
    private ArrayList<Bitmap> photoBitmaps = new ArrayList<>();
    /**
     * Vehicle id passed to submitFeedback; it starts at 0.
     */
    long vehicleId=0L;
    boolean pending=false;
    /**
     * Mood level set to 1, 2 or 3 by the three feedback icons. It stays 0 if none is tapped and is
     * sent as it is.
     */
    private byte feedbackLevel=0;
    /**
     * 显示
     */
    @SuppressLint("SetTextI18n")
    private void initView() {
        // Name and phone are prefilled only for a logged-in user; otherwise both fields start
        // empty.
        mTitle.setText("在线反馈");
        if (PrefHelper.getBoolean("user_login")) {
            mEtRealName.setText(PrefHelper.getString("realname"));
            mEtLinkWay.setText(PrefHelper.getString("usermobile"));
        }
    }

    @Override
    protected BasePresenter bindPresenter() {
        // Returns the presenter assigned in onCreate; the field is null before that assignment.
        return presenter;
    }

    /**
     * 获取图片并调用相册
     */
    @SuppressLint("NewApi")
    final void openGallery() {
        // Deletes any leftover file of this name. The gallery result itself is read from the
        // returned Uri, not from this file.
        photoFile = createPhotoFile(new File(AppConfig.IMAGE_DIR), "photo");
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Below KitKat a plain GET_CONTENT for images is sent; from KitKat on, the intent is
        // replaced by ACTION_PICK on the external images table.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        } else {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    "image/*");
        }
        startActivityForResult(intent, REQUEST_GALLERY);
    }

    /**
     * 获取图片并调用相机
     */
    @SuppressLint("NewApi")
    final void openCamera() {
        // Deleting any earlier photo.jpg makes the camera write a fresh file, and onActivityResult
        // decodes this same fixed path.
        photoFile = createPhotoFile(new File(AppConfig.IMAGE_DIR), "photo.jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // 从文件中创建uri
            cameraUri = Uri.fromFile(photoFile);
        } else {
            // 兼容android7.0 使用共享文件的形式
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            cameraUri = FileProvider.getUriForFile(this, "com.renbenix.elecvehicle.fileprovider", photoFile);
        }
        // With EXTRA_OUTPUT the camera writes the full image to cameraUri instead of returning a
        // thumbnail in the result Intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        startActivityForResult(intent, REQUEST_CAMERA);
    }


    /**
     * 图片小格子的点击事件弹窗
     */
    @SuppressLint("CheckResult")
    private void showPhotoChooser() {
        // Back cannot cancel the sheet, but a touch outside dismisses it. Each item is handled by
        // a permission callback built around this activity.
        ActionSheetDialog dialog = new ActionSheetDialog(this).builder();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.addSheetItem("拍照", ActionSheetDialog.ActionSheetColor.Blue,
                        new CameraPermissionCallback(this))
                .addSheetItem("从相册选取", ActionSheetDialog.ActionSheetColor.Blue,
                        new StoragePermissionCallback(this))
                .show();
    }

    /**
     * 调出预览图片界面
     */
    private void previewPhoto() {
        Intent intent = new Intent();
        // selectedPhotoIndex must be below photoPaths.size(), and the click handler only calls
        // this when that slot holds a photo. The index is sent as photoNum so the result says
        // which photo to drop.
        String path = photoPaths.get(selectedPhotoIndex);
        intent.putExtra("imagePath", path);
        intent.putExtra("photoNum", selectedPhotoIndex);
        intent.setClass(this, BigImageActivity.class);
        startActivityForResult(intent, REQUEST_PREVIEW);
    }

    /**
     * 旋转图片
     **/
    public static Bitmap createPhotos(Bitmap bitmap, int reDegree) {
        // A null bitmap comes back unchanged. On success the source bitmap is recycled and must
        // not be used again; if createBitmap throws, the unrotated original is returned.
        if (null != bitmap) {
            Matrix matrix = new Matrix();
            try {
                // Rotates about the centre, and createBitmap sizes the output to the rotated
                // bounds, so 90 or 270 degrees swap the sides; for example, 4000x3000 becomes
                // 3000x4000.
                matrix.setRotate(reDegree, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
                Bitmap bm = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                        bitmap.getHeight(), matrix, true);
                bitmap.recycle();
                bitmap = bm;
            } catch (Exception e) {
                System.out.print("创建图片失败！" + e);
            }
        }
        return bitmap;
    }

    @Override
    public void showSubmitSuccess() {
        toast("提交成功,感谢您的反馈");
        finish();
    }

    /**
     * Maps the EXIF orientation tag to clockwise degrees of 0, 90, 180 or 270. Any other tag
     * value, such as a mirrored orientation, and any read error give 0, so the image is used
     * unrotated.
     */
    public int readExifRotation(String path) {
        int rotation = 0;
        ExifInterface exif;
        try {
            exif = new ExifInterface(path);
            int ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface
                    .ORIENTATION_NORMAL);
            switch (ori) {
                case ExifInterface.ORIENTATION_NORMAL:
                    // 未旋转
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    //顺时针旋转90
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    //顺时针旋转180
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    //顺时针旋转270
                    rotation = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        return rotation;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed picker leaves the photo lists untouched and does not reach
        // super.onActivityResult.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_CAMERA:// 相机返回的结果
                try {
                    // 创建一个bitmap图片，用于缓存图片，再转换为文件
                    Bitmap bitmap = BitmapFactory.decodeFile(AppConfig.IMAGE_DIR + "photo.jpg");
                    int degree = readExifRotation(AppConfig.IMAGE_DIR + "photo.jpg");

                    Bitmap bitmaps = null;
                    if (degree != 0) {
                        bitmaps = createPhotos(bitmap, degree);
                    } else {
                        bitmaps = bitmap;
                    }
                    // Each photo gets a new userId_time name, so user 42 gives 42_ followed by the
                    // current time string and .jpg. The slots keep separate files as long as the
                    // times differ.
                    String name=userId+"_"+TimeUtils.getCurrentTime();
                    File file = new File(AppConfig.IMAGE_DIR + name+".jpg");
                    // scaleAndSave receives the target file and the source path. The bitmap it
                    // returns is what the slot shows and what photoBitmaps keeps.
                    photoBitmap = PhotoUtil.scaleAndSave(bitmaps, file, AppConfig.IMAGE_DIR + "photo.jpg");
                    // The first empty slot is filled. With 0 photos slot 1 is filled and slot 2
                    // revealed; with 1, slot 2 is filled and slot 3 revealed; with 2, slot 3 is
                    // filled; a fourth result is ignored. Path and bitmap are appended together to
                    // keep the lists aligned.
                    if (photoFile == null) {
                        toast("选取失败请重试!");
                    } else if (photoPaths.size() == 0) {
                        ivPhoto1.setImageBitmap(photoBitmap);
                        ivPhoto2.setVisibility(View.VISIBLE);
                        photoPaths.add(AppConfig.IMAGE_DIR + name+".jpg");
                        photoBitmaps.add(photoBitmap);
                    } else if (photoPaths.size() == 1) {
                        ivPhoto2.setImageBitmap(photoBitmap);
                        ivPhoto3.setVisibility(View.VISIBLE);
                        photoPaths.add(AppConfig.IMAGE_DIR + name+".jpg");
                        photoBitmaps.add(photoBitmap);
                    } else if (photoPaths.size() == 2) {
                        ivPhoto3.setImageBitmap(photoBitmap);
                        photoPaths.add(AppConfig.IMAGE_DIR + name+".jpg");
                        photoBitmaps.add(photoBitmap);
                    } else {
                        // Returning here also skips super.onActivityResult.
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case REQUEST_GALLERY:// 相册返回的结果
                try {
                    // A FileNotFoundException from opening the picked Uri shows a toast before
                    // either list is changed.
                    handleGalleryResult(data);
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                } catch (FileNotFoundException e) {
                    toast("图片格式不支持或文件不存在");
                    e.printStackTrace();
                }
                break;
            case REQUEST_PREVIEW:// 图片预览界面返回的结果
                // photoNum echoes the index sent by previewPhoto; an OK result from the preview
                // means that photo is to be removed.
                int photoNum = data.getIntExtra("photoNum", 0);
                String path = photoPaths.get(photoNum);
                File file = new File(path);
                // The file and the entries in both lists are removed at the same index, which
                // keeps the lists aligned.
                file.delete();
                photoPaths.remove(photoNum);
                photoBitmaps.remove(photoNum);
                // Slots are redrawn from the remaining bitmaps in order, so later photos shift
                // left. Deleting index 0 of three moves photos 2 and 3 into slots 1 and 2, and
                // slot 3 goes back to the add icon.
                if (photoPaths.size() == 0) {
                    ivPhoto1.setImageResource(R.drawable.icon_add_pic);
                    ivPhoto2.setVisibility(View.GONE);
                } else if (photoPaths.size() == 1) {
                    ivPhoto1.setImageBitmap(photoBitmaps.get(0));
                    ivPhoto2.setImageResource(R.drawable.icon_add_pic);
                    ivPhoto3.setVisibility(View.GONE);
                } else if (photoPaths.size() == 2) {
                    ivPhoto1.setImageBitmap(photoBitmaps.get(0));
                    ivPhoto2.setImageBitmap(photoBitmaps.get(1));
                    ivPhoto3.setImageResource(R.drawable.icon_add_pic);
                } else {
                    return;
                }
                break;
            default:
                break;

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_PAN moves the window so the focused field stays visible instead of resizing the
        // layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_online_feedback);
        // Binding must come before initView, which writes to the bound views.
        ButterKnife.bind(this);
        initView();
        // The presenter is created before any click can reach toSubmitClicked.
        presenter = new FeedbackPresenter(this);
    }

    /**
     * 回收，保证内存
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the most recent photoBitmap is recycled, and that bitmap is also the last entry
        // added to photoBitmaps.
        if (photoBitmap != null) {
            photoBitmap.recycle();
        }
    }

    @SuppressLint("NewApi")
    private void handleGalleryResult(Intent data) throws URISyntaxException, FileNotFoundException {
        // The bitmap is decoded from the content stream, but EXIF rotation needs a file path. When
        // the Uri cannot be resolved to a path, the rotation is taken as 0.
        Uri uri = data.getData();
        Bitmap bitmap = BitmapFactory.decodeStream(this.getContentResolver().openInputStream(uri));
        String exifPath = getPathFromUri(uri);
        int degree = exifPath == null ? 0 : readExifRotation(exifPath);
        if (degree != 0) {
            //创建新的图片
            bitmap = createPhotos(bitmap, degree);
            // The copy uses RGB_565, which needs two bytes per pixel, half the memory of
            // ARGB_8888.
            photoBitmap = bitmap.copy(Bitmap.Config.RGB_565, true);

        } else {
            photoBitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
        }
        String name=userId+"_"+TimeUtils.getCurrentTime();
        File file = new File(AppConfig.IMAGE_DIR + name+".jpg");
        // The source path is resolved a second time here and passed to scaleAndSave, and it may be
        // null.
        photoBitmap = PhotoUtil.scaleAndSave(photoBitmap, file, getPathFromUri(uri));
        // Uses the same first-empty-slot placement as the camera branch; when three photos are
        // already present, nothing is stored.
        if (photoPaths.size() == 0) {
            ivPhoto1.setImageBitmap(photoBitmap);
            ivPhoto2.setVisibility(View.VISIBLE);
            photoPaths.add(AppConfig.IMAGE_DIR + name+".jpg");
            photoBitmaps.add(photoBitmap);
        } else if (photoPaths.size() == 1) {
            ivPhoto2.setImageBitmap(photoBitmap);
            ivPhoto3.setVisibility(View.VISIBLE);
            photoPaths.add(AppConfig.IMAGE_DIR + name+".jpg");
            photoBitmaps.add(photoBitmap);
        } else if (photoPaths.size() == 2) {
            ivPhoto3.setImageBitmap(photoBitmap);
            photoPaths.add(AppConfig.IMAGE_DIR + name+".jpg");
            photoBitmaps.add(photoBitmap);
        }
    }

    /**
     * 像文件存储路径保存照片
     */
    private void savePhotoToFile(Bitmap bitmap) {
        // Writes a JPEG at quality 40 to a new userId_time file. The path is appended to
        // photoPaths only after the write and close succeed.
        File file = new File(AppConfig.IMAGE_DIR, userId + "_"+TimeUtils.getCurrentTime()+".jpg");
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 40, fos);
            fos.flush();
            fos.close();
            photoPaths.add(file.getPath());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes every saved photo that still exists on disk; photoPaths and photoBitmaps keep their
     * entries.
     */
    public void deletePhotoFiles() {
        for (int i = 0; i < photoPaths.size(); i++) {
            String path = photoPaths.get(i);
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * 返回按钮拦截
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With no photo and blank problem text, every key goes to default handling. Otherwise
        // every key is consumed, and only Back opens the exit confirmation.
        if (photoPaths.size() == 0 && mEtProblem.getText().toString().trim().length() == 0) {
            return super.onKeyDown(keyCode, event);
        } else {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                MessageDialog dialog = new MessageDialog(this, new OnlineFeedbackExitListener(this), new OnlineFeedbackCancelListener(this), "是否确认退出编辑？");
                dialog.show();
                dialog.setConfirmText(R.string.confirm);
            }
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // REQUEST_CAMERA and REQUEST_GALLERY double as permission request codes, so each granted
        // result reopens the matching picker.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Nothing happens on an empty grant array, which occurs when the request is interrupted,
        // or on any denial.
        if (grantResults.length == 0 || !PermissionUtils.isAllGranted(grantResults)) return;
        switch (requestCode) {
            case REQUEST_CAMERA:// 相机权限回调结果
                openCamera();
                break;
            case REQUEST_GALLERY:// 相册权限回调结果
                openGallery();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While a view has focus, a touch reaching the activity only hides the keyboard, and the
        // method returns whether the keyboard was hidden.
        if (getCurrentFocus() != null) {
            InputMethodManager iinput = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            return iinput.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    @OnClick(R.id.Rela_problem_type)
    public void onViewClicked() {
        // The two fixed options are set after show, on the dialog that is already visible.
        ArrayList<String> list = new ArrayList<>();
        list.add("APP问题");
        list.add("车辆问题");
        ChoiceDialog dialog = new ChoiceDialog(this, "请选择问题类型", new ProblemTypeSelectListener(this));
        dialog.show();
        dialog.setItems(list);
    }

    @OnClick(R.id.rela_vehicle_type)
    public void selectVehicleType(){
        // Collects the vid of each stored vehicle, in the order the DAO returns them, for the
        // dialog to list.
        ArrayList<FormVehicle> vehicles1 = FormVehicleDao.getInstance().getAllVehicles();
        ArrayList<Long> longs=new ArrayList<>();
        longs.clear();
        for (int i = 0; i < vehicles1.size(); i++) {
            longs.add(vehicles1.get(i).getVid());
        }

        BlendPreviewDialog cheliangdiaog = new BlendPreviewDialog(this, "请选择车辆", new VehicleTypeSelectListener(this));
        cheliangdiaog.show();
        cheliangdiaog.bindVehicleIds(longs);
    }
    @OnClick(R.id.button_left)
    public void toback(){
        // Uses the same emptiness test as onKeyDown: an empty form closes at once, and otherwise a
        // confirmation dialog is shown.
        if (photoPaths.size() == 0 && mEtProblem.getText().toString().trim().length() == 0) {
            finish();
        }else {
            MessageDialog dialog = new MessageDialog(this, new OnlineFeedbackConfirmListener(this), new OnlineFeedbackListener(this), "是否确认退出编辑？");
            dialog.show();
            dialog.setConfirmText(R.string.confirm);
        }
    }
    @OnClick(R.id.btn_submit)
    void toSubmitClicked() {
        // Values are trimmed, so whitespace-only input counts as empty. Checks run in the order
        // name, contact, problem, and only the first failure is toasted; problem type, vehicle and
        // mood are not checked and are sent as they stand.
        realName = mEtRealName.getText().toString().trim();
        linkWay = mEtLinkWay.getText().toString().trim();
        problemText = mEtProblem.getText().toString().trim();
            if (realName.equals("")) {
                toast("请填写您的姓名");
            } else if (linkWay.equals("")) {
                toast("请填写您的联系方式");
            } else if (problemText.length() == 0) {
                toast("请描述您的问题");
            } else {
                // Only the form values go here; photos are uploaded later in showFeedbackResult
                // under the id of the created report.
                presenter.submitFeedback(userId, problemType, vehicleId,realName, linkWay, problemText,feedbackLevel);
            }
    }

    @Override
    public void showFeedbackResult(OnlineFeedbackBean onlineFeedbackBean) {
        // With no photos the form finishes here and the upload step is skipped.
        if (photoPaths.size() == 0) {
            toast("提交成功,感谢您的反馈");
            finish();
            return;
        }
        long reportId= onlineFeedbackBean.getId();
        // Each saved path becomes a File, in slot order.
        for (String picpath:photoPaths
             ) {
            photoFiles.add(new File(picpath));
        }
        presenter.uploadFiles(reportId,photoFiles);
    }

    @OnClick({R.id.iv_photo1, R.id.iv_photo2, R.id.iv_photo3})
    public void onViewClicked(View view) {
        // The slot at index i holds a photo when the size exceeds i. Tapping a filled slot
        // previews its photo, and tapping an empty one opens the camera or gallery chooser.
        switch (view.getId()) {
            case R.id.iv_photo1:
                selectedPhotoIndex = 0;
                if (photoPaths.size()>=1){
                    previewPhoto();
                }else {
                    showPhotoChooser();
                }
                break;
            case R.id.iv_photo2:
                selectedPhotoIndex = 1;
                if (photoPaths.size()>=2){
                    previewPhoto();
                }else {
                    showPhotoChooser();
                }

                break;
            case R.id.iv_photo3:
                selectedPhotoIndex = 2;
                if (photoPaths.size()>=3){
                    previewPhoto();
                }else {
                    showPhotoChooser();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Deletes any existing file of that name and returns the File without creating it; the file is
     * written later.
     */
    private File createPhotoFile(File parent, String photoName) {
        File photoFile = new File(parent, photoName);
        if (photoFile.exists()) photoFile.delete();
        return photoFile;
    }

    @SuppressLint("NewApi")
    private String getPathFromUri(Uri uri) {
        String path = null;
        // Resolves a Uri to a file path for reading EXIF. Media documents use the part after the
        // colon, so image:1234 gives 1234, and query the images table. Download documents parse
        // the whole id as a number. Other content Uris are queried directly, file Uris return
        // their path, and anything else gives null.
        if (DocumentsContract.isDocumentUri(this, uri)) {
            String documentId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                String id = documentId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=?";
                path = queryDataPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection, new String[]{id});
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(documentId));
                path = queryDataPath(contentUri, null, null);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // 以 content:// 开头的，比如 content://media/extenral/images/media/17766
            path = queryDataPath(uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            // 以 file:// 开头的
            path = uri.getPath();
        }
        return path;
    }

    /**
     * 获取数据库表中的path
     *
     * @param uri           The Uri to query.
     * @param selection     An optional filter to apply to the rows.
     * @param selectionArgs Values bound to the placeholders in the selection.
     * @return the path of the image got by uri
     */
    private String queryDataPath(Uri uri, String selection, String[] selectionArgs) {
        // Reads the DATA column from the first row only and returns null when there is no cursor
        // or no row. The cursor is closed whenever one was returned.
        String path = null;
        // 以 content:// 开头的uri
        Cursor cursor = getContentResolver().query(uri, null, selection, selectionArgs, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                String columnName = MediaStore.Images.Media.DATA;
                int columnIndex = cursor.getColumnIndex(columnName);
                path = cursor.getString(columnIndex);
            }
            cursor.close();
        }
        return path;
    }


    @OnClick(R.id.iv_feedback1)
    public void onIvFeedback1Clicked() {
        // Each icon highlights itself and resets the other two, so only the tapped one shows as
        // pressed. feedbackLevel takes the icon's number, and tvFeedback shows its label.
        ivFeedback1.setImageResource(R.drawable.icon_feedback_feeling1_pressed);
        ivFeedback2.setImageResource(R.drawable.icon_feedback_feeling2);
        ivFeedback3.setImageResource(R.drawable.icon_feedback_feeling3);
        feedbackLevel=1;
        tvFeedback.setText("我能忍受");
    }

    @OnClick(R.id.iv_feedback2)
    public void onIvFeedback2Clicked() {
        // Same pattern for the second icon, setting level 2.
        ivFeedback2.setImageResource(R.drawable.icon_feedback_feeling2_pressed);
        ivFeedback1.setImageResource(R.drawable.icon_feedback_feeling1);
        ivFeedback3.setImageResource(R.drawable.icon_feedback_feeling3);
        feedbackLevel=2;
        tvFeedback.setText("我生气了");
    }

    @OnClick(R.id.iv_feedback3)
    public void onIvFeedback3Clicked() {
        // Same pattern for the third icon, setting level 3.
        ivFeedback3.setImageResource(R.drawable.icon_feedback_feeling3_pressed);
        ivFeedback2.setImageResource(R.drawable.icon_feedback_feeling2);
        ivFeedback1.setImageResource(R.drawable.icon_feedback_feeling1);
        feedbackLevel=3;
        tvFeedback.setText("无法容忍");
    }

}
