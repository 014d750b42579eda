/*
 * Plain holder of three bill values kept as strings, with no logic.
 */
package com.example.k.mazhangpro.entity;

public class GetBillInfoResponse {
    public String amt;
    public String billAmt;
    public String billNo;
}
