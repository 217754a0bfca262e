/*
 * Fills and clears the view fields of YinSiActivity. The constructors look up each view by id in
 * the window's view tree and cast it to its field type, and unbind drops the references again.
 */
package com.welvenix.jiepaiqi.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvenix.jiepaiqi.R;

/**
 * ButterKnife binding for the policy page views.
 */
public class YinSiActivity_ViewBinding implements Unbinder {
  private YinSiActivity target;

  public YinSiActivity_ViewBinding(YinSiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YinSiActivity_ViewBinding(YinSiActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.back = Utils.findRequiredViewAsType(source, R.id.activity_yin_si_back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.activity_yin_si_title, "field 'title'", TextView.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.activity_yin_si_web, "field 'web'", WebView.class);
  }

  @Override
  public void unbind() {
    YinSiActivity target = this.target;
    // Calling unbind a second time is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.web = null;
  }
}
