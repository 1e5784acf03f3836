// Stand-in for LitePal's Connector (org.litepal.tablemanager): opens the database named in
// assets/litepal.xml and creates one table per mapped model class (a column per field, plus "id").
package org.litepal.tablemanager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.litepal.LitePalApplication;
import org.litepal.crud.LitePalSupport;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class Connector {

	private static SQLiteOpenHelper helper;

	public static synchronized SQLiteDatabase getDatabase() {
		if (helper == null) {
			Context context = LitePalApplication.getContext();
			String dbName = "litepal";
			int version = 1;
			final List<Class<?>> models = new ArrayList<>();
			try (InputStream in = context.getAssets().open("litepal.xml")) {
				XmlPullParser parser = Xml.newPullParser();
				parser.setInput(in, "UTF-8");
				for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
					if (e != XmlPullParser.START_TAG) continue;
					String value = parser.getAttributeValue(null, "value");
					switch (parser.getName()) {
						case "dbname": dbName = value; break;
						case "version": version = Integer.parseInt(value); break;
						case "mapping": models.add(Class.forName(parser.getAttributeValue(null, "class"))); break;
					}
				}
			} catch (Exception e) {
				throw new IllegalStateException("litepal.xml can't be read", e);
			}
			helper = new SQLiteOpenHelper(context, dbName.endsWith(".db") ? dbName : dbName + ".db", null, version) {
				@Override
				public void onCreate(SQLiteDatabase db) {
					for (Class<?> model : models) {
						StringBuilder sql = new StringBuilder("create table if not exists " + tableName(model)
								+ " (id integer primary key autoincrement");
						for (Field f : columns(model)) {
							sql.append(", ").append(f.getName()).append(sqlType(f.getType()));
						}
						db.execSQL(sql.append(")").toString());
					}
				}

				@Override
				public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
					// Only creates missing tables, so existing tables gain no new columns; LitePal
					// alters its tables to match the models.
					onCreate(db);
				}
			};
		}
		return helper.getWritableDatabase();
	}

	public static String tableName(Class<?> model) {
		// Always lower case; LitePal follows the cases setting of litepal.xml, which is lower by
		// default.
		return model.getSimpleName().toLowerCase();
	}

	/** The stored fields of a model: its own and its superclasses' up to LitePalSupport. */
	public static List<Field> columns(Class<?> model) {
		List<Field> fields = new ArrayList<>();
		for (Class<?> c = model; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				int m = f.getModifiers();
				if (Modifier.isStatic(m) || Modifier.isTransient(m) || sqlType(f.getType()) == null) continue;
				f.setAccessible(true);
				fields.add(f);
			}
		}
		return fields;
	}

	private static String sqlType(Class<?> t) {
		if (t == String.class || t == char.class || t == Character.class) return " text";
		if (t == double.class || t == float.class || t == Double.class || t == Float.class) return " real";
		if (t.isPrimitive() || t == Integer.class || t == Long.class || t == Short.class || t == Byte.class
				|| t == Boolean.class) return " integer";
		// Date and byte[] fields get no column here; LitePal stores a Date as integer milliseconds
		// and a byte[] as a blob.
		return null;
	}
}
