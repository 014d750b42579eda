/*
 * Holds an order number and treats the object as equal to a GetWateAddResponse whose oderId
 * matches that number.
 */
package com.example.k.mazhangpro.entity;

public class OrderResponse {
    public String orderno;

    @Override
    public boolean equals(Object obj) {
        if (orderno != null && obj instanceof GetWateAddResponse)
            return orderno.equals(((GetWateAddResponse) obj).oderId);
        // With a null orderno or any other type, falls back to Object's identity comparison.
        return super.equals(obj);
    }
}
