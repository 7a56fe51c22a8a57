/*
 * Stand-in for LitePal's model base class (org.litepal.crud.LitePalSupport), part of the LitePal
 * replacement described in LitePal.java.
 */
package org.litepal.crud;

import org.litepal.LitePal;

import java.util.HashSet;
import java.util.Set;

public class LitePalSupport {

    /**
     * Fields that the next updateAll writes although they are at their default (false, 0, null).
     */
    private final Set<String> fieldsToSetToDefault = new HashSet<>();

    public boolean save() {
        return LitePal.insert(this);
    }

    public void setToDefault(String fieldName) {
        fieldsToSetToDefault.add(fieldName);
    }

    /**
     * Writes the fields of this object that are not at their default, and those named through
     * setToDefault, to each row that matches the where clause (with ? placeholders) and its
     * values; returns how many rows it changed.
     */
    public int updateAll(String... conditions) {
        int rows = LitePal.update(this, fieldsToSetToDefault, conditions);
        fieldsToSetToDefault.clear();
        return rows;
    }
}
