/*
 * Lists companies with their seal devices, received from the caller as a serializable "list"
 * extra, and opens MySealDeviceActivity for the company tapped. Before opening it, the seal SDK is
 * initialised again with that company's and employee's ids. The chosen entry and its index are
 * remembered, so that a LIST_CODE result can rewrite that entry's status code and device list in
 * place and refresh the adapter. Only the index is saved in instance state; on restore the entry
 * is fetched from mlist again.
 */
package com.belvavik.olinking.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvavik.jcsealsdk.SealManager;
import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.SealDevice;
import com.belvavik.olinking.bean.vo.ComSealDeviceVo;
import com.belvavik.olinking.core.ApiUtils;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.DividerItemDecoration;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.user.adapter.CompanySealDeviceAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyComSealDeviceActivity extends AbstractBaseActivity implements CompanySealDeviceAdapter.OnCompanyDeviceClickListener {
    @BindView(R.id.title_com_seal_device)
    TitleView mTitle;
    @BindView(R.id.rv_company_seal_device)
    RecyclerView mRecyclerView;
    private CompanySealDeviceAdapter mAdapter;
    /**
     * Filled from the intent extra in initData and edited in place when the device screen returns;
     * null if the caller passed no list.
     */
    private List<ComSealDeviceVo> mlist;
    private ArrayList<SealDevice> deviceList = null;
    private ComSealDeviceVo comSealDeviceVoJump = null;
    private int jumpIndex;//记录跳转的位置
    private int visibleFlag = 0;//记录显示标记（初始为0）

    @Override
    public void initView() {
        setContentView(R.layout.activity_my_company_seal_device);
    }

    //跳转到本页面，并传递公司设备列表
    public static void start(Context context, ArrayList<ComSealDeviceVo> list) {
        // The key "list" must match the one initData reads back with getSerializableExtra.
        Intent intent = new Intent(context, MyComSealDeviceActivity.class);
        intent.putExtra("list", list);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        mAdapter = new CompanySealDeviceAdapter(this);
        mAdapter.setOnCompanyDeviceClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        mRecyclerView.setAdapter(mAdapter);
        // The adapter receives this same list object, so later edits to mlist followed by
        // notifyDataSetChanged show up in the rows.
        mlist = (ArrayList<ComSealDeviceVo>) getIntent().getSerializableExtra("list");
        mAdapter.setData(mlist);
    }

    //跳转到我的设备列表，传递设备列表、显示标记和当前公司的信息
    @Override
    public void onCompanyDeviceClick(String companyId, String employeeId, int flag, int position) {
        // Without a list there is no entry for position, so the click does nothing and the SDK is
        // not initialised.
        if (mlist == null || mlist.isEmpty()) return;

        // The tapped company and employee are stored globally as temporary ids, apart from the
        // logged-in company.
        GlobalInfoOA.getInstance().setTempCompanyId(companyId);
        GlobalInfoOA.getInstance().setTempEmpId(employeeId);

        //sdk重新初始化
        String sdk_domain = ApiUtils.getInstance().getSealDomain();
        String sdk_id = ApiUtils.getInstance().getSealId();
        String sdk_key = ApiUtils.getInstance().getSealKey();
        String comId = companyId;//公司的id
        String empId = employeeId;
        String loginNo = GlobalInfoOA.getInstance().getUserPhone();//登录名
        // isRelease is true only when the channel string equals "release" exactly.
        boolean isRelease = ApiUtils.getInstance().getChannel().equals("release");
        String deviceId = GlobalInfoOA.getInstance().getDeviceId();//设备唯一标识
        // The SDK is initialised before the device screen starts, so that screen works against the
        // tapped company.
        SealManager.getInstance().init(getApplicationContext(), sdk_domain, sdk_id, sdk_key, comId, empId, loginNo, isRelease, deviceId);
        // The entry and its index are kept so onActivityResult can put the updated entry back at
        // the same position.
        comSealDeviceVoJump = mlist.get(position);
        jumpIndex = position;
        deviceList = mlist.get(position).getDeviceList();
        visibleFlag = flag;
        MySealDeviceActivity.start(this, deviceList, mlist.get(position), flag);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The index is saved only after a click has chosen an entry; otherwise no key is written
        // and restore leaves the state alone.
        if (comSealDeviceVoJump != null) {
            outState.putInt("jumpIndex", jumpIndex);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState.containsKey("jumpIndex")) {
            jumpIndex = savedInstanceState.getInt("jumpIndex");
            // mlist.get needs mlist already set and the saved index still within it.
            comSealDeviceVoJump = mlist.get(jumpIndex);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MySealDeviceActivity.LIST_CODE) {
            if (resultCode == RESULT_OK && data.getSerializableExtra("list") != null) {//接收新的列表
                deviceList = (ArrayList<SealDevice>) data.getSerializableExtra("list");
                visibleFlag = data.getIntExtra("flag", 0);//更新显示标记
                //根据返回的标记更新公司的状态码
                if (visibleFlag == 0) {
                    comSealDeviceVoJump.setCode("014003");
                } else if (visibleFlag == 1) {
                    comSealDeviceVoJump.setCode("014004");
                } else if (visibleFlag == 3) {
                    comSealDeviceVoJump.setCode("E14002");
                } else {
                    comSealDeviceVoJump.setCode(visibleFlag + "");
                }
                comSealDeviceVoJump.setDeviceList(deviceList);
                // Removing and then adding at the same index swaps the entry without moving the
                // rows after it.
                mlist.remove(jumpIndex);
                mlist.add(jumpIndex, comSealDeviceVoJump);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

}
