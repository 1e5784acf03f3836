// Stand-in for LitePal's LitePalSupport (org.litepal.crud): the base of the model classes; save()
// writes the object's fields as a new row of its table.
package org.litepal.crud;

import android.content.ContentValues;

import org.litepal.tablemanager.Connector;

import java.lang.reflect.Field;

public class LitePalSupport {

	public boolean save() {
		ContentValues values = new ContentValues();
		try {
			for (Field f : Connector.columns(getClass())) {
				Object v = f.get(this);
				if (v == null) values.putNull(f.getName());
				else if (v instanceof Boolean) values.put(f.getName(), (Boolean) v ? 1 : 0);
				else if (v instanceof Double || v instanceof Float) values.put(f.getName(), ((Number) v).doubleValue());
				else if (v instanceof Number) values.put(f.getName(), ((Number) v).longValue());
				else values.put(f.getName(), v.toString());
			}
		} catch (IllegalAccessException e) {
			return false;
		}
		// Always inserts; LitePal updates the row of an object already saved.
		return Connector.getDatabase().insert(Connector.tableName(getClass()), null, values) > 0;
	}
}
