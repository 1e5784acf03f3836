// Stand-in for LitePal's FluentQuery (org.litepal): select/where, then find() builds model objects
// from the matching rows (columns left out of select keep the field's default).
package org.litepal;

import android.database.Cursor;

import org.litepal.tablemanager.Connector;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class FluentQuery {

	private String[] columns;
	private String[] conditions;

	public FluentQuery select(String... columns) {
		this.columns = columns;
		return this;
	}

	public FluentQuery where(String... conditions) {
		this.conditions = conditions;
		return this;
	}

	public <T> List<T> find(Class<T> modelClass) {
		List<T> list = new ArrayList<>();
		try (Cursor c = Connector.getDatabase().query(Connector.tableName(modelClass), columns,
				LitePal.clause(conditions), LitePal.args(conditions), null, null, "id")) {
			List<Field> fields = Connector.columns(modelClass);
			// Needs a no-argument constructor; LitePal can also use a constructor with parameters,
			// passing default values.
			Constructor<T> ctor = modelClass.getDeclaredConstructor();
			ctor.setAccessible(true);
			while (c.moveToNext()) {
				T model = ctor.newInstance();
				for (Field f : fields) {
					int i = c.getColumnIndex(f.getName());
					if (i >= 0 && !c.isNull(i)) f.set(model, value(c, i, f.getType()));
				}
				list.add(model);
			}
		} catch (ReflectiveOperationException e) {
			// LitePal throws its own LitePalSupportException here, not a plain RuntimeException.
			throw new RuntimeException(e);
		}
		return list;
	}

	private static Object value(Cursor c, int i, Class<?> t) {
		if (t == int.class || t == Integer.class) return c.getInt(i);
		if (t == long.class || t == Long.class) return c.getLong(i);
		if (t == short.class || t == Short.class) return c.getShort(i);
		if (t == byte.class || t == Byte.class) return (byte) c.getInt(i);
		if (t == boolean.class || t == Boolean.class) return c.getInt(i) != 0;
		if (t == double.class || t == Double.class) return c.getDouble(i);
		if (t == float.class || t == Float.class) return c.getFloat(i);
		if (t == char.class || t == Character.class) return c.getString(i).charAt(0);
		return c.getString(i);
	}
}
