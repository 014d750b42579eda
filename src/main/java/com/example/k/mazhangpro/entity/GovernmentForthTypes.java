/*
 * Plain data holder for one service item, parsed from JSON. Its serviceCode goes to the guide
 * screen, and its name is shown in lists and the header.
 */
package com.example.k.mazhangpro.entity;

public class GovernmentForthTypes {
    private String serviceCode;
    private String name;

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
