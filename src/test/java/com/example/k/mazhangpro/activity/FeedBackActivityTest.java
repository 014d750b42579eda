/*
 * Submits feedback through FeedBackActivity and checks the test server's stored feedback array.
 * Empty content is refused with a toast and nothing is stored. Real content is appended with the
 * user's phone, a success toast is shown and the screen finishes. Without login the screen
 * finishes at once.
 */
package com.example.k.mazhangpro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.example.k.mazhangpro.BaseJobTest;
import com.example.k.mazhangpro.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class FeedBackActivityTest extends BaseJobTest {

    @Test
    public void feedbackIsStoredAndTheScreenCloses() {
        signIn();
        FeedBackActivity feedback = launch(FeedBackActivity.class);
        // The array is fetched before any submit, and its size is compared after each one. The
        // checks rely on this being the same array the server appends to.
        JSONArray stored = server.data().getJSONArray("feedback");
        int before = stored.size();
        Click.on(feedback.findViewById(R.id.save));
        waitForToast("内容不能为空");
        assertEquals(before, stored.size());

        ((EditText) feedback.findViewById(R.id.content)).setText("路灯坏了");
        Click.on(feedback.findViewById(R.id.save));
        waitFor(feedback::isFinishing);
        assertEquals("反馈成功，感谢您的意见", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, stored.size());
        // The new entry sits at the old size as its index, so it was appended last.
        assertEquals("13800000001", stored.getJSONObject(before).getString("phone"));
        assertEquals("路灯坏了", stored.getJSONObject(before).getString("content"));
    }

    @Test
    public void withoutLoginTheScreenCloses() {
        assertTrue(launch(FeedBackActivity.class).isFinishing());
    }
}
