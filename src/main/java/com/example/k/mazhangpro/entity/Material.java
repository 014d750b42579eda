/*
 * Holds seven private string values for a material entry. Each value is reached through its own
 * getter and setter pair, with no checks, so null or empty values pass through unchanged.
 */
package com.example.k.mazhangpro.entity;

public class Material {
    //材料型号编号
     private String clId;
    //备注
     private String beizhu;
    //费用方式
     private String fyfs;
    //一交方式
     private String yjfs;
    //要求
     private String yq;
    //纸质对照表
     private String zzdzb;
    //名称
     private String  name;

    /**
     * Getters hand back the stored reference as is, with no default, so an unset value reads as
     * null.
     */
    public String getClId() {
        return clId;
    }

    /**
     * Setters overwrite with no validation, and no field depends on another, so they can be called
     * in any order.
     */
    public void setClId(String clId) {
        this.clId = clId;
    }

    public String getBeizhu() {
        return beizhu;
    }

    public void setBeizhu(String beizhu) {
        this.beizhu = beizhu;
    }

    public String getFyfs() {
        return fyfs;
    }

    public void setFyfs(String fyfs) {
        this.fyfs = fyfs;
    }

    public String getYjfs() {
        return yjfs;
    }

    public void setYjfs(String yjfs) {
        this.yjfs = yjfs;
    }

    public String getYq() {
        return yq;
    }

    public void setYq(String yq) {
        this.yq = yq;
    }

    public String getZzdzb() {
        return zzdzb;
    }

    public void setZzdzb(String zzdzb) {
        this.zzdzb = zzdzb;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
