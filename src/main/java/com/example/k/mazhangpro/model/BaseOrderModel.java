/*
 * Common base for the three stored order kinds. It holds the shared id and type columns, and it
 * resolves the order number and amount by checking the concrete subclass at runtime.
 */
package com.example.k.mazhangpro.model;

import com.example.k.mazhangpro.kit.StringKit;

import org.xutils.db.annotation.Column;

public abstract class BaseOrderModel extends BaseModel {

    /**
     * Primary key column named id in whichever table the subclass maps to.
     */
    @Column(name = "id", isId = true)
    public int _id;

    @Column(name = "type")
    public int type;

    /**
     * 获取不同类型的订单号
     */
    public String getOrderNo() {
        String orderNo = null;
        // Each branch reads a different subclass field; any other subclass gets null.
        if (this instanceof BusOrderModel) {
            orderNo = ((BusOrderModel) this).OrderUUID;
        } else if (this instanceof GasOrderModel) {
            orderNo = ((GasOrderModel) this).orderNo;
        } else if (this instanceof ChargeOrderModel) {
            orderNo = ((ChargeOrderModel) this).ordId;
        }

        return orderNo;
    }

    /**
     * 获取不同类型的订单金额
     */
    public float getAmount() {
        float amount = 0f;

        if (this instanceof BusOrderModel) {
            BusOrderModel orderModel = (BusOrderModel) this;
            // Unit price times count, e.g. 12.5 * 3 gives 37.5.
            amount = orderModel.txtSchPrice * orderModel.txtNumber;
        } else if (this instanceof GasOrderModel) {
            GasOrderModel orderModel = (GasOrderModel) this;
            amount = orderModel.money;
        } else if (this instanceof ChargeOrderModel){
            ChargeOrderModel orderModel = (ChargeOrderModel) this;
            // The string is parsed as an integer and divided by 100, so "2500" returns 25.0.
            // Empty, zero or negative leaves 0, and a non-numeric value throws
            // NumberFormatException.
            if(!StringKit.isEmpty(orderModel._billAmt)){
                Integer billAmt = Integer.valueOf(orderModel._billAmt);
                if (billAmt>0)
                    return billAmt/100f;
            }
        }
        return amount;
    }
}
