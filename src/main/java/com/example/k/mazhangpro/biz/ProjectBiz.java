package com.example.k.mazhangpro.biz;

import android.content.Context;

import com.example.k.mazhangpro.App;
import com.example.k.mazhangpro.entity.AffairsRecord;

import java.util.List;

public class ProjectBiz {
    Context context;

    public ProjectBiz(Context context) {
        this.context = context;
    }

    /**
     * The affairs stored in the app's LiteOrm store, one per submitted application.
     */
    public List<AffairsRecord> getAffairs() {
        return App.me().orm().query(AffairsRecord.class);
    }
}
