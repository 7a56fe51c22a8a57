/*
 * Stand-in for LitePal's query builder (org.litepal.FluentQuery), part of the LitePal replacement
 * described in LitePal.java: where(...).order(...).find(...).
 */
package org.litepal;

import android.database.Cursor;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds only a where clause and an order column, unlike LitePal's FluentQuery, which also offers
 * select, limit, offset, count and findFirst.
 */
public class FluentQuery {

    /**
     * The where clause with ? placeholders, then its values.
     */
    public String[] conditions;
    public String orderBy;

    public FluentQuery order(String column) {
        orderBy = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        String where = conditions == null ? null : conditions[0];
        String[] args = conditions == null ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
        List<Field> columns = LitePal.columns(modelClass);
        List<T> list = new ArrayList<>();
        try (Cursor cursor = LitePal.database.query(LitePal.table(modelClass), null, where, args, null, null, orderBy)) {
            while (cursor.moveToNext()) {
                list.add(LitePal.read(cursor, modelClass, columns));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }
}
