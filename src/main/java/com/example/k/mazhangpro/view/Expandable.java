/*
 * A group that exposes its children by count and by index.
 */
package com.example.k.mazhangpro.view;

public interface Expandable<C> {

    int getChildrenCount();

    C getChild(int childPosition);
}
