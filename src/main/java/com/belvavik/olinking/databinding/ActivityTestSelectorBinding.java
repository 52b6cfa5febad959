/*
 * Ties the views of the activity_test_selector layout to typed fields, so callers reach them
 * without their own findViewById calls. A caller either inflates the layout through one of the
 * inflate overloads, which pass the new tree to bind, or calls bind directly on a tree it already
 * holds. bind looks up each expected child id under the root in a fixed order. Only when every
 * lookup succeeds does bind pass the views and the root to the private constructor, so each
 * instance holds non-null references for its whole life. The first id that is not found stops the
 * lookups and raises a NullPointerException naming that id's resource entry.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.HorizontalItemsView;
import com.belvavik.olinking.customerview.TitleView;

/**
 * 测试用的页面选择器
 */
public final class ActivityTestSelectorBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot. bind casts whatever view it receives to
     * LinearLayout, so the layout's top element has to be one or that cast throws
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field is final and set once in the constructor. It refers to the live view
     * inside rootView, so changes made through it show in that tree.
     */
    @NonNull
    public final Button btnJump;

    /**
     * The HorizontalItemsView fields come from the project's customerview package; this class only
     * stores them and calls nothing on them.
     */
    @NonNull
    public final HorizontalItemsView chaKanBiaoDan;

    @NonNull
    public final HorizontalItemsView chooseInvoiceList;

    @NonNull
    public final HorizontalItemsView danXiangXuanZe;

    @NonNull
    public final HorizontalItemsView duoJiXuanZe;

    @NonNull
    public final HorizontalItemsView duoXiangXuanZe;

    /**
     * This is the only text-entry field among the bound views. The class attaches no listeners to
     * it or to any other view, leaving all behaviour to the code that holds the binding.
     */
    @NonNull
    public final EditText etWeb;

    @NonNull
    public final HorizontalItemsView fapiao;

    @NonNull
    public final HorizontalItemsView horzitemsAbout;

    @NonNull
    public final HorizontalItemsView horzitemsCollection;

    @NonNull
    public final HorizontalItemsView horzitemsConcentrate;

    @NonNull
    public final HorizontalItemsView horzitemsInfo;

    @NonNull
    public final HorizontalItemsView horzitemsMyEnt;

    @NonNull
    public final HorizontalItemsView horzitemsSeal;

    @NonNull
    public final HorizontalItemsView horzitemsSetting;

    @NonNull
    public final HorizontalItemsView horzitemsTimePick;

    @NonNull
    public final HorizontalItemsView horzitemsWebCommentModuleJump;

    @NonNull
    public final HorizontalItemsView horzitemsWebJump;

    @NonNull
    public final HorizontalItemsView invoiceList;

    @NonNull
    public final HorizontalItemsView junMingTest;

    @NonNull
    public final HorizontalItemsView kongFuTest;

    @NonNull
    public final HorizontalItemsView mapTest;

    @NonNull
    public final HorizontalItemsView nfcTest;

    /**
     * The five shiJianQuJianXuanZe fields differ only in their suffix and map to ids with matching
     * suffixes. Like every field here, they follow the alphabetical order of their id names, which
     * is also the order bind checks them and the constructor receives them.
     */
    @NonNull
    public final HorizontalItemsView shiJianQuJianXuanZeFen;

    @NonNull
    public final HorizontalItemsView shiJianQuJianXuanZeNian;

    @NonNull
    public final HorizontalItemsView shiJianQuJianXuanZeRi;

    @NonNull
    public final HorizontalItemsView shiJianQuJianXuanZeShi;

    @NonNull
    public final HorizontalItemsView shiJianQuJianXuanZeYue;

    @NonNull
    public final HorizontalItemsView shiJianXuanZe;

    @NonNull
    public final HorizontalItemsView tianXieBiaoDan;

    /**
     * Unlike its neighbours this is a TitleView. Its id, title_org_person, is also used by the
     * time-pick binding, which does no harm because each bind searches only the root it is given.
     */
    @NonNull
    public final TitleView titleOrgPerson;

    @NonNull
    public final HorizontalItemsView webTest;

    @NonNull
    public final HorizontalItemsView xiuGaiBiaoDan;

    /**
     * Private, so bind is the only way to get an instance. It takes views that bind has already
     * checked for null and stores them without further checks.
     */
    private ActivityTestSelectorBinding(@NonNull LinearLayout rootView, @NonNull Button btnJump,
            @NonNull HorizontalItemsView chaKanBiaoDan,
            @NonNull HorizontalItemsView chooseInvoiceList,
            @NonNull HorizontalItemsView danXiangXuanZe, @NonNull HorizontalItemsView duoJiXuanZe,
            @NonNull HorizontalItemsView duoXiangXuanZe, @NonNull EditText etWeb,
            @NonNull HorizontalItemsView fapiao, @NonNull HorizontalItemsView horzitemsAbout,
            @NonNull HorizontalItemsView horzitemsCollection,
            @NonNull HorizontalItemsView horzitemsConcentrate,
            @NonNull HorizontalItemsView horzitemsInfo, @NonNull HorizontalItemsView horzitemsMyEnt,
            @NonNull HorizontalItemsView horzitemsSeal,
            @NonNull HorizontalItemsView horzitemsSetting,
            @NonNull HorizontalItemsView horzitemsTimePick,
            @NonNull HorizontalItemsView horzitemsWebCommentModuleJump,
            @NonNull HorizontalItemsView horzitemsWebJump,
            @NonNull HorizontalItemsView invoiceList, @NonNull HorizontalItemsView junMingTest,
            @NonNull HorizontalItemsView kongFuTest, @NonNull HorizontalItemsView mapTest,
            @NonNull HorizontalItemsView nfcTest,
            @NonNull HorizontalItemsView shiJianQuJianXuanZeFen,
            @NonNull HorizontalItemsView shiJianQuJianXuanZeNian,
            @NonNull HorizontalItemsView shiJianQuJianXuanZeRi,
            @NonNull HorizontalItemsView shiJianQuJianXuanZeShi,
            @NonNull HorizontalItemsView shiJianQuJianXuanZeYue,
            @NonNull HorizontalItemsView shiJianXuanZe,
            @NonNull HorizontalItemsView tianXieBiaoDan,
            @NonNull TitleView titleOrgPerson, @NonNull HorizontalItemsView webTest,
            @NonNull HorizontalItemsView xiuGaiBiaoDan) {
        this.rootView = rootView;
        this.btnJump = btnJump;
        this.chaKanBiaoDan = chaKanBiaoDan;
        this.chooseInvoiceList = chooseInvoiceList;
        this.danXiangXuanZe = danXiangXuanZe;
        this.duoJiXuanZe = duoJiXuanZe;
        this.duoXiangXuanZe = duoXiangXuanZe;
        this.etWeb = etWeb;
        this.fapiao = fapiao;
        this.horzitemsAbout = horzitemsAbout;
        this.horzitemsCollection = horzitemsCollection;
        this.horzitemsConcentrate = horzitemsConcentrate;
        this.horzitemsInfo = horzitemsInfo;
        this.horzitemsMyEnt = horzitemsMyEnt;
        this.horzitemsSeal = horzitemsSeal;
        this.horzitemsSetting = horzitemsSetting;
        this.horzitemsTimePick = horzitemsTimePick;
        this.horzitemsWebCommentModuleJump = horzitemsWebCommentModuleJump;
        this.horzitemsWebJump = horzitemsWebJump;
        this.invoiceList = invoiceList;
        this.junMingTest = junMingTest;
        this.kongFuTest = kongFuTest;
        this.mapTest = mapTest;
        this.nfcTest = nfcTest;
        this.shiJianQuJianXuanZeFen = shiJianQuJianXuanZeFen;
        this.shiJianQuJianXuanZeNian = shiJianQuJianXuanZeNian;
        this.shiJianQuJianXuanZeRi = shiJianQuJianXuanZeRi;
        this.shiJianQuJianXuanZeShi = shiJianQuJianXuanZeShi;
        this.shiJianQuJianXuanZeYue = shiJianQuJianXuanZeYue;
        this.shiJianXuanZe = shiJianXuanZe;
        this.tianXieBiaoDan = tianXieBiaoDan;
        this.titleOrgPerson = titleOrgPerson;
        this.webTest = webTest;
        this.xiuGaiBiaoDan = xiuGaiBiaoDan;
    }

    /**
     * Returns the stored root typed as LinearLayout, narrowing the View return type declared by
     * the ViewBinding interface.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent and no attaching. With a null parent, LayoutInflater builds no
     * LayoutParams for the root, so the root element's layout_width and layout_height from the XML
     * are not applied until a container supplies its own.
     */
    @NonNull
    public static ActivityTestSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and optionally attaches it. parent may be null only when attachToParent
     * is false, because the true branch calls addView on parent.
     */
    @NonNull
    public static ActivityTestSelectorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attachToParent is true. A non-null parent
        // still lets LayoutInflater build LayoutParams for the root from the XML. Passing false
        // also makes inflate return the inflated root itself rather than parent, which is the view
        // bind must search and cast.
        View root = inflater.inflate(R.layout.activity_test_selector, parent, false);
        if (attachToParent) {
            // addView appends root as the last child of parent, keeping the LayoutParams built
            // during inflation.
            parent.addView(root);
        }
        // Binding runs after any attach, so if a lookup fails the exception is thrown with root
        // already added to parent.
        return bind(root);
    }

    /**
     * Works on any tree that already contains this layout's views, not only one made by inflate.
     * rootView must be a LinearLayout, and each required id must sit below it, because
     * ViewBindings.findChildViewById searches the root's descendants and not the root itself.
     */
    @NonNull
    public static ActivityTestSelectorBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each failed check leaves this labeled block with break missingId, skipping the return at
        // its end and landing on the throw below. The only other exit is that return, so reaching
        // the throw means one lookup gave null. id is declared outside the block so its value
        // survives the break.
        missingId: {
            // id is reassigned before each lookup, so after a break it still holds the id that was
            // not found.
            id = R.id.btn_jump;
            // findChildViewById is generic and takes its result type from this variable. If the
            // view under the id is of another type, this assignment throws ClassCastException
            // rather than yielding null, so a wrong view type is not reported as an absent id.
            Button btnJump = ViewBindings.findChildViewById(rootView, id);
            if (btnJump == null) {
                break missingId;
            }

            id = R.id.cha_kan_biao_dan;
            HorizontalItemsView chaKanBiaoDan = ViewBindings.findChildViewById(rootView, id);
            if (chaKanBiaoDan == null) {
                break missingId;
            }

            id = R.id.choose_invoice_list;
            HorizontalItemsView chooseInvoiceList = ViewBindings.findChildViewById(rootView, id);
            if (chooseInvoiceList == null) {
                break missingId;
            }

            id = R.id.dan_xiang_xuan_ze;
            HorizontalItemsView danXiangXuanZe = ViewBindings.findChildViewById(rootView, id);
            if (danXiangXuanZe == null) {
                break missingId;
            }

            id = R.id.duo_ji_xuan_ze;
            HorizontalItemsView duoJiXuanZe = ViewBindings.findChildViewById(rootView, id);
            if (duoJiXuanZe == null) {
                break missingId;
            }

            id = R.id.duo_xiang_xuan_ze;
            HorizontalItemsView duoXiangXuanZe = ViewBindings.findChildViewById(rootView, id);
            if (duoXiangXuanZe == null) {
                break missingId;
            }

            // Lookups stop at the first null. For example, if both et_web and fapiao were absent,
            // only et_web would be named, because this check breaks out before fapiao is looked
            // up.
            id = R.id.et_web;
            EditText etWeb = ViewBindings.findChildViewById(rootView, id);
            if (etWeb == null) {
                break missingId;
            }

            id = R.id.fapiao;
            HorizontalItemsView fapiao = ViewBindings.findChildViewById(rootView, id);
            if (fapiao == null) {
                break missingId;
            }

            id = R.id.horzitems_about;
            HorizontalItemsView horzitemsAbout = ViewBindings.findChildViewById(rootView, id);
            if (horzitemsAbout == null) {
                break missingId;
            }

            id = R.id.horzitems_collection;
            HorizontalItemsView horzitemsCollection = ViewBindings.findChildViewById(rootView, id);
            if (horzitemsCollection == null) {
                break missingId;
            }

            id = R.id.horzitems_concentrate;
            HorizontalItemsView horzitemsConcentrate = ViewBindings.findChildViewById(rootView, id);
            if (horzitemsConcentrate == null) {
                break missingId;
            }

            id = R.id.horzitems_info;
            HorizontalItemsView horzitemsInfo = ViewBindings.findChildViewById(rootView, id);
            if (horzitemsInfo == null) {
                break missingId;
            }

            id = R.id.horzitems_my_ent;
            HorizontalItemsView horzitemsMyEnt = ViewBindings.findChildViewById(rootView, id);
            if (horzitemsMyEnt == null) {
                break missingId;
            }

            id = R.id.horzitems_seal;
            HorizontalItemsView horzitemsSeal = ViewBindings.findChildViewById(rootView, id);
            if (horzitemsSeal == null) {
                break missingId;
            }

            id = R.id.horzitems_setting;
            HorizontalItemsView horzitemsSetting = ViewBindings.findChildViewById(rootView, id);
            if (horzitemsSetting == null) {
                break missingId;
            }

            id = R.id.horzitems_time_pick;
            HorizontalItemsView horzitemsTimePick = ViewBindings.findChildViewById(rootView, id);
            if (horzitemsTimePick == null) {
                break missingId;
            }

            id = R.id.horzitems_web_comment_module_jump;
            HorizontalItemsView horzitemsWebCommentModuleJump = ViewBindings.findChildViewById(rootView, id);
            if (horzitemsWebCommentModuleJump == null) {
                break missingId;
            }

            id = R.id.horzitems_web_jump;
            HorizontalItemsView horzitemsWebJump = ViewBindings.findChildViewById(rootView, id);
            if (horzitemsWebJump == null) {
                break missingId;
            }

            id = R.id.invoice_list;
            HorizontalItemsView invoiceList = ViewBindings.findChildViewById(rootView, id);
            if (invoiceList == null) {
                break missingId;
            }

            id = R.id.jun_ming_test;
            HorizontalItemsView junMingTest = ViewBindings.findChildViewById(rootView, id);
            if (junMingTest == null) {
                break missingId;
            }

            id = R.id.kong_fu_test;
            HorizontalItemsView kongFuTest = ViewBindings.findChildViewById(rootView, id);
            if (kongFuTest == null) {
                break missingId;
            }

            id = R.id.map_test;
            HorizontalItemsView mapTest = ViewBindings.findChildViewById(rootView, id);
            if (mapTest == null) {
                break missingId;
            }

            id = R.id.nfc_test;
            HorizontalItemsView nfcTest = ViewBindings.findChildViewById(rootView, id);
            if (nfcTest == null) {
                break missingId;
            }

            id = R.id.shi_jian_qu_jian_xuan_ze_fen;
            HorizontalItemsView shiJianQuJianXuanZeFen = ViewBindings.findChildViewById(rootView, id);
            if (shiJianQuJianXuanZeFen == null) {
                break missingId;
            }

            id = R.id.shi_jian_qu_jian_xuan_ze_nian;
            HorizontalItemsView shiJianQuJianXuanZeNian = ViewBindings.findChildViewById(rootView, id);
            if (shiJianQuJianXuanZeNian == null) {
                break missingId;
            }

            id = R.id.shi_jian_qu_jian_xuan_ze_ri;
            HorizontalItemsView shiJianQuJianXuanZeRi = ViewBindings.findChildViewById(rootView, id);
            if (shiJianQuJianXuanZeRi == null) {
                break missingId;
            }

            id = R.id.shi_jian_qu_jian_xuan_ze_shi;
            HorizontalItemsView shiJianQuJianXuanZeShi = ViewBindings.findChildViewById(rootView, id);
            if (shiJianQuJianXuanZeShi == null) {
                break missingId;
            }

            id = R.id.shi_jian_qu_jian_xuan_ze_yue;
            HorizontalItemsView shiJianQuJianXuanZeYue = ViewBindings.findChildViewById(rootView, id);
            if (shiJianQuJianXuanZeYue == null) {
                break missingId;
            }

            id = R.id.shi_jian_xuan_ze;
            HorizontalItemsView shiJianXuanZe = ViewBindings.findChildViewById(rootView, id);
            if (shiJianXuanZe == null) {
                break missingId;
            }

            id = R.id.tian_xie_biao_dan;
            HorizontalItemsView tianXieBiaoDan = ViewBindings.findChildViewById(rootView, id);
            if (tianXieBiaoDan == null) {
                break missingId;
            }

            // The same pattern holds for the TitleView. A view of another type under
            // title_org_person fails the assignment with ClassCastException.
            id = R.id.title_org_person;
            TitleView titleOrgPerson = ViewBindings.findChildViewById(rootView, id);
            if (titleOrgPerson == null) {
                break missingId;
            }

            id = R.id.web_test;
            HorizontalItemsView webTest = ViewBindings.findChildViewById(rootView, id);
            if (webTest == null) {
                break missingId;
            }

            id = R.id.xiu_gai_biao_dan;
            HorizontalItemsView xiuGaiBiaoDan = ViewBindings.findChildViewById(rootView, id);
            if (xiuGaiBiaoDan == null) {
                break missingId;
            }

            // Reached only when every lookup above returned non-null. The cast of rootView is the
            // single check on the root's type, so a root that is not a LinearLayout fails here
            // with ClassCastException, after all children were found.
            return new ActivityTestSelectorBinding((LinearLayout) rootView, btnJump, chaKanBiaoDan,
                    chooseInvoiceList, danXiangXuanZe, duoJiXuanZe, duoXiangXuanZe, etWeb, fapiao,
                    horzitemsAbout, horzitemsCollection, horzitemsConcentrate, horzitemsInfo,
                    horzitemsMyEnt, horzitemsSeal, horzitemsSetting, horzitemsTimePick,
                    horzitemsWebCommentModuleJump, horzitemsWebJump, invoiceList, junMingTest,
                    kongFuTest, mapTest, nfcTest, shiJianQuJianXuanZeFen, shiJianQuJianXuanZeNian,
                    shiJianQuJianXuanZeRi, shiJianQuJianXuanZeShi, shiJianQuJianXuanZeYue,
                    shiJianXuanZe, tianXieBiaoDan, titleOrgPerson, webTest, xiuGaiBiaoDan);
        }
        // getResourceName returns the full package:type/entry form, so an absent btn_jump yields a
        // name ending in :id/btn_jump. The local String reuses the label's name, which Java allows
        // because labels and variables live in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly filled binding.
        // The message is the fixed prefix joined to the resource name, for example one ending in
        // :id/et_web.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
