/*
 * Wires ZhenVillageHelpActivity's annotated fields and click handlers to views found by id, after
 * the parent binder has done the same for BaseActivity. bind assigns six views and attaches click
 * listeners for drawerimg and back, and unbind clears the field references.
 */
package com.example.k.mazhangpro.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.k.mazhangpro.R;

public class ZhenVillageHelpActivity$$ViewBinder<T extends ZhenVillageHelpActivity> extends BaseActivity$$ViewBinder<T> {
    /**
     * findRequiredView fails when an id is absent, and the quoted description names the field or
     * method in that error.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = (View) finder.findRequiredView(source, R.id.list, "field 'mList'");
        target.mList = (ListView) finder.castView(view, R.id.list, "field 'mList'");
        view = (View) finder.findRequiredView(source, R.id.header_title, "field 'mTitle'");
        target.mTitle = (TextView) finder.castView(view, R.id.header_title, "field 'mTitle'");
        view = (View) finder.findRequiredView(source, R.id.drawerimg, "field 'drawerimg' and method 'onViewClicked'");
        target.drawerimg = (TextView) finder.castView(view, R.id.drawerimg, "field 'drawerimg'");
        // The debouncing listener ignores rapid repeat taps before it calls onViewClicked, which
        // toggles the village drawer.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onViewClicked();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
        target.tabLayout = (TabLayout) finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
        view = (View) finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawerLayout'");
        target.mDrawerLayout = (DrawerLayout) finder.castView(view, R.id.drawer_layout, "field 'mDrawerLayout'");
        view = (View) finder.findRequiredView(source, R.id.village_list, "field 'mVillageList'");
        target.mVillageList = (ListView) finder.castView(view, R.id.village_list, "field 'mVillageList'");
        // The back view is looked up only to attach the listener that calls onBack; no field keeps
        // it.
        view = (View) finder.findRequiredView(source, R.id.back, "method 'onBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onBack();
            }
        });
    }

    /**
     * Only the fields are nulled here; the click listeners set in bind stay on their views.
     */
    @Override public void unbind(T target) {
        super.unbind(target);

        target.mList = null;
        target.mTitle = null;
        target.drawerimg = null;
        target.tabLayout = null;
        target.mDrawerLayout = null;
        target.mVillageList = null;
    }
}
