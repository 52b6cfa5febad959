/*
 * Lets the user view and edit four server base addresses and applies them immediately. initData
 * loads the current address map into four text fields. saveClick writes the edited values back
 * into that map, into preference storage and into UrlConstants. It then re-initialises the HTTP
 * layer with a fresh header set and points Glide image loading at OkGo's OkHttp client before
 * closing the screen. customMap is the shared state, so initData must run before any save.
 */
package com.belvavik.olinking.application;

import android.os.Build;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.belvavik.app.common.core.HttpHelper;
import com.belvavik.app.common.http.OkGo;
import com.belvavik.app.common.http.model.HttpHeaders;
import com.belvavik.app.common.utils.SPUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.customerview.SingleClickButton;
import com.belvavik.olinking.utils.LogUtils;
import com.belvavik.olinking.utils.glidehttps.OkHttpUrlLoader;

import java.io.InputStream;
import java.util.Map;

public class UrlAddressSettingActivity extends AbstractBaseActivity {
    /**
     * Keys into the map returned by UrlConstants.getAddress. They differ from the preference key
     * names used in saveClick.
     */
    static final String API_USER_CENTER_DOMAIN = "API_USER_CENTER_DOMAIN";
    static final String API_BIZ_DOMAIN = "API_BIZ_DOMAIN";
    static final String API_WEB_FORM_DOMAIN = "API_WEB_FORM_DOMAIN";
    static final String API_SEAL_DOMAIN = "API_SEAL_DOMAIN";
    @BindView(R.id.et_ucenter)
    EditText et_ucenter;
    @BindView(R.id.et_api)
    EditText et_api;
    @BindView(R.id.et_web)
    EditText et_web;
    @BindView(R.id.et_seal)
    EditText et_seal;
    @BindView(R.id.btn_save)
    SingleClickButton btn_save;
    /**
     * Null until initData runs. saveClick mutates it in place and hands the same map to
     * UrlConstants.setAddress.
     */
    private Map<String, String> customMap;

    @Override
    public void initView() {
        setContentView(R.layout.activity_url_address_setting);
    }

    @Override
    public void initData() {
        customMap = UrlConstants.getAddress();
        // A key absent from the map yields null, which an EditText shows as empty text.
        et_ucenter.setText(customMap.get(API_USER_CENTER_DOMAIN));
        et_api.setText(customMap.get(API_BIZ_DOMAIN));
        et_web.setText(customMap.get(API_WEB_FORM_DOMAIN));
        et_seal.setText(customMap.get(API_SEAL_DOMAIN));
    }

    @OnClick(R.id.btn_save)
    void saveClick() {
        String ucenter = et_ucenter.getText().toString();
        String api = et_api.getText().toString();
        String web = et_web.getText().toString();
        String seal = et_seal.getText().toString();
        // Values are stored exactly as typed, untrimmed. An emptied field saves an empty string
        // rather than keeping the previous address.
        customMap.put(API_USER_CENTER_DOMAIN, ucenter);
        customMap.put(API_BIZ_DOMAIN, api);
        customMap.put(API_WEB_FORM_DOMAIN, web);
        customMap.put(API_SEAL_DOMAIN, seal);
        // Persisted under different names from the map keys: "ucenterAddress" pairs with
        // API_USER_CENTER_DOMAIN, "domainAddress" with API_BIZ_DOMAIN, "webAddress" with
        // API_WEB_FORM_DOMAIN and "sealAddress" with API_SEAL_DOMAIN.
        SPUtils.putString(getApplicationContext(), "ucenterAddress", ucenter);
        SPUtils.putString(getApplicationContext(), "domainAddress", api);
        SPUtils.putString(getApplicationContext(), "webAddress", web);
        SPUtils.putString(getApplicationContext(), "sealAddress", seal);
        UrlConstants.setAddress(customMap);
        HttpHeaders headers = new HttpHeaders();
        headers.put("os", Build.VERSION.RELEASE);
        headers.put("from", "android");
        headers.put("model", Build.MODEL);
        headers.put("appVersion", "3.3.7");
        headers.put("appFlag", String.valueOf(90));
        headers.put("name", "OLinking");
        headers.put("appFlag", "Android");
        headers.put("component", "Android");
        headers.put("device", Build.MODEL);
        headers.put("platForm", "olinking");
        headers.put("clientType", "2");
        headers.put("build", String.valueOf(90));
        headers.put("version", "3.3.7");
        try {
            // Debug is on for every channel except exactly "release". A null channel also counts
            // as debug, because "release".equals(null) is false.
            boolean isDebug = !("release".equals(UrlConstants.channelString));
            HttpHelper.init(getApplication(), headers,null,isDebug);
        } catch (Exception e) {
            LogUtils.e("ApplicationLifeCycle：init okhttp error", e.toString());
        }
        // Runs after HttpHelper.init, so Glide's GlideUrl image loads go through whichever client
        // OkGo holds at that point, replacing the previous loader.
        Glide.get(getApplication()).getRegistry().replace(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.Factory(OkGo.getInstance().getOkHttpClient()));
        ToastUtils.showToast(getApplicationContext(), "保存成功");
        finish();
    }
}
