/*
 * Holds one group of payment records: a type name, a float total, order and info strings, and a
 * list of Info children. The two Expandable methods expose that list as children, so a caller can
 * count the items and fetch each by position.
 */
package com.example.k.mazhangpro.entity;

import com.example.k.mazhangpro.view.Expandable;

import java.util.List;

public class FindListPayResponse implements Expandable<FindListPayResponse.Info> {
    public String typename;
    public float amounts;
    public List<Info> _info;
    public String order;
    public String info;

    @Override
    public int getChildrenCount() {
        // A null list counts as zero children instead of throwing.
        return _info == null ? 0 : _info.size();
    }

    @Override
    public Info getChild(int childPosition) {
        // Returns null when the list is null; otherwise List.get throws for a position outside
        // zero to size minus one.
        return _info == null ? null : _info.get(childPosition);
    }

    public static class Info{
        public String name;
        public float amount;
        public String code;
        public String sj;
        public String month;
        public String orderno;
    }

}
