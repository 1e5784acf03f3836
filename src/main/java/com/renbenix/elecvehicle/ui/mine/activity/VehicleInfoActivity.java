/*
 * Shows one vehicle, passed in the "car" extra, lists the users it is shared with, and sends taps
 * on its rows to the tracking, trip, statistics, sharing, settings, theft report and unbind
 * screens. onCreate binds the views, creates the presenter and then fills the screen. Each
 * onResume asks the presenter for the vehicle detail, and the presenter answers through the
 * VehicleInfoView callbacks. vehUserList is the on-screen share list; callbacks change it and then
 * hand it or a redraw to VehicleInfoAdapter. Local storage is kept in step with the results: the
 * detail refresh rewrites the saved users, and unbinding deletes the vehicle row and resets the
 * selected "vid" preference.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.litepal.BleDeviceDao;
import com.renbenix.elecvehicle.litepal.FormVehUserInfo;
import com.renbenix.elecvehicle.litepal.FormVehicle;
import com.renbenix.elecvehicle.litepal.FormVehicleDao;
import com.renbenix.elecvehicle.litepal.VehicleUserInfoDao;
import com.renbenix.elecvehicle.ui.location.activity.CarTrackNewActivity;
import com.renbenix.elecvehicle.ui.location.activity.RideCountActivity;
import com.renbenix.elecvehicle.ui.location.activity.TripListActivity;
import com.renbenix.elecvehicle.ui.mine.adapter.VehicleInfoAdapter;
import com.renbenix.elecvehicle.ui.mine.presenter.VehicleSettingsPresenter;
import com.renbenix.elecvehicle.ui.mine.view.VehicleInfoView;
import com.renbenix.framework.view.VehicleShareDialog;
import app.util.ClickUtils;
import app.util.PrefHelper;
import com.zenvotec.blebluetooth.api.YXBluetoothManager;
import com.zenvotec.enterprisevehicle.responsebean.GetVehicleDetailBean;
import com.zenvotec.enterprisevehicle.responsebean.UserInfo;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;
import com.yx.framework.views.ListView4ScrollView;
import com.yx.framework.views.MessageDialog;
import com.yx.framework.views.ToastHelper;

import java.util.ArrayList;
import java.util.Iterator;

import org.litepal.LitePal;

public class VehicleInfoActivity extends BaseMVPActivity implements VehicleInfoView {
    @BindView(R.id.tv_lpn)
    public EditText tvLpn;
    @BindView(R.id.tv_vin)
    public TextView tvVin;
    @BindView(R.id.tv_sim)
    public TextView tvSim;
    @BindView(R.id.button_left)
    Button mButtonLeft;
    @BindView(R.id.title_content_text)
    TextView mTitle;
    @BindView(R.id.tv_vehType)
    TextView tvVehType;

    @BindView(R.id.listview)
    ListView4ScrollView mListView;
    @BindView(R.id.layout_share)
    RelativeLayout mShareLayout;
    @BindView(R.id.layout_nodata_share)
    RelativeLayout mNoDataLayout;
    @BindView(R.id.tv_button_line)
    TextView tvButtonLine;

    @BindView(R.id.tv_vehName)
    TextView mTvVehName;
    @BindView(R.id.btn_set_veh_lpn)
    Button mButtonLpn;
    @BindView(R.id.btn_set_veh_name)
    Button mBtnSetVehName;
    @BindView(R.id.btn_share_veh)
    Button btnShareVeh;
    @BindView(R.id.line_veh_lose)
    LinearLayout lineVehLose;

    /**
     * Set from the "car" extra in initVehicleInfo and replaced when the theft report screen
     * returns RESULT_OK; the click handlers and callbacks read it without a null check.
     */
    FormVehicle currentVehicle;
    String vehName;
    private VehicleInfoAdapter userAdapter;
    private boolean isLoading = false;
    private boolean isBound = false;
    VehicleSettingsPresenter vehicleInfoPresenter;
    /**
     * Holds only the type 0 entries of the locally saved pending users; its size is what
     * vehicleShare checks against the five-user limit.
     */
    ArrayList<FormVehUserInfo> vehUserList = new ArrayList<>();
    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        mTitle.setText("车辆信息");
        // The listener is given this activity.
        mButtonLeft.setOnClickListener(new VehicleInfoBackClickListener(this)); // 返回
    }


    /**
     * Fills the text fields from the passed vehicle and builds the share list, so it must run
     * after ButterKnife.bind and after the presenter exists.
     */
    private void initVehicleInfo() {
        //从Intent获取车辆对象
        currentVehicle = (FormVehicle) getIntent().getSerializableExtra("car");
        // Without a vehicle nothing can be shown, and the return keeps the lines below from
        // dereferencing null.
        if (null == currentVehicle) {
            finish();
            return;
        }
        // isOwner 1 hides the share button; any other value shows it.
        if(currentVehicle.getIsOwner()==1){
            btnShareVeh.setVisibility(View.GONE);
        }else{
            btnShareVeh.setVisibility(View.VISIBLE);
        }

        vehName=currentVehicle.getVehName();
        mTvVehName.setText(vehName);
        // A value that is null or the literal text "null" shows as empty; for example an lpn of
        // "null" displays "", and "A123" displays "A123". The next three fields follow the same
        // rule.
        tvLpn.setText(currentVehicle.getLpn() == null || currentVehicle.getLpn().equals("null") ? "" : currentVehicle.getLpn());
        tvVin.setText(currentVehicle.getVin() == null || currentVehicle.getVin().equals("null") ? "" : currentVehicle.getVin());
        tvSim.setText(currentVehicle.getDno() == null || currentVehicle.getDno().equals("null") ? "" : currentVehicle.getDno());
        tvVehType.setText(currentVehicle.getVehType() == null || currentVehicle.getVehType().equals("null") ? "" : currentVehicle.getVehType());

        // Users come from the local database, not the server; only type 0 is kept, so saved types
        // [0, 1, 0] give two rows.
        ArrayList<FormVehUserInfo> users = VehicleUserInfoDao.getInstance().findPendingUsers(currentVehicle.getVid());

        for (int i=0;i<users.size();i++){
            if(users.get(i).getType()==0){
                vehUserList.add(users.get(i));
            }
        }


        // The adapter gets the presenter so its rows can start actions; it is non-null here only
        // because onCreate creates it before calling this method.
        userAdapter = new VehicleInfoAdapter(VehicleInfoActivity.this, vehUserList, vehicleInfoPresenter);
        mListView.setAdapter(userAdapter);
        mListView.setOnItemClickListener(new VehicleShareItemClickListener(this));
    }

    @Override
    protected BasePresenter bindPresenter() {
        // Returns the field assigned in onCreate.
        return vehicleInfoPresenter;
    }


    @Override
    public void onVehicleNameWritten() {
        new ToastHelper().showToast(VehicleInfoActivity.this, getResources().getString(R.string.write_vehicle_name_success));
        // Once the presenter reports the write, the text now in mTvVehName is stored locally under
        // this vehicle's vid.
        FormVehicleDao.getInstance().updateVehName(mTvVehName.getText().toString(), currentVehicle.getVid());
    }

    @Override
    public void onVehicleLpnWritten() {
        new ToastHelper().showToast(VehicleInfoActivity.this, getResources().getString(R.string.write_vehicle_lpn_success));
        // Same as the name case, using the editable plate field.
        FormVehicleDao.getInstance().updateLpn(tvLpn.getText().toString(), currentVehicle.getVid());
    }


    /**
     * 500 with result 1 is a new share from the add-share screen, 700 is the theft report screen.
     * Any other code or result falls into the last branch. A null intent or a missing "userinfo"
     * returns before super is called.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (null == data) return;
        // Only a new share goes through addUser; the other user branch edits vehUserList directly.
        if(requestCode==500&&resultCode==1){
            FormVehUserInfo userInfo = (FormVehUserInfo) data.getSerializableExtra("userinfo");
            if (null == userInfo) return;
            userAdapter.addUser(userInfo);
        }else if(requestCode==700&&resultCode==RESULT_OK){

            // Later handlers use the returned vehicle; the text fields are not refilled here.
            currentVehicle = (FormVehicle) data.getSerializableExtra("car");

        }else {
            FormVehUserInfo userInfo = (FormVehUserInfo) data.getSerializableExtra("userinfo");
            if (null == userInfo) return;
            // Matches on mobile and replaces only the first match; with no match the list is
            // unchanged but still handed to the adapter.
            for (int i = 0; i < vehUserList.size(); i++) {
                if(vehUserList.get(i).getMobile().equals(userInfo.getMobile())){
                    vehUserList.set(i, userInfo);
                    break;
                }
            }
            userAdapter.setUsers(vehUserList);
        }

        // Reached only when no branch returned early.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_basic_info_activity);
        // Views must be bound before initTitleBar and initVehicleInfo write to them.
        ButterKnife.bind(this);

        // Created before initVehicleInfo, which passes it to the adapter.
        vehicleInfoPresenter = new VehicleSettingsPresenter(this);
        initTitleBar();
        initVehicleInfo();

    }

    @OnClick({R.id.line_theft_report})
    public void onLineTheftReportClicked() {
        // Only isOwner 1 may open the theft report; everyone else gets a toast.
        if(currentVehicle.getIsOwner()==1){
            Intent intent=new Intent();
            intent.setClass(VehicleInfoActivity.this, TheftReportActivity.class);
            Bundle bundle=new Bundle();
            bundle.putSerializable("car", currentVehicle);
            intent.putExtras(bundle);
            // Request code 700 is the one onActivityResult checks to take back the updated "car".
            startActivityForResult(intent,700);
        }else {
            toast("您不是车主，无法查看该功能");
        }

    }

    @OnClick({R.id.line_veh_share})
    public void onLineVehShareClicked() {
        if(currentVehicle.getIsOwner()==1){
            Intent intent = new Intent(VehicleInfoActivity.this, VehicleShareListActivity.class);
            // This screen reads upper-case "VID" and "LPN" keys, unlike the lower-case "vid" used
            // by the tracking, trip, statistics and settings screens.
            intent.putExtra("VID",currentVehicle.getVid());
            intent.putExtra("LPN",currentVehicle.getLpn());
            startActivity(intent);
        }else {
            toast("您不是车主，无法查看该功能");
        }


    }

    @OnClick(R.id.line_vehicle_tracking)
    public void onLineVehicleTrackingClicked() {
        Intent intent = new Intent();
        // No ownership check is made for tracking, trips, statistics or settings.
        intent.putExtra("vid", currentVehicle.getVid());
        intent.setClass(VehicleInfoActivity.this, CarTrackNewActivity.class);
        startActivity(intent);
    }

    @OnClick({R.id.line_traveling_track})
    public void onLineTravelingTrackClicked() {
        Intent intent = new Intent();
        intent.putExtra("vid", currentVehicle.getVid());
        intent.setClass(VehicleInfoActivity.this, TripListActivity.class);
        startActivity(intent);
    }


    @OnClick({R.id.line_cycling_statistics})
    public void onLineCyclingStatisticsClicked() {
        Intent intent = new Intent();
        intent.putExtra("vid", currentVehicle.getVid());
        intent.setClass(VehicleInfoActivity.this, RideCountActivity.class);
        startActivity(intent);
    }


    @OnClick({R.id.line_online_repair})
    public void onLineOnlineRepairClicked() {
        toast("功能开发中，敬请期待...");
    }

    @OnClick({R.id.line_veh_setting})
    public void onLineVehSettingClicked() {
        Intent intent = new Intent();
        intent.putExtra("vid", currentVehicle.getVid());
        intent.setClass(VehicleInfoActivity.this, VehicleSettingActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.line_vehicle_unbind)
    public void onLineVehicleUnbindClicked() {
        String message = "是否确认要解绑该车辆?";
        int isOwner = currentVehicle.getIsOwner();
        // Any non-zero isOwner counts here, while sharing and theft report require exactly 1.
        if(isOwner!=0){
            ArrayList<FormVehUserInfo> users = VehicleUserInfoDao.getInstance().findPendingUsers(currentVehicle.getVid());
            // A null result is treated as no shared users, so only the plain message is shown.
            if (null == users) users = new ArrayList<>();
            if (users.size() > 0)
                message = "该车辆已共享给其他人，删除后共享人将无法继续使用该车辆，是否确认要解绑该车辆?";
        }
        // The dialog's click listener receives this activity.
        MessageDialog dialog = new MessageDialog(VehicleInfoActivity.this, new VehicleInfoOwnerBindClickListener(this), message);
        dialog.show();
    }


    // 获取车辆详细信息
    @Override
    protected void onResume() {
        // Runs on every resume, including the first after onCreate and each return from a child
        // screen.
        vehicleInfoPresenter.getVehicleDetail(currentVehicle.getVid());
        super.onResume();
    }

    @Override
    public void onVehicleUnbound() {
        //如果解绑的恰好是自动连接的mac地址,则把该地址去掉
        String mac = PrefHelper.getString("bt_addr");
        // Bluetooth cleanup only happens when the vehicle has a non-empty mac; the stored BLE
        // device for that mac is deleted whether or not it matches "bt_addr".
        if (null != currentVehicle.getMac() && currentVehicle.getMac().length() > 0) {
            // On a match the "auto_bt_addr" preference is cleared, and an open GATT connection is
            // closed.
            if (mac.equals(currentVehicle.getMac())) {
                PrefHelper.putString("auto_bt_addr", "");
                //如果蓝牙已连接，则断开连接
                if (YXBluetoothManager.getBluetoothConnectStatus()) {
                    YXBluetoothManager.disconnectBluetoothGatt();
                }
            }
            BleDeviceDao.getInstance().deleteByAddress(currentVehicle.getMac());
        }
        // The selected vid is read before the delete so it can be compared with the removed one; 0
        // is the default.
        long vid = PrefHelper.getLong("vid", 0L);
        long del = currentVehicle.getVid();
        // Removes every local vehicle row whose vid equals the unbound one.
        LitePal.deleteAll(FormVehicle.class, "vid = ?", String.valueOf(del));
        //如果删除的vid和当前选中的vid相等，则删除完成，重设一个当前选中vid
        ArrayList<FormVehicle> list = FormVehicleDao.getInstance().getAllVehicles();
        // Example: selected vid 12 is unbound and vehicles 7 and 9 remain, so 7 becomes selected;
        // if none remain, 0 is stored. The list is read after the delete, so it never holds the
        // unbound vehicle.
        if (vid == del) {
            //如果本地还有车辆，把第一个vid设为当前vid
            if (list.size() > 0) PrefHelper.putLong("vid", list.get(0).getVid());
            else PrefHelper.putLong("vid", 0L);
        }
        toast("车辆解绑成功");
        finish();
    }

    @OnClick({R.id.btn_set_veh_lpn})
    public void setVehLpn() {
        // Ignores a second tap on the same button that comes too soon.
        if (ClickUtils.isFastDoubleClick(R.id.btn_set_veh_lpn)) return;
        // The dialog opens with the current plate filled in; its input callback receives this
        // activity.
        VehicleShareDialog dialog = new VehicleShareDialog(VehicleInfoActivity.this, currentVehicle.getLpn(), new VehicleLpnInputCallback(this), new VehicleInfoEmptyDismissListener(this));
        dialog.showWithTitle("修改车牌号");
    }

    @OnClick({R.id.btn_set_veh_name})
    public void setVehName() {
        if (ClickUtils.isFastDoubleClick(R.id.btn_set_veh_name)) return;
        VehicleShareDialog dialog = new VehicleShareDialog(VehicleInfoActivity.this, currentVehicle.getVehName(), new VehicleNameInputCallback(this), new VehicleInfoEmptyClickListener(this));
        dialog.showWithTitle("修改车辆名称");
        // Caps the vehicle name at 15 characters.
        dialog.setMaxLength(15);
    }

    @OnClick({R.id.btn_share})
    public void vehicleShare() {
        // Example: with five entries in vehUserList a toast is shown and no screen opens; with
        // four the share screen opens.
        if(vehUserList.size()>=5){
            toast("车辆最多只能共享五个人");
        }else{
            Intent intent = new Intent();
            // Request code 500 is the one onActivityResult checks for a new share with result 1.
            intent.putExtra("TYPE", 0);
            intent.setClass(VehicleInfoActivity.this, VehicleShareActivity.class);
            intent.putExtra("VID", currentVehicle.getVid());
            startActivityForResult(intent, 500);
        }

    }

    @OnClick({R.id.btn_nopeason_share})
    public void vehicleNodataShare() {
        // Opens the share screen with the same extras and request code as vehicleShare, with no
        // count check.
        Intent intent = new Intent();
        intent.putExtra("TYPE", 0);
        intent.setClass(VehicleInfoActivity.this, VehicleShareActivity.class);
        intent.putExtra("VID", currentVehicle.getVid());
        startActivityForResult(intent, 500);
    }

    @Override
    public void onUserDeleted(String mobile) {
        toast("删除成功");
        // Breaking right after list.remove means the iterator is never advanced once the list has
        // changed.
        Iterator<FormVehUserInfo> iterator=vehUserList.iterator();
        while(iterator.hasNext()){
            FormVehUserInfo user=iterator.next();
            if(user.getMobile().equals(mobile)){
                vehUserList.remove(user);
                break;
            }
        }

        userAdapter.setUsers(vehUserList);
        if(vehUserList.size()==0){
        }


    }

    @Override
    public void onShareBlocked(String mobile) {
        toast("车辆共享屏蔽成功");
        // State 1 is set on the first user whose mobile matches.
        for (FormVehUserInfo userInfo : vehUserList) {
            if (userInfo.getMobile().equals(mobile)) {
                userInfo.setState(1);
                break;
            }
        }
        userAdapter.setUsers(vehUserList);
    }

    @Override
    public void onShareEnabled(String mobile, String expiredTime) {
        toast("车辆共享开启成功");

        for (FormVehUserInfo userInfo : vehUserList) {
            if (userInfo.getMobile().equals(mobile)) {
                // The matching user is changed in place to state 0 with the new expiry, and the
                // adapter is only told to redraw.
                userInfo.setState(0);
                userInfo.setExpireDate(expiredTime);
                break;
            }
        }
        userAdapter.notifyDataSetChanged();
    }

    @Override
    public void onVehicleDetailLoaded(GetVehicleDetailBean bean) {
        // operLoss 1 shows the lost-vehicle row; any other value hides it.
        if(bean.getOperLoss()==1){
            lineVehLose.setVisibility(View.VISIBLE);
        }else{
            lineVehLose.setVisibility(View.GONE);
        }
        // A null user list leaves the saved users untouched.
        if(null==bean.getUserInfos())return;

        // Saved users for this vid are cleared, then only non-owners are saved back, each stamped
        // with this vid. vehUserList is not rebuilt here; it is only built in initVehicleInfo.
        VehicleUserInfoDao.getInstance().deleteUsersByVid(currentVehicle.getVid());

        for(UserInfo user:bean.getUserInfos()){
            user.setVid(currentVehicle.getVid());
            if(user.getIsOwner()==0)
                VehicleUserInfoDao.getInstance().saveUserInfo(user);
        }
    }
}
