/*
 * Looks up the main loan screen's pager, four tab radio buttons and their group by resource id,
 * and assigns them to the activity's fields. No click handlers are bound here: the activity wires
 * the group and the pager itself. unbind nulls every field and the target, and it throws if called
 * a second time.
 */
package com.ixdabex.moneygovernor.ui.loanwallet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdabex.moneygovernor.R;

public class LoanMainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a repeat call fail.
   */
  private LoanMainActivity target;

  @UiThread
  public LoanMainActivity_ViewBinding(LoanMainActivity target) {
    // Searches the whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoanMainActivity_ViewBinding(LoanMainActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.main_vp, "field 'viewPager'", ViewPager.class);
    target.rb_home = Utils.findRequiredViewAsType(source, R.id.rb_home, "field 'rb_home'", RadioButton.class);
    target.rb_find = Utils.findRequiredViewAsType(source, R.id.rb_find, "field 'rb_find'", RadioButton.class);
    target.rb_hot = Utils.findRequiredViewAsType(source, R.id.rb_hot, "field 'rb_hot'", RadioButton.class);
    target.rb_mine = Utils.findRequiredViewAsType(source, R.id.rb_mine, "field 'rb_mine'", RadioButton.class);
    target.rg_root = Utils.findRequiredViewAsType(source, R.id.rg_root, "field 'rg_root'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanMainActivity target = this.target;
    // The guard against clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.rb_home = null;
    target.rb_find = null;
    target.rb_hot = null;
    target.rb_mine = null;
    target.rg_root = null;
  }
}
