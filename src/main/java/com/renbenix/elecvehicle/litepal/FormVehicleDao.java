/*
 * Keeps a local LitePal table of the vehicles bound to the user as FormVehicle rows, and reads or
 * updates them by vid, lpn, vehName or mac. Lookups by a single field select only that column and
 * take the first matching row. When nothing matches they return "", 0, an empty object or null,
 * depending on the method. saveVehicleForms replaces every vehicle and vehicle-user row with a
 * server list. It then deletes stored BLE devices whose address no vehicle carries, and points the
 * "vid", "currentlpn" and "auto_bt_addr" preferences and YXBluetoothManager's MAC at a vehicle
 * that is still present.
 */
package com.renbenix.elecvehicle.litepal;

import android.content.ContentValues;

import app.database.BaseDao;
import app.util.PrefHelper;
import com.renbenix.elecvehicle.config.DataCleaner;

import com.zenvotec.blebluetooth.api.YXBluetoothManager;
import com.zenvotec.enterprisevehicle.responsebean.UserInfo;
import com.zenvotec.enterprisevehicle.responsebean.VehicleForm;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class FormVehicleDao extends BaseDao {

    /**
     * Shared instance, created on the first getInstance call; clearInstance sets it back to null
     * so the next getInstance builds a new one.
     */
    private static FormVehicleDao helper;

    public FormVehicleDao() {
    }

    public static FormVehicleDao getInstance() {
        if (null == helper) {
            helper = new FormVehicleDao();
        }
        return helper;
    }

    public void clearInstance() {
        if (null != helper) {
            helper = null;
        }
    }

    public static final String TABLE_NAME = "formvehicle";

    /**
     * Column names for FormVehicle queries; the literal strings in the queries below ("vid",
     * "lpn", "vin", "mac" and others) match these values.
     */
    public interface VehicleColumns extends DataCleaner.VehicleColumns {
        String VID = "vid";
        String VEH_NAME = "vehName";
        String LPN = "lpn";
        String VIN = "vin";
        String SIM = "sim";
        String DNO = "dno";
        String VEH_TYPE_CODE = "vehTypeCode";
        String VEH_TYPE = "vehType";
        String BRAND = "brand";
        String REMARKS = "remarks";
        String VEH_PIC_URL = "vehPicUrl";
        String IS_OWNER = "isOwner";
        String BIND_DATE = "bindDate";
        String MAC = "mac";
        String ICCID = "iccid";
        String HOME_VEH_PIC_URL = "homeVehPicUrl";
    }

    /**
     * Removes every FormVehicle row; saveVehicleForms calls it before writing the server list, so
     * the table then holds only that list.
     */
    public void deleteAll() {
        LitePal.deleteAll(FormVehicle.class);
    }

    /**
     * @return 根据车vid获取车牌号，没有则返回空串
     */
    public String getLpnByVid(long vid) {
        // Only the lpn column is loaded, so the returned object has just that field set; when
        // several rows share a vid, the first one wins.
        List<FormVehicle> list = LitePal.select(VehicleColumns.LPN).where("vid = ?", String.valueOf(vid)).find(FormVehicle.class);

        if (list.size() > 0) {

            FormVehicle formVehicle = list.get(0);
            String lpn = formVehicle.getLpn();
            return lpn;
        }

        return "";
    }

    /**
     * @return 查看车牌号是否存在
     */
    public boolean hasLpn(String lpn) {
        // True as soon as any row carries this plate; whole rows are loaded even though only the
        // count is used.
        List<FormVehicle> list = LitePal.where("lpn = ?", lpn).find(FormVehicle.class);
        if (list.size() == 0) {
            return false;
        }
        return true;
    }

    /**
     * @return 获取所有车辆信息
     */

    public ArrayList<FormVehicle> getAllVehicles() {
        // The cast holds only while LitePal hands back an ArrayList; any other List type throws
        // ClassCastException here.
        List<FormVehicle> list = LitePal.findAll(FormVehicle.class);
        return (ArrayList<FormVehicle>) list;
    }

    /**
     * @return 根据vid获取车辆信息
     */
    public FormVehicle getVehicleByVid(long vid) {
        // Returns a blank FormVehicle rather than null when no row matches, so callers can call
        // getters without a null check; its fields keep their defaults. getVehicleByMac returns
        // null instead.
        List<FormVehicle> list = LitePal.where("vid = ?", String.valueOf(vid)).find(FormVehicle.class);
        if (list.size() > 0) {
            return list.get(0);
        }
        //没有则返回空对象
        return new FormVehicle();
    }

    /**
     * @return 根据vid获取vin
     */
    public String getVinByVid(long vid) {
        // Same one-column pattern as getLpnByVid: "" when the vid is absent, but null when the row
        // exists and its vin is null.
        List<FormVehicle> list = LitePal.select("vin").where("vid = ?", String.valueOf(vid)).find(FormVehicle.class);
        if (list.size() > 0) {
            return list.get(0).getVin();
        }
        return "";
    }


    /**
     * @return 根据vid获取车的昵称
     */
    public String getVehNameByVid(long vid) {
        List<FormVehicle> list = LitePal.select("vehName").where("vid = ?", String.valueOf(vid)).find(FormVehicle.class);
        if (list.size() > 0) {
            return list.get(0).getVehName();
        }
        return "";
    }
    /**
     * 本地保存数据
     * @param formVehicle
     */
    public void save(FormVehicle formVehicle){

        // saveVehicleForms calls this for new FormVehicle objects after the table has been
        // emptied, so each call inserts a fresh row.
        formVehicle.save();
    }

    /**
     * @return 根据vid获取车的homeVehPicUrl
     */
    public String getHomeVehPicUrlByVid(long vid) {
        List<FormVehicle> list = LitePal.select("homeVehPicUrl").where("vid = ?", String.valueOf(vid)).find(FormVehicle.class);
        if (list.size() > 0) {
            return list.get(0).getHomeVehPicUrl();
        }
        return "";
    }
    /**
     * @return 根据vid获取是否为车主
     */
    public int getIsOwnerByVid(long vid) {
        // 0 both for "not owner" and for an unknown vid; saveVehicleForms treats 1 as owner.
        List<FormVehicle> list = LitePal.select("isOwner").where("vid = ?", String.valueOf(vid)).find(FormVehicle.class);
        if (list.size() > 0) {
            return list.get(0).getIsOwner();
        }
        return 0;
    }
    /**
     * @return 根据车牌查找vid
     */
    public long getVidByLpn(String lpn) {
        // 0 when no vehicle has this plate, the same value the "vid" preference holds when no
        // vehicle is selected.
        List<FormVehicle> list = LitePal.select("vid").where("lpn = ?", lpn).find(FormVehicle.class);
        if (list.size() > 0) {
            return list.get(0).getVid();
        }
        return 0;
    }
    /**
     * @return 根据vid获取车蓝牙Mac
     */
    public String getMacByVid(long vid) {
        // "" for an unknown vid, but null when the stored row has no MAC, which is why
        // saveVehicleForms checks for null after calling this.
        List<FormVehicle> list = LitePal.select("mac").where("vid = ?", String.valueOf(vid)).find(FormVehicle.class);
        if (list.size() > 0) {
            return list.get(0).getMac();
        }
        return "";
    }
    /**
     * @return 查看昵称是否存在
     */
    public boolean hasVehName(String vehName) {
        List<FormVehicle> list = LitePal.where("vehName = ?", vehName).find(FormVehicle.class);
        if (list.size() == 0) {
            return false;
        }
        return true;
    }
    /**
     * @return 查看数据库车辆总数
     */
    public int count() {
        return LitePal.count(FormVehicle.class);
    }
    /**
     * @return 根据Mac查询车辆信息
     */
    public FormVehicle getVehicleByMac(String mac) {
        // Unlike getVehicleByVid, this returns null on a miss, so callers must check for it.
        List<FormVehicle> list = LitePal.where("mac = ?", mac).find(FormVehicle.class);
        if (list.size() > 0) {
            return list.get(0);
        }
        return null;
    }
    /**
     * 更新车昵称
     * @param vehName
     */
    public void updateVehName(String vehName,long vid){

        ContentValues values = new ContentValues();
        values.put("vehName",vehName);

        // Changes only vehName, and in every row with this vid; other columns are left as they
        // are.
        LitePal.updateAll(FormVehicle.class,values, "vid = ?", String.valueOf(vid));

    }

    /**
     * Looks up by plate instead of by vid; "" when the plate is absent.
     */
    public String getVinByLpn(String lpn) {
        List<FormVehicle> list = LitePal.select("vin").where("lpn = ?", lpn).find(FormVehicle.class);
        if (list.size() > 0) {
            return list.get(0).getVin();
        }
        return "";
    }
    /**
     * 更新车牌号
     * @param lpn
     */
    public void updateLpn(String lpn,long vid){

        ContentValues values = new ContentValues();
        values.put("lpn",lpn);

        // Changes only the lpn column, in every row with this vid.
        LitePal.updateAll(FormVehicle.class,values, "vid = ?", String.valueOf(vid));

    }
    /**
     * 保存服务器发送过来的车辆信息
     * @param vehicleForms
     */
    public void saveVehicleForms(ArrayList<VehicleForm> vehicleForms) {

        //直接删除数据库中所有的关联车辆信息
        getInstance().deleteAll();
        //直接删除数据库中车辆关联用户
        VehicleUserInfoDao.getInstance().deleteAllUsers();

        // Both tables were emptied just above, so vehicles or users missing from the server list
        // are gone locally. An empty list falls through to the reset branch at the end.
        ArrayList<FormVehicle> vehicles = new ArrayList<>();
        for (VehicleForm form : vehicleForms) {
            FormVehicle vehicle = new FormVehicle();
            vehicle.setVid(form.getVid());//车辆id
            vehicle.setVehName(form.getVehName());//车辆名
            vehicle.setLpn(form.getLpn());//车牌
            vehicle.setVin(form.getVin());
            vehicle.setSim(form.getSim());//SIM卡
            vehicle.setDno(form.getDno());
            vehicle.setVehTypeCode(form.getVehTypeCode());//车类别
            vehicle.setVehType(form.getVehType());//车型
            vehicle.setBrand(form.getBrand());//品牌
            vehicle.setRemarks(form.getRemarks());//备注
            vehicle.setVehPicUrl(form.getVehPicUrl());//车图
            vehicle.setIsOwner(form.getIsOwner());//是否车主
            vehicle.setMac(form.getMac());//蓝牙地址
            vehicle.setHasSeatLock(form.getHasSeatLock());
            vehicle.setOperLoss(form.getOperLoss());
            vehicle.setHomeVehPicUrl(form.getHomeVehPicUrl());
            vehicle.setStateColor(form.getStateColor());
            vehicle.setIccid(form.getIccid());
            vehicle.setOnline(form.getOnline());
            // Each user entry is tagged with its vehicle's vid. bindDate comes from the owner's
            // entry or the logged-in user's entry, and each match overwrites the last, so the
            // later one wins. For example, an owner entry followed by the current user's entry
            // leaves the current user's date.
            if (form.getUserInfos() != null)
                for (UserInfo info : form.getUserInfos()) {
                    info.setVid(form.getVid());
                    //车主
                    if (info.getIsOwner() == 1) {
                        vehicle.setBindDate(info.getBindDate());
                    }
                    //当前登录用户
                    else if (info.getMobile() != null && info.getMobile().equals(PrefHelper.getString("usermobile"))) {
                        vehicle.setBindDate(info.getBindDate());
                    }
                    //不要保存车主自己的信息
                    if (vehicle.getIsOwner() == 1 && info.getMobile() != null && info.getMobile().equals(PrefHelper.getString("usermobile"))) {
                        continue;
                    }
                    // Every entry except the logged-in owner's own (vehicle isOwner 1 and mobile
                    // equal to "usermobile") is stored in the vehicle-user table.
                    VehicleUserInfoDao.getInstance().saveUserInfo(info);
                }
            vehicles.add(vehicle);
        }

        if (vehicles.size() > 0) {

            // currentVid is the vehicle selected before the sync, and exist records whether it
            // survived. macs collects every non-empty MAC for the pruning step below.
            long currentVid = PrefHelper.getLong("vid", 0);
            boolean exist = false;
            ArrayList<String> macs = new ArrayList<String>();
            for (int i = 0; i < vehicles.size(); i++) {
                FormVehicle vehicle = vehicles.get(i);
                getInstance().save(vehicle);//关联车辆信息存储到数据库中
                if (currentVid == vehicle.getVid()) {
                    exist = true;
                }
                //VEHICLE列表中带有的储存
                if (vehicle.getMac() != null && vehicle.getMac().length() > 0) {
                    macs.add(vehicle.getMac());
                }
            }
            //进行循环将在VEHICLE不带有但在蓝牙数据库中存在的数据去除
            ArrayList<FormBLEDevice> devices = BleDeviceDao.getInstance().loadDevices();
            for (int i = 0; i < devices.size(); i++) {
                FormBLEDevice device = devices.get(i);
                if (!macs.contains(device.getAddress())) {
                    BleDeviceDao.getInstance().deleteByAddress(device.getAddress());//根据Mac地址删除数据
                }
            }


            // The selected vehicle is gone, so the first vehicle in the list becomes current. Its
            // MAC is used for auto-connect only if a BLE device with that address is still stored;
            // otherwise the MAC is cleared.
            if (!exist) { //current binding vehicle changed
                FormVehicle vehicle = vehicles.get(0); // select a binding bike
                PrefHelper.putLong("vid", vehicle.getVid());
                PrefHelper.putString("currentlpn", vehicle.getLpn());
                if (BleDeviceDao.getInstance().findByAddress(vehicle.getMac()) != null && vehicle.getMac() != null) {
                    YXBluetoothManager.setBleMacByVid(vehicle.getMac());
                    PrefHelper.putString("auto_bt_addr", vehicle.getMac());
                } else {
                    YXBluetoothManager.setBleMacByVid("");
                    PrefHelper.putString("auto_bt_addr", "");
                }
            } else {
                //当前车辆仍在列表中
                String mac = getInstance().getMacByVid(PrefHelper.getLong("vid", 0));
                // The MAC is read back from the rows just saved for the still-selected vid, and
                // the same rule applies: it is used only if a matching stored BLE device exists.
                if (BleDeviceDao.getInstance().findByAddress(mac) != null && mac != null) {
                    YXBluetoothManager.setBleMacByVid(mac);
                    PrefHelper.putString("auto_bt_addr", mac);
                } else {
                    YXBluetoothManager.setBleMacByVid("");
                    PrefHelper.putString("auto_bt_addr", "");
                }
            }
        } else {//无车，重置所有在本地存储的车辆数据
            // No vehicles at all: the selected vid goes back to 0, plate and Bluetooth preferences
            // are cleared, and every stored BLE device is deleted.
            PrefHelper.putLong("vid", 0);
            PrefHelper.putString("currentlpn", "");
            PrefHelper.putString("bt_name", "");
            PrefHelper.putString("bt_addr", "");
            YXBluetoothManager.setBleMacByVid("");
            PrefHelper.putString("auto_bt_addr", "");
            //删除所有本地蓝牙数据
            BleDeviceDao.getInstance().deleteAllDevices();
        }
    }

}
