/*
 * Holds eleven public string fields of a user record, with id as the LiteOrm primary key, and
 * formats them as text for reading.
 */
package com.example.k.mazhangpro.entity;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

public class LoginResponse {

    /**
     * AssignType.BY_MYSELF means the library does not generate this key, so id must be set before
     * the object is stored.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    public String id;
    public String uuid;
    public String userName;
    public String phone;
    public String idcard;
    public String zName;
    public String cName;
    public String realName;
    public String tokenid;
    public String address;
    public String mail;

    @Override
    public String toString() {
        return "LoginResponse{" +
                "id='" + id + '\'' +
                ", uuid='" + uuid + '\'' +
                ", username='" + userName + '\'' +
                ", phone='" + phone + '\'' +
                ", idcard='" + idcard + '\'' +
                ", zName='" + zName + '\'' +
                ", cName='" + cName + '\'' +
                ", realName='" + realName + '\'' +
                ", tokenid='" + tokenid + '\'' +
                ", address='" + address + '\'' +
                '}';
    }
}
