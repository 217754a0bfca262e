/*
 * Fills MainActivity's view fields by looking up their layout ids, and clears them again on
 * unbind. The constructor must run before MainActivity touches any of these fields.
 */
package com.welvenix.jiepaiqi.ui;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvenix.jiepaiqi.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Uses the window's decor view as the root for the lookups.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has the wrong type. The quoted field
    // name is used in that error.
    target.jpGrid = Utils.findRequiredViewAsType(source, R.id.activity_main_jiepai, "field 'jpGrid'", GridView.class);
    target.dianGrid = Utils.findRequiredViewAsType(source, R.id.activity_main_dian, "field 'dianGrid'", GridView.class);
    target.tempo = Utils.findRequiredViewAsType(source, R.id.activity_main_andate, "field 'tempo'", TextView.class);
    target.volume = Utils.findRequiredViewAsType(source, R.id.activity_main_volume, "field 'volume'", TextView.class);
    target.seekBarTempo = Utils.findRequiredViewAsType(source, R.id.activity_main_seekbar_andate, "field 'seekBarTempo'", SeekBar.class);
    target.seekBarVolume = Utils.findRequiredViewAsType(source, R.id.activity_main_seekbar_volume, "field 'seekBarVolume'", SeekBar.class);
    target.mute = Utils.findRequiredViewAsType(source, R.id.activity_main_mute, "field 'mute'", ImageView.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.activity_main_play, "field 'play'", ImageView.class);
    target.setting = Utils.findRequiredViewAsType(source, R.id.activity_main_more_app, "field 'setting'", LinearLayout.class);
  }

  /**
   * Can be called only once. A second call throws, because target is cleared on the first.
   */
  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jpGrid = null;
    target.dianGrid = null;
    target.tempo = null;
    target.volume = null;
    target.seekBarTempo = null;
    target.seekBarVolume = null;
    target.mute = null;
    target.play = null;
    target.setting = null;
  }
}
