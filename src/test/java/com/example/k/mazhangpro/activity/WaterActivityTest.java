/*
 * Drives the water-bill screen: a signed-in user queries household numbers, sees the bill row and
 * presses its pay button, and the test then checks what was saved for payment and which screen
 * opens next. A second case checks that bad input is refused before any request is made. Both
 * cases type a number and press query through the shared query helper.
 */
package com.example.k.mazhangpro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.k.mazhangpro.App;
import com.example.k.mazhangpro.BaseJobTest;
import com.example.k.mazhangpro.R;
import com.example.k.mazhangpro.alipay.AlipayActivity;
import com.example.k.mazhangpro.entity.GetWateAddResponse;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class WaterActivityTest extends BaseJobTest {

    @Test
    public void billsOfTheNumberAreListedAndOneGoesToPayment() {
        signIn();
        WaterActivity water = launch(WaterActivity.class);
        ListView list = (ListView) water.findViewById(R.id.list);
        View logo = water.findViewById(R.id.logo);
        // Number 100002 is expected to have no bill. The logo is shown while the list is empty, so
        // its becoming visible marks that reply before the next query is sent.
        query(water, "100002");
        waitFor(() -> logo.getVisibility() == View.VISIBLE);
        query(water, "100001");
        // Replies are awaited by polling the row count rather than asserted at once.
        waitFor(() -> list.getCount() == 1);
        assertEquals(View.GONE, logo.getVisibility());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("2024-05", ((TextView) row.findViewById(R.id.date)).getText().toString());
        // The amount is shown with a yuan sign and exactly two decimals.
        assertEquals("￥35.50", ((TextView) row.findViewById(R.id.money)).getText().toString());

        // Paying empties the list and brings the logo back. It also saves exactly one bill,
        // carrying its order id, to the app's ORM store, which is the store the payment screen
        // reads, and it starts AlipayActivity.
        Click.on(row.findViewById(R.id.go_to_pay));
        assertEquals(0, list.getCount());
        assertEquals(View.VISIBLE, logo.getVisibility());
        List<GetWateAddResponse> stored = App.me().orm().query(GetWateAddResponse.class);
        assertEquals(1, stored.size());
        assertEquals("WB2024050001", stored.get(0).oderId);
        assertEquals(AlipayActivity.class.getName(),
                shadowOf(water).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noLoginOpensSignInAndBadNumbersAreRefusedWithoutRequest() {
        // Without signIn, a query is expected to open the login web screen instead of searching.
        WaterActivity water = launch(WaterActivity.class);
        query(water, "100001");
        assertEquals(LoginWebActivity.class.getName(),
                shadowOf(water).getNextStartedActivity().getComponent().getClassName());
        signIn();
        EditText number = (EditText) water.findViewById(R.id.number);
        // A number made of only a space counts as empty and gets the empty-number error.
        query(water, " ");
        assertEquals("请输入户号", number.getError().toString());
        // A number containing a letter is refused with the format error.
        query(water, "10a01");
        assertEquals("户号格式不正确", number.getError().toString());
        // No dialog has appeared, which the case takes to mean neither refused number reached a
        // request.
        assertNull(ShadowDialog.getLatestDialog());
    }

    static void query(WaterActivity water, String number) {
        ((EditText) water.findViewById(R.id.number)).setText(number);
        Click.on(water.findViewById(R.id.query));
    }
}
