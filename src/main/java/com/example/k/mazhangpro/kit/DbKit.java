/*
 * Keeps one lazily created xUtils DbManager for the app database behind static methods. db()
 * builds the manager on first use, and every other method goes through it, so callers need no
 * setup call first. Most wrappers forward to the manager, catch its checked exception, report it
 * through LogKit.e and return false, null or 0, so callers check return values instead of catching
 * exceptions. close() clears the shared field, so the next call opens a fresh manager.
 */
package com.example.k.mazhangpro.kit;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.example.k.mazhangpro.App;

import java.io.IOException;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.common.util.KeyValue;
import org.xutils.db.Selector;
import org.xutils.db.sqlite.SqlInfo;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.db.table.DbModel;
import org.xutils.db.table.TableEntity;
import org.xutils.ex.DbException;
import org.xutils.x;

public class DbKit implements ConfigKit {
	/**
	 * Shared by the whole process; it is null until db() first runs, and null again after a
	 * successful close().
	 */
	static DbManager db;

	public static DbManager db() {
		if (db == null) {
			synchronized(DbKit.class) {
				if (db == null) {
					// The file is placed in the folder Android reports for this database name, and
					// the number is passed to xUtils as the schema version.
					db = x.getDb(new DbManager.DaoConfig().setDbDir(App.me().getDatabasePath("ePay.db").getParentFile()).setDbName("ePay.db").setDbVersion(1603231600));
				}
			}
		}

		return db;
	}

	public static DbManager.DaoConfig getDaoConfig() {
		return db().getDaoConfig();
	}

	/**
	 * Returns true only when the library call finished without a DbException; by the time false is
	 * returned, the error has already been reported.
	 */
	public static boolean update(Object entities, String... updateColumnNames) {
		try {
			db().update(entities, updateColumnNames);
			return true;
		} catch (DbException err) {
			LogKit.e("DbKit", err);
		}
		return false;
	}

	/**
	 * db() is called first, so closing when nothing is open creates a manager just to close it.
	 * The field is cleared only on success; after an IOException the old manager stays in use.
	 */
	public static boolean close() {
		try {
			db().close();
			db = null;
			return true;
		} catch (IOException err) {
			LogKit.e("DbKit", err);
		}
		return false;
	}

	public static boolean delete(Class<?> entityType, WhereBuilder whereBuilder) {
		try {
			db().delete(entityType, whereBuilder);
			return true;
		} catch (DbException err) {
			LogKit.e("DbKit", err);
		}
		return false;
	}

	public static boolean dropDb() {
		try {
			db().dropDb();
			return true;
		} catch (DbException err) {
			LogKit.e("DbKit", err);
		}
		return false;
	}

	public static SQLiteDatabase getDatabase() {
		return db().getDatabase();
	}

	/**
	 * When nothing throws, the library's own boolean is passed through, so false may be the
	 * library's answer or a reported failure.
	 */
	public static boolean saveBindingId(Object entity) {
		try {
			return db().saveBindingId(entity);
		} catch (DbException err) {
			LogKit.e("DbKit", err);
		}
		return false;
	}

	public static boolean delete(Class<?> entityType) {
		try {
			db().delete(entityType);
			return true;
		} catch (DbException err) {
			LogKit.e("DbKit", err);
		}
		return false;
	}

	/**
	 * Returns null when the library throws, so callers chaining query builder calls must check for
	 * null first.
	 */
	public static <T> Selector<T> selector(Class<T> entityType) {
		try {
			return db().selector(entityType);
		} catch (DbException err) {
			LogKit.e("DbKit", err);
		}
		return null;
	}

	public static boolean execNonQuery(String sql) {
		try {
			db().execNonQuery(sql);
			return true;
		} catch (DbException err) {
			LogKit.e("DbKit", err);
		}
		return false;
	}

	public static boolean dropTable(Class<?> entityType) {
		try {
			db().dropTable(entityType);
			return true;
		} catch (DbException err) {
			LogKit.e("DbKit", err);
		}
		return false;
	}

	/**
	 * A null result means the call threw and the error was reported.
	 */
	public static List<DbModel> findDbModelAll(SqlInfo sqlInfo) {
		try {
			return db().findDbModelAll(sqlInfo);
		} catch (DbException err) {
			LogKit.e("DbKit", err);
		}
		return null;
	}

	public static <T> T findById(Class<T> entityType, Object idValue) {
		try {
			return db().findById(entityType, idValue);
		} catch (DbException err) {
			LogKit.e("DbKit", err);
		}
		return null;
	}

	public static boolean addColumn(Class<?> entityType, String column) {
		try {
			db().addColumn(entityType, column);
			return true;
		} catch (DbException err) {
			LogKit.e("DbKit", err);
		}
		return false;
	}

	/**
	 * The caller owns the returned Cursor and must close it; null means the query failed.
	 */
	public static Cursor execQuery(String sql) {
		try {
			return db().execQuery(sql);
		} catch (DbException err) {
			LogKit.e("DbKit", err);
		}
		return null;
	}

	public static boolean replace(Object entity) {
		try {
			db().replace(entity);
			return true;
		} catch (DbException err) {
			LogKit.e("DbKit", err);
		}
		return false;
	}

	public static boolean saveOrUpdate(Object entity) {
		try {
			db().saveOrUpdate(entity);
			return true;
		} catch (DbException err) {
			LogKit.e("DbKit", err);
		}
		return false;
	}

	/**
	 * Returns the library's count, or 0 when it throws, so a 0 alone cannot tell an update with no
	 * matches from an error.
	 */
	public static int update(Class<?> entityType, WhereBuilder whereBuilder, KeyValue... nameValuePairs) {
		try {
			return db().update(entityType, whereBuilder, nameValuePairs);
		} catch (DbException err) {
			LogKit.e("DbKit", err);
		}
		return 0;
	}

	/**
	 * Like the SqlInfo overload below, this returns 0 both for no affected rows and for a reported
	 * failure.
	 */
	public static int executeUpdateDelete(String sql) {
		try {
			return db().executeUpdateDelete(sql);
		} catch (DbException err) {
			LogKit.e("DbKit", err);
		}
		return 0;
	}

	/**
	 * Returns null when the table metadata cannot be obtained.
	 */
	public static <T> TableEntity<T> getTable(Class<T> entityType) {
		try {
			return db().getTable(entityType);
		} catch (DbException err) {
			LogKit.e("DbKit", err);
		}
		return null;
	}

	public static int executeUpdateDelete(SqlInfo sqlInfo) {
		try {
			return db().executeUpdateDelete(sqlInfo);
		} catch (DbException err) {
			LogKit.e("DbKit", err);
		}
		return 0;
	}

	/**
	 * A null result here may also come from the library itself, so null does not by itself mean an
	 * error.
	 */
	public static <T> T findFirst(Class<T> entityType) {
		try {
			return db().findFirst(entityType);
		} catch (DbException err) {
			LogKit.e("DbKit", err);
		}
		return null;
	}

	public static boolean save(Object entity) {
		try {
			db().save(entity);
			return true;
		} catch (DbException err) {
			LogKit.e("DbKit", err);
		}
		return false;
	}

	public static boolean delete(Object entity) {
		try {
			db().delete(entity);
			return true;
		} catch (DbException err) {
			LogKit.e("DbKit", err);
		}
		return false;
	}

	public static Cursor execQuery(SqlInfo sqlInfo) {
		try {
			return db().execQuery(sqlInfo);
		} catch (DbException err) {
			LogKit.e("DbKit", err);
		}
		return null;
	}

	public static <T> List<T> findAll(Class<T> entityType) {
		try {
			return db().findAll(entityType);
		} catch (DbException err) {
			LogKit.e("DbKit", err);
		}
		return null;
	}

	public static boolean execNonQuery(SqlInfo sqlInfo) {
		try {
			db().execNonQuery(sqlInfo);
			return true;
		} catch (DbException err) {
			LogKit.e("DbKit", err);
		}
		return false;
	}

	public static DbModel findDbModelFirst(SqlInfo sqlInfo) {
		try {
			return db().findDbModelFirst(sqlInfo);
		} catch (DbException err) {
			LogKit.e("DbKit", err);
		}
		return null;
	}

	public static boolean deleteById(Class<?> entityType, Object idValue) {
		try {
			db().deleteById(entityType, idValue);
			return true;
		} catch (DbException err) {
			LogKit.e("DbKit", err);
		}
		return false;
	}

}
