/*
 * Covers three helpers: DbKit saving and reading order models, EventKit delivering plain and
 * sticky events, and InputKit showing the soft keyboard while App.hideInput hides it. Orders of
 * three types are read back through BaseOrderModel's getOrderNo and getAmount, which each type
 * works out from its own fields.
 */
package com.example.k.mazhangpro.kit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.example.k.mazhangpro.App;
import com.example.k.mazhangpro.BaseJobTest;
import com.example.k.mazhangpro.R;
import com.example.k.mazhangpro.activity.AddNumberActivity;
import com.example.k.mazhangpro.model.BaseOrderModel;
import com.example.k.mazhangpro.model.BusOrderModel;
import com.example.k.mazhangpro.model.ChargeOrderModel;
import com.example.k.mazhangpro.model.GasOrderModel;

import org.junit.Test;
import org.simple.eventbus.Subscriber;

public class KitsTest extends BaseJobTest {

    @Test
    public void ordersAreStoredAndPricedByType() {
        BusOrderModel bus = new BusOrderModel();
        bus.OrderUUID = "B1";
        bus.txtSchPrice = 12.5f;
        bus.txtNumber = 2;
        GasOrderModel gas = new GasOrderModel();
        gas.orderNo = "G1";
        gas.money = 30.5f;
        ChargeOrderModel charge = new ChargeOrderModel();
        charge.ordId = "C1";
        charge._billAmt = "5680";
        // Because && stops at the first false, a failed save skips the saves after it. All three
        // must return true.
        assertTrue(DbKit.save(bus) && DbKit.save(gas) && DbKit.save(charge));

        BaseOrderModel[] read = {DbKit.findFirst(BusOrderModel.class), DbKit.findFirst(GasOrderModel.class),
                DbKit.findFirst(ChargeOrderModel.class)};
        String[] numbers = {"B1", "G1", "C1"};
        // Bus is 12.5 times 2 tickets, which is 25. Gas is its money as is, 30.5. Charge is the
        // bill string 5680 divided by 100, which is 56.8.
        float[] amounts = {25f, 30.5f, 56.8f};
        for (int i = 0; i < 3; i++) {
            assertEquals(numbers[i], read[i].getOrderNo());
            assertEquals(amounts[i], read[i].getAmount(), 0.001f);
        }
    }

    @Test
    public void stickyEventReachesALaterRegistrantAndInputIsHidden() {
        EventKit.postSticky(new EventKit.MessageEvent<>("paid", "P1"));
        EventKit.MessageEvent<?>[] got = {null};
        // The sticky event was posted before this subscriber existed. It is delivered during
        // register, so got[0] is already set on the next line.
        EventKit.register(new Object() {
            @Subscriber
            void on(EventKit.MessageEvent<?> event) {
                got[0] = event;
            }
        });
        // filter matches the event's tag, and data holds the value given second.
        assertTrue(got[0].filter("paid"));
        assertEquals("P1", got[0].data);
        EventKit.MessageEvent<String> done = new EventKit.MessageEvent<>("done");
        // A later plain post replaces the sticky one. The one-argument constructor gives a tag
        // only.
        EventKit.post(done);
        assertSame(done, got[0]);

        View number = launch(AddNumberActivity.class).findViewById(R.id.number);
        // The number field of a launched screen is used for the keyboard checks, and each helper
        // reports success by returning true.
        assertTrue(InputKit.showSoftInput(number));
        assertTrue(shadowOf(InputKit.input()).isSoftInputVisible());
        assertTrue(App.me().hideInput(number));
        assertFalse(shadowOf(InputKit.input()).isSoftInputVisible());
    }
}
