package com.example.k.mazhangpro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.example.k.mazhangpro.BaseJobTest;
import com.example.k.mazhangpro.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AddNumberActivityTest extends BaseJobTest {

    @Test
    public void addNumberNeedsBothFieldsThenSaves() {
        AddNumberActivity add = launch(AddNumberActivity.class);
        EditText number = (EditText) add.findViewById(R.id.number);
        EditText desc = (EditText) add.findViewById(R.id.desc);
        Click.on(add.findViewById(R.id.save));
        assertEquals("请输入户号", number.getError().toString());
        assertEquals("请输入备注", desc.getError().toString());
        number.setText("100001");
        Click.on(add.findViewById(R.id.save));
        assertEquals("请输入备注", desc.getError().toString());
        assertNull(ShadowToast.getTextOfLatestToast());
        desc.setText("家里");
        Click.on(add.findViewById(R.id.save));
        waitForToast("保存成功");
    }
}
