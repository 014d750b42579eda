/*
 * Status fields that fastjson fills from the reply JSON by matching key names.
 */
package com.example.k.mazhangpro.common;

public class SoapResponse {

    public String message;
    public int errcode;
    public String errmsg;
    public int state;

}
