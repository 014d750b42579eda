/*
 * Plain holder of nine public string fields for a user record, with no logic or validation.
 */
package com.example.k.mazhangpro.entity;

public class UserInfoResponse {

    public String id;
    public String userName;
    public String phone;
    public String idcard;
    public String zName;
    public String cName;
    public String realName;
    public String town;
    public String village;
}
