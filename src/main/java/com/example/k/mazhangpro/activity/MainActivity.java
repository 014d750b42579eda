/*
 * Builds the start screen as one list of labelled Intents: fixed screens first, then one entry per
 * town office, then one WebViewActivity entry per pair in MARKS. entry() appends to labels and
 * intents together, so a list position indexes the same entry in both. onItemClick starts the
 * stored Intent, but sends the consult entry to the login screen when no user is signed in.
 */
package com.example.k.mazhangpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.example.k.mazhangpro.App;
import com.example.k.mazhangpro.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The start: entries for the screens that no other screen opens, above the user's applications.
 */
public class MainActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * Holds pairs of mark and label. Even indices are the mark extra sent to WebViewActivity and
     * odd indices the label shown, so the loop below needs the length to be even.
     */
    static final String[] MARKS = {"travel", "旅游", "hui_pu_jin_rong", "惠普金融",
            "agricultural_knowledge", "农技知识讲座", "pests", "预防病虫害", "flood_information", "防洪防汛信息",
            "notice_of_program", "方案公告", "social_service", "社会服务", "huimin_subsidies", "惠民补贴",
            "party", "党风建设", "auto", "村务公开", "economy", "经济发展", "incorrupt_government", "廉洁风险",
            "petition_letter", "信访稳定", "building", "党建和文明创建", "special", "专项工程", "news", "新闻动态",
            "platform_notice", "植保信息", "bidding", "招投标", "winning", "中标公告", "consult", "信息征集",
            "government_service", "网上办事大厅"};
    List<String> labels = new ArrayList<>();
    List<Intent> intents = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        entry("登录", new Intent(this, LoginWebActivity.class));
        entry("用户中心", new Intent(this, UserCenterActivity.class));
        entry("生活服务", new Intent(this, LifeServiceActivity.class));
        entry("便民服务", new Intent(this, ConvenienceActivity.class));
        entry("水费查询", new Intent(this, WaterActivity.class));
        entry("添加户号", new Intent(this, AddNumberActivity.class));
        entry("意见反馈", new Intent(this, FeedBackActivity.class));
        entry("办事记录", new Intent(this, AffairsRecordActivity.class));
        town("麻章镇", "440811100");
        town("湖光镇", "440811101");
        town("太平镇", "440811102");
        // Steps by two so MARKS[i] is the mark and MARKS[i + 1] its label.
        for (int i = 0; i < MARKS.length; i += 2) {
            entry(MARKS[i + 1], new Intent(this, WebViewActivity.class).putExtra("mark", MARKS[i]));
        }
        ListView list = (ListView) findViewById(R.id.list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        list.setOnItemClickListener(this);
    }

    void town(String name, String typeCode) {
        // The town's name becomes the title extra, and the list label gets a suffix. The flag town
        // and the given typeCode also go to ZhenVillageHelpActivity.
        entry(name + "办事站", new Intent(this, ZhenVillageHelpActivity.class)
                .putExtra("title", name).putExtra("typeCode", typeCode).putExtra("flag", "town"));
    }

    void entry(String label, Intent intent) {
        labels.add(label);
        intents.add(intent);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads back the Intent built in onCreate for this row; the same object is reused on every
        // tap.
        Intent intent = intents.get(position);
        // the consultation page is addressed by the user's id
        if ("consult".equals(intent.getStringExtra("mark")) && App.me().login() == null) {
            intent = new Intent(this, LoginWebActivity.class);
        }
        startActivity(intent);
    }
}
