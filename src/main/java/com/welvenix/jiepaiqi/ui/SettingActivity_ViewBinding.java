/*
 * Fills SettingActivity's view fields by looking up their layout ids, and clears them on unbind.
 * The constructor must run before SettingActivity's initView touches the fields.
 */
package com.welvenix.jiepaiqi.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvenix.jiepaiqi.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Looks views up under the window's decor view.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // Throws with the quoted field name if a view is missing or has the wrong type.
    target.back = Utils.findRequiredViewAsType(source, R.id.activity_setting_back, "field 'back'", ImageView.class);
    target.down = Utils.findRequiredViewAsType(source, R.id.activity_setting_down, "field 'down'", TextView.class);
    target.up = Utils.findRequiredViewAsType(source, R.id.activity_setting_up, "field 'up'", TextView.class);
    target.yinsi = Utils.findRequiredViewAsType(source, R.id.activity_setting_yinsi, "field 'yinsi'", LinearLayout.class);
    target.service = Utils.findRequiredViewAsType(source, R.id.activity_setting_service, "field 'service'", LinearLayout.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.activity_setting_number, "field 'number'", TextView.class);
  }

  /**
   * Works once only. A repeat call throws because target was already set to null.
   */
  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.down = null;
    target.up = null;
    target.yinsi = null;
    target.service = null;
    target.number = null;
  }
}
