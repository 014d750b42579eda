/*
 * Launcher checks. Signed out, tapping the town entry starts ZhenVillageHelpActivity with its
 * title and type code, and the list area shows a sign-in prompt. Signed in, the records load, a
 * freshly created App reads the login back, and logout shows the prompt again.
 */
package com.example.k.mazhangpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.k.mazhangpro.activity.MainActivity;
import com.example.k.mazhangpro.activity.ZhenVillageHelpActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends BaseJobTest {

    @Test
    public void launcherOpensTownStationWithItsExtrasAndAsksForLogin() {
        MainActivity main = launch(MainActivity.class);
        Intent next = tapEntry(main, "湖光镇办事站");
        assertEquals(ZhenVillageHelpActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("湖光镇", next.getStringExtra("title"));
        assertEquals("440811101", next.getStringExtra("typeCode"));
        TextView noData = (TextView) main.findViewById(R.id.no_data);
        assertEquals("请先登录哦^-^", noData.getText().toString());
        assertEquals(View.VISIBLE, noData.getVisibility());
    }

    @Test
    public void signedInUserSurvivesRestartAndLogoutReachesTheFragment() {
        signIn();
        MainActivity main = launch(MainActivity.class);
        TextView noData = (TextView) main.findViewById(R.id.no_data);
        // The rows arrive asynchronously from the back end, so this waits until the list has rows
        // and the prompt is hidden.
        waitFor(() -> ((ListView) main.findViewById(R.id.list)).getCount() > 0
                && noData.getVisibility() == View.GONE);

        // A new App attached to the same base context reads the login again in onCreate, which
        // shows it was stored and not only held in memory.
        App restarted = new App();
        shadowOf(restarted).callAttach(RuntimeEnvironment.getApplication().getBaseContext());
        restarted.onCreate();
        assertEquals("13800000001", restarted.login().phone);

        // No relaunch here: the fragment already on screen must react to the logout by itself.
        App.me().logout();
        assertNull(App.me().login());
        assertEquals(View.VISIBLE, noData.getVisibility());
        assertTrue(noData.getText().toString().contains("请先登录"));
    }
}
