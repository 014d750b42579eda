/*
 * Connects the clickable views of the life-service screen to the handler methods on the target
 * activity. bind finds eleven views by id through the Finder. findRequiredView fails when a view
 * is missing, and its description string names the handler that needed the view. Each view gets a
 * DebouncingOnClickListener, which drops rapid repeated clicks and then calls one handler on the
 * captured target. unbind is empty because bind stores no references on the target.
 */
package com.example.k.mazhangpro.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.k.mazhangpro.R;

public class LifeServiceActivity$$ViewBinder<T extends LifeServiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each listener captures only the target, so
    // overwriting it does not affect earlier listeners.
    View view;
    view = finder.findRequiredView(source, R.id.phone, "method 'onPhoneClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoneClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.telecom, "method 'onTelecomClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTelecomClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.hospital, "method 'onHospitalClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHospitalClicked();
      }
    });
    // Bus, electric, law and qa all route to onViewClicked and pass the clicked view, so the
    // activity tells them apart with a switch on the view id.
    view = finder.findRequiredView(source, R.id.bus, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.electric, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.law, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.qa, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Consult gets a handler that takes no arguments, because onConsult has no View parameter.
    view = finder.findRequiredView(source, R.id.consult, "method 'onConsult'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConsult();
      }
    });
    // Express, traffic and back share onExClicked, which tells them apart by view id in the same
    // way.
    view = finder.findRequiredView(source, R.id.express, "method 'onExClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.traffic, "method 'onExClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.back, "method 'onExClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExClicked(p0);
      }
    });
  }

  /**
   * There are no bound fields to null out here, and the click listeners stay attached to their
   * views.
   */
  @Override
  public void unbind(T target) {
  }
}
