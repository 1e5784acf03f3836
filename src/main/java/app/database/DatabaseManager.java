/*
 * Wraps one SQLite connection, fetched from LitePal's Connector, in a lazily created singleton and
 * offers helpers to insert, update, delete, test for and query rows. Each helper builds a WHERE
 * clause by joining column names with "= ?" and " and ". It then binds the given values to the
 * placeholders in the same order, turning int and long arguments into strings first. The exists
 * helpers run a query, report whether any row matched and close their cursor before returning;
 * queryCursor and queryFull return an open cursor to the caller instead. beginTransaction must
 * come before commitTransaction on the shared connection.
 */
package app.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.tablemanager.Connector;

/**
 * DatabaseManager:
 * - controls access to the SQLite database
 * - Singleton to ensure only one instance is created at a time.
 */
public class DatabaseManager {

    /**
     * Created on the first getInstance call; nothing in this class resets it afterwards.
     */
    private static DatabaseManager instance;


    /**
     * The connection every helper uses; set once in the constructor.
     */
    private SQLiteDatabase database = null;

    /**
     * Private, so instances come only from getInstance.
     */
    private DatabaseManager() {
        database = Connector.getDatabase();
    }

    /**
     * The first call builds the instance and fetches the connection; later calls return that same
     * object and connection.
     */
    public static DatabaseManager getInstance() {
        if (instance == null)
            instance = new DatabaseManager();
        return instance;
    }

    public void beginTransaction() {
        // Writes made through this connection after this call belong to the transaction until
        // commitTransaction ends it.
        database.beginTransaction();
    }

    public void commitTransaction() {
        // Marking success before endTransaction is what makes the changes persist; Android throws
        // IllegalStateException here if no transaction was begun.
        database.setTransactionSuccessful();
        database.endTransaction();
    }

    public void clearTable(String tableName) {
        // Removes every row but keeps the table; tableName is pasted into the SQL text, so it must
        // be a bare table name.
        database.execSQL("delete from " + tableName);
    }

    //update row
    public void updateWithArgs(String tableName, ContentValues contentValues, String whereClause, String[] whereArgs) {
        // The count of changed rows that update returns is discarded, so callers cannot tell
        // whether any row matched.
        database.update(tableName, contentValues, whereClause, whereArgs);
    }

    public void removeTable(String clazz) {
        // Same as dropTable, so it fails in the same way when the table does not exist.
        dropTable(clazz);
    }

    //update with primary key as argument
    public void updateById(String tableName, ContentValues contentValues, String IDColumnName, Integer primaryKey) {
        // Integer.toString unboxes primaryKey, so a null key throws NullPointerException before
        // any SQL runs; for column "id" and key 7 the clause is "id= ?" with args {"7"}.
        String[] whereArgs = {Integer.toString(primaryKey)};
        updateWithArgs(tableName, contentValues, IDColumnName + "= ?", whereArgs);
    }


    //check if row exists
    public boolean existsWithArgs(String tableName, String whereClause, String[] whereArgs) {
        Cursor cursor = null;
        try {
            // This is a distinct query over all columns; any exception, such as an unknown table
            // or column, is swallowed and leaves cursor null.
            cursor = database.query(true, tableName, null, whereClause, whereArgs, null, null, null, null);
        } catch (Exception e) {
        }

        // Only a non-null cursor with at least one row counts as a match; the cursor is closed on
        // both paths so none is left open.
        if ((cursor != null) && (cursor.getCount() > 0)) {
            cursor.moveToFirst();
            cursor.close();
            return true;
        } else {
            if (cursor != null)
                cursor.close();
            return false;
        }
    }

    public void dropTable(String tableName) {
        // There is no IF EXISTS, so SQLite rejects dropping a missing table and execSQL throws;
        // the table's rows are lost with it.
        database.execSQL("DROP TABLE " + tableName);
    }

    public int updateByValue(String tableName, ContentValues contentValues, String columnName, String value) {
        String[] whereArgs = {value};
        // Returns how many rows changed, 0 when no row has columnName equal to value.
        return database.update(tableName, contentValues, columnName + " = ?", whereArgs);
    }


    public void updateByIdAndValue(String tableName, ContentValues contentValues, String columnNameA, Integer value1, String columnNameB, String value2) {
        // value1 binds to columnNameA and value2 to columnNameB; for ("id", 3, "name", "x") the
        // args are {"3", "x"}, both bound as text.
        String[] whereArgs = {Integer.toString(value1), value2};
        database.update(tableName, contentValues, columnNameA + " = ?  and " + columnNameB + " = ?", whereArgs);
    }


    public void updateByTwoValues(String tableName, ContentValues contentValues, String columnNameA, String value1, String columnNameB, String value2) {
        // Both conditions must hold; a row matching only one is left unchanged.
        String[] whereArgs = {value1, value2};
        database.update(tableName, contentValues, columnNameA + " = ?  and " + columnNameB + " = ?", whereArgs);
    }


    public boolean existsByValue(String tableName, String columnName, String value) {
        Cursor cursor = null;
        String whereClause = columnName + " = ?";

        try {
            // Unlike the other exists helpers, this query is not distinct, but only the row count
            // matters here.
            cursor = database.query(tableName, null, whereClause, new String[]{value}, null, null, null);
        } catch (Exception e) {

        }

        // The row count alone decides the result; the cursor is never moved.
        if ((cursor != null) && (cursor.getCount() > 0)) {
            cursor.close();
            return true;
        } else {
            if (cursor != null)
                cursor.close();
            return false;
        }
    }


    public void updateByTwoIds(String tableName, ContentValues contentValues, String columnNameA, Integer value1, String columnNameB, Integer value2) {
        // Both Integers are unboxed, so a null value throws NullPointerException.
        String[] whereArgs = {Integer.toString(value1), Integer.toString(value2)};
        database.update(tableName, contentValues, columnNameA + " = ? and " + columnNameB + " = ?", whereArgs);
    }


    public void updateByThreeIds(String tableName, ContentValues contentValues, String columnNameA, Integer value1, String columnNameB, Integer value2, String columnNameC, Integer value3) {
        String[] whereArgs = {Integer.toString(value1), Integer.toString(value2), Integer.toString(value3)};
        // All three id conditions are joined with "and", and the args follow A, B, C order.
        database.update(tableName, contentValues, columnNameA + " = ?  and " + columnNameB + " = ?  and " + columnNameC + " = ?", whereArgs);
    }
    public boolean existsByIdAndValue(String tableName, String columnNameA, int value1, String columnNameB, String value2) {
        Cursor cursor = null;
        String whereClause = columnNameA + "= ? and " + columnNameB + " = ?";

        try {
            // value1 is an int and is converted before binding; a failed query reads as no match.
            cursor = database.query(true, tableName, null, whereClause, new String[]{Integer.toString(value1), value2}, null, null, null, null);
        } catch (Exception e) {

        }

        if ((cursor != null) && (cursor.getCount() > 0)) {
            cursor.moveToFirst();
            cursor.close();
            return true;
        } else {

            if (cursor != null)
                cursor.close();
            return false;

        }
    }

    public void updateMixedA(String tableName, ContentValues contentValues, String columnNameA, String value1, String columnNameB, Integer value2, String columnNameC, Integer value3) {
        // Arg order is string, int, int, matching columns A, B and C.
        String[] whereArgs = {value1, Integer.toString(value2), Integer.toString(value3)};
        database.update(tableName, contentValues, columnNameA + " = ?  and " + columnNameB + " = ?  and " + columnNameC + " = ?", whereArgs);
    }

    public void updateMixedB(String tableName, ContentValues contentValues, String columnNameA, String value1, String columnNameB, String value2, String columnNameC, Integer value3) {
        // Arg order is string, string, int, matching columns A, B and C.
        String[] whereArgs = {value1, value2, Integer.toString(value3)};
        database.update(tableName, contentValues, columnNameA + " = ?  and " + columnNameB + " = ?  and " + columnNameC + " = ?", whereArgs);
    }

    public boolean existsByThreeValues(String tableName, String columnNameA, int value1, String columnNameB, String value2, String columnNameC, String value3) {
        Cursor cursor = null;
        String whereClause = columnNameA + "= ? and " + columnNameB + " = ? and " + columnNameC + " = ?";

        try {
            // value1 is the only int; value2 and value3 bind as given.
            cursor = database.query(true, tableName, null, whereClause, new String[]{Integer.toString(value1), value2, value3}, null, null, null, null);
        } catch (Exception e) {

        }

        if ((cursor != null) && (cursor.getCount() > 0)) {
            cursor.moveToFirst();
            cursor.close();
            return true;
        } else {

            if (cursor != null)
                cursor.close();
            return false;

        }
    }

    public void deleteRows(String tableName, String whereClause) {
        // No args are bound, so any values must be written into whereClause itself; a null clause
        // deletes every row.
        database.delete(tableName, whereClause, null);
    }

    public void deleteWithArgs(String tableName, String whereClause, String[] whereArgs) {
        // whereArgs needs one element for each "?" in whereClause, in the same order.
        database.delete(tableName, whereClause, whereArgs);
    }


    public void deleteById(String tableName, String primaryKeyName, Integer primaryKeyValue) {
        // The trailing space in the clause has no effect on the SQL.
        String whereClause = primaryKeyName + " = ? ";
        String[] whereArgs = {Integer.toString(primaryKeyValue)};

        // Goes through deleteWithArgs; a null primaryKeyValue throws while the args are built.
        deleteWithArgs(tableName, whereClause, whereArgs);
    }

    public void deleteByTwoIds(String tableName, String columnNameA, Integer value1, String columnNameB, Integer value2) {
        String[] whereArgs = {Integer.toString(value1), Integer.toString(value2)};
        // Only rows where both ids match are deleted.
        database.delete(tableName, columnNameA + " = ?  and " + columnNameB + " = ?", whereArgs);
    }

    public boolean existsMixedA(String tableName, String columnNameA, String value1, String columnNameB, String value2, String columnNameC, String value3) {
        Cursor cursor = null;
        String whereClause = columnNameA + "= ? and " + columnNameB + " = ? and " + columnNameC + " = ?";

        try {
            // All three values are strings and are bound in A, B, C order.
            cursor = database.query(true, tableName, null, whereClause, new String[]{value1, value2, value3}, null, null, null, null);
        } catch (Exception e) {

        }

        if ((cursor != null) && (cursor.getCount() > 0)) {
            cursor.moveToFirst();
            cursor.close();
            return true;
        } else {

            if (cursor != null)
                cursor.close();
            return false;

        }
    }

    public void deleteByThreeMixed(String tableName, String columnNameA, Integer value1, String columnNameB, Integer value2, String columnNameC, String value3) {
        // Arg order is int, int, string, matching columns A, B and C.
        String[] whereArgs = {Integer.toString(value1), Integer.toString(value2), value3};
        database.delete(tableName, columnNameA + " = ?  and " + columnNameB + " = ? and " + columnNameC + " = ?", whereArgs);
    }

    public void deleteByValue(String tableName, String columnName, String value) {
        String[] whereArgs = {value};

        // Deletes every row whose column equals value, which may be more than one row.
        database.delete(tableName, columnName + " = ? ", whereArgs);
    }

    public void deleteByIdAndValue(String tableName, String columnNameA, int value1, String columnNameB, String value2) {

        String whereClause = columnNameA + " = ?  and " + columnNameB + " = ?";

        // value1 is converted from int and bound before value2.
        database.delete(tableName, whereClause, new String[]{Integer.toString(value1), value2});
    }

    public void deleteByIdAndTwoValues(String tableName, String columnNameA, int value1, String columnNameB, String value2, String columnNameC, String value3) {

        String whereClause = columnNameA + " = ?  and " + columnNameB + " = ? and " + columnNameC + " = ?";

        // One int followed by two strings, joined with "and".
        database.delete(tableName, whereClause, new String[]{Integer.toString(value1), value2, value3});
    }

    public boolean existsById(String tableName, String primaryKeyName, int primaryKeyValue) {
        Cursor cursor = null;
        String whereClause = primaryKeyName + "=?";

        try {
            // An exception from the query, such as an unknown column, leaves cursor null and
            // returns false.
            cursor = database.query(true, tableName, null, whereClause, new String[]{Integer.toString(primaryKeyValue)}, null, null, null, null);
        } catch (Exception e) {

        }

        if ((cursor != null) && (cursor.getCount() > 0)) {
            cursor.moveToFirst();
            cursor.close();
            return true;
        } else {

            if (cursor != null)
                cursor.close();
            return false;

        }
    }

    public boolean existsByTwoIds(String tableName, String columnNameA, int value1, String columnNameB, int value2) {
        Cursor cursor = null;
        String whereClause = columnNameA + "= ? and " + columnNameB + "= ?";

        try {
            // Both ints are converted to strings before binding.
            cursor = database.query(true, tableName, null, whereClause, new String[]{Integer.toString(value1), Integer.toString(value2)}, null, null, null, null);
        } catch (Exception e) {
        }

        if ((cursor != null) && (cursor.getCount() > 0)) {
            cursor.moveToFirst();
            cursor.close();
            return true;
        } else {

            if (cursor != null)
                cursor.close();
            return false;

        }
    }


    public boolean existsByFourValues(String tableName, String columnNameA, String value1, String columnNameB, String value2, String columnNameC, String value3, String columnNameD, String value4) {
        Cursor cursor = null;
        String whereClause = columnNameA + "= ? and " + columnNameB + " = ? and " + columnNameC + " = ? and " + columnNameD + " = ?";

        try {
            // All four conditions must match, and the values bind in A to D order.
            cursor = database.query(true, tableName, null, whereClause, new String[]{value1, value2, value3, value4}, null, null, null, null);
        } catch (Exception e) {

        }

        if ((cursor != null) && (cursor.getCount() > 0)) {
            cursor.moveToFirst();
            cursor.close();
            return true;
        } else {

            if (cursor != null)
                cursor.close();
            return false;

        }
    }

    public boolean existsByLongAndValues(String tableName, String columnNameA, long value1, String columnNameB, String value2, String columnNameC, String value3) {
        Cursor cursor = null;
        String whereClause = columnNameA + "= ? and " + columnNameB + " = ? and " + columnNameC + " = ?";

        try {
            // Long.toString lets ids outside the int range be matched.
            cursor = database.query(true, tableName, null, whereClause, new String[]{Long.toString(value1), value2, value3}, null, null, null, null);
        } catch (Exception e) {

        }

        if ((cursor != null) && (cursor.getCount() > 0)) {
            cursor.moveToFirst();
            cursor.close();
            return true;
        } else {

            if (cursor != null)
                cursor.close();
            return false;

        }
    }

    public boolean existsByMixedIds(String tableName, String columnNameA, int value1, String columnNameB, int value2, String columnNameC, String value3) {
        Cursor cursor = null;
        String whereClause = columnNameA + "= ? and " + columnNameB + " = ? and " + columnNameC + " = ?";

        try {
            // Two ints, then a string.
            cursor = database.query(true, tableName, null, whereClause, new String[]{Integer.toString(value1), Integer.toString(value2), value3}, null, null, null, null);
        } catch (Exception e) {

        }

        if ((cursor != null) && (cursor.getCount() > 0)) {
            cursor.moveToFirst();
            cursor.close();
            return true;
        } else {

            if (cursor != null)
                cursor.close();
            return false;

        }
    }

    public boolean existsByCompositeKey(String tableName, String columnNameA, int value1, String columnNameB, int value2, String columnNameC, int value3, String columnNameD, String value4, String columnNameE, String value5) {
        Cursor cursor = null;

        String whereClause;

        // A null columnNameE selects the four-condition form and value5 is ignored; otherwise a
        // fifth condition on columnNameE binds value5.
        if (columnNameE == null) {
            whereClause = columnNameA + "= ? and " + columnNameB + "= ? and " + columnNameC + " = ? and " + columnNameD + " = ?";
            try {
                // For (1, 2, 3, "x") the args are {"1", "2", "3", "x"}.
                cursor = database.query(true, tableName, null, whereClause, new String[]{Integer.toString(value1), Integer.toString(value2), Integer.toString(value3), value4}, null, null, null, null);
            } catch (Exception e) {

            }
        } else {
            whereClause = columnNameA + "= ? and " + columnNameB + "= ? and " + columnNameC + " = ? and " + columnNameD + " = ? and " + columnNameE + " = ?";
            try {
                cursor = database.query(true, tableName, null, whereClause, new String[]{Integer.toString(value1), Integer.toString(value2), Integer.toString(value3), value4, value5}, null, null, null, null);
            } catch (Exception e) {

            }
        }

        if ((cursor != null) && (cursor.getCount() > 0)) {
            cursor.moveToFirst();
            cursor.close();
            return true;
        } else {

            if (cursor != null)
                cursor.close();
            return false;

        }
    }

    public boolean existsByFiveMixed(String tableName, String columnNameA, int value1, String columnNameB, int value2, String columnNameC, String value3, String columnNameD, String value4) {
        Cursor cursor = null;

        String whereClause = columnNameA + "= ? and " + columnNameB + " = ? and " + columnNameC + " = ? and " + columnNameD + " = ?";

        try {
            // Builds four conditions: two ints followed by two strings.
            cursor = database.query(true, tableName, null, whereClause, new String[]{Integer.toString(value1), Integer.toString(value2), value3, value4}, null, null, null, null);
        } catch (Exception e) {

        }

        if ((cursor != null) && (cursor.getCount() > 0)) {
            cursor.moveToFirst();
            cursor.close();
            return true;
        } else {

            if (cursor != null)
                cursor.close();
            return false;

        }
    }

    public boolean existsByMixedValues(String tableName, String columnNameA, int value1, String columnNameB, String value2, String columnNameC, String value3, String columnNameD, String value4) {
        Cursor cursor = null;
        String whereClause = columnNameA + "= ? and " + columnNameB + " = ? and " + columnNameC + " = ? and " + columnNameD + " = ?";

        try {
            // One int followed by three strings.
            cursor = database.query(true, tableName, null, whereClause, new String[]{Integer.toString(value1), value2, value3, value4}, null, null, null, null);
        } catch (Exception e) {

        }

        if ((cursor != null) && (cursor.getCount() > 0)) {
            cursor.moveToFirst();
            cursor.close();
            return true;
        } else {

            if (cursor != null)
                cursor.close();
            return false;

        }
    }

    public void deleteByThreeValues(String tableName, String columnNameA, String value1, String columnNameB, String value2, String columnNameC, String value3) {
        String[] whereArgs = {value1, value2, value3};
        // Three string conditions, all of which must match.
        database.delete(tableName, columnNameA + " = ?  and " + columnNameB + " = ? and " + columnNameC + " = ?", whereArgs);
    }

    public boolean existsByTwoValues(String tableName, String columnNameA, String value1, String columnNameB, String value2) {
        Cursor cursor = null;
        String whereClause = columnNameA + " = ? and " + columnNameB + " = ?";

        try {
            // Both values are strings and both conditions must hold.
            cursor = database.query(true, tableName, null, whereClause, new String[]{value1, value2}, null, null, null, null);
        } catch (Exception e) {

        }

        if ((cursor != null) && (cursor.getCount() > 0)) {
            cursor.moveToFirst();
            cursor.close();
            return true;
        } else {

            if (cursor != null)
                cursor.close();
            return false;

        }
    }

    public Cursor queryCursor(boolean distinct, String tableName, String whereClause, String[] whereArgs) {
        // There is no try block, so query errors reach the caller; the returned cursor stays open
        // and the caller must close it.
        return database.query(distinct, tableName, null, whereClause, whereArgs, null, null, null, null);
    }

    public long insertRow(ContentValues contentValues, String tableName){

        // When no connection is held, the result is -1, which is distinct from the 0 used for a
        // failed insert.
        if(database == null)
            return -1;

        // insert returns the new row id, or -1 when SQLite rejects the row.
        long flag = database.insert(tableName, null,contentValues);

        // Any result not above zero is reported as 0; a constraint failure gives -1 from insert,
        // and this method returns 0.
        if (flag > 0) {
            return flag;
        } else {
            return 0;
        }

    }


    public Cursor queryFull(boolean b, String table_name, String[] columns, String selection, String[] selectionArgs,
                            String groupBy, String having, String orderBy, String limit) {

        Cursor c = null;
        try {
            // This takes the full set of query arguments; any exception is swallowed, leaving c
            // null.
            c = database.query(b, table_name, columns, selection, selectionArgs, groupBy, having, orderBy, limit);


        } catch (Exception e) {

        }
        // May be null; a non-null cursor is open and the caller must close it.
        return c;
    }



}
