/*
 * Plain holder of one project's name, hall, time and progress, all as text.
 */
package com.example.k.mazhangpro.entity;

public class Project {
    public String project;
    public String hall;
    public String time;
    public String progress;
}
