/*
 * Public-field holder of one row: order, amounts, number, name, date and amount, all as text.
 */
package com.example.k.mazhangpro.entity;

public class RecordList {
    public String order;
    public String amounts;
    public String number;
    public String name;
    public String date;
    public String amount;
}
