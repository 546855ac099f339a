/*
 * Connects a ProductDetailsActivity to its views: the constructor looks up each required view by
 * resource id, stores it in the matching activity field, and wires four clickable views to the
 * activity's single onClick. unbind reverses all of it. The four click sources are also kept in
 * private fields of this class, so unbind can still detach their listeners after the activity's
 * own fields are cleared. The lookups run against the view passed in, so the binding must be built
 * after the activity's content is in place. Each binding can be unbound only once.
 */
package com.ixdabex.moneygovernor.ui.product.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdabex.moneygovernor.R;

public class ProductDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; a null value here is how a second unbind call is
   * detected.
   */
  private ProductDetailsActivity target;

  /**
   * Kept separately from target.imBanner because unbind clears the activity field first and still
   * needs this reference to remove the click listener afterwards.
   */
  private View imBannerView;

  /**
   * The back area has no activity field; this reference exists only so its listener can be removed
   * in unbind.
   */
  private View titleRelativeBacksView;

  private View btnSubmitView;

  private View imServiceView;

  @UiThread
  public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target) {
    // Uses the window's decor view as the search root, so each id below only has to appear
    // somewhere in the window's view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailsActivity_ViewBinding(final ProductDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws IllegalStateException, naming the field, when the id is
    // missing or the view is not of the given class. A layout change that removes or retypes one
    // of these views therefore fails at binding time rather than later at first use.
    target.tvDetailsLogo = Utils.findRequiredViewAsType(source, R.id.tvDetailsLogo, "field 'tvDetailsLogo'", ImageView.class);
    target.tvDetailsName = Utils.findRequiredViewAsType(source, R.id.tvDetailsName, "field 'tvDetailsName'", TextView.class);
    target.tvDetailsFast = Utils.findRequiredViewAsType(source, R.id.tvDetailsFast, "field 'tvDetailsFast'", TextView.class);
    target.tvDetailsTime = Utils.findRequiredViewAsType(source, R.id.tvDetailsTime, "field 'tvDetailsTime'", TextView.class);
    target.tvDetailsRate = Utils.findRequiredViewAsType(source, R.id.tvDetailsRate, "field 'tvDetailsRate'", TextView.class);
    target.tvDetailsMoney = Utils.findRequiredViewAsType(source, R.id.tvDetailsMoney, "field 'tvDetailsMoney'", TextView.class);
    target.tvDetailsRequirement = Utils.findRequiredViewAsType(source, R.id.tvDetailsRequirement, "field 'tvDetailsRequirement'", TextView.class);
    target.llDetailsRequirement = Utils.findRequiredViewAsType(source, R.id.llDetailsRequirement, "field 'llDetailsRequirement'", LinearLayout.class);
    target.llFaceCrowd = Utils.findRequiredViewAsType(source, R.id.llFaceCrowd, "field 'llFaceCrowd'", LinearLayout.class);
    target.tvFaceCrowd = Utils.findRequiredViewAsType(source, R.id.tvFaceCrowd, "field 'tvFaceCrowd'", TextView.class);
    target.edCollectPrice = Utils.findRequiredViewAsType(source, R.id.edCollectPrice, "field 'edCollectPrice'", EditText.class);
    target.edCollectTime = Utils.findRequiredViewAsType(source, R.id.edCollectTime, "field 'edCollectTime'", EditText.class);
    target.llApprovalManner = Utils.findRequiredViewAsType(source, R.id.llApprovalManner, "field 'llApprovalManner'", LinearLayout.class);
    target.tvApprovalManner = Utils.findRequiredViewAsType(source, R.id.tvApprovalManner, "field 'tvApprovalManner'", TextView.class);
    target.llAccountManner = Utils.findRequiredViewAsType(source, R.id.llAccountManner, "field 'llAccountManner'", LinearLayout.class);
    target.tvAccountManner = Utils.findRequiredViewAsType(source, R.id.tvAccountManner, "field 'tvAccountManner'", TextView.class);
    target.llPayWay = Utils.findRequiredViewAsType(source, R.id.llPayWay, "field 'llPayWay'", LinearLayout.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tvPayWay, "field 'tvPayWay'", TextView.class);
    target.llAdvanceRepay = Utils.findRequiredViewAsType(source, R.id.llAdvanceRepay, "field 'llAdvanceRepay'", LinearLayout.class);
    target.tvAdvanceRepay = Utils.findRequiredViewAsType(source, R.id.tvAdvanceRepay, "field 'tvAdvanceRepay'", TextView.class);
    target.llActualAmount = Utils.findRequiredViewAsType(source, R.id.llActualAmount, "field 'llActualAmount'", LinearLayout.class);
    target.tvActualAmount = Utils.findRequiredViewAsType(source, R.id.tvActualAmount, "field 'tvActualAmount'", TextView.class);
    target.llOverdueAlgorithm = Utils.findRequiredViewAsType(source, R.id.llOverdueAlgorithm, "field 'llOverdueAlgorithm'", LinearLayout.class);
    target.tvOverdueAlgorithm = Utils.findRequiredViewAsType(source, R.id.tvOverdueAlgorithm, "field 'tvOverdueAlgorithm'", TextView.class);
    // The field name differs from the id here: tvTitle is bound to the title bar view
    // title_mid_tv.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_mid_tv, "field 'tvTitle'", TextView.class);
    target.llApplicationGuidelines = Utils.findRequiredViewAsType(source, R.id.llApplicationGuidelines, "field 'llApplicationGuidelines'", LinearLayout.class);
    target.application_guidelines = Utils.findRequiredViewAsType(source, R.id.application_guidelines, "field 'application_guidelines'", TextView.class);
    target.llPaymentMethod = Utils.findRequiredViewAsType(source, R.id.llPaymentMethod, "field 'llPaymentMethod'", LinearLayout.class);
    target.tvPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tvPaymentMethod, "field 'tvPaymentMethod'", TextView.class);
    target.llIsCredit = Utils.findRequiredViewAsType(source, R.id.llIsCredit, "field 'llIsCredit'", LinearLayout.class);
    target.isCredit = Utils.findRequiredViewAsType(source, R.id.isCredit, "field 'isCredit'", TextView.class);
    target.ll_is_carry_amount = Utils.findRequiredViewAsType(source, R.id.ll_is_carry_amount, "field 'll_is_carry_amount'", LinearLayout.class);
    target.is_carry_amount = Utils.findRequiredViewAsType(source, R.id.is_carry_amount, "field 'is_carry_amount'", TextView.class);
    target.product_explain = Utils.findRequiredViewAsType(source, R.id.product_explain, "field 'product_explain'", TextView.class);
    target.ll_product_explain = Utils.findRequiredViewAsType(source, R.id.ll_product_explain, "field 'll_product_explain'", LinearLayout.class);
    // Looked up as a plain View first because this view fills two roles, the typed field and the
    // click source; castView then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.imBanner, "field 'imBanner' and method 'onClick'");
    target.imBanner = Utils.castView(view, R.id.imBanner, "field 'imBanner'", ImageView.class);
    imBannerView = view;
    // The debouncing listener drops a repeated click that comes in before its reset runs, so a
    // fast double tap does not call onClick twice. The anonymous class captures the final target,
    // which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners route to the same target.onClick, which must tell the sources apart
        // by the view passed in.
        target.onClick(p0);
      }
    });
    // Another mismatch between name and id: llFlow is bound to the view with id llDetailsA.
    target.llFlow = Utils.findRequiredViewAsType(source, R.id.llDetailsA, "field 'llFlow'", LinearLayout.class);
    target.llWantMaterial = Utils.findRequiredViewAsType(source, R.id.llWantMaterial, "field 'llWantMaterial'", LinearLayout.class);
    target.tvWantMaterial = Utils.findRequiredViewAsType(source, R.id.tvWantMaterial, "field 'tvWantMaterial'", TextView.class);
    target.llExplain = Utils.findRequiredViewAsType(source, R.id.llExplain, "field 'llExplain'", LinearLayout.class);
    // Only a listener is bound for this id; the activity keeps no field for the view.
    view = Utils.findRequiredView(source, R.id.title_relative_backs, "method 'onClick'");
    titleRelativeBacksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit button is click-only as well; what it does is decided in target.onClick.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last click-only binding; like the others, it is undone at the end of unbind.
    view = Utils.findRequiredView(source, R.id.imService, "method 'onClick'");
    imServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailsActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so any later unbind call fails the check above.
    this.target = null;

    // Releasing each view reference lets the views be collected once the activity drops the
    // binding; any later use of these fields finds null.
    target.tvDetailsLogo = null;
    target.tvDetailsName = null;
    target.tvDetailsFast = null;
    target.tvDetailsTime = null;
    target.tvDetailsRate = null;
    target.tvDetailsMoney = null;
    target.tvDetailsRequirement = null;
    target.llDetailsRequirement = null;
    target.llFaceCrowd = null;
    target.tvFaceCrowd = null;
    target.edCollectPrice = null;
    target.edCollectTime = null;
    target.llApprovalManner = null;
    target.tvApprovalManner = null;
    target.llAccountManner = null;
    target.tvAccountManner = null;
    target.llPayWay = null;
    target.tvPayWay = null;
    target.llAdvanceRepay = null;
    target.tvAdvanceRepay = null;
    target.llActualAmount = null;
    target.tvActualAmount = null;
    target.llOverdueAlgorithm = null;
    target.tvOverdueAlgorithm = null;
    target.tvTitle = null;
    target.llApplicationGuidelines = null;
    target.application_guidelines = null;
    target.llPaymentMethod = null;
    target.tvPaymentMethod = null;
    target.llIsCredit = null;
    target.isCredit = null;
    target.ll_is_carry_amount = null;
    target.is_carry_amount = null;
    target.product_explain = null;
    target.ll_product_explain = null;
    target.imBanner = null;
    target.llFlow = null;
    target.llWantMaterial = null;
    target.tvWantMaterial = null;
    target.llExplain = null;

    // Removing each listener drops the anonymous class that captured target, so the views no
    // longer keep the activity reachable.
    imBannerView.setOnClickListener(null);
    imBannerView = null;
    titleRelativeBacksView.setOnClickListener(null);
    titleRelativeBacksView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    imServiceView.setOnClickListener(null);
    imServiceView = null;
  }
}
