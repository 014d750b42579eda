/*
 * Order row stored in gas_order; its orderNo and money fields are what BaseOrderModel returns as
 * order number and amount.
 */
package com.example.k.mazhangpro.model;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "gas_order")
public class GasOrderModel extends BaseOrderModel {

    @Column(name = "addr")
    public String addr;

    @Column(name = "money")
    public float money;

    @Column(name = "orderNo")
    public String orderNo;

    @Column(name = "selectchecbox")
    public String selectchecbox;

    @Column(name = "sysNo")
    public String sysNo;

    @Column(name = "userId")
    public String userId;

    @Column(name = "userName")
    public String userName;

    @Column(name = "userPhone")
    public String userPhone;
}
