/*
 * Endpoint constants for SOAP calls. DOMAIN joins protocol, host and port, SERVICE appends
 * /xx/services, and each SERVICE_x adds a service path, so SERVICE_WATER ends in
 * /xx/services/WaterService. Each TNS_x is the matching namespace: a service prefix followed by
 * the shared TNS suffix. Together they are the two strings SoapAsync's constructor takes.
 */
package com.example.k.mazhangpro.common;

/**
 * 常量接口
 */
public interface Constant {
    String HOST = "203.0.113.77";
    int PORT = 9090;
    String PROTOCOL = "http://";
    String DOMAIN = PROTOCOL + HOST + ":" + PORT;

    String SERVICE = DOMAIN + "/xx/services";
    String TNS = ".ws.zhsmw.define.com";
    String SERVICE_RECORD = SERVICE + "/RecordService";
    String TNS_RECORD = "http://record" + TNS;
    String SERVICE_OREDR_RECORD = SERVICE + "/OredrRecordService";
    String TNS_OREDR_RECORD = "http://oredrRecord" + TNS;
    String SERVICE_WATER = SERVICE + "/WaterService";
    String TNS_WATER = "http://water" + TNS;
    String SERVICE_VERIFICATION = SERVICE + "/VerificationService";
    String TNS_VERIFICATION = "http://verification" + TNS;
    String SERVICE_TERMINAL = SERVICE + "/TerminalService";
    String TNS_TERMINAL = "http://terminalServices" + TNS;
    String SERVICE_USERINFO = SERVICE + "/UserInfoService";
    String TNS_USERINFO = "http://userinfo" + TNS;

}
