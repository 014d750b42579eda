/*
 * Order row stored by xUtils in the bus_order table, with each field mapped to a same-named
 * column. getOrderNo reads its OrderUUID, and getAmount derives the total from price and count.
 */
package com.example.k.mazhangpro.model;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "bus_order")
public class BusOrderModel extends BaseOrderModel {

    /**
     * Returned by getOrderNo for this order type.
     */
    @Column(name = "OrderUUID")
    public String OrderUUID;

    @Column(name = "txtCustCerNo")
    public String txtCustCerNo;
    @Column(name = "txtCustCerType")
    public String txtCustCerType;
    @Column(name = "txtName")
    public String txtName;
    /**
     * Multiplied by txtSchPrice in getAmount to get the order total, so a zero count gives a zero
     * amount.
     */
    @Column(name = "txtNumber")
    public int txtNumber;
    @Column(name = "txtPhone")
    public String txtPhone;
    @Column(name = "txtRemark")
    public String txtRemark;
    @Column(name = "txtSchDate")
    public String txtSchDate;
    @Column(name = "txtSchDstNode")
    public String txtSchDstNode;
    @Column(name = "txtSchDstNodeName")
    public String txtSchDstNodeName;
    @Column(name = "txtSchLocalCode")
    public String txtSchLocalCode;
    /**
     * Per-unit price as a float, so totals computed from it can carry float rounding error.
     */
    @Column(name = "txtSchPrice")
    public float txtSchPrice;
    @Column(name = "txtSchStationName")
    public String txtSchStationName;
    @Column(name = "txtSchTime")
    public String txtSchTime;
    @Column(name = "txtSchWaitStCode")
    public String txtSchWaitStCode;
    @Column(name = "txtSchWaitStName")
    public String txtSchWaitStName;
    @Column(name = "txtSchWaitingRoom")
    public String txtSchWaitingRoom;

    @Column(name = "sys_id")
    public String sys_id;

}
