/*
 * Checks the news detail and consultation screens against server replies. A known news id fills
 * the title, the HTML body and a formatted time, while an unknown id toasts the server's message.
 * The question list opens ConsultDetailActivity with the question id, and the detail shows type,
 * question and answer, or placeholder texts when the question has no type or answer.
 */
package com.example.k.mazhangpro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.example.k.mazhangpro.BaseJobTest;
import com.example.k.mazhangpro.R;

import java.text.SimpleDateFormat;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

public class NewsAndConsultTest extends BaseJobTest {

    @Test
    public void newsDetailShowsTitleBodyAndTime() {
        InformationDetailActivity a = launch(InformationDetailActivity.class,
                new Intent().putExtra("title", "新闻详情").putExtra("newsId", "N001"));
        ShadowWebView web = shadowOf((WebView) a.findViewById(R.id.webview));
        // The body arrives through loadDataWithBaseURL after the reply, so the test waits until
        // the shadow has recorded such a call.
        waitFor(() -> web.getLastLoadDataWithBaseURL() != null);
        assertEquals("新闻详情", text(a, R.id.header_title));
        assertTrue(web.getLastLoadDataWithBaseURL().data.startsWith("<h3>便民服务进村</h3>"));
        // The expected time is formatted from the epoch milliseconds with SimpleDateFormat in the
        // default time zone, because no zone is set.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(1709251200000L), text(a, R.id.time));
        assertEquals(View.VISIBLE, a.findViewById(R.id.main).getVisibility());
    }

    @Test
    public void unknownNewsShowsTheServerMessage() {
        launch(InformationDetailActivity.class, new Intent().putExtra("newsId", "N999"));
        waitForToast("新闻不存在");
    }

    @Test
    public void questionListOpensItsDetailWithTypeQuestionAndAnswer() {
        ConsultActivity list = launch(ConsultActivity.class);
        ListView lv = list.findViewById(R.id.list);
        waitFor(() -> lv.getCount() == 2);
        assertEquals("居住证明怎么开", lv.getItemAtPosition(1));
        // Row 0 is clicked with a view built by the adapter, and the intent it starts must carry
        // questionId Q001.
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals("Q001", next.getStringExtra("questionId"));
        ConsultDetailActivity d = launch(ConsultDetailActivity.class, next);
        waitFor(() -> text(d, R.id.content).length() > 0);
        assertEquals("法律咨询", text(d, R.id.question_type));
        assertEquals("邻居建房占用了我家宅基地，应该怎么处理？", text(d, R.id.name));
        assertEquals("可先申请村委会调解，调解不成可向镇人民政府申请处理。", text(d, R.id.content));
    }

    @Test
    public void unclassifiedUnansweredQuestionSaysSo() {
        // Q002 has neither a type nor an answer, so both fields show placeholder texts.
        ConsultDetailActivity d = launch(ConsultDetailActivity.class, new Intent().putExtra("questionId", "Q002"));
        waitFor(() -> text(d, R.id.content).length() > 0);
        assertEquals("暂无分类", text(d, R.id.question_type));
        assertEquals("开具居住证明需要带什么材料？", text(d, R.id.name));
        assertEquals("暂无回复", text(d, R.id.content));
    }
}
