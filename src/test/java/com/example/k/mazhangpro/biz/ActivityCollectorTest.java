/*
 * Checks that ActivityCollector.activities holds an activity from create until destroy.
 * AddNumberActivity is driven through the controller's create and destroy steps alone, without
 * starting or resuming it.
 */
package com.example.k.mazhangpro.biz;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.k.mazhangpro.BaseJobTest;
import com.example.k.mazhangpro.activity.AddNumberActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class ActivityCollectorTest extends BaseJobTest {

    @Test
    public void openActivitiesAreListedUntilDestroyed() {
        ActivityController<AddNumberActivity> screen = Robolectric.buildActivity(AddNumberActivity.class).create();
        assertTrue(ActivityCollector.activities.contains(screen.get()));
        screen.destroy();
        assertFalse(ActivityCollector.activities.contains(screen.get()));
    }
}
