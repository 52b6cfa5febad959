/*
 * Connects a TestSelectorActivity to its layout. The constructor looks up one EditText and
 * thirty-one click targets under a root view, and stores the EditText on the activity. It gives
 * each target a debouncing listener that forwards the click to an activity method. Fifteen targets
 * each have their own handler, and the sixteen from duo_ji_xuan_ze to btn_jump all forward to the
 * activity's single onClick. unbind reverses this by detaching every listener and clearing every
 * reference, and a second call on the same instance throws.
 */
package com.belvavik.olinking.main.PersonAndOrgSelector;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

/**
 * Implements Butterknife's Unbinder so the owner can release all these bindings through that one
 * interface.
 */
public class TestSelectorActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared only by unbind, which uses null here to detect a repeated
   * call.
   */
  private TestSelectorActivity target;

  /**
   * Each View field from here on holds a bound click target only so unbind can remove its listener
   * later; nothing else in this class reads them.
   */
  private View nfcTestView;
  private View mapTestView;
  private View invoiceListView;
  private View chooseInvoiceListView;
  private View horzItemsInfoView;
  private View fapiaoView;
  private View horzItemsMyEntView;
  private View horzItemsCollectionView;
  private View horzItemsConcentrateView;
  private View horzItemsSealView;
  private View horzItemsSettingView;
  private View horzItemsWebJumpView;
  private View horzItemsAboutView;
  private View horzItemsTimePickView;
  private View horzItemsWebCommentModuleJumpView;
  private View duoJiXuanZeView;
  private View danXiangXuanZeView;
  private View duoXiangXuanZeView;
  private View shiJianXuanZeView;
  private View shiJianQuJianXuanZeNianView;
  private View shiJianQuJianXuanZeYueView;
  private View shiJianQuJianXuanZeRiView;
  private View shiJianQuJianXuanZeShiView;
  private View shiJianQuJianXuanZeFenView;
  private View webTestView;
  private View kongFuTestView;
  private View junMingTestView;
  private View chaKanBiaoDanView;
  private View xiuGaiBiaoDanView;
  private View tianXieBiaoDanView;
  private View btnJumpView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity window; the content view must already be set, or the first required lookup throws.
   */
  public TestSelectorActivity_ViewBinding(TestSelectorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it and calls back into the
   * activity when clicked.
   */
  public TestSelectorActivity_ViewBinding(final TestSelectorActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception Butterknife's lookup throws when et_web is
    // absent under source or, for this typed lookup, is not an EditText.
    target.et_web = Utils.findRequiredViewAsType(source, R.id.et_web, "field 'et_web'", EditText.class);
    // The single view local is reused for every lookup; the field assignment right after each
    // lookup is what keeps the reference for unbind.
    view = Utils.findRequiredView(source, R.id.nfc_test, "method 'clickNFC'");
    nfcTestView = view;
    // DebouncingOnClickListener ignores a click that arrives before a previous click from any such
    // listener has finished and been re-enabled on the main thread, so two bound buttons tapped at
    // once run only one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the view that was clicked, handed unchanged to the activity's handler.
        target.clickNFC(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_test, "method 'clickMap'");
    mapTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMap(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invoice_list, "method 'clickInvoiceList'");
    invoiceListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickInvoiceList(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_invoice_list, "method 'clickSelectInvoice'");
    chooseInvoiceListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSelectInvoice(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.horzitems_info, "method 'clickOnUserInfo'");
    horzItemsInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnUserInfo(p0);
      }
    });
    // Handlers are matched to ids only by these lines, so swapping a method name here changes
    // which action a button triggers without any compile error in the layout.
    view = Utils.findRequiredView(source, R.id.fapiao, "method 'selectInvoice'");
    fapiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectInvoice(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.horzitems_my_ent, "method 'clickOnMyEnts'");
    horzItemsMyEntView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnMyEnts(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.horzitems_collection, "method 'clickOnCollection'");
    horzItemsCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnCollection(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.horzitems_concentrate, "method 'clickOnConcentration'");
    horzItemsConcentrateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnConcentration(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.horzitems_seal, "method 'clickOnSealSetting'");
    horzItemsSealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnSealSetting(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.horzitems_setting, "method 'clickOnSetting'");
    horzItemsSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnSetting(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.horzitems_web_jump, "method 'clickWebJump'");
    horzItemsWebJumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWebJump(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.horzitems_about, "method 'clickOnAbout'");
    horzItemsAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnAbout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.horzitems_time_pick, "method 'clickOnTest'");
    horzItemsTimePickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnTest(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.horzitems_web_comment_module_jump, "method 'clickOnModule'");
    horzItemsWebCommentModuleJumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnModule(p0);
      }
    });
    // From here on every target forwards to the same target.onClick, so that method receives all
    // sixteen of these views and can tell them apart only through the view it is given, such as
    // its id.
    view = Utils.findRequiredView(source, R.id.duo_ji_xuan_ze, "method 'onClick'");
    duoJiXuanZeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dan_xiang_xuan_ze, "method 'onClick'");
    danXiangXuanZeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.duo_xiang_xuan_ze, "method 'onClick'");
    duoXiangXuanZeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shi_jian_xuan_ze, "method 'onClick'");
    shiJianXuanZeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shi_jian_qu_jian_xuan_ze_nian, "method 'onClick'");
    shiJianQuJianXuanZeNianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shi_jian_qu_jian_xuan_ze_yue, "method 'onClick'");
    shiJianQuJianXuanZeYueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shi_jian_qu_jian_xuan_ze_ri, "method 'onClick'");
    shiJianQuJianXuanZeRiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shi_jian_qu_jian_xuan_ze_shi, "method 'onClick'");
    shiJianQuJianXuanZeShiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shi_jian_qu_jian_xuan_ze_fen, "method 'onClick'");
    shiJianQuJianXuanZeFenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.web_test, "method 'onClick'");
    webTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kong_fu_test, "method 'onClick'");
    kongFuTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jun_ming_test, "method 'onClick'");
    junMingTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cha_kan_biao_dan, "method 'onClick'");
    chaKanBiaoDanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xiu_gai_biao_dan, "method 'onClick'");
    xiuGaiBiaoDanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tian_xie_biao_dan, "method 'onClick'");
    tianXieBiaoDanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_jump is the last lookup; once its listener is set, every required view has been found
    // and the binding is complete.
    view = Utils.findRequiredView(source, R.id.btn_jump, "method 'onClick'");
    btnJumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local before nulling the field, so the activity's et_web can still be
    // cleared after the guard.
    TestSelectorActivity target = this.target;
    // A second unbind finds target already null and throws here, instead of calling methods on
    // view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity field drops the activity's reference to the EditText along with the
    // binding.
    target.et_web = null;

    // Setting the listener to null removes the anonymous listener from the view, and with it that
    // listener's captured reference to the activity.
    nfcTestView.setOnClickListener(null);
    nfcTestView = null;
    mapTestView.setOnClickListener(null);
    mapTestView = null;
    invoiceListView.setOnClickListener(null);
    invoiceListView = null;
    chooseInvoiceListView.setOnClickListener(null);
    chooseInvoiceListView = null;
    horzItemsInfoView.setOnClickListener(null);
    horzItemsInfoView = null;
    fapiaoView.setOnClickListener(null);
    fapiaoView = null;
    horzItemsMyEntView.setOnClickListener(null);
    horzItemsMyEntView = null;
    horzItemsCollectionView.setOnClickListener(null);
    horzItemsCollectionView = null;
    horzItemsConcentrateView.setOnClickListener(null);
    horzItemsConcentrateView = null;
    horzItemsSealView.setOnClickListener(null);
    horzItemsSealView = null;
    horzItemsSettingView.setOnClickListener(null);
    horzItemsSettingView = null;
    horzItemsWebJumpView.setOnClickListener(null);
    horzItemsWebJumpView = null;
    horzItemsAboutView.setOnClickListener(null);
    horzItemsAboutView = null;
    horzItemsTimePickView.setOnClickListener(null);
    horzItemsTimePickView = null;
    horzItemsWebCommentModuleJumpView.setOnClickListener(null);
    horzItemsWebCommentModuleJumpView = null;
    // The sixteen onClick targets are released in the order they were bound; any field left out
    // here would keep its listener and its link to the activity.
    duoJiXuanZeView.setOnClickListener(null);
    duoJiXuanZeView = null;
    danXiangXuanZeView.setOnClickListener(null);
    danXiangXuanZeView = null;
    duoXiangXuanZeView.setOnClickListener(null);
    duoXiangXuanZeView = null;
    shiJianXuanZeView.setOnClickListener(null);
    shiJianXuanZeView = null;
    shiJianQuJianXuanZeNianView.setOnClickListener(null);
    shiJianQuJianXuanZeNianView = null;
    shiJianQuJianXuanZeYueView.setOnClickListener(null);
    shiJianQuJianXuanZeYueView = null;
    shiJianQuJianXuanZeRiView.setOnClickListener(null);
    shiJianQuJianXuanZeRiView = null;
    shiJianQuJianXuanZeShiView.setOnClickListener(null);
    shiJianQuJianXuanZeShiView = null;
    shiJianQuJianXuanZeFenView.setOnClickListener(null);
    shiJianQuJianXuanZeFenView = null;
    webTestView.setOnClickListener(null);
    webTestView = null;
    kongFuTestView.setOnClickListener(null);
    kongFuTestView = null;
    junMingTestView.setOnClickListener(null);
    junMingTestView = null;
    chaKanBiaoDanView.setOnClickListener(null);
    chaKanBiaoDanView = null;
    xiuGaiBiaoDanView.setOnClickListener(null);
    xiuGaiBiaoDanView = null;
    tianXieBiaoDanView.setOnClickListener(null);
    tianXieBiaoDanView = null;
    // After this last pair every field of the binding is null, so the object holds no views and no
    // activity.
    btnJumpView.setOnClickListener(null);
    btnJumpView = null;
  }
}
