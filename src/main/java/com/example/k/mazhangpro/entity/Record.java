/*
 * Bean for one record row: a title, a creation time kept as text rather than a date type, and the
 * itemApplyLsh string, each with a plain getter and setter.
 */
package com.example.k.mazhangpro.entity;

public class Record {
    private String title;
    private String createTime;
    private String itemApplyLsh;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getItemApplyLsh() {
        return itemApplyLsh;
    }

    public void setItemApplyLsh(String itemApplyLsh) {
        this.itemApplyLsh = itemApplyLsh;
    }
}
