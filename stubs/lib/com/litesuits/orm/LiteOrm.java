// Stand-in for LiteOrm (the library is not served here): an object store over the platform's SQLite. Each
// class gets a table (its full name with '.' and '$' made '_'), created on first use, with a column per public
// instance field of type String (TEXT), int/long/short/byte/boolean (INTEGER) or float/double (REAL); other
// fields are not stored. The @PrimaryKey field is the key: save inserts or replaces by it, and with
// AUTO_INCREMENT a key of 0 is assigned the new row id. query builds objects with the no-arg constructor.
// Values always go to SQL as bound parameters.
package com.litesuits.orm;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LiteOrm {
    private final SQLiteDatabase db;
    private final Set<Class<?>> created = new HashSet<Class<?>>();

    private LiteOrm(SQLiteDatabase db) {
        this.db = db;
    }

    public static LiteOrm newSingleInstance(Context context, String dbName) {
        return new LiteOrm(context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null));
    }

    public long save(Object entity) {
        Class<?> type = entity.getClass();
        String table = table(type);
        Field key = key(type);
        boolean assign = key != null && key.getAnnotation(PrimaryKey.class).value() == AssignType.AUTO_INCREMENT
                && ((Number) get(key, entity)).longValue() == 0;
        List<Field> fields = new ArrayList<Field>();
        for (Field f : columns(type)) {
            if (!(assign && f.equals(key))) {
                fields.add(f);
            }
        }
        StringBuilder names = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        for (Field f : fields) {
            names.append(names.length() == 0 ? "" : ",").append(quote(f.getName()));
            marks.append(marks.length() == 0 ? "?" : ",?");
        }
        SQLiteStatement statement = db.compileStatement(
                "INSERT OR REPLACE INTO " + table + " (" + names + ") VALUES (" + marks + ")");
        try {
            for (int i = 0; i < fields.size(); i++) {
                bind(statement, i + 1, get(fields.get(i), entity));
            }
            long id = statement.executeInsert();
            if (assign && id != -1) {
                set(key, entity, key.getType() == int.class ? (Object) (int) id : (Object) id);
            }
            return id;
        } finally {
            statement.close();
        }
    }

    public int delete(Object entity) {
        Class<?> type = entity.getClass();
        String table = table(type);
        Field key = key(type);
        if (key == null) {
            return 0;
        }
        SQLiteStatement statement = db.compileStatement(
                "DELETE FROM " + table + " WHERE " + quote(key.getName()) + " = ?");
        try {
            bind(statement, 1, get(key, entity));
            return statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }

    public int deleteAll(Class<?> type) {
        SQLiteStatement statement = db.compileStatement("DELETE FROM " + table(type));
        try {
            return statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }

    public <T> ArrayList<T> query(Class<T> type) {
        ArrayList<T> list = new ArrayList<T>();
        Cursor cursor = db.rawQuery("SELECT * FROM " + table(type), null);
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            List<Field> columns = columns(type);
            while (cursor.moveToNext()) {
                T entity = constructor.newInstance();
                for (Field f : columns) {
                    int i = cursor.getColumnIndex(f.getName());
                    if (i >= 0 && !cursor.isNull(i)) {
                        set(f, entity, read(cursor, i, f.getType()));
                    }
                }
                list.add(entity);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        } finally {
            cursor.close();
        }
        return list;
    }

    // Returns the quoted table name, creating the table the first time the class is used.
    private synchronized String table(Class<?> type) {
        String table = quote(type.getName().replace('.', '_').replace('$', '_'));
        if (!created.contains(type)) {
            Field key = key(type);
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table).append(" (");
            List<Field> columns = columns(type);
            for (int i = 0; i < columns.size(); i++) {
                Field f = columns.get(i);
                sql.append(i == 0 ? "" : ", ").append(quote(f.getName())).append(' ').append(sqlType(f.getType()));
                if (f.equals(key)) {
                    sql.append(" PRIMARY KEY");
                    if (f.getAnnotation(PrimaryKey.class).value() == AssignType.AUTO_INCREMENT) {
                        sql.append(" AUTOINCREMENT");
                    }
                }
            }
            db.execSQL(sql.append(')').toString());
            created.add(type);
        }
        return table;
    }

    private static List<Field> columns(Class<?> type) {
        List<Field> columns = new ArrayList<Field>();
        for (Field f : type.getFields()) {
            if (!Modifier.isStatic(f.getModifiers()) && sqlType(f.getType()) != null) {
                columns.add(f);
            }
        }
        return columns;
    }

    private static Field key(Class<?> type) {
        for (Field f : columns(type)) {
            if (f.getAnnotation(PrimaryKey.class) != null) {
                return f;
            }
        }
        return null;
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class) {
            return "TEXT";
        }
        if (t == int.class || t == long.class || t == short.class || t == byte.class || t == boolean.class) {
            return "INTEGER";
        }
        if (t == float.class || t == double.class) {
            return "REAL";
        }
        return null;
    }

    private static void bind(SQLiteStatement statement, int index, Object value) {
        if (value == null) {
            statement.bindNull(index);
        } else if (value instanceof String) {
            statement.bindString(index, (String) value);
        } else if (value instanceof Boolean) {
            statement.bindLong(index, ((Boolean) value) ? 1 : 0);
        } else if (value instanceof Float || value instanceof Double) {
            statement.bindDouble(index, ((Number) value).doubleValue());
        } else {
            statement.bindLong(index, ((Number) value).longValue());
        }
    }

    private static Object read(Cursor cursor, int i, Class<?> t) {
        if (t == String.class) return cursor.getString(i);
        if (t == int.class) return cursor.getInt(i);
        if (t == long.class) return cursor.getLong(i);
        if (t == short.class) return cursor.getShort(i);
        if (t == byte.class) return (byte) cursor.getInt(i);
        if (t == boolean.class) return cursor.getInt(i) != 0;
        if (t == float.class) return cursor.getFloat(i);
        return cursor.getDouble(i);
    }

    private static Object get(Field f, Object entity) {
        try {
            return f.get(entity);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static void set(Field f, Object entity, Object value) {
        try {
            f.set(entity, value);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static String quote(String name) {
        return "\"" + name + "\"";
    }
}
