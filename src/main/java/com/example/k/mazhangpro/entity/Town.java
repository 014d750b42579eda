/*
 * Bean with a single z_name string exposed through a getter and a setter.
 */
package com.example.k.mazhangpro.entity;

public class Town {
    private String z_name;

    public String getZ_name() {
        return z_name;
    }

    public void setZ_name(String z_name) {
        this.z_name = z_name;
    }
}
