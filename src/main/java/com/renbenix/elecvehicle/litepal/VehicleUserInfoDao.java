/*
 * Keeps the users linked to each vehicle in "formvehuserinfo", mostly through LitePal on
 * FormVehUserInfo and partly through DatabaseManager. Rows come from UserInfo objects via
 * saveUserInfo, which always inserts, or from saveIfAbsent, which inserts only when no row shares
 * vid, mobile, type and state. Readers split a vehicle's users by type and state: type 1 in
 * findUsersByType, type 0 with state 1 or 0 in findActiveUsers and findPendingUsers. updateUser
 * finds rows by the old vid, mobile and name and overwrites them with new values.
 */
package com.renbenix.elecvehicle.litepal;

import android.content.ContentValues;

import app.database.BaseDao;
import app.database.DatabaseManager;

import com.renbenix.elecvehicle.config.DataCleaner;
import com.zenvotec.enterprisevehicle.responsebean.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class VehicleUserInfoDao extends BaseDao  {
    private static VehicleUserInfoDao instance;
    public static final String tableName = "formvehuserinfo";
    public VehicleUserInfoDao() {
        super();
    }
    public static VehicleUserInfoDao getInstance() {
        if (instance == null) {
            instance = new VehicleUserInfoDao();
        }
        return instance;
    }

    /**
     * Drops the shared reference so the next getInstance builds a new object; callers already
     * holding the old one keep using it.
     */
    public void clearInstance() {
        if (instance != null) {
            instance = null;
        }
    }

    public interface VehicleUserInfoColumns extends DataCleaner.VehicleColumns{
        String vidColumn = "vid";//车辆id
        String mobileColumn = "mobile";//mobile
        String nameColumn = "name";
        String isOwnerColumn = "isOwner";
        String bindDateColumn = "bindDate";//绑定日期
        String stateColumn = "state";//状态
        String controlRightColumn = "controlRight";//控制权限
        String traceRightColumn = "traceRight";//轨迹查看
        String realLocRightColumn = "realLocRight";//实时位置查看
        String expireDateColumn = "expireDate";//权限过期时间
        String typeColumn = "type";//类型
    }

    /**
     * Selects the vehicle's rows with type 1, in LitePal's default order.
     */
    public ArrayList<FormVehUserInfo> findUsersByType(long vid){
        List<FormVehUserInfo> list =
                LitePal.where("vid = ? and type = ?" , vid+"" ,1+"").find(FormVehUserInfo.class);
        return (ArrayList<FormVehUserInfo> )list;
    }
    /**
     * Selects the vehicle's rows with type 0 and state 1.
     */
    public ArrayList<FormVehUserInfo> findActiveUsers(long vid){
        List<FormVehUserInfo> list =
                LitePal.where("vid = ? and type = ? and state = ?" , vid+"" ,0+"" ,1+"").find(FormVehUserInfo.class);
        return (ArrayList<FormVehUserInfo> )list;
    }

    /**
     * Selects the vehicle's rows with type 0 and state 0; findUserByMobile searches this list.
     */
    public ArrayList<FormVehUserInfo> findPendingUsers(long vid){
        List<FormVehUserInfo> list =
                LitePal.where("vid = ? and type = ? and state = ?" , vid+"" ,0+"" ,0+"").find(FormVehUserInfo.class);
        return (ArrayList<FormVehUserInfo> )list;
    }

    /**
     * Rows are found by od's vid, mobile and name, so od must hold the values currently stored;
     * vid, isOwner and bindDate are not in cv and keep their stored values, and when nothing
     * matches nothing is written.
     */
    public void updateUser(FormVehUserInfo od, FormVehUserInfo nd) {
        ContentValues cv = new ContentValues();
        cv.put(VehicleUserInfoColumns.mobileColumn, nd.getMobile());
        cv.put(VehicleUserInfoColumns.nameColumn, nd.getName());
        cv.put(VehicleUserInfoColumns.stateColumn, nd.getState());
        cv.put(VehicleUserInfoColumns.controlRightColumn, nd.getControlRight());
        cv.put(VehicleUserInfoColumns.traceRightColumn, nd.getTraceRight());
        cv.put(VehicleUserInfoColumns.realLocRightColumn, nd.getRealLocRight());
        cv.put(VehicleUserInfoColumns.expireDateColumn, nd.getExpireDate());
        cv.put(VehicleUserInfoColumns.typeColumn, nd.getType());
        LitePal.updateAll(FormVehUserInfo.class,cv,
                "vid = ? and mobile = ? and name = ?",od.getVid()+"" ,od.getMobile() ,od.getName());
    }
    public void deleteAllUsers() {
        // Clears users of every vehicle, not just one.
        LitePal.deleteAll(FormVehUserInfo.class);
    }

    public void deleteUserByMobileAndType(long vid,String mobile,int type) {
        // Removes only rows matching all three of vid, mobile and type.
        LitePal.deleteAll(FormVehUserInfo.class,
                "vid = ? and mobile = ? and type = ?",vid+"" ,mobile ,type+"");
    }

    public void deleteUsersByVid(long vid) {
        LitePal.deleteAll(FormVehUserInfo.class,
                "vid = ? ",vid+"");
    }

    public void saveUserInfo(UserInfo info) {
        // Builds a fresh model from the UserInfo and saves it with no duplicate check, so saving
        // the same user twice gives two rows; saveIfAbsent is the checked variant.
        FormVehUserInfo uif=new FormVehUserInfo();
        uif.setVid(info.getVid());
        uif.setMobile(info.getMobile());
        uif.setName(info.getName());
        uif.setIsOwner(info.getIsOwner());
        uif.setBindDate(info.getBindDate());
        uif.setState(info.getState());
        uif.setControlRight(info.getControlRight());
        uif.setTraceRight(info.getTraceRight());
        uif.setRealLocRight(info.getRealLocRight());
        uif.setRealLocRight(info.getRealLocRight());
        uif.setExpireDate(info.getExpireDate());
        uif.setType(info.getType());
        uif.save();

    }
    /**
     * 查询对应的车用户是否存在,如果存在,则不进行保存
     * @param nUser 车用户
     */
    public boolean saveIfAbsent(FormVehUserInfo nUser) {
        // All eleven columns are written, but existence is checked on four: vid, mobile, type and
        // state. A user saved with (vid 5, type 0, state 0) and then with state 1 gets a second
        // row. Returns true only when a row was inserted.
        ContentValues cv = new ContentValues();
        cv.put(VehicleUserInfoColumns.vidColumn, nUser.getVid());
        cv.put(VehicleUserInfoColumns.mobileColumn, nUser.getMobile());
        cv.put(VehicleUserInfoColumns.nameColumn, nUser.getName());
        cv.put(VehicleUserInfoColumns.isOwnerColumn, nUser.getIsOwner());
        cv.put(VehicleUserInfoColumns.bindDateColumn, nUser.getBindDate());
        cv.put(VehicleUserInfoColumns.stateColumn, nUser.getState());
        cv.put(VehicleUserInfoColumns.controlRightColumn, nUser.getControlRight());
        cv.put(VehicleUserInfoColumns.traceRightColumn, nUser.getTraceRight());
        cv.put(VehicleUserInfoColumns.realLocRightColumn, nUser.getRealLocRight());
        cv.put(VehicleUserInfoColumns.expireDateColumn, nUser.getExpireDate());
        cv.put(VehicleUserInfoColumns.typeColumn, nUser.getType());
        if (!DatabaseManager.getInstance().existsByFourValues(tableName, VehicleUserInfoColumns.vidColumn, nUser.getVid() + "",
                VehicleUserInfoColumns.mobileColumn, nUser.getMobile() ,
                VehicleUserInfoColumns.typeColumn, nUser.getType()+"" , VehicleUserInfoColumns.stateColumn, nUser.getState() + "")) {
            DatabaseManager.getInstance().insertRow(cv, tableName);
            return true;
        }
        return false;
    }

    public FormVehUserInfo findUserByMobile(long vid,String mobile) {
        // Searches only pending users (type 0, state 0) of the vehicle and returns the first whose
        // mobile equals the argument, or null when none does.
        ArrayList<FormVehUserInfo> list = findPendingUsers(vid);
        FormVehUserInfo user =null;
            for (int i = 0;i<list.size();i++) {
                user = list.get(i);
                if (user != null) {
                    String eacnMobile = user.getMobile();
                    if (eacnMobile.equals(mobile)) {
                        return user;
                    }
                }
            }
            return null;
    }
}
