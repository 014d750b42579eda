/*
 * Binds SchedulequeryActivity's annotated fields and its back-button handler to views in the
 * inflated layout, and later releases them. bind first lets the parent binder handle inherited
 * bindings. Then, for each id in turn, it finds the view, requiring it to exist, and casts it to
 * the field's type before storing it on the target. Last it attaches a debounced click listener
 * that calls onBck. unbind undoes only the field assignments, in the same manner after its parent,
 * by setting each bound field to null.
 */
package com.example.k.mazhangpro.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.example.k.mazhangpro.R;

/**
 * Bound to SchedulequeryActivity or any subclass, so a subclass screen reuses these bindings
 * alongside its parent binder's.
 */
public class SchedulequeryActivity$$ViewBinder<T extends SchedulequeryActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * source is the object whose views are searched, here the activity itself; bind must run after
   * its layout is set, or the required lookups fail.
   */
  @Override public void bind(Finder finder, final T target, Object source) {
    // The parent binder's bindings happen before any of this class's, so inherited fields are
    // ready first.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with an error when the id is absent; the description string names the
    // field that error reports. castView then converts the view to the field's declared type, here
    // LinearLayout.
    view = (View) finder.findRequiredView(source, R.id.sb_total, "field 'sbTotal'");
    target.sbTotal = finder.castView(view, R.id.sb_total, "field 'sbTotal'");
    view = (View) finder.findRequiredView(source, R.id.ysl_total, "field 'yslTotal'");
    target.yslTotal = finder.castView(view, R.id.ysl_total, "field 'yslTotal'");
    view = (View) finder.findRequiredView(source, R.id.sl_total, "field 'slTotal'");
    target.slTotal = finder.castView(view, R.id.sl_total, "field 'slTotal'");
    view = (View) finder.findRequiredView(source, R.id.bzsl_total, "field 'bzslTotal'");
    target.bzslTotal = finder.castView(view, R.id.bzsl_total, "field 'bzslTotal'");
    view = (View) finder.findRequiredView(source, R.id.tbcxsq_total, "field 'tbcxsqTotal'");
    target.tbcxsqTotal = finder.castView(view, R.id.tbcxsq_total, "field 'tbcxsqTotal'");
    view = (View) finder.findRequiredView(source, R.id.tbcxjg_total, "field 'tbcxjgTotal'");
    target.tbcxjgTotal = finder.castView(view, R.id.tbcxjg_total, "field 'tbcxjgTotal'");
    view = (View) finder.findRequiredView(source, R.id.sp_total, "field 'spTotal'");
    target.spTotal = finder.castView(view, R.id.sp_total, "field 'spTotal'");
    view = (View) finder.findRequiredView(source, R.id.bj_total, "field 'bjTotal'");
    target.bjTotal = finder.castView(view, R.id.bj_total, "field 'bjTotal'");
    view = (View) finder.findRequiredView(source, R.id.lqdj_total, "field 'lqdjTotal'");
    target.lqdjTotal = finder.castView(view, R.id.lqdj_total, "field 'lqdjTotal'");
    // The same find-then-cast pattern fills every TextView field; each id must exist in the
    // layout, or binding stops at the first missing one.
    view = (View) finder.findRequiredView(source, R.id.sbr, "field 'tv_sbr'");
    target.tv_sbr = finder.castView(view, R.id.sbr, "field 'tv_sbr'");
    view = (View) finder.findRequiredView(source, R.id.ysljg, "field 'tv_ysljg'");
    target.tv_ysljg = finder.castView(view, R.id.ysljg, "field 'tv_ysljg'");
    view = (View) finder.findRequiredView(source, R.id.ysl_blr, "field 'tv_ysl_blr'");
    target.tv_ysl_blr = finder.castView(view, R.id.ysl_blr, "field 'tv_ysl_blr'");
    view = (View) finder.findRequiredView(source, R.id.bslyy, "field 'tv_bslyy'");
    target.tv_bslyy = finder.castView(view, R.id.bslyy, "field 'tv_bslyy'");
    view = (View) finder.findRequiredView(source, R.id.yslsj, "field 'tv_yslsj'");
    target.tv_yslsj = finder.castView(view, R.id.yslsj, "field 'tv_yslsj'");
    view = (View) finder.findRequiredView(source, R.id.sljg, "field 'tv_sljg'");
    target.tv_sljg = finder.castView(view, R.id.sljg, "field 'tv_sljg'");
    view = (View) finder.findRequiredView(source, R.id.blr, "field 'tv_blr'");
    target.tv_blr = finder.castView(view, R.id.blr, "field 'tv_blr'");
    view = (View) finder.findRequiredView(source, R.id.slsj, "field 'tv_slsj'");
    target.tv_slsj = finder.castView(view, R.id.slsj, "field 'tv_slsj'");
    view = (View) finder.findRequiredView(source, R.id.bzslblr, "field 'tv_bzslblr'");
    target.tv_bzslblr = finder.castView(view, R.id.bzslblr, "field 'tv_bzslblr'");
    view = (View) finder.findRequiredView(source, R.id.bzclqd, "field 'tv_bzclqd'");
    target.tv_bzclqd = finder.castView(view, R.id.bzclqd, "field 'tv_bzclqd'");
    view = (View) finder.findRequiredView(source, R.id.bzsj, "field 'tv_bzsj'");
    target.tv_bzsj = finder.castView(view, R.id.bzsj, "field 'tv_bzsj'");
    view = (View) finder.findRequiredView(source, R.id.tbcxpzr, "field 'tv_tbcxpzr'");
    target.tv_tbcxpzr = finder.castView(view, R.id.tbcxpzr, "field 'tv_tbcxpzr'");
    view = (View) finder.findRequiredView(source, R.id.tbcxyj, "field 'tv_tbcxyj'");
    target.tv_tbcxyj = finder.castView(view, R.id.tbcxyj, "field 'tv_tbcxyj'");
    view = (View) finder.findRequiredView(source, R.id.tbcxksrq, "field 'tv_tbcxksrq'");
    target.tv_tbcxksrq = finder.castView(view, R.id.tbcxksrq, "field 'tv_tbcxksrq'");
    view = (View) finder.findRequiredView(source, R.id.jgcsrq, "field 'tv_jgcsrq'");
    target.tv_jgcsrq = finder.castView(view, R.id.jgcsrq, "field 'tv_jgcsrq'");
    view = (View) finder.findRequiredView(source, R.id.tbcxjg, "field 'tv_tbcxjg'");
    target.tv_tbcxjg = finder.castView(view, R.id.tbcxjg, "field 'tv_tbcxjg'");
    view = (View) finder.findRequiredView(source, R.id.tbcxsfje, "field 'tv_tbcxsfje'");
    target.tv_tbcxsfje = finder.castView(view, R.id.tbcxsfje, "field 'tv_tbcxsfje'");
    view = (View) finder.findRequiredView(source, R.id.tbcxjsrq, "field 'tv_tbcxjsrq'");
    target.tv_tbcxjsrq = finder.castView(view, R.id.tbcxjsrq, "field 'tv_tbcxjsrq'");
    view = (View) finder.findRequiredView(source, R.id.bj_jg, "field 'tv_bj_jg'");
    target.tv_bj_jg = finder.castView(view, R.id.bj_jg, "field 'tv_bj_jg'");
    view = (View) finder.findRequiredView(source, R.id.bjbmmc, "field 'tv_bjbmmc'");
    target.tv_bjbmmc = finder.castView(view, R.id.bjbmmc, "field 'tv_bjbmmc'");
    view = (View) finder.findRequiredView(source, R.id.bjjgms, "field 'tv_bjjgms'");
    target.tv_bjjgms = finder.castView(view, R.id.bjjgms, "field 'tv_bjjgms'");
    view = (View) finder.findRequiredView(source, R.id.zfhthyy, "field 'tv_zfhthyy'");
    target.tv_zfhthyy = finder.castView(view, R.id.zfhthyy, "field 'tv_zfhthyy'");
    view = (View) finder.findRequiredView(source, R.id.sfje, "field 'tv_sfje'");
    target.tv_sfje = finder.castView(view, R.id.sfje, "field 'tv_sfje'");
    view = (View) finder.findRequiredView(source, R.id.bjsj, "field 'tv_bjsj'");
    target.tv_bjsj = finder.castView(view, R.id.bjsj, "field 'tv_bjsj'");
    view = (View) finder.findRequiredView(source, R.id.lqrxm, "field 'tv_lqrxm'");
    target.tv_lqrxm = finder.castView(view, R.id.lqrxm, "field 'tv_lqrxm'");
    view = (View) finder.findRequiredView(source, R.id.lqsj, "field 'tv_lqsj'");
    target.tv_lqsj = finder.castView(view, R.id.lqsj, "field 'tv_lqsj'");
    view = (View) finder.findRequiredView(source, R.id.name1, "field 'tv_name1'");
    target.tv_name1 = finder.castView(view, R.id.name1, "field 'tv_name1'");
    // The back view is also required, because a method rather than a field depends on it; the
    // description names onBck for the error.
    view = (View) finder.findRequiredView(source, R.id.back, "method 'onBck'");
    // ButterKnife's DebouncingOnClickListener ignores clicks that come in quick succession, so a
    // double tap calls onBck once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBck();
      }
    });
  }

  /**
   * Clears the view references this binder set, so the target keeps no views after unbinding; it
   * leaves the click listener on back and fields the activity set itself untouched.
   */
  @Override public void unbind(T target) {
    // Parent fields are cleared before this class's own, the same order as bind.
    super.unbind(target);

    // Each field assigned in bind is reset to null, so using one after unbind throws a
    // NullPointerException instead of reaching a detached view.
    target.sbTotal = null;
    target.yslTotal = null;
    target.slTotal = null;
    target.bzslTotal = null;
    target.tbcxsqTotal = null;
    target.tbcxjgTotal = null;
    target.spTotal = null;
    target.bjTotal = null;
    target.lqdjTotal = null;
    target.tv_sbr = null;
    target.tv_ysljg = null;
    target.tv_ysl_blr = null;
    target.tv_bslyy = null;
    target.tv_yslsj = null;
    target.tv_sljg = null;
    target.tv_blr = null;
    target.tv_slsj = null;
    target.tv_bzslblr = null;
    target.tv_bzclqd = null;
    target.tv_bzsj = null;
    target.tv_tbcxpzr = null;
    target.tv_tbcxyj = null;
    target.tv_tbcxksrq = null;
    target.tv_jgcsrq = null;
    target.tv_tbcxjg = null;
    target.tv_tbcxsfje = null;
    target.tv_tbcxjsrq = null;
    target.tv_bj_jg = null;
    target.tv_bjbmmc = null;
    target.tv_bjjgms = null;
    target.tv_zfhthyy = null;
    target.tv_sfje = null;
    target.tv_bjsj = null;
    target.tv_lqrxm = null;
    target.tv_lqsj = null;
    target.tv_name1 = null;
  }
}
