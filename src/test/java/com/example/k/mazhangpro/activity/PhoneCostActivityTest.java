/*
 * Checks the phone-bill screen: it is prefilled with the signed-in user's phone, shows an error
 * for an empty number and a toast for a number without a bill. Also checks that the broadband
 * screen starts empty yet queries the same way.
 */
package com.example.k.mazhangpro.activity;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.example.k.mazhangpro.BaseJobTest;
import com.example.k.mazhangpro.R;

import org.junit.Test;

public class PhoneCostActivityTest extends BaseJobTest {

    @Test
    public void phoneBillOfTheUsersNumberAndRefusals() {
        signIn();
        PhoneCostActivity phone = launch(PhoneCostActivity.class);
        EditText number = (EditText) phone.findViewById(R.id.number);
        assertEquals("13800000001", number.getText().toString());
        phone.findViewById(R.id.query).performClick();
        waitFor(() -> text(phone, R.id.result).contains("￥56.80"));

        // An empty number puts an error on the EditText itself, checked right after the click with
        // no waiting.
        number.setText("");
        phone.findViewById(R.id.query).performClick();
        assertEquals("请输入号码", number.getError().toString());

        // A fresh instance is used for the unknown number, so its result starts empty and must
        // still be empty after the toast.
        PhoneCostActivity other = launch(PhoneCostActivity.class);
        ((EditText) other.findViewById(R.id.number)).setText("13900000009");
        other.findViewById(R.id.query).performClick();
        waitForToast("未查询到该号码的账单");
        assertEquals("", text(other, R.id.result));
    }

    @Test
    public void broadbandBillIsNotPrefilled() {
        signIn();
        TelecomActivity telecom = launch(TelecomActivity.class);
        EditText number = (EditText) telecom.findViewById(R.id.number);
        // Unlike the phone screen, this one prefills no number, even for a signed-in user.
        assertEquals("", number.getText().toString());
        number.setText("07592223333");
        telecom.findViewById(R.id.query).performClick();
        waitFor(() -> text(telecom, R.id.result).contains("￥120.00"));
    }
}
