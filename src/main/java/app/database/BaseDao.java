package app.database;

import android.database.sqlite.SQLiteDatabase;

import org.litepal.tablemanager.Connector;

/**
 * BaseDao. Holds the database connection for subclasses
 */
public abstract class BaseDao {
    /**
     * Each subclass instance fetches the database from LitePal's Connector when it is constructed.
     */
    protected SQLiteDatabase db = Connector.getDatabase();

}
