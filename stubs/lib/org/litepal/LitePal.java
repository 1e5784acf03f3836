// Stand-in for LitePal's LitePal (org.litepal): the static CRUD entry points over the model tables.
// Conditions are LitePal's: the first string is the where clause, the rest its ? arguments.
package org.litepal;

import android.content.ContentValues;

import org.litepal.tablemanager.Connector;

import java.util.Arrays;
import java.util.List;

public class LitePal {

	public static <T> List<T> findAll(Class<T> modelClass) {
		return new FluentQuery().find(modelClass);
	}

	public static int count(Class<?> modelClass) {
		return (int) android.database.DatabaseUtils.queryNumEntries(Connector.getDatabase(), Connector.tableName(modelClass));
	}

	public static int deleteAll(Class<?> modelClass, String... conditions) {
		return Connector.getDatabase().delete(Connector.tableName(modelClass), clause(conditions), args(conditions));
	}

	public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
		return Connector.getDatabase().update(Connector.tableName(modelClass), values, clause(conditions), args(conditions));
	}

	public static FluentQuery where(String... conditions) {
		return new FluentQuery().where(conditions);
	}

	public static FluentQuery select(String... columns) {
		return new FluentQuery().select(columns);
	}

	/**
	 * Conditions reach SQLite unchecked, whereas LitePal itself throws when the clause's ? count
	 * differs from its arguments.
	 */
	static String clause(String[] conditions) {
		return conditions == null || conditions.length == 0 ? null : conditions[0];
	}

	static String[] args(String[] conditions) {
		return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
	}
}
