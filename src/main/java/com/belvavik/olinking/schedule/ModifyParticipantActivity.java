/*
 * Shows a schedule's participants in a four-column grid. In modify mode it lets the user remove
 * participants or pick more through PersonSelectorActivity, then hands the changes back to the
 * starting activity. initData stores the starting ids as a comma-joined string and keeps cloned
 * copies of the participants. Removed people collect in deleteEmps. PersonPicker is a shared
 * singleton that carries picks to and from the selector, so this screen clears it before filling
 * it and again after the selector is cancelled or a result is returned. On back, the current ids
 * are compared with the original ids to decide whether to return a result.
 */
package com.belvavik.olinking.schedule;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.PickBean;
import com.belvavik.olinking.bean.SchedulePerson;
import com.belvavik.olinking.contact.impl.ContactsInfoActivity;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.main.PersonSelectorActivity;
import com.belvavik.olinking.schedule.adapter.ScheduleParticipantAdapter;
import com.belvavik.olinking.utils.PersonPicker;

import java.util.ArrayList;
import java.util.List;

public class ModifyParticipantActivity extends AbstractBaseActivity implements ScheduleParticipantAdapter.OnParticipantRemoveListener, ScheduleParticipantAdapter.OnPortraitClickListener {
    /**
     * Request code used by start; the caller matches its onActivityResult against it.
     */
    public static final int REQUEST_CODE_MODIFY_PARTICIPANT = 257;

    @BindView(R.id.title_modify_participant)
    TitleView mTtitle;
    @BindView(R.id.rv_schedule_participants)
    RecyclerView mRecyclerView;

    /**
     * Cloned copies of the starting participants. onParticipantRemove uses this list to decide
     * whether a removed person belongs in deleteEmps.
     */
    private List<SchedulePerson> participants = new ArrayList<>();
    //删除的参与者
    private List<SchedulePerson> deleteEmps = new ArrayList<>();

    private ScheduleParticipantAdapter mAdapter;

    private boolean isModifyModel;

    //原参与者emp_id
    private String originIds;
    private String newIds;
    private String delIds;

    /**
     * 编辑参与者
     *
     * @param activity        需要返回编辑结果的Activity
     * @param participants    参与者
     * @param isModifyModel   是否是编辑模式
     */
    public static void start(Activity activity, ArrayList<SchedulePerson> participants, boolean isModifyModel) {
        // The participants go as a Serializable extra, which initData reads back and casts to a
        // list.
        Intent it = new Intent(activity, ModifyParticipantActivity.class);
        it.putExtra("participants", participants);
        it.putExtra("isModifyModel", isModifyModel);
        activity.startActivityForResult(it, REQUEST_CODE_MODIFY_PARTICIPANT);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_modify_participant);
    }

    @Override
    public void initData() {
        //参与者列表
        List<SchedulePerson> participants
                = (List<SchedulePerson>) getIntent().getSerializableExtra("participants");
        //是否是编辑
        isModifyModel = getIntent().getBooleanExtra("isModifyModel", false);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mAdapter = new ScheduleParticipantAdapter(this, isModifyModel);
        mAdapter.setOnParticipantRemoveListener(this);
        mAdapter.setOnPortraitClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        // The adapter gets the list from the intent, while the field this.participants gets clones
        // below, so entries in the two lists are separate objects.
        mAdapter.setData(participants);
        StringBuilder sb = new StringBuilder();

        if (participants != null && !participants.isEmpty()) {
            for (SchedulePerson participant : participants) {
                sb.append(participant.getScheduleUser());
                sb.append(',');
                try {
                    this.participants.add(participant.clone());
                } catch (CloneNotSupportedException e) {
                    // A person whose clone fails is left out of the snapshot but still appears in
                    // the adapter.
                    e.printStackTrace();
                }
            }
            originIds = sb.toString();
            if (!TextUtils.isEmpty(originIds)) {
                // Drops the trailing comma; for example, users a and b give "a,b," and then "a,b".
                // If the intent list is null or empty, originIds stays null, and going back then
                // always returns a result.
                originIds = originIds.substring(0, originIds.lastIndexOf(','));
            }
        }

        if(!isModifyModel){
            // Outside modify mode the right title text is cleared and no click listener is set, so
            // the selector cannot be opened.
            mTtitle.setRightText("");
        }else{
            mTtitle.setTvRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //把当前参与者信息保存
                    //后续根据PersonPicker进行筛选找到需要勾选的人
                    //点击编辑参与者需要把当前参与者id添加到PersonPicker中（返回是获取参与者id）
                    if (mAdapter.getDatas() != null && mAdapter.getDatas().size() > 0) {
                        // Resets the shared picker and preloads it with the current participants
                        // so the selector starts with them selected. The signed-in user, matched
                        // by empId, is skipped.
                        PersonPicker.getInstance().clearData();
                        for (SchedulePerson participant : mAdapter.getDatas()) {
                            if(participant.getScheduleUser().equals(GlobalInfoOA.getInstance().getEmpId())){
                                continue;
                            }
                            PickBean mPickBean = new PickBean();
                            mPickBean.setUserId(participant.getScheduleUser());
                            mPickBean.setEmpId(participant.getScheduleUser());
                            mPickBean.setName(participant.getsName());
                            mPickBean.setAvatar(participant.getPersonIcon());
                            mPickBean.setCompanyId(participant.getCompanyId());
                            mPickBean.setSize(1);
                            PersonPicker.getInstance().addData(mPickBean);
                        }
                    }

                    // The selector's result is handled in onActivityResult under PersonSelectorActivity.SEARCH_CODE.
                    PersonSelectorActivity.start(ModifyParticipantActivity.this, 0, 0,false, 0, false,"");
                }
            });
        }
    }

    @Override
    public void onParticipantRemove(SchedulePerson participant) {
        // The removal runs only when the popup calls this listener. A person from the starting
        // snapshot is also moved into deleteEmps; a person added through the selector is just
        // dropped from the adapter.
        super.showSimplePopWindow(getString(R.string.tips_confirm_delete_person), "",
                new String[]{getString(R.string.common_cancel), getString(R.string.common_confirm)},
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAdapter.removeData(participant);
                        if (participants.contains(participant)) {
                            participants.remove(participant);
                            deleteEmps.add(participant);
                        }
                    }
                }
        );
    }

    @Override
    public void onPortraitClick(View view, SchedulePerson mChatPersonBean) {
        //到名片界面
        ContactsInfoActivity.invoke(this, mChatPersonBean.getUserId(),
                mChatPersonBean.getsName(),mChatPersonBean.getPersonIcon());
    }

    @Override
    public void onBackPressed() {
        String curIds = getIds(mAdapter.getDatas());
        // Leaves without a result only when the current ids equal the non-empty original string in
        // the same order; "a,b" against "b,a" counts as changed. Otherwise the deleted ids, the
        // current ids and the names go back with RESULT_OK.
        if (!TextUtils.isEmpty(originIds) && originIds.equals(curIds)) {
            finish();
        } else {
            Intent mIntent = new Intent();
            mIntent.putExtra("delIds", getIds(deleteEmps));
            mIntent.putExtra("scheduleUser", curIds);
            mIntent.putExtra("names", mAdapter.getScheduleNames());
            // Clears the shared picker so the next selector session starts empty.
            PersonPicker.getInstance().clearData();
            setResult(RESULT_OK, mIntent);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);

        if(requestCode == PersonSelectorActivity.SEARCH_CODE && resultCode == Activity.RESULT_CANCELED){
            // Cancelling the selector discards the picks preloaded into the shared picker.
            PersonPicker.getInstance().clearData();
        }
        if(requestCode == PersonSelectorActivity.SEARCH_CODE && resultCode == Activity.RESULT_OK){
            // Each pick becomes a new SchedulePerson whose scheduleUser is taken from empId. A
            // picked person already in deleteEmps is taken out of it, since contains and remove
            // rely on SchedulePerson's equals.
            List<PickBean> beans = PersonPicker.getInstance().getPickedList();
            List<SchedulePerson> schedulePersons = new ArrayList<>();
            if(beans != null && beans.size() >0){
                for (PickBean bean : beans) {
                    SchedulePerson mSchedulePerson = new SchedulePerson();
                    mSchedulePerson.setScheduleUser(bean.getEmpId());
                    mSchedulePerson.setsName(bean.getName());
                    mSchedulePerson.setPersonIcon(bean.getAvatar());
                    schedulePersons.add(mSchedulePerson);

                    if(deleteEmps.contains(mSchedulePerson)){
                        deleteEmps.remove(mSchedulePerson);
                    }
                }
            }
            //旧数据中查找newList不包含的数据，放入deleteEmps中
            compareList(mAdapter.getDatas(),schedulePersons);
            // compareList runs before addData, so it compares against the adapter list as it stood
            // before the picks are added. Old entries that were not picked again are recorded in
            // deleteEmps.
            mAdapter.addData(schedulePersons);
        }
    }

    /**
     * Adds to deleteEmps each oldList entry that newList does not contain according to equals;
     * newList is only read.
     */
    private void compareList(List<SchedulePerson> oldList,List<SchedulePerson> newList){
        for (SchedulePerson schedulePerson : oldList) {
            if(!newList.contains(schedulePerson)){
                deleteEmps.add(schedulePerson);
            }
        }
    }

    /**
     * 获取当前参与者ID
     *
     * @param datas 当前数据集
     * @return 格式：a,b,c
     */
    private String getIds(List<SchedulePerson> datas) {
        String ids = null;
        // Returns null for a null or empty list, and also when every entry is null. Null entries
        // are skipped; for example, [a, null, b] gives "a,b".
        if (datas != null && !datas.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (SchedulePerson participant : datas) {
                if (participant != null) {
                    sb.append(participant.getScheduleUser());
                    sb.append(',');
                }
            }
            ids = sb.toString();
            if (!TextUtils.isEmpty(ids)) {
                ids = ids.substring(0, ids.lastIndexOf(','));
            } else {
                ids = null;
            }
        }
        return ids;
    }


}
