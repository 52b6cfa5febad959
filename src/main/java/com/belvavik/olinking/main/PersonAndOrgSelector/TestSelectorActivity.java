/*
 * Test screen that opens other parts of the app from buttons and demonstrates the project's time
 * pickers, a three-level options picker and a single or multiple choice dialog. initData builds
 * the time picker and posts MSG_LOAD_DATA. The handler for that message starts one background
 * thread, which parses province.json twice: first into the full-name RealData lists, then into
 * display lists where city and area names longer than six characters are cut short. Only after the
 * second parse does MSG_LOAD_SUCCESS set isLoaded, and that flag gates the three-level picker. The
 * picker shows the shortened lists but reports full names by reading the RealData lists at the
 * same indexes, while the choice dialog keeps the last selection in selectList between openings.
 */
package com.belvavik.olinking.main.PersonAndOrgSelector;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belvavik.app.common.utils.GsonUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.NFCTestActivity;
import com.belvavik.olinking.application.TitleWebActivity;
import com.belvavik.olinking.application.circulation.activity.CirculationMainActivity;
import com.belvavik.olinking.application.invoice.CommonSelectInvoiceActivity;
import com.belvavik.olinking.application.invoice.InvoiceListActivity;
import com.belvavik.olinking.application.invoice.SelectInvoiceListActivity;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.MultipleChoiceBean;
import com.belvavik.olinking.bean.ProvinceBean;
import com.belvavik.olinking.bean.SanJiLianDongBean;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.pickerview.builder.OptionsPickerBuilder;
import com.belvavik.olinking.customerview.pickerview.builder.TimePickerBuilder;
import com.belvavik.olinking.customerview.pickerview.listener.CustomListener;
import com.belvavik.olinking.customerview.pickerview.listener.OnOptionsSelectChangeListener;
import com.belvavik.olinking.customerview.pickerview.listener.OnOptionsSelectListener;
import com.belvavik.olinking.customerview.pickerview.listener.OnTimeSelectListener;
import com.belvavik.olinking.customerview.pickerview.view.OptionsPickerView;
import com.belvavik.olinking.customerview.pickerview.view.TimePickerView;
import com.belvavik.olinking.main.PersonSelectorActivity;
import com.belvavik.olinking.main.adapter.SingleChooseAdapter;
import com.belvavik.olinking.messages.impl.BaiduMapActivity;
import com.belvavik.olinking.user.activity.SettingsActivity;
import com.belvavik.olinking.user.activity.UserInfoActivity;
import com.belvavik.olinking.utils.IntentUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

public class TestSelectorActivity extends AbstractBaseActivity {
    /**
     * Message codes for mHandler: LOAD_DATA starts the parsing thread, LOAD_SUCCESS marks the
     * parsed lists as ready, and LOAD_FAILED shows a toast from parseData's error path.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    /**
     * Per instance, so each new activity starts with the flag cleared. The shown code only ever
     * sets it to true.
     */
    private boolean isLoaded = false;

    private TimePickerView pvCustomTime;
    /**
     * pvOptions is built by initOptionPicker; pvOptionsCity is rebuilt on every showPickerView
     * call, replacing the earlier instance.
     */
    private OptionsPickerView pvOptions;
    private OptionsPickerView pvOptionsCity;
    /**
     * Address field read by btn_jump. initData fills it with a default, and the three form buttons
     * overwrite it.
     */
    @BindView(R.id.et_web)
    EditText et_web;

    /**
     * Parsing thread, created at most once per activity because MSG_LOAD_DATA only starts it while
     * this field is null.
     */
    private Thread thread;

    /**
     * Set to this at the start of initData, before anything that toasts with it can run.
     */
    private Context context;
    /**
     * Label inside the options picker built most recently: each picker's customLayout reassigns
     * it, so after showPickerView runs it points to that picker's label.
     */
    TextView tv_current_select;
    /**
     * Demo first level filled by getOptionData and read by initOptionPicker's select callback.
     */
    private final ArrayList<ProvinceBean> options1Items = new ArrayList<>();

    /**
     * First level shown by the pickers; initJsonData replaces it with its own parse of
     * province.json.
     */
    private ArrayList<SanJiLianDongBean> options1Items1 = new ArrayList<>();
    /**
     * Full-name counterpart filled by initJsonDataRealData. Callbacks index it with the positions
     * the picker shows, which lines up because both lists come from the same file in the same
     * order.
     */
    private ArrayList<SanJiLianDongBean> options1Items1RealData = new ArrayList<>();
    /**
     * Second level of city names, one inner list per province. initJsonData appends shortened
     * names here, and getOptionData appends its demo rows to this same list.
     */
    private final ArrayList<ArrayList<String>> options2Items = new ArrayList<ArrayList<String>>();
    /**
     * Full city names, one inner list per province, in the same order as options1Items1RealData.
     */
    private final ArrayList<ArrayList<String>> options2ItemsRealData = new ArrayList<ArrayList<String>>();
    /**
     * Demo third level built by getOptionData, which adds this one object to options3Items four
     * times.
     */
    private final ArrayList<ArrayList<String>> options3Data = new ArrayList<ArrayList<String>>();
    /**
     * Third level: for each province and each city, the area names. initJsonData gives every city
     * at least one entry, an empty string when the file has none.
     */
    private final ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<ArrayList<ArrayList<String>>>();
    /**
     * Full area names arranged exactly like options3Items, with the same empty-string entry for
     * cities that have no areas.
     */
    private final ArrayList<ArrayList<ArrayList<String>>> options3ItemsRealData = new ArrayList<ArrayList<ArrayList<String>>>();

    /**
     * Created with the no-argument constructor, so messages are handled on the looper of the
     * thread that constructs the activity, the same thread on which click handlers read isLoaded.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        // Both parses run one after the other on this single thread, and each
                        // reads the file separately, so the display lists and the full-name lists
                        // never share bean objects.
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Runs first and posts no message of its own, so the full-name
                                // lists are filled before initJsonData posts MSG_LOAD_SUCCESS.
                                initJsonDataRealData();

                                // 子线程中解析省市区数据
                                initJsonData();


                            }
                        });
                        thread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    // Reached only after initJsonData finishes its loop. If the JSON string is
                    // null, no success message is posted and the flag stays false, so the
                    // multi-level button keeps answering with the wait toast.
                    isLoaded = true;
                    break;

                case MSG_LOAD_FAILED:
                    // Posted by parseData, which runs once per parse, so a file that fails to
                    // parse produces two of these toasts. initJsonData still posts success with
                    // whatever entries were read before the error.
                    ToastUtils.showToast(context, "Parse Failed");
                    break;
            }
        }
    };

    @Override
    public void initView() {
        setContentView(R.layout.activity_test_selector);
    }

    public static void start(Context context) {
        // Plain launcher with no extras; everything the screen needs is set up in initData.
        context.startActivity(new Intent(context, TestSelectorActivity.class));
    }

    @Override
    public void initData() {
        // Must come first: the handler's failure toast and the pickers' toasts all read this
        // field.
        context = this;
        initCustomTimePicker();
        // Posting the message instead of parsing here keeps the file read off this thread; the
        // handler starts the worker.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);

        // Default address for btn_jump, replaced when a form button is pressed or the user edits
        // the field.
        et_web.setText("http://203.0.113.38:8082/html-form-app/#/");

    }

    @OnClick(R.id.btn_nfc)
    public void clickNFC(View view) {
        startActivity(new Intent(this, NFCTestActivity.class));
    }

    @OnClick(R.id.btnMap)
    public void clickMap(View view) {
        startActivity(new Intent(this, BaiduMapActivity.class));
    }

    @OnClick(R.id.btn_list)
    public void clickInvoiceList(View view) {
        // Opens the invoice list with isChoiceMode false, using the context field that initData
        // has already set to this activity.
        Intent intent = new Intent(context, InvoiceListActivity.class);
        intent.putExtra("isChoiceMode", false);
        context.startActivity(intent);
    }

    @OnClick(R.id.tv_selectinvoice)
    public void clickSelectInvoice(View view) {
        SelectInvoiceListActivity.startForResult(this, "", "", "", "", false, "", 0);
    }

    @OnClick(R.id.tvUserInfo)
    public void clickOnUserInfo(View view) {
        // Opens the current user's own profile, using the id and name held by GlobalInfoOA.
        UserInfoActivity.start(this, GlobalInfoOA.getInstance().getUserId(), GlobalInfoOA.getInstance().getUserName(), "");
    }

    @OnClick(R.id.btn_vote)
    public void selectInvoice(View view) {
        // Passes the current company id and user id from GlobalInfoOA; the other arguments are
        // empty or false.
        CommonSelectInvoiceActivity.startForResult(this, "", "", false, "",
                GlobalInfoOA.getInstance().getCompanyId(), GlobalInfoOA.getInstance().getUserId());
    }

    @OnClick(R.id.btn_ents)
    public void clickOnMyEnts(View view) {
        Intent intent = new Intent(this, CirculationMainActivity.class);
        intent.putExtra("companyId", "");
        // 123 is the request code for CirculationMainActivity; companyId is sent empty.
        startActivityForResult(intent, 123);
    }

    @OnClick(R.id.btn_collection)
    public void clickOnCollection(View view) {
        // Copies the company's short name and id into GlobalInfoOA's temp fields before
        // PersonSelectorActivity starts. All four selector buttons repeat this step and differ
        // only in the arguments they pass to start.
        GlobalInfoOA.getInstance().setTempCompanyName(GlobalInfoOA.getInstance().getCompanySimpleName());
        GlobalInfoOA.getInstance().setTempCompanyId(GlobalInfoOA.getInstance().getCompanyId());
        // Second to fourth arguments here are 0, true, 0; concentration uses 0, false, 0, seal
        // settings 1, false, 1, and about 1, true, 1.
        PersonSelectorActivity.start(this, 0, 0, true, 0, true, "");
    }
    @OnClick(R.id.btn_concentration)
    public void clickOnConcentration(View view) {
        GlobalInfoOA.getInstance().setTempCompanyName(GlobalInfoOA.getInstance().getCompanySimpleName());
        GlobalInfoOA.getInstance().setTempCompanyId(GlobalInfoOA.getInstance().getCompanyId());
        PersonSelectorActivity.start(this, 0, 0, false, 0, true, "");
    }

    @OnClick(R.id.btn_sealsettings)
    public void clickOnSealSetting(View view) {
        GlobalInfoOA.getInstance().setTempCompanyName(GlobalInfoOA.getInstance().getCompanySimpleName());
        GlobalInfoOA.getInstance().setTempCompanyId(GlobalInfoOA.getInstance().getCompanyId());
        PersonSelectorActivity.start(this, 0, 1, false, 1, true, "");
    }

    @OnClick(R.id.btn_settings)
    public void clickOnSetting(View view) {
        // 153 is the request code used for SettingsActivity.
        IntentUtils.startActivityForResult(this, SettingsActivity.class, 153);
    }

    @OnClick(R.id.webtestJump)
    public void clickWebJump(View view) {
        // The URL is set on both the module and its AppJumpInfoBean, the same two setters every
        // web button here calls before TitleWebActivity.start.
        com.belvavik.olinking.bean.Module webModule = new com.belvavik.olinking.bean.Module("梦之星");

        webModule.setUrl("https://www.baidu.com/");
        webModule.getAppJumpInfoBean().setUrl("https://www.baidu.com/");
        TitleWebActivity.start(this, webModule, "#0066cc");
    }

    @OnClick(R.id.btn_about)
    public void clickOnAbout(View view) {
        GlobalInfoOA.getInstance().setTempCompanyName(GlobalInfoOA.getInstance().getCompanySimpleName());
        GlobalInfoOA.getInstance().setTempCompanyId(GlobalInfoOA.getInstance().getCompanyId());
        PersonSelectorActivity.start(this, 0, 1, true, 1, true, "");
    }

    @OnClick(R.id.btn_test)
    public void clickOnTest(View view) {
        TimePickActivity.start(this);
    }

    @OnClick(R.id.btn_module)
    public void clickOnModule(View view) {
        //测试跳转
        Bundle bundle = new Bundle();
        bundle.putString("url", "http://203.0.113.56:8090/#/testFile");
        bundle.putString("name", "公共组件");
        bundle.putInt("back", 0);
        com.belvavik.olinking.bean.Module mModule = new com.belvavik.olinking.bean.Module();
        // The module carries the url and name, and TitleWebActivity.start receives it together
        // with the colour string.
        mModule.setUrl("http://203.0.113.56:8090/#/testFile");
        mModule.setName("公共组件");
        TitleWebActivity.start(this, mModule, "#0190de");
    }

    @OnClick({R.id.btn_jump, R.id.tian_xie_biao_dan, R.id.xiu_gai_biao_dan, R.id.cha_kan_biao_dan,
            R.id.shi_jian_xuan_ze, R.id.shi_jian_qu_jian_xuan_ze_ri, R.id.shi_jian_qu_jian_xuan_ze_shi,
            R.id.shi_jian_qu_jian_xuan_ze_fen, R.id.shi_jian_qu_jian_xuan_ze_yue, R.id.shi_jian_qu_jian_xuan_ze_nian,
            R.id.duo_ji_xuan_ze, R.id.duo_xiang_xuan_ze, R.id.dan_xiang_xuan_ze, R.id.web_test, R.id.kong_fu_test, R.id.jun_ming_test})
    public void onClick(View view) {

        // One handler for sixteen view ids. Form buttons only change et_web, time buttons open
        // pickers, and the remaining ids open web pages, the options picker or the choice dialog.
        switch (view.getId()) {
            case R.id.tian_xie_biao_dan://填写表单
                // Each of the three form buttons only sets the address; nothing opens until
                // btn_jump is pressed.
                et_web.setText("https://forms.example/html-form-serve/#/test/formItem?formId=1269887881921667072&editionId=001&dataId=1&load=1");
                break;
            case R.id.xiu_gai_biao_dan://修改表单
                et_web.setText("https://forms.example/html-form-serve/#/test/formItem?formId=1269888353705369600&editionId=001&dataId=1&readOnly=1&load=1");

                break;
            case R.id.cha_kan_biao_dan://查看表单
                et_web.setText("https://forms.example/html-form-serve/#/test/formItem?formId=1269888353705369600&editionId=001&dataId=1&readOnly=0&load=1");
                break;
            case R.id.shi_jian_xuan_ze://时间点选择
                //先设置初始化值
                pickedStartDate = "2012-5-27 8:11";
                // The number and the start string are passed unchanged to
                // TimePickerView.initTimePicker; the chosen text comes back in the listener and is
                // shown in a toast.
                TimePickerView.initTimePicker(this, 5,
                        "标题", pickedStartDate, new TimePickerView.IOnPickTimeResultListener() {
                            @Override
                            public void onPickTimeResult(String date) {
                                ToastUtils.showToast(context, date);

                            }
                        });
                break;

            case R.id.shi_jian_qu_jian_xuan_ze_ri://时间区间点选择
                //先设置初始化值
                pickedStartDate = "2012-5-27";
                pickedEndDate = "2022-3-17";
                TimePickerView.initTimePicker(this, 3, 13,
                        "年月日", pickedStartDate, pickedEndDate, new TimePickerView.IOnPickTimeResultListener.IOnPickRangeTimeListener() {

                            @Override
                            public void onPickTimeResult(String startTime, String endTime) {
                                //把选择的时间显示Toast里
                                ToastUtils.showToast(context, "开始时间：" + startTime + "结束时间：" + endTime);
                            }
                        });
                break;

            case R.id.shi_jian_qu_jian_xuan_ze_shi://时间区间点选择
                //设置初始化值
                pickedStartDate = "2012-5-27 8";
                pickedEndDate = "2022-3-17 8";
                TimePickerView.initTimePicker(this, 4, 14,
                        "年月日时", pickedStartDate, pickedEndDate, new TimePickerView.IOnPickTimeResultListener.IOnPickRangeTimeListener() {

                            @Override
                            public void onPickTimeResult(String startTime, String endTime) {
                                //把选择的时间显示Toast里
                                ToastUtils.showToast(context, "开始时间：" + startTime + "结束时间：" + endTime);
                            }
                        });
                break;

            case R.id.shi_jian_qu_jian_xuan_ze_fen://时间区间点选择
                //先设置初始化值
                pickedStartDate = "";
                pickedEndDate = "";
                TimePickerView.initTimePicker(this, 5, 15,
                        "标题", pickedStartDate, pickedEndDate, new TimePickerView.IOnPickTimeResultListener.IOnPickRangeTimeListener() {

                            @Override
                            public void onPickTimeResult(String startTime, String endTime) {
                                //把选择的时间显示Toast里
                                ToastUtils.showToast(context, "开始时间：" + startTime + "结束时间：" + endTime);
                            }
                        });
                break;

            case R.id.shi_jian_qu_jian_xuan_ze_yue://时间区间点选择
                //先设置初始化值
                pickedStartDate = "2012-5";
                pickedEndDate = "2022-3";
                TimePickerView.initTimePicker(this, 2, 12,
                        "年月", pickedStartDate, pickedEndDate, new TimePickerView.IOnPickTimeResultListener.IOnPickRangeTimeListener() {

                            @Override
                            public void onPickTimeResult(String startTime, String endTime) {
                                //把选择的时间显示Toast里
                                ToastUtils.showToast(context, "开始时间：" + startTime + "结束时间：" + endTime);
                            }
                        });
                break;

            case R.id.shi_jian_qu_jian_xuan_ze_nian://时间区间点选择
                //先设置初始化值
                pickedStartDate = "2012";
                pickedEndDate = "2022";
                TimePickerView.initTimePicker(this, 1, 11,
                        "年", pickedStartDate, pickedEndDate, new TimePickerView.IOnPickTimeResultListener.IOnPickRangeTimeListener() {

                            @Override
                            public void onPickTimeResult(String startTime, String endTime) {
                                //把选择的时间显示Toast里
                                ToastUtils.showToast(context, "开始时间：" + startTime + "结束时间：" + endTime);
                            }
                        });
                break;

            case R.id.duo_ji_xuan_ze:
                // The lists that showPickerView reads are complete only once MSG_LOAD_SUCCESS has
                // arrived, so earlier taps get the wait toast.
                if (isLoaded) {
                    showPickerView();
                } else {
                    ToastUtils.showToast(context, "Please waiting until the data is parsed");
                }
                break;
            case R.id.duo_xiang_xuan_ze:
                // Both choice buttons share one dialog builder. The type decides whether the
                // confirm row is shown and whether the earlier selection is handed back.
                showSelectTypeDialog(context, SingleChooseAdapter.ChooseAdapterType.MUTIL);
                break;
            case R.id.dan_xiang_xuan_ze:
                showSelectTypeDialog(context, SingleChooseAdapter.ChooseAdapterType.SINGLE);
                break;

            case R.id.btn_jump:
                com.belvavik.olinking.bean.Module webModule = new com.belvavik.olinking.bean.Module("网页调试");

                // Opens whatever the field holds when the button is pressed: the default from
                // initData, a form address, or typed text.
                webModule.setUrl("" + et_web.getText().toString());
                webModule.getAppJumpInfoBean().setUrl("" + et_web.getText().toString());

                TitleWebActivity.start(this, webModule, "#0066cc");
                break;

            case R.id.web_test:
                // Reuses the variable declared in the btn_jump case. A switch body is one scope,
                // so the declaration is visible here even though that case did not run.
                webModule = new com.belvavik.olinking.bean.Module("小明专属调试");

                webModule.setUrl("http://dev-forms.example/form-app");
                webModule.getAppJumpInfoBean().setUrl("http://dev-forms.example/form-app");

                TitleWebActivity.start(this, webModule, "#0066cc");
                break;
            case R.id.kong_fu_test:
                webModule = new com.belvavik.olinking.bean.Module("小红专属调试");
                webModule.setUrl("http://203.0.113.37:8080/#/pages/index/index");
                webModule.getAppJumpInfoBean().setUrl("http://203.0.113.37:8080/#/pages/index/index");

                TitleWebActivity.start(this, webModule, "#0066cc");
                break;
            case R.id.jun_ming_test:
                webModule = new com.belvavik.olinking.bean.Module("小刚专属调试");
                webModule.setUrl("http://203.0.113.56/form-app/");
                webModule.getAppJumpInfoBean().setUrl("http://203.0.113.56/form-app/");

                TitleWebActivity.start(this, webModule, "#0066cc");
                break;
            // Any other id does nothing.
            default:


        }
    }

    /**
     * Start and end values for the time pickers; every time case writes the ones it passes before
     * making the call.
     */
    String pickedStartDate = "2012-5-27";
    String pickedEndDate = "2022-3-17";


    //常规 三级联动
    private void getOptionData() {

        //选项1
        options1Items.add(new ProvinceBean(0, "广东222...", "描述部分", "其他数据"));
        // getOptionData builds fixed demo data: three provinces, city lists of four, three and two
        // names, and a third level, options3Data, made of four area lists in which the third list
        // appears twice.
        options1Items.add(new ProvinceBean(1, "湖南222...", "描述部分", "其他数据"));
        options1Items.add(new ProvinceBean(2, "广西222...", "描述部分", "其他数据"));
        //选项2


        ArrayList<String> options2Items_01 = new ArrayList<>();
        options2Items_01.add("广州222...");
        options2Items_01.add("佛山222...");
        options2Items_01.add("东莞222...");
        options2Items_01.add("珠海222...");


        ArrayList<String> options2Items_02 = new ArrayList<>();
        options2Items_02.add("长沙222...");
        options2Items_02.add("岳阳222...");
        options2Items_02.add("株洲222...");

        ArrayList<String> options2Items_03 = new ArrayList<>();
        options2Items_03.add("桂林222...");
        options2Items_03.add("玉林222...");

        // Appended rather than replaced, because options2Items is final and is the same list
        // initJsonData fills.
        options2Items.add(options2Items_01);
        options2Items.add(options2Items_02);
        options2Items.add(options2Items_03);
        //选项3


        ArrayList<String> options3Items_01 = new ArrayList<>();
        options3Items_01.add("广州222...");
        options3Items_01.add("佛山222...");
        options3Items_01.add("东莞222...");
        options3Items_01.add("珠海222...");
        options3Items_01.add("珠海222...");
        options3Items_01.add("珠海222...");
        options3Items_01.add("珠海222...");

        ArrayList<String> options3Items_02 = new ArrayList<>();
        options3Items_02.add("长沙222...");
        options3Items_02.add("岳阳222...");
        options3Items_02.add("株洲222...");
        options3Items_02.add("衡阳222...");
        options3Items_02.add("衡阳222...");

        ArrayList<String> options3Items_03 = new ArrayList<>();
        options3Items_03.add("桂林222...");
        options3Items_03.add("玉林222...");
        options3Items_03.add("玉林222...");
        options3Items_03.add("玉林222...");
        options3Items_03.add("玉林222...");
        options3Items_03.add("玉林222...");


        options3Data.add(options3Items_01);
        options3Data.add(options3Items_02);
        options3Data.add(options3Items_03);
        options3Data.add(options3Items_03);

        // The same options3Data object is added four times, so every first-level index sees
        // identical third-level lists, and a change made through one index shows under all four.
        options3Items.add(options3Data);
        options3Items.add(options3Data);
        options3Items.add(options3Data);
        options3Items.add(options3Data);

        for (int i = 0; i < options1Items.size(); i++) {//遍历省份
            ArrayList<ArrayList<String>> city = new ArrayList<>();

            for (int c = 0; c < options2Items.size(); c++) {//遍历该省份的所有城市
                ArrayList<String> city_AreaList = new ArrayList<>();
                city_AreaList.add("数据数据数据数据数据");

                city.add(city_AreaList);
            }

        }

    }

    /**
     * 通过自定义布局 显示三级联动
     */
    private void initOptionPicker() {
        //条件选择器初始化，自定义布局
        pvOptions = new OptionsPickerBuilder(TestSelectorActivity.this, new OnOptionsSelectListener() {
            // initOptionPicker's selection joins the demo province at options1 with its city at
            // options2, both read from the demo lists.
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + options2Items.get(options1).get(options2);

                Toast.makeText(TestSelectorActivity.this, "选择了" + tx, Toast.LENGTH_SHORT).show();
                // Writes to whichever label the field holds at that moment.
                tv_current_select.setText(tx);
            }
        })
                .setTitleText("城市选择")
                .setContentTextSize(20)//设置滚轮文字大小
                .setDividerColor(Color.LTGRAY)//设置分割线的颜色
                .setSelectOptions(0, 1)//默认选中项
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.DKGRAY)
                .setTitleColor(Color.LTGRAY)
                .setCancelColor(Color.YELLOW)
                .setSubmitColor(Color.YELLOW)
                .setTextColorCenter(Color.BLUE)
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLabels("", "", "")
                .setOutSideColor(Color.TRANSPARENT) //设置外部遮罩颜色
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout supplies its own finish and cancel views, so they are
                        // wired here; customLayout also takes over tv_current_select.
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        tv_current_select = (TextView) v.findViewById(R.id.tv_current_select);
                        final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Finish hands the selection back through returnData and then
                                // closes; cancel only closes.
                                pvOptions.returnData();
                                pvOptions.dismiss();
                            }
                        });

                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvOptions.dismiss();
                            }
                        });
                    }
                })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        String str = "options1: " + options1 + "\noptions2: " + options2 + "\noptions3: " + options3;

                        Toast.makeText(TestSelectorActivity.this, str, Toast.LENGTH_SHORT).show();
                        // Shows raw positions, since this picker has no full-name lists to look
                        // up.
                        tv_current_select.setText(str);
                    }
                })
                .build();

        pvOptions.setPicker(options1Items1, options2Items, options3Items);//添加数据
    }


    /**
     * 显示三联动
     */
    private void showPickerView() {// 弹出选择器

        // Label text for the starting position 0, 0, 0, built from the full-name lists. Each part
        // falls back to an empty string when its level is empty. For example, a first province "P"
        // whose first city "C" has no areas gives "P,C,", because that city's area list holds one
        // empty string.
        String tx = (options1Items1RealData.size() > 0 ? options1Items1RealData.get(0).getPickerViewText() : "") + ","
                + (options2ItemsRealData.size() > 0 && options2ItemsRealData.get(0).size() > 0 ? options2ItemsRealData.get(0).get(0) : "") + ","
                + (options2ItemsRealData.size() > 0 && options3ItemsRealData.get(0).size() > 0 && options3ItemsRealData.get(0).get(0).size() > 0 ? options3ItemsRealData.get(0).get(0).get(0) : "");

        // A new picker is built on every call.
        pvOptionsCity = new OptionsPickerBuilder(TestSelectorActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = (options1Items1RealData.size() > 0 ? options1Items1RealData.get(options1).getPickerViewText() : "") + ","
                        + (options2ItemsRealData.size() > 0 && options2ItemsRealData.get(options1).size() > 0 ? options2ItemsRealData.get(options1).get(options2) : "") + ","
                        + (options2ItemsRealData.size() > 0 && options3ItemsRealData.get(options1).size() > 0 && options3ItemsRealData.get(options1).get(options2).size() > 0 ? options3ItemsRealData.get(options1).get(options2).get(options3) : "");

                Toast.makeText(context, tx, Toast.LENGTH_SHORT).show();
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(14)
                .setLineSpacingMultiplier(2.5f)
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final Button btnClose = (Button) v.findViewById(R.id.btnSubmit);
                        // Reassigned from this picker's layout, then filled with the starting
                        // text.
                        tv_current_select = (TextView) v.findViewById(R.id.tv_current_select);
                        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tv_current_select.setText(tx);
                        btnClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Submit calls returnData but does not dismiss, so the picker
                                // stays open until cancel closes it.
                                pvOptionsCity.returnData();
                            }
                        });

                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvOptionsCity.dismiss();
                            }
                        });
                    }
                })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        // The toast shows the raw positions, while the label below shows the full
                        // names at those positions.
                        String str = "options1: " + options1 + ",options2: " + options2 + ",options3: " + options3;

                        String tx = (options1Items1RealData.size() > 0 ? options1Items1RealData.get(options1).getPickerViewText() : "") + ","
                                + (options2ItemsRealData.size() > 0 && options2ItemsRealData.get(options1).size() > 0 ? options2ItemsRealData.get(options1).get(options2) : "") + ","
                                + (options2ItemsRealData.size() > 0 && options3ItemsRealData.get(options1).size() > 0 && options3ItemsRealData.get(options1).get(options2).size() > 0 ? options3ItemsRealData.get(options1).get(options2).get(options3) : "");

                        Toast.makeText(TestSelectorActivity.this, str, Toast.LENGTH_SHORT).show();

                        tv_current_select.setText(tx);
                    }
                })
                .build();

        // The picker displays the shortened lists while its callbacks read the RealData lists.
        pvOptionsCity.setPicker(options1Items1, options2Items, options3Items);

        pvOptionsCity.show();
    }


    private void initJsonData() {//解析数据
        GsonUtils gsonUtils = new GsonUtils();
        // Reads province.json through GsonUtils.getJson. On a null result the method returns
        // before posting any message.
        String JsonData = GsonUtils.getJson(this, "province.json");//获取assets目录下的json文件数据

        if (JsonData == null) {
            return;
        }


        // A parse of its own, separate from initJsonDataRealData's, so the in-place shortening
        // below changes only these beans.
        ArrayList<SanJiLianDongBean> jsonBean = parseData(JsonData);//用Gson 转成实体


        /**
         * 添加省份数据
         */
        options1Items1 = jsonBean;

        // Provinces are handled in file order with one entry each at the second and third levels,
        // which keeps options2Items and options3Items aligned with options1Items1.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市


                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                //名称超过6个字符时预先截取
                if (6 < CityName.length()) {
                    // Cut by UTF-16 char count: an 8-character name becomes its first 6 characters
                    // plus "...", and a name of exactly 6 is kept as is.
                    CityName = CityName.substring(0, 6) + "...";
                }
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，添加空字符串，防止三个选项长度不匹配
                List<String> itemList;
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0
                        ) {
                    // One empty entry instead of an empty list, so index 0 exists for every city.
                    City_AreaList.add("");
                } else {
                    itemList = jsonBean.get(i).getCityList().get(c).getArea();
                    //长度截取
                    for (int index = 0; index < itemList.size(); index++) {
                        String item = itemList.get(index);
                        if (6 < item.length()) {
                            // Writes the shortened text back into the bean's own area list before
                            // copying it.
                            itemList.set(index, item.substring(0, 6) + "...");
                        }
                    }
                    City_AreaList.addAll(itemList);
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }

        // Posted only after both levels are complete for every province.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);

    }


    private void initJsonDataRealData() {//解析数据
        GsonUtils gsonUtils = new GsonUtils();
        String JsonData = GsonUtils.getJson(this, "province.json");//获取assets目录下的json文件数据

        if (JsonData == null) {
            return;
        }


        // Same walk as initJsonData but keeps names at full length, so callbacks can report
        // complete names.
        ArrayList<SanJiLianDongBean> jsonBean = parseData(JsonData);//用Gson 转成实体


        /**
         * 添加省份数据
         */
        options1Items1RealData = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市


                String CityName = jsonBean.get(i).getCityList().get(c).getName();

                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，添加空字符串，防止三个选项长度不匹配
                List<String> itemList;
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0
                        ) {
                    // Same empty-string placeholder as the display lists, which keeps the two
                    // third levels the same shape.
                    City_AreaList.add("");
                } else {
                    itemList = jsonBean.get(i).getCityList().get(c).getArea();
                    City_AreaList.addAll(itemList);
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2ItemsRealData.add(CityList);

            /**
             * 添加地区数据
             */
            options3ItemsRealData.add(Province_AreaList);
        }


    }

    /**
     * Expects a JSON array of objects and converts each one with Gson. Any exception, including a
     * non-object element for which optJSONObject gives null, stops the loop: the entries read so
     * far are returned and MSG_LOAD_FAILED is posted. For an array of three whose second element
     * is not an object, the result holds one bean.
     */
    public ArrayList<SanJiLianDongBean> parseData(String result) {//Gson 解析
        ArrayList<SanJiLianDongBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                SanJiLianDongBean entity = gson.fromJson(data.optJSONObject(i).toString(), SanJiLianDongBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Removes every message and callback queued on mHandler at this point.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Multiple-choice selection kept across openings. It is handed to the adapter when a MUTIL
     * dialog is built and replaced by the adapter's selection on confirm or item click.
     */
    private List<MultipleChoiceBean> selectList = new ArrayList<>();

    /**
     * Built lazily and cleared by every close path, including the dismiss listener.
     */
    private Dialog dialog;

    public void showSelectTypeDialog(Context context, SingleChooseAdapter.ChooseAdapterType chooseAdapterType) {
        // A fresh dialog with the requested type is built whenever the field is null. Because
        // every close sets it to null, the else branch only re-shows a dialog that is still
        // assigned.
        if (dialog == null) {
            dialog = new Dialog(context);
            View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_of_single_selector, null);
            RecyclerView recyclerView = inflate.findViewById(R.id.recycle_view);
            TextView tv_title = inflate.findViewById(R.id.tv_title);
            LinearLayout linear_sure = inflate.findViewById(R.id.ll_sure_layout);
            /* * 动态设置RecyclerView的高度 */
            final ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) recyclerView.getLayoutParams();
            lp.height = 700;
            //设置高度
            recyclerView.setLayoutParams(lp);
            TextView tv_sure = inflate.findViewById(R.id.tv_sure);
            TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            SingleChooseAdapter adapter = new SingleChooseAdapter(context, chooseAdapterType);
            recyclerView.setAdapter(adapter);

            List<MultipleChoiceBean> d = new ArrayList<>();
            // 55 demo entries with ids 0 to 54, each name ending in its id.
            for (int i = 0; i < 55; i++) {
                MultipleChoiceBean multipleChoiceBean = new MultipleChoiceBean();
                multipleChoiceBean.setName("蔬菜" + i);
                multipleChoiceBean.setId(i);
                d.add(multipleChoiceBean);
            }

            // MUTIL shows the confirm row and restores the earlier selection; SINGLE hides the
            // row, so an item click is the way to choose.
            if (chooseAdapterType == SingleChooseAdapter.ChooseAdapterType.MUTIL) {
                linear_sure.setVisibility(View.VISIBLE);
                adapter.setSelectData(selectList);
            } else {
                linear_sure.setVisibility(View.GONE);
            }
            adapter.setData(d);
            adapter.setOnItemClickListener(new SingleChooseAdapter.OnAreaItemClickListener() {
                @Override
                public void onAreaItemClick(MultipleChoiceBean multipleChoiceBean, int position) {
                    // In either mode, an item click stores the adapter's selection and closes the
                    // dialog. The toast shows the selection count followed by the item name.
                    ToastUtils.showToast(context, "确定" + adapter.getSelectData().size() + multipleChoiceBean.getName());
                    selectList = adapter.getSelectData();
                    if (dialog != null) {
                        dialog.dismiss();
                        dialog = null;
                    }
                }
            });
            tv_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.showToast(context, "确定" + adapter.getSelectData().size());
                    selectList = adapter.getSelectData();
                    if (dialog != null) {
                        dialog.dismiss();
                        dialog = null;
                    }
                }
            });
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog != null) {
                        dialog.dismiss();
                        dialog = null;
                    }
                }
            });

            // The title feature is removed before setContentView because Android requires window
            // features to be requested before content is set.
            LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // 去除标题部分
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(inflate, lps);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            // Clears the field when the dialog closes through an outside touch or back press,
            // which the buttons' own handlers do not cover.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    if (dialog != null) {
                        dialog.dismiss();
                        dialog = null;
                    }
                }
            });
            dialog.show();
        } else {
            if (dialog != null) {
                dialog.show();
            }
        }
    }


    private void initCustomTimePicker() {

        /**
         * 因为系统Calendar的月份是从0-11的，所以调用Calendar的set方法设置时间时，月份的范围也是0-11
         * setRangDate方法控制起始终止时间
         */
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        // The picker spans from the start calendar to the end calendar and opens at the current
        // time. Its six type flags line up with the six labels, and only the first four are true.
        Calendar startDate = Calendar.getInstance();

        // set(year, month, day) changes only those fields, so the start and end calendars keep the
        // current time of day.
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 2, 28);
        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, Date date2, View v) {//选中事件回调
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time_multiple, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout's start and end labels each show a toast when tapped;
                        // the context field is already set, because initData assigns it before
                        // calling this method.
                        TextView tv_startTime = v.findViewById(R.id.tv_start_time);
                        TextView tc_endTime = v.findViewById(R.id.tv_end_time);
                        tv_startTime.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ToastUtils.showToast(TestSelectorActivity.this.context, "开始时间");
                                Calendar selectedDate = Calendar.getInstance();//系统当前时间
                                Calendar startDate = Calendar.getInstance();

                                startDate.set(2014, 1, 23);

                            }
                        });
                        tc_endTime.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ToastUtils.showToast(TestSelectorActivity.this.context, "结束时间");
                            }
                        });


                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, true, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .build();
    }
}
