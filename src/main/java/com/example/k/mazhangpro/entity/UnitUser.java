/*
 * Holds a user record made of fifteen private strings, each with a getter and setter pair, plus
 * one public string array, and renders all sixteen values in toString. Nothing is validated or
 * derived, and each value starts as null until it is set. The array has no accessor, so callers
 * read and replace it directly. toString prints the array's elements rather than its identity.
 */
package com.example.k.mazhangpro.entity;

import java.util.Arrays;

public class UnitUser {
    private String authloc;
    private String username;
    private String realtype;
    private String mail;
    private String idcardtype;
    private String usertype;
    private String telephonenumber;
    private String isreal;
    private String useridcode;
    private String createtime;
    private String cn;
    /**
     * Like every other field, this value appears in full in the toString output.
     */
    private String tokenid;
    private String idcardnumber;
    /**
     * Public and without a getter or setter, unlike every other field. Every holder of the array
     * reference shares it, so an element changed through one holder is seen by all of them.
     */
    public String[] extproperties;
    private String parent;
    private String child;

    /**
     * Accessors are plain pass-throughs: a setter accepts null or empty strings, and the getter
     * hands the same reference back.
     */
    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getRealtype() {
        return realtype;
    }

    public void setRealtype(String realtype) {
        this.realtype = realtype;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    /**
     * toString lists fields in declaration order, so authloc comes first there even though its
     * accessors sit after those for mail.
     */
    public String getAuthloc() {
        return authloc;
    }

    public void setAuthloc(String authloc) {
        this.authloc = authloc;
    }

    public String getIdcardtype() {
        return idcardtype;
    }

    public void setIdcardtype(String idcardtype) {
        this.idcardtype = idcardtype;
    }

    public String getUsertype() {
        return usertype;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }

    public String getTelephonenumber() {
        return telephonenumber;
    }

    public void setTelephonenumber(String telephonenumber) {
        this.telephonenumber = telephonenumber;
    }

    public String getIsreal() {
        return isreal;
    }

    public void setIsreal(String isreal) {
        this.isreal = isreal;
    }

    public String getUseridcode() {
        return useridcode;
    }

    public void setUseridcode(String useridcode) {
        this.useridcode = useridcode;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getCn() {
        return cn;
    }

    public void setCn(String cn) {
        this.cn = cn;
    }

    public String getTokenid() {
        return tokenid;
    }

    public void setTokenid(String tokenid) {
        this.tokenid = tokenid;
    }

    public String getIdcardnumber() {
        return idcardnumber;
    }

    public void setIdcardnumber(String idcardnumber) {
        this.idcardnumber = idcardnumber;
    }

    /**
     * parent and child are plain strings; nothing in this class links one UnitUser to another
     * through them.
     */
    public String getParent() {
        return parent;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    public String getChild() {
        return child;
    }

    public void setChild(String child) {
        this.child = child;
    }

    @Override
    public String toString() {
        // Each string is wrapped in quotes, so a null field prints as 'null' in quotes, the same
        // as a field holding that text. Arrays.toString prints the array's elements in brackets,
        // or null when the array itself is null. equals and hashCode are not overridden, so only
        // the same instance counts as equal.
        return "UnitUser{" +
                "authloc='" + authloc + '\'' +
                ", username='" + username + '\'' +
                ", realtype='" + realtype + '\'' +
                ", mail='" + mail + '\'' +
                ", idcardtype='" + idcardtype + '\'' +
                ", usertype='" + usertype + '\'' +
                ", telephonenumber='" + telephonenumber + '\'' +
                ", isreal='" + isreal + '\'' +
                ", useridcode='" + useridcode + '\'' +
                ", createtime='" + createtime + '\'' +
                ", cn='" + cn + '\'' +
                ", tokenid='" + tokenid + '\'' +
                ", idcardnumber='" + idcardnumber + '\'' +
                ", extproperties=" + Arrays.toString(extproperties) +
                ", parent='" + parent + '\'' +
                ", child='" + child + '\'' +
                '}';
    }
}
