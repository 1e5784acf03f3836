/*
 * Local store for messages in "formmessage". saveMessage inserts each new message with state 0 and
 * skips one whose uid, timestamp, type and title already exist. The mark methods set state to 1
 * through LitePal updates on FormMessage, and the lookup methods read rows back through
 * DatabaseManager cursors. Both unread finders select state 0 rows whose timestamp starts with a
 * given text, newest first, and differ only in which types and vehicle they take.
 */
package com.renbenix.elecvehicle.litepal;

import android.content.ContentValues;
import android.database.Cursor;

import app.database.BaseDao;
import app.database.DatabaseManager;

import app.util.PrefHelper;

import com.renbenix.elecvehicle.config.DataCleaner;

import java.util.ArrayList;

import org.litepal.LitePal;

public class MessageDao extends BaseDao {
    private static MessageDao instance;
    private final static String tableName = "formmessage";
    public MessageDao() {
        super();
    }

    public static MessageDao getInstance() {
        if (instance == null) {
            instance = new MessageDao();
        }
        return instance;
    }

    /**
     * Column names used by both the ContentValues writes and the cursor reads; state is 0 when
     * saved and 1 after any mark method.
     */
    public interface MessageColumns extends DataCleaner.VehicleColumns{
        String titleColumn = "title";
        String alertColumn = "alert";
        String extraColumn = "extra";
        String msgColumn = "msg";
        String timestampColumn = "timestamp";
        String lpnColumn = "lpn";
        String vidColumn = "vid";
        String lonColumn = "lon";
        String latColumn = "lat";
        String typeColumn = "type";
        String stateColumn = "state";
        String uidColumn= "uid";
    }

    /**
     * The vid argument is bound to the uid column, together with type, timestamp and message text;
     * every row matching all four gets state 1.
     */
    public void markRead(long vid,int type,String timestamp,String msgText) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(MessageColumns.stateColumn, 1);
        LitePal.updateAll(FormMessage.class,contentValues,"uid = ? and type = ? and timestamp = ? and msg = ?",
                vid +"",type+"" ,timestamp,msgText);
    }
    /**
     * Same as markRead but matched by title instead of timestamp and text, so every timestamp
     * under one title is marked.
     */
    public void markReadByTitle(long vid,int type,String title) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(MessageColumns.stateColumn, 1);
        LitePal.updateAll(FormMessage.class,contentValues,"uid = ? and type = ? and title = ?",
                vid +"",type+"" ,title);
    }
    /**
     * Marks every message whose uid equals the argument, whatever its type or title.
     */
    public void markAllRead(long vid) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(MessageColumns.stateColumn, 1);
        LitePal.updateAll(FormMessage.class,contentValues,"uid = ?",vid +"");
    }

    /**
     * A new row always starts with state 0, whatever state the passed message carries.
     */
    public void saveMessage(FormMessage msg) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(MessageColumns.uidColumn, msg.getUid());
        contentValues.put(MessageColumns.titleColumn, msg.getTitle());
        contentValues.put(MessageColumns.alertColumn, msg.getAlert());
        contentValues.put(MessageColumns.extraColumn, msg.getExtra());
        contentValues.put(MessageColumns.msgColumn, msg.getMsg());
        contentValues.put(MessageColumns.timestampColumn, msg.getTimestamp());
        contentValues.put(MessageColumns.lpnColumn, msg.getLpn());
        contentValues.put(MessageColumns.vidColumn, msg.getVid());
        contentValues.put(MessageColumns.lonColumn, msg.getLon());
        contentValues.put(MessageColumns.latColumn, msg.getLat());
        contentValues.put(MessageColumns.typeColumn, msg.getType());
        contentValues.put(MessageColumns.stateColumn, 0);
        // The duplicate check compares only uid, timestamp, type and title; a message that differs
        // only in body, alert, extra or location is not stored.
        if (!DatabaseManager.getInstance().existsByFourValues(tableName,MessageColumns.uidColumn, msg.getUid()+"",MessageColumns.timestampColumn, msg.getTimestamp(),
                MessageColumns.typeColumn, msg.getType()+"", MessageColumns.titleColumn, msg.getTitle())) {
            DatabaseManager.getInstance().insertRow(contentValues, tableName);
        }
    }


    /**
     * Returns state of the first row matching uid (passed as vid), type, title and timestamp. The
     * result is 0 for an unread row and also when no row exists or the query throws, so callers
     * cannot tell those cases apart.
     */
    public int getMessageState(long vid,int type,String title,String timestamp) {
        Cursor cursor = null;
        int state =0;
        try {
                // All four values are bound through placeholders; the DISTINCT flag and null
                // projection are passed on to DatabaseManager.
                cursor = DatabaseManager.getInstance().queryFull(true, tableName, null, MessageColumns.uidColumn
                                + " = ? and " + MessageColumns.typeColumn + " = ? and " + MessageColumns.titleColumn + " = ? and "+ MessageColumns.timestampColumn + " = ? ",
                        new String[]{vid + "", type + "", title,timestamp}, null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                state = cursor.getInt(cursor.getColumnIndex(MessageColumns.stateColumn));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return state;
    }


    /**
     * searchDate gets "%" appended for LIKE, so it selects timestamps beginning with that text; a
     * null searchDate becomes the text "null%". Only type 601 rows with state 0 and uid equal to
     * vid are returned, ordered by timestamp text descending.
     */
    public ArrayList<FormMessage> findUnreadMessages( String searchDate ,long vid){
        ArrayList<FormMessage> list=new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = DatabaseManager.getInstance().queryFull(true, tableName, null, MessageColumns.timestampColumn
                            + " like ?  and "+MessageColumns.uidColumn+" = ?  and "+MessageColumns.stateColumn+" = ? and "+MessageColumns.typeColumn+" = ?",
                    new String[]{ searchDate + "%",vid+"" ,0+"" ,"601"}, null, null,
                    MessageColumns.timestampColumn+" desc", null);

            // Each row is copied field by field; lon and lat are read as doubles, uid and vid as
            // longs.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    FormMessage msg = new FormMessage();
                    msg.setUid(cursor.getLong(cursor.getColumnIndex(MessageColumns.uidColumn)));
                    msg.setTitle(cursor.getString(cursor.getColumnIndex(MessageColumns.titleColumn)));
                    msg.setAlert(cursor.getString(cursor.getColumnIndex(MessageColumns.alertColumn)));
                    msg.setExtra(cursor.getString(cursor.getColumnIndex(MessageColumns.extraColumn)));
                    msg.setMsg(cursor.getString(cursor.getColumnIndex(MessageColumns.msgColumn)));
                    msg.setTimestamp(cursor.getString(cursor.getColumnIndex(MessageColumns.timestampColumn)));
                    msg.setLpn(cursor.getString(cursor.getColumnIndex(MessageColumns.lpnColumn)));
                    msg.setVid(cursor.getLong(cursor.getColumnIndex(MessageColumns.vidColumn)));
                    msg.setLon(cursor.getDouble(cursor.getColumnIndex(MessageColumns.lonColumn)));
                    msg.setLat(cursor.getDouble(cursor.getColumnIndex(MessageColumns.latColumn)));
                    msg.setType(cursor.getInt(cursor.getColumnIndex(MessageColumns.typeColumn)));
                    list.add(msg);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // Errors are printed and the rows copied so far are returned; an empty list means no
            // match or an early failure.
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return list;
    }
    /**
     * Like findUnreadMessages, but takes the type codes listed in the SQL instead of 601 and adds
     * a vid column filter whose value is the "vid" long from PrefHelper (default 0), while the vid
     * argument is bound to uid.
     */
    public ArrayList<FormMessage> findUnreadVehicleMessages( String searchDate ,long vid){
        ArrayList<FormMessage> list=new ArrayList<>();
        Cursor cursor = null;
        try {
            // The type list is written into the SQL text rather than bound, so changing the set
            // means editing this string.
            cursor = DatabaseManager.getInstance().queryFull(true, tableName, null, MessageColumns.timestampColumn
                            + " like ?  and "+MessageColumns.uidColumn+" = ?  and "+MessageColumns.stateColumn+" = ? and "
                            +MessageColumns.vidColumn +" = ?  and "+MessageColumns.typeColumn+" in (101,102,103,201,202,203,204,205,206,301,302,303,304,305,306,403)",
                    new String[]{ searchDate + "%",vid+"" ,0+"",PrefHelper.getLong("vid",0L)+"" }, null, null,
                    MessageColumns.timestampColumn+" desc", null);

            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    FormMessage msg = new FormMessage();
                    msg.setUid(cursor.getLong(cursor.getColumnIndex(MessageColumns.uidColumn)));
                    msg.setTitle(cursor.getString(cursor.getColumnIndex(MessageColumns.titleColumn)));
                    msg.setAlert(cursor.getString(cursor.getColumnIndex(MessageColumns.alertColumn)));
                    msg.setExtra(cursor.getString(cursor.getColumnIndex(MessageColumns.extraColumn)));
                    msg.setMsg(cursor.getString(cursor.getColumnIndex(MessageColumns.msgColumn)));
                    msg.setTimestamp(cursor.getString(cursor.getColumnIndex(MessageColumns.timestampColumn)));
                    msg.setLpn(cursor.getString(cursor.getColumnIndex(MessageColumns.lpnColumn)));
                    msg.setVid(cursor.getLong(cursor.getColumnIndex(MessageColumns.vidColumn)));
                    msg.setLon(cursor.getDouble(cursor.getColumnIndex(MessageColumns.lonColumn)));
                    msg.setLat(cursor.getDouble(cursor.getColumnIndex(MessageColumns.latColumn)));
                    msg.setType(cursor.getInt(cursor.getColumnIndex(MessageColumns.typeColumn)));
                    list.add(msg);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // Same handling as findUnreadMessages: print, then return what was copied.
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return list;
    }



}
