/*
 * Stand-in for LitePal (org.litepal), which no registry here serves: a small working replacement
 * over Android's SQLite with only the members this app calls. Each model class gets one table,
 * named after the class, with an id key and one column per instance field (booleans as 1/0;
 * whole numbers and text, the types its models use).
 */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.litepal.crud.LitePalSupport;

public class LitePal {

    public static SQLiteDatabase database;
    /**
     * Tables made in this database, so each is created once.
     */
    public static final Set<String> createdTables = new HashSet<>();

    public static void initialize(Context context) {
        if (database != null) {
            database.close();
        }
        createdTables.clear();
        database = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return new FluentQuery().find(modelClass);
    }

    public static FluentQuery where(String... conditions) {
        FluentQuery query = new FluentQuery();
        query.conditions = conditions;
        return query;
    }

    /**
     * LitePalSupport.save: inserts the model as a new row.
     */
    public static boolean insert(Object model) {
        return database.insert(table(model.getClass()), null, values(model)) != -1;
    }

    /**
     * LitePalSupport.updateAll: writes the columns not at their default (false, 0, null) and
     * those in toDefault; conditions are the where clause, with ? placeholders, then its values.
     */
    public static int update(Object model, Set<String> toDefault, String... conditions) {
        ContentValues values = values(model);
        for (String column : new ArrayList<>(values.keySet())) {
            Object value = values.get(column);
            if ((value == null || value instanceof Number && ((Number) value).longValue() == 0) && !toDefault.contains(column)) {
                values.remove(column);
            }
        }
        return database.update(table(model.getClass()), values, conditions[0], Arrays.copyOfRange(conditions, 1, conditions.length));
    }

    /**
     * The instance fields of the model, which are its columns.
     */
    static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers()) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    /**
     * The model's table, created on first use.
     */
    static String table(Class<?> modelClass) {
        String table = modelClass.getSimpleName().toLowerCase();
        if (createdTables.add(table)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : columns(modelClass)) {
                Class<?> type = field.getType();
                boolean whole = type == boolean.class || type == int.class || type == long.class;
                sql.append(", ").append(field.getName()).append(whole ? " INTEGER" : " TEXT");
            }
            database.execSQL(sql.append(")").toString());
        }
        return table;
    }

    static ContentValues values(Object model) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(model.getClass())) {
                Object value = field.get(model);
                if (value instanceof Boolean) {
                    values.put(field.getName(), (Boolean) value ? 1 : 0);
                } else if (value instanceof Number) {
                    values.put(field.getName(), ((Number) value).longValue());
                } else {
                    values.put(field.getName(), (String) value);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    /**
     * The model of the cursor's current row; columns are those of modelClass.
     */
    static <T> T read(Cursor cursor, Class<T> modelClass, List<Field> columns) throws ReflectiveOperationException {
        T model = modelClass.getDeclaredConstructor().newInstance();
        for (Field field : columns) {
            int index = cursor.getColumnIndex(field.getName());
            Class<?> type = field.getType();
            if (type == boolean.class) {
                field.setBoolean(model, cursor.getInt(index) != 0);
            } else if (type == int.class) {
                field.setInt(model, cursor.getInt(index));
            } else if (type == long.class) {
                field.setLong(model, cursor.getLong(index));
            } else {
                field.set(model, cursor.getString(index));
            }
        }
        return model;
    }
}
