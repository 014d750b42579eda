/*
 * Tests three list adapters with no list view at all: each is built on a plain launched Activity
 * as host, and rows are made by calling getView directly with a null parent. Project rows start
 * the progress-detail screen. Record rows expand and collapse. Material rows keep their tick by
 * material even when they are inflated out of order.
 */
package com.example.k.mazhangpro.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.example.k.mazhangpro.BaseJobTest;
import com.example.k.mazhangpro.R;
import com.example.k.mazhangpro.activity.ProgressDetailActivity;
import com.example.k.mazhangpro.entity.Material;
import com.example.k.mazhangpro.entity.Project;
import com.example.k.mazhangpro.entity.RecordList;
import com.example.k.mazhangpro.fragment.AffairsRecordFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class RowAdaptersTest extends BaseJobTest {

    @Test
    public void projectRowOpensTheProgressScreenHostingTheApplications() {
        Activity host = launch(Activity.class);
        // A Project with default fields is enough to build a clickable row.
        ProgressAdapter adapter = new ProgressAdapter(Collections.singletonList(new Project()), host, null);
        adapter.getView(0, null, null).findViewById(R.id.ll_parent).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(ProgressDetailActivity.class.getName(), next.getComponent().getClassName());
        // The captured intent is replayed to launch the detail screen. That screen must host an
        // AffairsRecordFragment in its records container.
        FragmentActivity detail = launch(ProgressDetailActivity.class, next);
        assertTrue(detail.getSupportFragmentManager().findFragmentById(R.id.records) instanceof AffairsRecordFragment);
    }

    @Test
    public void recordRowExpandsAndCollapses() {
        Activity host = launch(Activity.class);
        RecordAdapter adapter = new RecordAdapter(host, Collections.singletonList(new RecordList()), null);
        View row = adapter.getView(0, null, null);
        row.findViewById(R.id.ll_parent).performClick();
        // The clicked row is passed back as convertView, so the check also covers the state
        // holding up when the row is rebound.
        row = adapter.getView(0, row, null);
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_child).getVisibility());
        // Expanded rows show the drop arrow; collapsed rows show the go arrow.
        assertEquals(R.drawable.ic_action_drop, arrow(row));
        row.findViewById(R.id.ll_parent).performClick();
        row = adapter.getView(0, row, null);
        assertEquals(View.GONE, row.findViewById(R.id.ll_child).getVisibility());
        assertEquals(R.drawable.ic_action_go, arrow(row));
    }

    @Test
    public void materialRowsInflatedOutOfOrderTickTheirOwnMaterial() {
        Activity host = launch(Activity.class);
        List<Material> materials = new ArrayList<>();
        for (String id : new String[]{"M001", "M002", "M003"}) {
            Material material = new Material();
            material.setClId(id);
            material.setName(id);
            materials.add(material);
        }
        MaterialAdapter adapter = new MaterialAdapter(materials, host);
        // Row 2 is made before row 0, so a tick tied to inflation order would land on the wrong
        // material.
        adapter.getView(2, null, null);
        adapter.getView(0, null, null).findViewById(R.id.perfect).performClick();
        // getEvaItemMap compares equal to a one-element set holding M001, so only the clicked
        // material is recorded.
        assertEquals(Collections.singleton("M001"), adapter.getEvaItemMap());
        // Freshly inflated rows, with no convertView, still show row 0 ticked and row 2 unticked.
        // This shows the tick follows the material.
        assertTrue(((CheckBox) adapter.getView(0, null, null).findViewById(R.id.perfect)).isChecked());
        assertFalse(((CheckBox) adapter.getView(2, null, null).findViewById(R.id.perfect)).isChecked());
    }

    /**
     * Reads the resource id the arrow drawable was created from, using Robolectric's drawable
     * shadow.
     */
    static int arrow(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.go_drop)).getDrawable()).getCreatedFromResId();
    }
}
