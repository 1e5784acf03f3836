/*
 * Stores and reads BLE device entries (name plus address) in the "formbledevice" table through the
 * shared DatabaseManager, except deleteAllDevices, which clears through LitePal on the
 * FormBLEDevice model. The address acts as a row's identity: saveDevice skips an address already
 * present, and lookup and delete both key on it. Read methods open a cursor, copy each row into a
 * new FormBLEDevice and close the cursor in finally, so callers get plain objects and never a live
 * cursor.
 */
package com.renbenix.elecvehicle.litepal;

import android.content.ContentValues;
import android.database.Cursor;

import app.database.BaseDao;
import app.database.DatabaseManager;

import com.renbenix.elecvehicle.config.DataCleaner;

import java.util.ArrayList;

import org.litepal.LitePal;

public class BleDeviceDao extends BaseDao {
    /**
     * Created by getInstance on first call; the constructor is public, so separate instances can
     * still be made.
     */
    private static BleDeviceDao instance;
    private final static String tableName = "formbledevice";
    public BleDeviceDao() {
        super();
    }

    public static BleDeviceDao getInstance() {
        if (instance == null) {
            instance = new BleDeviceDao();
        }
        return instance;
    }

    /**
     * Column names shared by the ContentValues writes and the cursor reads below, so renaming one
     * changes both paths.
     */
    public interface BleDeviceColumns extends DataCleaner.VehicleColumns{
        String nameColumn = "name";
        String addressColumn = "address";
    }

    /**
     * Inserts only when no row has this address; an existing row is left as is, so saving a known
     * address with a new name keeps the old name.
     */
    public void saveDevice(FormBLEDevice bleDevice) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(BleDeviceColumns.nameColumn, bleDevice.getName());
        contentValues.put(BleDeviceColumns.addressColumn, bleDevice.getAddress());
        if (!DatabaseManager.getInstance().existsByValue(tableName, BleDeviceColumns.addressColumn, bleDevice.getAddress())) {
            DatabaseManager.getInstance().insertRow(contentValues, tableName);
        }
    }

    public ArrayList<FormBLEDevice> loadDevices() {
        ArrayList<FormBLEDevice> mBtDeviceList = new ArrayList<FormBLEDevice>();
        Cursor cursor = null;
        try {
            // Only the table is given, with no selection, arguments or ordering, so every row is
            // read in whatever order the database returns.
            cursor = DatabaseManager.getInstance().queryFull(true, tableName, null, null, null, null, null,
                    null, null);
            // A null cursor or empty table leaves the list empty rather than null; moveToFirst is
            // needed because the do-while reads a row before its first moveToNext.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    FormBLEDevice bt = new FormBLEDevice();
                    bt.setName(cursor.getString(cursor.getColumnIndex(BleDeviceColumns.nameColumn)));
                    bt.setAddress(cursor.getString(cursor.getColumnIndex(BleDeviceColumns.addressColumn)));
                    mBtDeviceList.add(bt);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // Any exception is printed and swallowed; the caller gets whatever rows were copied
            // before it.
            e.printStackTrace();
        } finally {
            // Runs on both the normal and the failure path, so the cursor is closed either way.
            if (cursor != null)
                cursor.close();
        }
        return mBtDeviceList;
    }

    public void deleteByAddress(String address) {
        DatabaseManager.getInstance().deleteByValue(tableName, BleDeviceColumns.addressColumn, address);
    }
    public void deleteAllDevices() {

        // Uses LitePal on the model class rather than DatabaseManager, removing all rows of that
        // model.
        LitePal.deleteAll(FormBLEDevice.class);
    }

    public FormBLEDevice findByAddress(String address) {
        Cursor cursor = null;
        FormBLEDevice bt = null;
        try {
            // The address is bound through "address = ?", not concatenated into the SQL text.
            cursor = DatabaseManager.getInstance().queryFull(true, tableName, null, BleDeviceColumns.addressColumn + " = ?",
                    new String[] { address }, null, null, null, null);
            // Only the first matching row is copied; null comes back when nothing matches or the
            // query throws.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                bt = new FormBLEDevice();
                bt.setName(cursor.getString(cursor.getColumnIndex(BleDeviceColumns.nameColumn)));
                bt.setAddress(cursor.getString(cursor.getColumnIndex(BleDeviceColumns.addressColumn)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return bt;
    }

}
