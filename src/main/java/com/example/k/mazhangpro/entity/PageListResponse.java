/*
 * Holds an id, a code and its name; two instances are equal when their codes match, and the code
 * is used as the text form.
 */
package com.example.k.mazhangpro.entity;

public class PageListResponse {
    public String id;
    public String code;
    public String codeName;

    @Override
    public boolean equals(Object obj) {
        if (code != null && obj instanceof PageListResponse)
            return code.equals(((PageListResponse) obj).code);
        // When code is null or the other object is not a PageListResponse, only the same instance
        // counts as equal.
        return super.equals(obj);
    }

    @Override
    public String toString() {
        // Uses Object's default text when code is null.
        return code != null ? code : super.toString();
    }

}
