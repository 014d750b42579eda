/*
 * Shows the records returned by ProjectBiz.getAffairs in a ListView through AffairsRecordAdapter,
 * which also receives the biz instance.
 */
package com.example.k.mazhangpro.activity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.example.k.mazhangpro.R;
import com.example.k.mazhangpro.adapter.AffairsRecordAdapter;
import com.example.k.mazhangpro.biz.ProjectBiz;
import com.example.k.mazhangpro.entity.AffairsRecord;

import java.util.ArrayList;
import java.util.List;

public class AffairsRecordActivity extends BaseActivity {
 AffairsRecordAdapter adapter;
  List<AffairsRecord> affairs =new ArrayList<>();
     /**
      * Created during field initialization with this activity, before onCreate runs.
      */
     ProjectBiz biz = new ProjectBiz(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_affairs_record);
        ButterKnife.bind(this);
        // Looked up directly because this class has no @Bind fields; ButterKnife.bind still fills
        // the inherited toolbar and title.
        ListView mList = (ListView) findViewById(R.id.list);
        // The empty list from the field initializer is replaced before the adapter is built.
        affairs = biz.getAffairs();
        adapter = new AffairsRecordAdapter(affairs,this,biz);
        mList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }


}
