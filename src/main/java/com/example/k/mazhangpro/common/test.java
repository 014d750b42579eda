/*
 * Calls DesUtil.decryptDES on a fixed string with a fixed key and prints the result, or prints the
 * exception's stack trace.
 */
package com.example.k.mazhangpro.common;

import com.example.k.mazhangpro.util.DesUtil;

public class test {


    public void sendst(){
       //测试是否能获取明文
        try {
            String answer =  DesUtil.decryptDES("PFiGnjVI3s%2B1%2BNl1lCYYKeE3cvDPCpp37HqMd8k%2BA0uhRGgiWnBYBNL5xGNg%20Tzd6mH37lYbovl4%3D", "DES_KEY_PLACEHOLDER");
            System.out.println(answer);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
