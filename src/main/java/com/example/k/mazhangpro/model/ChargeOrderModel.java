/*
 * Order row stored by xUtils in charge_order and also filled from JSON by Gson. Each
 * underscore-prefixed field uses SerializedName to read the unprefixed JSON key, and its column
 * uses that same unprefixed name. getOrderNo returns ordId, and getAmount parses _billAmt.
 */
package com.example.k.mazhangpro.model;

import com.google.gson.annotations.SerializedName;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "charge_order")
public class ChargeOrderModel extends BaseOrderModel {

    /**
     * 充值订单号
     */
    @Column(name = "ordId")
    public String ordId;

    @Column(name = "resv1")
    public String resv1;

    /**
     * Preset on construction; a later assignment or a sysNo key in JSON replaces it.
     */
    @Column(name = "sysNo")
    public String sysNo="888888888";

    /**
     * Gson reads JSON key branchId into this field; the database column is also branchId, without
     * the underscore.
     */
    @SerializedName("branchId")
    @Column(name = "branchId")
    public String _branchId;

    @SerializedName("merId")
    @Column(name = "merId")
    public String _merId;

    @SerializedName("merSysId")
    @Column(name = "merSysId")
    public String _merSysId;

    @SerializedName("scBillStat")
    @Column(name = "scBillStat")
    public String _scBillStat;

    @SerializedName("ordStat")
    @Column(name = "ordStat")
    public String _ordStat;

    @SerializedName("merAccount")
    @Column(name = "merAccount")
    public String _merAccount;

    @SerializedName("resv1")
    @Column(name = "resv1")
    public String _resv1;

    @SerializedName("userId")
    @Column(name = "userId")
    public String _userId;

    @SerializedName("billNo")
    @Column(name = "billNo")
    public String _billNo;

    @SerializedName("ordDate")
    @Column(name = "ordDate")
    public String _ordDate;

    @SerializedName("individualArea")
    @Column(name = "individualArea")
    public String _individualArea;

    @SerializedName("reqSeqId")
    @Column(name = "reqSeqId")
    public String _reqSeqId;

    @SerializedName("resSeqId")
    @Column(name = "resSeqId")
    public String _resSeqId;

    @SerializedName("resTransDate")
    @Column(name = "resTransDate")
    public String _resTransDate;

    @SerializedName("reqTransDate")
    @Column(name = "reqTransDate")
    public String _reqTransDate;

    /**
     * Kept as a string; getAmount parses it as an integer and divides by 100, so it must hold
     * digits only.
     */
    @SerializedName("billAmt")
    @Column(name = "billAmt")
    public String _billAmt;

    @SerializedName("billDate")
    @Column(name = "billDate")
    public String _billDate;
}
