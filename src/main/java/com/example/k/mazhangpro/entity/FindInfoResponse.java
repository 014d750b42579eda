/*
 * Plain holder pairing an integer month with a float amount, with no logic.
 */
package com.example.k.mazhangpro.entity;

public class FindInfoResponse {
    public int Month;
    public float Amount;
}
