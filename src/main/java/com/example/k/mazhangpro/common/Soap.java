/*
 * Endpoint and namespace constants for the SOAP services. They are built the same way as Constant,
 * but on a different host, port and base path (/web/services), and CONFIG names a file. Most
 * service paths are followed by their namespace. SERVICE_ONLINE_USER has none beside it, and the
 * PHONE and ORDER_PUB entries use namespace prefixes that differ from their paths.
 */
package com.example.k.mazhangpro.common;

public interface Soap {

    String CONFIG="MaZhang.xml";
    String HOST = "203.0.113.72";
    int PORT = 8181;
    String PROTOCOL = "http://";
    String DOMAIN = PROTOCOL + HOST + ":" + PORT;

    /*
     * Soap Service
     */

    String SERVICE = DOMAIN + "/web/services";
    String TNS = ".ws.zhsmw.define.com";

    String SERVICE_RECORD = SERVICE + "/RecordService";
    String TNS_RECORD = "http://record" + TNS;

    String SERVICE_OREDR_RECORD = SERVICE + "/OredrRecordService";
    String TNS_OREDR_RECORD = "http://oredrRecord" + TNS;

    String SERVICE_WATER = SERVICE + "/WaterService";
    String TNS_WATER = "http://water" + TNS;

    String SERVICE_VERIFICATION = SERVICE + "/VerificationService";
    String TNS_VERIFICATION = "http://verification" + TNS;

    String SERVICE_ONLINE_USER = SERVICE + "/OnlineUserService";

    String SERVICE_USER_INFO = SERVICE + "/UserInfoService";
    String TNS_USER_INFO = "http://userinfo" + TNS;

    String SERVICE_PHONE = SERVICE + "/PhoneServices";
    String TNS_MOB = "http://mob" + TNS;

    String SERVICE_ORDER_PUB = SERVICE + "/OrderPubServices";
    String TNS_ORDER = "http://order" + TNS;
}
