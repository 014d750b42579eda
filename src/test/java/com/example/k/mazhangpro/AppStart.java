package com.example.k.mazhangpro;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.example.k.mazhangpro.activity.MainActivity;

import org.junit.Test;

/**
 * The start (not a test: run by name, see README): opens the launcher activity against the
 * stand-in back end and prints what its screen shows.
 */
public class AppStart extends BaseJobTest {

    @Test
    public void start() {
        if (Boolean.getBoolean("signedIn")) {
            signIn();
        }
        MainActivity main = launch(MainActivity.class);
        long settled = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > settled);
        System.out.println("=== " + main.getClass().getSimpleName() + " (back end on port " + server.port() + ")");
        print(main.getWindow().getDecorView());
    }

    static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof ListView) {
            ListView list = (ListView) view;
            // A list without an adapter (the signed-out record list) has no rows to print.
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                View row = list.getAdapter().getView(i, null, list);
                System.out.print("  * ");
                print(row);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
    }
}
