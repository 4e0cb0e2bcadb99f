// Stand-in for LitePal's DataSupport (no registry serves it): one SQLite table per model class,
// named after the class, with a column per field; conditions and values are bound as parameters.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePalApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DataSupport {

    public static Query where(String... conditions) {
        return new Query(conditions);
    }

    /** Removes the rows of modelClass that match the conditions and returns how many were removed. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        SQLiteDatabase db = open(modelClass);
        try {
            return db.delete(modelClass.getSimpleName(), conditions.length == 0 ? null : conditions[0], args(conditions));
        } finally {
            db.close();
        }
    }

    /** Updates the rows that match the conditions with this object's fields, or inserts it when none match. */
    public boolean saveOrUpdate(String... conditions) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : fields(getClass())) {
                Object value = field.get(this);
                values.put(field.getName(), value == null ? null : value instanceof Boolean ? ((Boolean) value ? "1" : "0") : value.toString());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        SQLiteDatabase db = open(getClass());
        try {
            String table = getClass().getSimpleName();
            if (conditions.length > 0 && db.update(table, values, conditions[0], args(conditions)) > 0) {
                return true;
            }
            // The row id from the insert is not written back into this object, unlike LitePal,
            // whose save and saveOrUpdate give the saved model its generated id.
            return db.insert(table, null, values) != -1;
        } finally {
            db.close();
        }
    }

    public static class Query {
        private final String[] conditions;

        Query(String[] conditions) {
            this.conditions = conditions;
        }

        public <T> List<T> find(Class<T> modelClass) {
            return query(modelClass, "id", null);
        }

        public <T> T findFirst(Class<T> modelClass) {
            List<T> list = query(modelClass, "id", "1");
            return list.isEmpty() ? null : list.get(0);
        }

        public <T> T findLast(Class<T> modelClass) {
            List<T> list = query(modelClass, "id desc", "1");
            return list.isEmpty() ? null : list.get(0);
        }

        private <T> List<T> query(Class<T> modelClass, String orderBy, String limit) {
            List<T> result = new ArrayList<>();
            SQLiteDatabase db = open(modelClass);
            try (Cursor cursor = db.query(modelClass.getSimpleName(), null, conditions.length == 0 ? null : conditions[0],
                    args(conditions), null, null, orderBy, limit)) {
                while (cursor.moveToNext()) {
                    T model = modelClass.getDeclaredConstructor().newInstance();
                    for (Field field : fields(modelClass)) {
                        int column = cursor.getColumnIndex(field.getName());
                        if (cursor.isNull(column)) continue;
                        Class<?> type = field.getType();
                        if (type == int.class || type == Integer.class) field.set(model, cursor.getInt(column));
                        else if (type == long.class || type == Long.class) field.set(model, cursor.getLong(column));
                        else if (type == boolean.class || type == Boolean.class) field.set(model, cursor.getInt(column) != 0);
                        else if (type == float.class || type == Float.class) field.set(model, cursor.getFloat(column));
                        else if (type == double.class || type == Double.class) field.set(model, cursor.getDouble(column));
                        else field.set(model, cursor.getString(column));
                    }
                    result.add(model);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            } finally {
                db.close();
            }
            return result;
        }
    }

    private static String[] args(String[] conditions) {
        return conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    private static List<Field> fields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Field field : modelClass.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    /**
     * Each call here opens the database, creates the table if it is missing, and the caller closes
     * it again; LitePal instead builds its tables from the classes listed in litepal.xml and keeps
     * one database open.
     */
    private static SQLiteDatabase open(Class<?> modelClass) {
        SQLiteDatabase db = LitePalApplication.getContext().openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        StringBuilder sql = new StringBuilder("create table if not exists " + modelClass.getSimpleName()
                + " (id integer primary key autoincrement");
        for (Field field : fields(modelClass)) {
            Class<?> type = field.getType();
            sql.append(", ").append(field.getName()).append(type == String.class ? " text"
                    : type == float.class || type == double.class ? " real" : " integer");
        }
        db.execSQL(sql.append(")").toString());
        return db;
    }
}
