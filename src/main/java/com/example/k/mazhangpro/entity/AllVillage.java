/*
 * Plain data holder for one village and its town name. TownListActivity fills it from JSON with
 * fastjson, and it is read through its getters in lists and events.
 */
package com.example.k.mazhangpro.entity;

public class AllVillage {
    private String villageName;
    private String zhenName;

    public String getVillageName() {
        return villageName;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

    public String getZhenName() {
        return zhenName;
    }

    public void setZhenName(String zhenName) {
        this.zhenName = zhenName;
    }
}
