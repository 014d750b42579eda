/*
 * Lists service records, each row showing a title and the date part of the record's creation time.
 * Records are added to and cleared from olist, while list is what the view shows and starts as the
 * same object as olist. SearchCity swaps list between the full list and another list and redraws,
 * while add, addAll and clear change olist without refreshing the view.
 */
package com.example.k.mazhangpro.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.k.mazhangpro.R;
import com.example.k.mazhangpro.entity.Record;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

public class ServiceRecordAdapter extends BaseAdapter {
    private List<Record> list;
    private List<Record> olist;
    /**
     * Only getHs and setHs touch this set within the adapter.
     */
    private HashSet<Integer> hs;

    private final Context context;

    public ServiceRecordAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
        hs = new HashSet<>();
        // olist and list are the same object here; add and clear always act on olist, the full list.
        olist = list;
    }

    public void SearchCity(String city){
        // After a non-empty search, list becomes a separate empty list until an empty search.
        list = Search(city);
        this.notifyDataSetChanged();
    }

    private List<Record> Search(String city){
        List<Record> reslist = new ArrayList<Record>();
        int length;
        // A null query counts as length 0, so it behaves like an empty one and restores the full
        // list.
        if (city!=null){
            length = city.length();
        }else {
            length = 0;
        }
        if (length>0){
            // Any non-empty text yields this new empty list, whatever the text is.
            reslist.clear();
            return reslist;
        }else{
            return olist;
        }

    }
    @Override
    public int getCount() {
        return list.size();
    }
    @Override
    public Record getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        if (view == null) {
            view = View.inflate(context, R.layout.activity_ranks,null);
            viewHolder = new ViewHolder();
            viewHolder.title = (TextView) view.findViewById(R.id.title);
            viewHolder.time = (TextView) view.findViewById(R.id.time);
            view.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) view.getTag();
        }
        final Record item = list.get(position);
        viewHolder.title.setText(item.getTitle());
        item.getCreateTime().substring(0,item.getCreateTime().length() -3);

        // Drops the last 8 characters: for a value shaped like yyyy-MM-dd HH:mm:ss, 19 characters,
        // it keeps the first 11, the date and a trailing space. A value shorter than 8 characters
        // throws StringIndexOutOfBoundsException.
        String str = item.getCreateTime();
        String date = str.substring(0,str.length()-8);
        viewHolder.time.setText(date);
        return view;
    }

    class ViewHolder {
        TextView title;
        TextView time;
    }
    public static String timedate(String time){
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        // Parsed as int, so values past Integer.MAX_VALUE throw.
        int seconds = Integer.parseInt (time);
        // Multiplying by 1000L makes the product a long, so it cannot overflow int; for example
        // "86400" becomes 86,400,000 ms, formatted in the default time zone.
        return sdr.format(new Date(seconds*1000L));
    }

    public HashSet<Integer> getHs() {
        return hs;
    }

    public void setHs(HashSet<Integer> hs) {
        this.hs = hs;
    }

    /**
     * Clears the full list; while a non-empty search is active, list is a different object and
     * keeps showing its own contents.
     */
    public void clear() {
        olist.clear();
    }

    public boolean addAll(Collection<? extends Record> collection) {
        return olist.addAll(collection);
    }

    public boolean add(Record object) {
        return olist.add(object);
    }
}
