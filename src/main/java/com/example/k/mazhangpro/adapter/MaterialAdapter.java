/*
 * Lists materials with a check box per row and tracks which materials the user has ticked by their
 * clId. Ticks are kept in the set hs, toggled on each click and read back when a row is bound, so
 * recycled rows show the right state; getEvaItemMap hands that set to callers. A second, static
 * map evaItemMap records 0 for a material when its row's RadioGroup reports the perfect button as
 * checked; it is reset by each new adapter and by cleanEvaItemMap. Rows whose material has no name
 * stay in the list but are hidden.
 */
package com.example.k.mazhangpro.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.k.mazhangpro.R;
import com.example.k.mazhangpro.entity.Material;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class MaterialAdapter extends BaseAdapter {
    private List<Material> list;
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Static, so it is shared by every adapter instance and replaced with a fresh map whenever one
     * is constructed.
     */
    public static HashMap<String, Integer> evaItemMap;
    /**
     * Holds material ids in the order rows were first inflated; the rows use their own item's id,
     * as the order of inflation need not follow the list.
     */
    public List<String> tag = new ArrayList<>();
    private HashSet<String> hs;
    public MaterialAdapter(List<Material> list, Context context) {
        this.list = list;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        evaItemMap = new HashMap<>();
        hs = new HashSet<>();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Material item = list.get(position);
        ViewHolder viewHolder = null;
        // A recycled view is reused only if its id is R.id.list; any other view, or none, gets a
        // freshly inflated row with its own holder.
        if (convertView == null || convertView.getId()!= R.id.list) {
            viewHolder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.layout_conditionf_item,null);
            viewHolder.rg = (RadioGroup) convertView.findViewById(R.id.rg);
            viewHolder.lin_layout = (LinearLayout) convertView.findViewById(R.id.lin_layout);
            viewHolder.radioButton = (CheckBox)convertView.findViewById(R.id.perfect);
            viewHolder.text = (TextView)convertView.findViewById(R.id.text);
            // The box's tag is set only when a row is inflated, so a reused row keeps the id it
            // was first given; the click handler below uses item.getClId() instead.
            viewHolder.radioButton.setTag(item.getClId());
            // Stops adding once tag holds as many entries as the list; before that, an item whose
            // row is inflated twice is added twice.
            if (tag.size()<list.size()){
                tag.add((String) viewHolder.radioButton.getTag());
            }
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A null or empty name hides all of the row's content, but the row still counts in
        // getCount.
        if (item.getName() == null || item.getName().equals("")){
            viewHolder.lin_layout.setVisibility(View.GONE);
            viewHolder.radioButton.setVisibility(View.GONE);
            viewHolder.text.setVisibility(View.GONE);
        }else {
            viewHolder.lin_layout.setVisibility(View.VISIBLE);
            viewHolder.radioButton.setVisibility(View.VISIBLE);
            viewHolder.text.setVisibility(View.VISIBLE);
            viewHolder.text.setText(item.getName());
        }
        // Runs after both branches, so a fresh holder is attached and a reused one is reattached
        // unchanged.
        convertView.setTag(viewHolder);
        // Any other checked id falls through the switch without recording anything.
        viewHolder.rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.perfect:
                        evaItemMap.put(item.getClId(),0);
                        Log.d("reg","evaItemMap:"+evaItemMap.get(item.getClId()));
                        break;
                }
            }
        });
        // hs stores material ids, so the row's material id decides whether its box is ticked.
        if (hs.contains(item.getClId())){
            //如果属于已选中项
            viewHolder.radioButton.setChecked(true);//设置CheckBox为选中状态
        }else{
            //如果未选中
            viewHolder.radioButton.setChecked(false);//设置CheckBox为未选中状态
        }

        viewHolder.radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Toggles this row's own material id.
                    toggleChecked(item.getClId());

            }
        });
        return convertView;
    }

    //初始化
    public static void cleanEvaItemMap(){
        evaItemMap.clear();
    }
    public class ViewHolder {
        public RadioGroup rg;
        public CheckBox radioButton;
        public LinearLayout lin_layout;
        private TextView text;
    }

    //返回选择状态
    public HashSet<String> getEvaItemMap() {
        return hs;
    }


    /**
     * Flips membership: an id not yet in hs is added and one already there is removed, so two
     * clicks on the same box return to the start. It does not call notifyDataSetChanged; the box
     * shows its new state from the click itself, and hs is read again on the next bind.
     */
    private void toggleChecked(String clId) {
        try {
            //如果属于已选中项
            if (hs.contains(clId)){
                hs.remove(clId);//要在hs中移除该对象的选中状态
            }else{
                //如果该项不属于已选项则添加该项
                hs.add(clId);//要给hs添加上该对象的选中状态
            }
            Log.d("reg","hs:"+hs);
        } catch (Exception e) {
            Log.e("reg","err:"+e);
        }

    }


}
