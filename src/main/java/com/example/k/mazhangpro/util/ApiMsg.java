/*
 * Mapping target for the JSON reply that AsyncHttpDialog parses with fastjson. Every field is a
 * String, so callers must parse obj and attributes themselves and must compare success as text,
 * for example against "true", not as a boolean.
 */
package com.example.k.mazhangpro.util;

/**
 * The portal's reply {success, msg, obj, attributes}; fastjson turns true and nested JSON into text.
 */
public class ApiMsg {
    private String success;
    private String msg;
    private String obj;
    private String attributes;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getObj() {
        return obj;
    }

    public void setObj(String obj) {
        this.obj = obj;
    }

    public String getAttributes() {
        return attributes;
    }

    public void setAttributes(String attributes) {
        this.attributes = attributes;
    }
}
