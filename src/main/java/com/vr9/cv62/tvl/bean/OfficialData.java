package com.vr9.cv62.tvl.bean;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;

/**
 * One sentence of a theme (classes), with its widget art (src), and whether and when the user
 * collected or applied it. Rows that share a nameId are copies of one sentence.
 */
public class OfficialData extends LitePalSupport implements Serializable {

    public String nameId;
    public String text;
    public String src;
    public String classes;
    public boolean isCollect;
    public long collectTime;
    public boolean isApply;
    public long applyTime;

    public String getNameId() {
        return nameId;
    }

    public String getText() {
        return text;
    }

    public String getSrc() {
        return src;
    }

    public String getClasses() {
        return classes;
    }

    public boolean getCollect() {
        return isCollect;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
        if (!collect) {
            setToDefault("isCollect");
        }
    }

    public void setCollectTime(long collectTime) {
        this.collectTime = collectTime;
    }

    public boolean getApply() {
        return isApply;
    }

    public void setApply(boolean apply) {
        isApply = apply;
        if (!apply) {
            setToDefault("isApply");
        }
    }

    public void setApplyTime(long applyTime) {
        this.applyTime = applyTime;
    }
}
