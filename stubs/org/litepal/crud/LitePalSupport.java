/*
 * Stand-in for LitePal's model base class (org.litepal.crud.LitePalSupport), part of the LitePal
 * replacement described in LitePal.java.
 */
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {

    public boolean save() {
        return LitePal.insert(this);
    }

    /**
     * Writes every column of this object, false and 0 included, to each row that matches the
     * where clause (with ? placeholders) and its values; returns how many rows it changed.
     */
    public int updateAll(String... conditions) {
        return LitePal.update(this, conditions);
    }
}
