/*
 * Saves and lists favourite map places, each with address, snippet, longitude and latitude. A
 * place is identified by its coordinate pair: saveFavour updates the row with the same lon and lat
 * or inserts a new one. Writes go through DatabaseManager on "formmapfavour", while reads use
 * LitePal on FormMapFavour.
 */
package com.renbenix.elecvehicle.litepal;

import android.content.ContentValues;

import app.database.BaseDao;
import app.database.DatabaseManager;

import com.renbenix.elecvehicle.config.DataCleaner;

import java.util.List;

import org.litepal.LitePal;

public class MapFavourDao extends BaseDao {
    private static MapFavourDao instance;
    public static final String tableName = "formmapfavour";
    public MapFavourDao() {
        super();
    }
    public static MapFavourDao getInstance() {
        if (instance == null) {
            instance = new MapFavourDao();
        }
        return instance;
    }

    public interface MapFavourColumns extends DataCleaner.VehicleColumns {
        String addressColumn = "address";
        String snippetColumn = "snippet";
        String lonColumn = "lon";
        String latColumn = "lat";
    }

    public void saveFavour(FormMapFavour favour) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(MapFavourColumns.addressColumn, favour.getAddress());
        contentValues.put(MapFavourColumns.snippetColumn, favour.getSnippet());
        contentValues.put(MapFavourColumns.lonColumn, favour.getLon());
        contentValues.put(MapFavourColumns.latColumn, favour.getLat());
        // The coordinates are passed as their Java string form, e.g. lon 120.5 becomes "120.5",
        // for both the existence check and the update filter.
        if (DatabaseManager.getInstance().existsByTwoValues(tableName, MapFavourColumns.lonColumn,
                favour.getLon()+"" , MapFavourColumns.latColumn, favour.getLat()+"")) {
            // Overwrites address and snippet of the matching place; lon and lat are written back
            // with the same values.
            DatabaseManager.getInstance().updateByTwoValues(tableName, contentValues, MapFavourColumns.lonColumn,
                    favour.getLon()+"" , MapFavourColumns.latColumn, favour.getLat()+"");
        } else {
            DatabaseManager.getInstance().insertRow(contentValues, tableName);
        }
    }


    public List<FormMapFavour> loadFavours() {
        // Returns every stored favour through LitePal, without any filter or ordering.
        return LitePal.findAll(FormMapFavour.class);
    }
}
