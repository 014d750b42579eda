/*
 * Loads the consultation questions with one POST to findQuestionList and shows each title in a
 * plain list. The questions list and the adapter are filled in the same order, so a tapped
 * position indexes both. The tapped question's id goes to ConsultDetailActivity as questionId.
 */
package com.example.k.mazhangpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.example.k.mazhangpro.App;
import com.example.k.mazhangpro.R;
import com.example.k.mazhangpro.entity.QueryProblem;
import com.example.k.mazhangpro.util.ApiMsg;
import com.example.k.mazhangpro.util.AsyncHttpDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the consultation questions by title; a tap opens the question's detail.
 */
public class ConsultActivity extends BaseActivity {
    private List<QueryProblem> questions = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consult);
        ListView list = (ListView) findViewById(R.id.list);
        list.setAdapter(adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ConsultActivity.this, ConsultDetailActivity.class);
                // Position maps straight into questions because titles enter the adapter in list
                // order. Before the load finishes the adapter is empty, so there is no row to tap.
                intent.putExtra("questionId", questions.get(position).getId());
                startActivity(intent);
            }
        });
        new AsyncHttpDialog(this) {
            @Override
            public void onSuccess(ApiMsg apiMsg) {
                super.onSuccess(apiMsg);
                // Success is the string true; anything else, including null, only shows the server
                // message.
                if (!"true".equals(apiMsg.getSuccess())) {
                    App.me().toast(apiMsg.getMsg());
                    return;
                }
                // The questions arrive as a JSON string in obj and are parsed into QueryProblem
                // objects.
                questions.addAll(JSON.parseArray(apiMsg.getObj(), QueryProblem.class));
                for (QueryProblem question : questions) {
                    adapter.add(question.getAskTitle());
                }
            }
        }.post("questionController.do?findQuestionList");
    }
}
