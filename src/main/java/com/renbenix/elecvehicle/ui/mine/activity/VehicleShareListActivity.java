/*
 * Shows who a vehicle is shared with, in three lists backed by VehicleUserInfoDao: app shares,
 * shielded app users and mini-program shares. onResume reloads all three lists for the vehicle id
 * from the launching intent and hands them to their adapters. The adapters' remove callbacks pass
 * the chosen row to ShareUserPresenter.deleteShareUser, while the VehicleShareView methods delete
 * a row from the DAO and from its list. onActivityResult applies edits made on the share screens,
 * and shareMiniProgram sends a WeChat mini-program invitation. Both add buttons refuse once their
 * limit of five is reached.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import core.base.app.image.BitmapCompressor;

import app.util.ClickUtils;
import app.util.PrefHelper;
import app.util.TimeUtils;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.litepal.FormVehUserInfo;
import com.renbenix.elecvehicle.litepal.VehicleUserInfoDao;
import com.renbenix.elecvehicle.ui.mine.adapter.BoundUserAdapter;
import com.renbenix.elecvehicle.ui.mine.adapter.ShareUserAdapter;
import com.renbenix.elecvehicle.ui.mine.adapter.ShieldUserAdapter;
import com.renbenix.elecvehicle.ui.mine.presenter.ShareUserPresenter;
import com.renbenix.elecvehicle.ui.mine.view.VehicleShareView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;
import com.yx.framework.views.ToastHelper;

import java.util.ArrayList;

/**
 * 分享车辆列表
 *
 */

public class VehicleShareListActivity extends BaseMVPActivity
    implements BoundUserAdapter.RemoveListener, ShareUserAdapter.OnItemRemoveListener,
    VehicleShareView, ShieldUserAdapter.OnShieldItemRemoveListener {
  @BindView(R.id.title_content_text) TextView mTitle;
  @BindView(R.id.button_left) Button mButtonLeft;
  /**
   * The three backing lists; onResume replaces each with a new query result and passes it to its
   * adapter again, so the field and the adapter are re-synced on every resume.
   */
  private ArrayList<FormVehUserInfo> appShareList = new ArrayList<>();
  private ArrayList<FormVehUserInfo> shieldAppList = new ArrayList<>();
  private ArrayList<FormVehUserInfo> wechatShareList = new ArrayList<>();
  @BindView(R.id.listview_share_app) ListView mListviewShareApp;
  @BindView(R.id.listview_share_wechat) ListView mListviewShareWechat;
  @BindView(R.id.listview_shield_app) ListView mListviewShieldApp;

  private ShareUserAdapter shareAppAdapter;
  private ShieldUserAdapter shieldAppAdapter;
  private BoundUserAdapter wechatShareAdapter;
  private ShareUserPresenter presenter;
  /**
   * Read from the VID extra in onCreate; 0 when the extra is absent.
   */
  private long vehicleId = 0L;
  /**
   * Read from the LPN extra; getStringExtra gives null when it is missing, and string
   * concatenation in shareMiniProgram then writes the text null into the path.
   */
  private String lpn = "";
  private IWXAPI wxApi;

  /**
   * Needs the bound views, so it runs after ButterKnife.bind; the activity is passed as the remove
   * listener to all three adapters.
   */
  private void initViews() {
    mTitle.setText("车辆共享");
    mButtonLeft.setOnClickListener(new VehicleShareListBackListener(this));
    shareAppAdapter = new ShareUserAdapter(this, appShareList, this);
    mListviewShareApp.setAdapter(shareAppAdapter);
    shieldAppAdapter = new ShieldUserAdapter(this, shieldAppList, this);
    mListviewShieldApp.setAdapter(shieldAppAdapter);
    wechatShareAdapter = new BoundUserAdapter(this, wechatShareList, this);
    mListviewShareWechat.setAdapter(wechatShareAdapter);
  }

  /**
   * @param openId nullable prefix
   * @return the prefix followed by the current time in milliseconds
   */
  private String buildTransactionId(String openId) {
    if (openId == null) {
      return String.valueOf(System.currentTimeMillis());
    } else {
      // Example: with prefix miniProgram and a clock of 12345 ms the id is miniProgram12345.
      return openId + System.currentTimeMillis();
    }
  }

  @Override
  public void removeAppShare(int position) {
    // Deletes the stored row matching the listed item's vid, mobile and type before removing it
    // from the list; position must index appShareList, otherwise get throws.
    VehicleUserInfoDao.getInstance()
        .deleteUserByMobileAndType(appShareList.get(position).getVid(),
            appShareList.get(position).getMobile(), appShareList.get(position).getType());
    appShareList.remove(position);
    shareAppAdapter.notifyDataSetChanged();
  }

  @Override
  protected BasePresenter bindPresenter() {
    // presenter is created in onCreate, so this returns null if it is asked for before then.
    return presenter;
  }

  @Override
  public void removeShieldApp(int position) {
    VehicleUserInfoDao.getInstance()
        .deleteUserByMobileAndType(shieldAppList.get(position).getVid(),
            shieldAppList.get(position).getMobile(), shieldAppList.get(position).getType());
    shieldAppList.remove(position);
    shieldAppAdapter.notifyDataSetChanged();
  }

  @Override
  public void shareMiniProgram(String inviteCode) {
    // A new API object is created and registered with the app id on every share, before the
    // request is sent.
    wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
    wxApi.registerApp("YOUR_WX_APP_ID");
    WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
    miniProgramObj.webpageUrl = "http://www.qq.com";  // 兼容低版本的网页链接
    miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW;  // 0-正式版 1-开发版 2-体验版
    miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";  // 小程序原始id
    String realname;
    // The sender name is the first non-empty value of the stored realname, nickname and mobile;
    // for example, an empty realname with nickname Li gives Li.
    if (PrefHelper.getString("realname").length() > 0) {
      realname = PrefHelper.getString("realname");
    } else if (PrefHelper.getString("nickname").length() > 0) {
      realname = PrefHelper.getString("nickname");
    } else {
      realname = PrefHelper.getString("usermobile");
    }
    // The page path carries the invitation as a query string, with the values appended as they
    // are; inviteCode AB and vehicle id 7 give
    // /pages/index/index?inviteCode=AB&vid=7&bindTime=...&name=...&lpn=...
    miniProgramObj.path = "/pages/index/index?"
        + "inviteCode="
        + inviteCode
        + "&"
        + "vid="
        + vehicleId
        + "&"
        + "bindTime="
        + TimeUtils.now()
        + "&"
        + "name="
        + realname
        + "&"
        + "lpn="
        + lpn;            // 小程序页面路径
    WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
    msg.title = "车辆邀请";                    // 小程序消息title
    msg.description = "小程序车辆邀请";               // 小程序消息desc
    // The app icon is scaled to a 150×150 thumbnail, and the full-size bitmap is recycled once the
    // copy exists, since only the thumbnail is sent.
    Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.icon);
    Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
    bmp.recycle();
    msg.thumbData = BitmapCompressor.compress(thumbBmp, true);  // 小程序消息封面图片

    SendMessageToWX.Req req = new SendMessageToWX.Req();
    // The SDK echoes the transaction string back in its response, so a timestamped id lets that
    // response be matched to this request.
    req.transaction = buildTransactionId("miniProgram");
    req.message = msg;
    // WXSceneSession sends the card to a chat the user picks, rather than to the timeline or
    // favourites.
    req.scene = SendMessageToWX.Req.WXSceneSession;
    wxApi.sendReq(req);
  }

  @Override
  public void removeWechatShare(int position) {
    VehicleUserInfoDao.getInstance()
        .deleteUserByMobileAndType(wechatShareList.get(position).getVid(),
            wechatShareList.get(position).getMobile(), wechatShareList.get(position).getType());
    wechatShareList.remove(position);
    // Unlike the other two remove methods, this one hands the list to the adapter again through
    // setUsers rather than telling it to redraw.
    wechatShareAdapter.setUsers(wechatShareList);
  }

  @Override
  public void onRemove2(int position) {
    // The three remove callbacks build the same request from the tapped row, each with 2 as the
    // second argument; the list itself is not changed here.
    FormVehUserInfo shareInfo = appShareList.get(position);
    presenter.deleteShareUser(position, 2, shareInfo.getVid(), shareInfo.getMobile(),
        shareInfo.getBindDate(), shareInfo.getType(), shareInfo.getState());
  }

  @Override
  public void onRemove3(int position) {
    FormVehUserInfo shareInfo = wechatShareList.get(position);
    presenter.deleteShareUser(position, 2, shareInfo.getVid(), shareInfo.getMobile(),
        shareInfo.getBindDate(), shareInfo.getType(), shareInfo.getState());
  }

  @Override
  public void onRemove(int position) {
    FormVehUserInfo shareInfo = shieldAppList.get(position);
    presenter.deleteShareUser(position, 2, shareInfo.getVid(), shareInfo.getMobile(),
        shareInfo.getBindDate(), shareInfo.getType(), shareInfo.getState());
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    // Results without an intent return before super.onActivityResult is called as well.
    if (data == null) {
      return;
    }
    // Request 500 is the add flow started by shareVehicle; the user joins the list only when
    // saveIfAbsent reports it stored a new row, so a duplicate is not shown twice.
    if (requestCode == 500 && resultCode == 1) {
      FormVehUserInfo vehUserInfo = (FormVehUserInfo) data.getSerializableExtra("userinfo");
      if (vehUserInfo == null) {
        return;
      }
      if (VehicleUserInfoDao.getInstance().saveIfAbsent(vehUserInfo)) {
        shareAppAdapter.addItem(vehUserInfo);
      }
    } else if (requestCode == 600
        && resultCode == 2) {//共享移除：从共享列表移入屏蔽列表
      FormVehUserInfo fdVehUserInfo = (FormVehUserInfo) data.getSerializableExtra("userinfo");
      FormVehUserInfo cpVehUserInfo =
          (FormVehUserInfo) data.getSerializableExtra("realuserinfo");
      int position = data.getIntExtra("POSITION", 0);
      if (fdVehUserInfo == null) {
        return;
      }
      if (cpVehUserInfo == null) {
        return;
      }
      VehicleUserInfoDao.getInstance().updateUser(cpVehUserInfo, fdVehUserInfo);
      appShareList.remove(position);
      shareAppAdapter.setItems(appShareList);
      shieldAppList.add(fdVehUserInfo);
      shieldAppAdapter.updateItems(shieldAppList);
    } else if (requestCode == 600 && resultCode == 3) {//共享修改：替换共享列表中的该项
      FormVehUserInfo fdVehUserInfo = (FormVehUserInfo) data.getSerializableExtra("userinfo");
      FormVehUserInfo cpVehUserInfo =
          (FormVehUserInfo) data.getSerializableExtra("realuserinfo");
      int position = data.getIntExtra("POSITION", 0);
      if (fdVehUserInfo == null) {
        return;
      }
      if (cpVehUserInfo == null) {
        return;
      }
      VehicleUserInfoDao.getInstance().updateUser(cpVehUserInfo, fdVehUserInfo);
      appShareList.set(position, fdVehUserInfo);
      shareAppAdapter.setItems(appShareList);
    } else if (requestCode == 600 && resultCode == 4) {//解除屏蔽：从屏蔽列表移回共享列表
      FormVehUserInfo fdVehUserInfo = (FormVehUserInfo) data.getSerializableExtra("userinfo");
      FormVehUserInfo cpVehUserInfo =
          (FormVehUserInfo) data.getSerializableExtra("realuserinfo");
      int position = data.getIntExtra("POSITION", 0);
      if (fdVehUserInfo == null) {
        return;
      }
      if (cpVehUserInfo == null) {
        return;
      }
      VehicleUserInfoDao.getInstance().updateUser(cpVehUserInfo, fdVehUserInfo);
      // The row is removed from the shield list by position before the updated form is appended to
      // the share list.
      shieldAppList.remove(position);
      shieldAppAdapter.updateItems(shieldAppList);
      appShareList.add(fdVehUserInfo);
      shareAppAdapter.setItems(appShareList);
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Order matters: the intent extras and the presenter are set before binding, and initViews
    // needs the views that ButterKnife.bind fills in.
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_vehicle_share_list);
    vehicleId = getIntent().getLongExtra("VID", 0);
    lpn = getIntent().getStringExtra("LPN");
    presenter = new ShareUserPresenter(this);
    ButterKnife.bind(this);
    initViews();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Android delivers onActivityResult before onResume, so the lists edited there are replaced at
    // once by what the DAO now holds: findPendingUsers for the share list, findActiveUsers for the
    // shield list and findUsersByType for the mini-program list.
    appShareList = VehicleUserInfoDao.getInstance()
        .findPendingUsers(vehicleId);
    shareAppAdapter.setItems(appShareList);
    shieldAppList = VehicleUserInfoDao.getInstance()
        .findActiveUsers(vehicleId);
    shieldAppAdapter.setItems(shieldAppList);
    wechatShareList = VehicleUserInfoDao.getInstance()
        .findUsersByType(vehicleId);
    wechatShareAdapter.setUsers(wechatShareList);
  }

  @OnClick(R.id.iv_share_vehicle) void shareVehicle() {
    // A repeated tap within ClickUtils' fast-click window is ignored.
    if (ClickUtils.isFastClick(R.id.iv_share_vehicle)) {
      return;
    }

    // App shares and shielded users share one cap of five; for example, 3 shares and 2 shielded
    // users make 5, so a toast is shown and the add screen is not opened.
    if (appShareList.size() + shieldAppList.size() >= 5) {
      ToastHelper toast = new ToastHelper();
      toast.showToast(this, "APP分享人数最多只能5位");
      return;
    }
    Intent intent = new Intent();
    // TYPE 0 and the vehicle id go to VehicleShareActivity; request code 500 routes its result to
    // the first branch of onActivityResult.
    intent.putExtra("TYPE", 0);
    intent.putExtra("VID", vehicleId);
    intent.setClass(this, VehicleShareActivity.class);
    startActivityForResult(intent, 500);
  }

  @OnClick(R.id.iv_wx_share) void wxShare() {
    if (ClickUtils.isFastClick(R.id.iv_wx_share)) {
      return;
    }
    // Mini-program shares have their own cap of five, counted separately from the app lists.
    if (wechatShareList.size() >= 5) {
      ToastHelper toast = new ToastHelper();
      toast.showToast(this, "小程序分享人数最多只能5位");
      return;
    }
    // Creating the invite code is left to the presenter, which gets the user id from preferences,
    // or 0 when none is stored.
    presenter.createWxInviteCode(PrefHelper.getLong("userid", 0L));
  }
}
