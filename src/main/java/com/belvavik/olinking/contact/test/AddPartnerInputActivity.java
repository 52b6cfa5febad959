/*
 * Collects one line of text and sends it, with a company id, partner name and partner type taken
 * from the launching intent, as a request to add a partner. start packs those values as extras,
 * and initData reads them back through getBundleValues before it uses the title and hint. initData
 * also wires the title bar so that its right-hand text sends the request. The request runs on a
 * new thread and its reply is handled on the main thread. On success the screen sets a result code
 * derived from its class and finishes; any other outcome shows a toast and keeps the screen open.
 */
package com.belvavik.olinking.contact.test;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.constants.ResultCodeCnsts;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.dao.impl.ContactsDao;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AddPartnerInputActivity extends AbstractBaseActivity {

    @BindView(R.id.title)
    TitleView titleView;
    @BindView(R.id.et_input)
    EditText etInput;

    private String mTitle, mHint, mCompanyId, mPartnerName;
    private int mPartnerType;

    /**
     * Launches for a result, so the requestCode given here comes back to the caller's
     * onActivityResult; ContactPartnerMainActivity only acts when it equals
     * RequestCodeCnsts.ACTIVITY(AddPartnerInputActivity.class).
     */
    public static void start(Activity context, String title, String hint, String companyId, String partnerName, int partnerType, int requestCode) {
        Intent intent = new Intent(context, AddPartnerInputActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("hint", hint);
        intent.putExtra("companyId", companyId);
        intent.putExtra("partnerName", partnerName);
        intent.putExtra("partnerType", partnerType);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_input);
    }

    @Override
    public void initData() {
        // Must run first, because mTitle and mHint, used below, are only filled by this call.
        getBundleValues();
        addActionEvent("添加", 4);

        titleView.setTitleText(mTitle);

        titleView.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        titleView.setTvRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addActionEvent("保存", 5);
                // Each tap sends a fresh request with whatever the field holds at that moment,
                // including an empty string.
                new ContactsDao().addPartner(mCompanyId, mPartnerName, mPartnerType, etInput.getText().toString())
                        .subscribeOn(Schedulers.newThread()).doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResponseObject>() {
                    @Override
                    public void call(ResponseObject responseObject) {
                        // Because of observeOn, this callback runs on the main thread, so the
                        // toast, setResult and finish below run on the UI thread.
                        if (responseObject != null) {
                            // Only the code "000000" counts as success. The result code set here
                            // is the value ContactPartnerMainActivity compares against when
                            // deciding whether to pop its current fragment on return.
                            if ("000000".equals(responseObject.getCode())) {
                                ToastUtils.showToast(AddPartnerInputActivity.this, getString(R.string.request_send));
                                setResult(ResultCodeCnsts.ACTIVITY(AddPartnerInputActivity.class));
                                finish();
                            } else {
                                if ("E04008".equals(responseObject.getCode())) {
                                    // Expects getData() to hold text that Integer.valueOf can
                                    // parse; that number is formatted into the E04008 message.
                                    ToastUtils.showToast(AddPartnerInputActivity.this, getString(R.string.E04008, Integer.valueOf(responseObject.getData().toString())));
                                } else
                                    showFailureMsg(responseObject.getCode());
                                // The result is set to cancelled here, so the caller does not treat
                                // the add as done once this screen is later closed; it stays open
                                // now.
                                setResult(RESULT_CANCELED);
                            }
                        } else {
                            // A null response only shows a toast, leaves the result code as it was
                            // and keeps the screen open.
                            ToastUtils.showToast(AddPartnerInputActivity.this, getString(R.string.fail_to_add_partner));
                        }
                    }

                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // In RxJava 1, an exception thrown by the onNext action above is also
                        // routed here, so it too ends as this toast.
                        ToastUtils.showToast(AddPartnerInputActivity.this, getString(R.string.fail_to_add_partner));
                    }
                });
            }
        });

        etInput.setHint(mHint);
    }

    private void getBundleValues() {
        mTitle = getIntent().getStringExtra("title");
        mHint = getIntent().getStringExtra("hint");
        mCompanyId = getIntent().getStringExtra("companyId");
        mPartnerName = getIntent().getStringExtra("partnerName");
        // A missing string extra comes back null, and a missing partnerType becomes 0.
        mPartnerType = getIntent().getIntExtra("partnerType", 0);
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, and the event is recorded after it.
        super.onBackPressed();
        addActionEvent("返回", 5);
    }
}
