/*
 * Shows one paged list of approval forms, selected by the integer type argument, and runs batch
 * pass or reject on the rows the user selects. The fragment asks ApprovalListPresenter for pages
 * of 20 rows, and the presenter answers through the view callbacks such as showApprovalFormList
 * and onLoadApprovalCompalete. The isLoading flag makes every list request path skip while a
 * request is already running. A batch runs as a chain: authorization check, opinion dialog,
 * SealCheckPresenter seal check, then either SealManager signing or password or fingerprint
 * verification, ending in onBatchApprovalEvent and showBatchApprovalResult. After a batch, an OK
 * result from a detail or draft screen, or a global refresh flag seen in onResume, the list
 * reloads every loaded page in one request and scrolls back to where the user was.
 */
package com.belvavik.olinking.application.mobileapproval.impl;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.utils.SystemUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.jcsealsdk.IOnSealResult;
import com.belvavik.jcsealsdk.SPUtils;
import com.belvavik.jcsealsdk.SealManager;
import com.belvavik.jcsealsdk.Utils.Cancellation;
import com.belvavik.jcsealsdk.Utils.FingerprintIdentify;
import com.belvavik.jcsealsdk.bean.SignContent;
import com.belvavik.jcsealsdk.view.PasswordKeyboardView;
import com.belvavik.jcsealsdk.view.SealPswView;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.mobileapproval.adapter.ApprovalDiff;
import com.belvavik.olinking.application.mobileapproval.adapter.ApprovalListAdapter;
import com.belvavik.olinking.application.mobileapproval.iview.IApprovalListView;
import com.belvavik.olinking.application.mobileapproval.iview.ISealCheckView;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.ApprovalForm;
import com.belvavik.olinking.bean.ErrorFormBean;
import com.belvavik.olinking.bean.SealDataBean;
import com.belvavik.olinking.bean.vo.ApprovalFormVo;
import com.belvavik.olinking.bean.vo.ApprovalReadCountBean;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.core.GreenDaoHelper;
import com.belvavik.olinking.customerview.LoadingDialogs;
import com.belvavik.olinking.customerview.PopupWindows;
import com.belvavik.olinking.customerview.layout.footer.ClassicsFooter;
import com.belvavik.olinking.customerview.layout.header.MaterialHeader;
import com.belvavik.olinking.databinding.DialogCheckFingerPrintBinding;
import com.belvavik.olinking.databinding.FragmentApprovalListBinding;
import com.belvavik.olinking.greendao.ModuleDao;
import com.belvavik.olinking.presenter.ApprovalListPresenter;
import com.belvavik.olinking.presenter.SealCheckPresenter;
import com.belvavik.olinking.utils.ActivityManagers;
import com.belvavik.olinking.utils.NetWorkTypeUtils;
import com.belvavik.olinking.utils.TrackerUtils;
import com.belvavik.olinking.utils.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Implements three callback interfaces: list and batch results from ApprovalListPresenter, row
 * clicks from ApprovalListAdapter, and seal readiness from SealCheckPresenter. This lets a single
 * instance receive every step of the batch flow and keep the shared state that flow needs.
 */
public class ApprovalListFragment extends Fragment implements IApprovalListView
        , ApprovalListAdapter.OnApprovalItemClickListener, ISealCheckView {

    FragmentApprovalListBinding binding;
    MobileApprovalActivity mActivity;
    ApprovalListAdapter mAdapter;
    WrapContentLinearLayoutManager layoutManager;
    Dialog sealSignDialog;
    /**
     * Adapter position to scroll back to after an in-place reload. 0 means no scroll restore, and
     * pull-to-refresh and the initial load set it to 0.
     */
    int lastPosition;
    /**
     * Comma-terminated ids collected in showSaveSealDataResult. The signing result string is
     * appended to it before the whole string is sent with the batch.
     */
    private StringBuilder mSignIdsBuilder;
    private ApprovalListPresenter mPresenter;
    private SealCheckPresenter mSealPresenter;
    /**
     * List kind from the arguments. It chooses the empty-state tips, which unread counter applies,
     * and how onStatusChange maps filter indexes.
     */
    private int mType;
    /**
     * Local copies of the server unread counts, so a successful mark-as-read can decrement them
     * without another request.
     */
    private int mUnreadCount;
    private int mCCMeUnreadCount;
    /**
     * Status filter sent with every list request. An empty string means no filter.
     */
    private String mCondition;
    private Dialog mInputOpinionDialog;
    private Dialog mInputPasswordDialog;
    DialogCheckFingerPrintBinding fingerPrintBinding;

    /**
     * Handle for the running fingerprint identification. A new one is created for every attempt,
     * and it is cancelled when the user switches to password or the fragment is destroyed.
     */
    Cancellation cancellationSignal;
    /**
     * 1 for batch pass and 0 for batch reject. The two batch buttons set it, and every later step
     * reads it, including the default phrase in the opinion dialog.
     */
    private int batchFlag;

    /**
     * Lets the first onResume after creation skip the unread-count request, because onViewCreated
     * has just loaded the list.
     */
    private boolean isFirstLoadData = true;

    private String name;
    private String icon;
    private String appId;
    private String ionicKey;
    private String ionicUrl;
    private com.belvavik.olinking.bean.Module localModule;

    int currentPage;
    /**
     * Number of 20-row pages loaded so far. Load-more requests offset page * 20 and then
     * increments it. In-place reloads request page * 20 rows starting at offset 0.
     */
    int page = 1;
    /**
     * Last list handed to the adapter. It is replaced by a new instance before each submitList and
     * is not mutated in place.
     */
    List<ApprovalForm> dataList;
    /**
     * Selected form ids joined by commas with no trailing comma, for example "a,b,c".
     */
    private String selectedIds;
    private String mOpinion;
    /**
     * True from the moment a list request is sent until onLoadApprovalCompalete or a no-network
     * branch clears it. Every list request path checks it first.
     */
    private boolean isLoading;
    /**
     * Request code used both when calling SealManager.sealSign and when recognising that result in
     * onActivityResult.
     */
    public static final int RQC_SEAL_SIGN = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with the fragment's own inflater and no parent. getRootView of a view with no
        // parent is the view itself, so the binding root is returned.
        binding = FragmentApprovalListBinding.inflate(this.getLayoutInflater());
        return binding.getRoot().getRootView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast ties this fragment to MobileApprovalActivity, whose setUnreadCount,
        // setTitleRihtText and onChangeEditModel it calls later.
        mActivity = (MobileApprovalActivity) requireActivity();
        // Arguments must be set before the view is created; every value below is read from them.
        name = getArguments().getString("name");
        icon = getArguments().getString("icon");
        appId = getArguments().getString("appId");
        // Null becomes empty so the module query below concatenates "" with the company id instead
        // of "null".
        if (appId == null) {
            appId = "";
        }
        ionicKey = getArguments().getString("ionicKey");
        ionicUrl = getArguments().getString("ionicUrl");
        mType = getArguments().getInt("type");
        mPresenter = new ApprovalListPresenter(this);
        binding.emptyView.ivEmptyIcon.setVisibility(View.VISIBLE);
        // Tips are set before any data arrives, so the empty view already shows the right text for
        // this type if the first load comes back empty.
        setNullTips();
        mAdapter = new ApprovalListAdapter(mActivity, mType, new ApprovalDiff());
        layoutManager = new WrapContentLinearLayoutManager(mActivity, RecyclerView.VERTICAL, false);
        binding.multifunctionRecyclerView.setLayoutManager(layoutManager);
        binding.multifunctionRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnApprovalItemClickListener(this);
        // Tapping the empty view takes the same path as pulling down, because autoRefresh fires
        // the refresh listener below.
        binding.emptyView.getRoot().setOnClickListener(v -> {
            showLoading("");
            binding.srlApprovalForm.autoRefresh();
        });
        //初始化SmartRefreshLayout数据
        binding.srlApprovalForm.setEnablePureScrollMode(false);
        binding.srlApprovalForm.setRefreshHeader(new MaterialHeader(mActivity));
        binding.srlApprovalForm.setRefreshFooter(new ClassicsFooter(mActivity));
        // Pull-to-refresh reloads from scratch: page goes back to 1, and the request is offset 0,
        // 20 rows, loadType 0 so the list is replaced. lastPosition is 0, so there is no scroll
        // restore.
        binding.srlApprovalForm.setOnRefreshListener(refreshLayout -> {
            if (NetWorkTypeUtils.isNetworkAvailable(mActivity)) {
                // A pull while a request is running sends nothing new.
                if (!isLoading) {
                    if (mPresenter != null) {
                        showLoading("");
                        page = 1;
                        isLoading = true;
                        lastPosition = 0;
                        mPresenter.getApprovalFormList(0, mType, null, 0, 20, mCondition);
                    }
                }
            } else {
                // Without network, an empty list shows the no-network text in the empty view. A
                // non-empty list keeps its rows and shows a toast instead.
                dismissLoading();
                isLoading = false;
                if (mAdapter.getItemCount() == 0) {
                    binding.emptyView.getRoot().setVisibility(View.VISIBLE);
                    binding.emptyView.tvEmptyText.setText(mActivity.getString(R.string.error_no_net_work));
                } else {
                    binding.emptyView.getRoot().setVisibility(View.GONE);
                    ToastUtils.showToast(mActivity.getApplicationContext(), mActivity.getString(R.string.error_no_net_work));
                }
            }
        });

        // Appends the next page. With page 1 the request is offset 20, 20 rows, loadType 1, and
        // page becomes 2; the following load-more asks for offset 40.
        binding.srlApprovalForm.setOnLoadMoreListener(refreshLayout -> {
            if (NetWorkTypeUtils.isNetworkAvailable(mActivity)) {
                if (!isLoading) {
                    if (mPresenter != null) {
                        showLoading("");
                        isLoading = true;
                        mPresenter.getApprovalFormList(1, mType, null, page * 20, 20, mCondition);
                        // Incremented as soon as the request is sent, not when it succeeds.
                        page++;
                    }
                }
            } else {
                dismissLoading();
                isLoading = false;
                if (mAdapter.getItemCount() == 0) {
                    binding.emptyView.getRoot().setVisibility(View.VISIBLE);
                    binding.emptyView.tvEmptyText.setText(mActivity.getString(R.string.error_no_net_work));
                } else {
                    binding.emptyView.getRoot().setVisibility(View.GONE);
                    ToastUtils.showToast(mActivity.getApplicationContext(), mActivity.getString(R.string.error_no_net_work));
                }
            }
        });
        //设置批量通过
        binding.btnBatchPass.setOnClickListener(v -> {
            // Each batch button only records the direction and asks the presenter for
            // authorization. The flow continues in authorizationAction when the answer carries the
            // same mark.
            batchFlag = 1;
            mPresenter.checkAuthorization("120102", "1");
        });
        //设置批量不通过
        binding.btnBatchNoPass.setOnClickListener(v -> {
            batchFlag = 0;
            mPresenter.checkAuthorization("120102", "1");
        });

        // Initial load, using the same parameters as a pull-to-refresh.
        if (NetWorkTypeUtils.isNetworkAvailable(mActivity)) {
            showLoading("");
            page = 1;
            isLoading = true;
            lastPosition = 0;
            mPresenter.getApprovalFormList(0, mType, null, 0, 20, mCondition);
        } else {
            dismissLoading();
            isLoading = false;
            binding.emptyView.getRoot().setVisibility(View.VISIBLE);
            binding.emptyView.tvEmptyText.setText(mActivity.getString(R.string.error_no_net_work));
        }

        // Clears the global refresh flag so the onResume that follows creation does not load the
        // list a second time.
        GlobalInfoOA.getInstance().setRefreshListData(false);
        //获取本地的单个module的数据
        localModule = GreenDaoHelper.getDaoSession().getModuleDao().queryBuilder()
                .where(ModuleDao.Properties.AppId.eq(appId + GlobalInfoOA.getInstance().getCompanyId()))
                .unique();
    }

    /**
     * Picks the empty-state icon and text from mType. Types 0, 1 and 2 each have their own pair;
     * any other value, including 3, uses the cc pair.
     */
    private void setNullTips() {
        if (mType == 0) {
            binding.emptyView.ivEmptyIcon.setImageResource(R.mipmap.icon_empty_tobe_list);
            binding.emptyView.tvEmptyText.setText(R.string.string_empty_tobe_list);
        } else if (mType == 1) {
            binding.emptyView.ivEmptyIcon.setImageResource(R.mipmap.icon_empty_done_list);
            binding.emptyView.tvEmptyText.setText(R.string.string_empty_done_list);
        } else if (mType == 2) {
            binding.emptyView.ivEmptyIcon.setImageResource(R.mipmap.icon_empty_my_start_list);
            binding.emptyView.tvEmptyText.setText(R.string.string_empty_start_list);
        } else {
            binding.emptyView.ivEmptyIcon.setImageResource(R.mipmap.icon_empty_cc_list);
            binding.emptyView.tvEmptyText.setText(R.string.string_empty_cc_list);
        }
    }

    /**
     * Called from outside when this list becomes the visible page. It leaves batch mode, clears
     * the status filter and reloads every loaded page in place. For example, with page 3 and the
     * last visible row at 42, it requests 60 rows from offset 0 and later scrolls back to 42.
     */
    public void pageSelect() {
        exitBatchMode();
        mCondition = "";
        // Before onViewCreated has run there is no presenter, so the call does nothing.
        if (mPresenter != null) {
            if (NetWorkTypeUtils.isNetworkAvailable(mActivity)) {
                if (!isLoading) {
                    if (mPresenter != null) {
                        showLoading("");
                        isLoading = true;
                        // Captured before the request so showApprovalFormList can scroll back once
                        // the replacement list arrives.
                        lastPosition = layoutManager.findLastVisibleItemPosition();
                        mPresenter.getApprovalFormList(0, mType, null, 0, page * 20, mCondition);
                    }
                }
            } else {
                dismissLoading();
                isLoading = false;
                if (mAdapter.getItemCount() == 0) {
                    binding.emptyView.getRoot().setVisibility(View.VISIBLE);
                    binding.emptyView.tvEmptyText.setText(mActivity.getString(R.string.error_no_net_work));
                } else {
                    binding.emptyView.getRoot().setVisibility(View.GONE);
                    ToastUtils.showToast(mActivity.getApplicationContext(), mActivity.getString(R.string.error_no_net_work));
                }
            }
        }
    }

    @Override
    public void onShowApprovalProgress() {
        showLoading("");
    }

    @Override
    public void showApprovalFormList(boolean result, int loadType, ApprovalFormVo vo, boolean isTop) {
        currentPage = vo.getCunrrentPage();
        if (loadType == 0) {
            // Missing or empty rows reset to an empty list and reapply the type's tips, because a
            // no-network message may have replaced the empty text.
            if (vo.getRows() == null || vo.getRows().isEmpty()) {
                dataList = new ArrayList<>();
                setNullTips();
                binding.emptyView.getRoot().setVisibility(View.VISIBLE);
            } else {
                //数据源引用赋值
                dataList = new ArrayList<>(vo.getRows());
                binding.emptyView.getRoot().setVisibility(View.GONE);
            }
            mAdapter.submitList(dataList);
            // The scroll restore runs 500 ms later and is skipped when lastPosition is 0. For
            // example, lastPosition 45 with 30 rows scrolls to 29, and lastPosition 12 with 30
            // rows scrolls to 12.
            new Handler().postDelayed(() -> {
                if (lastPosition != 0) {
                    if (dataList.size() < lastPosition) {
                        binding.multifunctionRecyclerView.scrollToPosition(dataList.size() - 1);
                    } else {
                        binding.multifunctionRecyclerView.scrollToPosition(lastPosition);
                    }
                }
            }, 500);
        } else {
            // On append the empty view is always hidden. An empty page leaves dataList and the
            // adapter untouched.
            binding.emptyView.getRoot().setVisibility(View.GONE);
            if (vo.getRows() != null && !vo.getRows().isEmpty()) {
                // Copies before adding so the adapter receives a new list instance rather than the
                // one it already holds.
                List<ApprovalForm> tempList = new ArrayList<>(dataList);
                tempList.addAll(vo.getRows());
                dataList = tempList;
                mAdapter.submitList(dataList);
            }
        }
    }

    @Override
    public void showApprovalUnreadCount(ApprovalReadCountBean vo) {
        mUnreadCount = vo.getUndoCount();
        mCCMeUnreadCount = vo.getMyccCount();

        if (mType == 0) {
            mActivity.setUnreadCount(mType, mUnreadCount);
        } else if (mType == 3) {
            mActivity.setUnreadCount(mType, mCCMeUnreadCount);
        }
    }

    /**
     * failCount is shown in the approval_failed_count text. The
     * dialog is attached to the top activity and is skipped when there is none.
     */
    public void showUpdateDialog(int failCount, String msg) {
        Activity activity = ActivityManagers.getTop();
        if (activity == null) {
            return;
        }
        Dialog dialog = new Dialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_approval_result, null);
        // The count is converted to a string and formatted into the resource's placeholder.
        String failCountText = String.format(mActivity.getString(R.string.approval_failed_count), failCount + "");
        ((TextView) view.findViewById(R.id.tv_approval_failed_count)).setText(failCountText);
        ((TextView) view.findViewById(R.id.tv_approval_failed_content)).setText(msg);
        Button mBtnCopy = view.findViewById(R.id.tv_copy_failed_message);
        TextView mClose = view.findViewById(R.id.tv_close);
        // Copy puts the full failure text on the clipboard, confirms with a toast, and closes the
        // dialog.
        mBtnCopy.setOnClickListener(v -> {
            ClipboardManager clipboardManager = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", msg);
            clipboardManager.setPrimaryClip(clipData);
            ToastUtils.showToast(getContext(), getString(R.string.copy_seccess));
            dialog.dismiss();
        });
        mClose.setOnClickListener(v -> dialog.dismiss());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view, params);
        // A tap outside the dialog does not close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dialog.cancel();
            }
        });
        dialog.show();

    }

    public void closeMenu() {
        // Closes any row menu left open in the list view.
        binding.multifunctionRecyclerView.closeMenu();
    }

    @Override
    public void showChangeUnreadStatusResult(ResponseObject response, String id) {
        if (response.isSuccessfully()) {
            //减去一条未读数据
            if (mType == 0) {
                mActivity.setUnreadCount(mType, --mUnreadCount);
            } else if (mType == 3) {
                mActivity.setUnreadCount(mType, --mCCMeUnreadCount);
            }
        } else {
            showFailureMsg(response.getCode());
        }
    }

    @Override
    public void showChangeFocusStatusResult(ResponseObject response, String id) {
        if (!response.isSuccessfully()) {
            showFailureMsg(response.getCode());
        }
    }

    @Override
    public void showChangeMarkStatusResult(ResponseObject response, String id, int status) {
        if (!response.isSuccessfully()) {
            showFailureMsg(response.getCode());
        }
    }


    @Override
    public void showSaveSealDataResult(List<SealDataBean> list) {
        // No seal data means none of the selected forms can be batch-processed, so the flow stops
        // here and batch mode ends.
        if (list == null || list.isEmpty()) {
            ToastUtils.showToast(mActivity.getApplicationContext(), getString(R.string.string_selected_form_can_not_batch_operate));
            exitBatchMode();
            return;
        }

        // A new builder is created for each batch, so ids from an earlier batch are never carried
        // over.
        mSignIdsBuilder = new StringBuilder();
        ArrayList<SignContent> contents = new ArrayList<>();
        for (SealDataBean sealDataBean : list) {
            if (sealDataBean.getState() == 0) {
                SignContent content = new SignContent();
                content.setId(sealDataBean.getId());
                content.setApplicationFormId(sealDataBean.getApplicationFormId());
                content.setDocId(sealDataBean.getDocId());
                content.setLocation(sealDataBean.getLocation());
                content.setContent(sealDataBean.getContent());
                contents.add(content);
            } else {
                mSignIdsBuilder.append(sealDataBean.getId()).append(',');
            }
        }
        if (contents.size() > 0) {
            // The signing result comes back either through onSealResult here or through
            // onActivityResult with RQC_SEAL_SIGN; both paths submit the batch the same way.
            SealManager.getInstance().sealSign(mActivity, contents, RQC_SEAL_SIGN, new IOnSealResult() {
                @Override
                public void onSealResult(String data) {
                    // An empty result ends batch mode without submitting anything.
                    if (!TextUtils.isEmpty(data)) {
                        // A result containing '{' is also reported to the server through
                        // sendErrorBackToService. It is then still appended and submitted like any
                        // other result.
                        if (data.contains("{")) {
                            mPresenter.sendErrorBackToService("签章出错：" + data);
                        }
                        // Because the non-signing ids end with a comma, the result becomes the
                        // last item of the list, for example "a,c," plus "x" gives "a,c,x".
                        mSignIdsBuilder.append(data);
                        TrackerUtils.sendActionEvent("审批列表", "批量审批");
                        mPresenter.onBatchApprovalEvent(batchFlag, selectedIds, mOpinion, mSignIdsBuilder.toString(), 1);
                    } else {
                        exitBatchMode();
                    }
                }

                @Override
                public void fingerDisable(Activity activity) {
                    activity.finish();
                    PopupWindows.showDialog(mActivity, getString(R.string.fingerprint_unable),
                            "",
                            new String[]{getString(R.string.confirm)},
                            false,
                            false,
                            (view, index) -> {

                            });
                }
            });
        } else {
            // No form needed signing, so the batch is submitted with only the collected ids, which
            // still end in a comma.
            TrackerUtils.sendActionEvent("审批列表", "批量审批");
            mPresenter.onBatchApprovalEvent(batchFlag, selectedIds, mOpinion, mSignIdsBuilder.toString(), 1);
        }
    }

    //表单审批-----------------S
    @Override
    public void showValidatePasswordResult(ResponseObject response) {
        if (response.isSuccessfully()) {
            TrackerUtils.sendActionEvent("审批列表", "批量审批");
            mPresenter.onBatchApprovalEvent(batchFlag, selectedIds, mOpinion, null, 0);
        } else {
            showFailureMsg(response.getCode());
            inputPassword();
        }
    }

    @Override
    public void showBatchApprovalResult(ResponseObject<ErrorFormBean> response) {
        // The response can arrive while the activity is closing or already destroyed; in that case
        // all UI work is skipped.
        if (mActivity.isFinishing() || mActivity.isDestroyed()) {
            return;
        }
        if (mInputOpinionDialog != null) {
            mInputOpinionDialog.dismiss();
        }
        if (response.isSuccessfully()) {
            // Success gives only a toast; the reload and the exit from batch mode below follow for
            // every outcome that does not return early.
            ToastUtils.showToast(mActivity.getApplicationContext(), getString(R.string.a006006));
        } else {
            // This code is shown in a charge popup using the string resource named after the code,
            // instead of the failure dialog.
            if ("E00016".equals(response.getCode())) {
                int id = getResources().getIdentifier(response.getCode(), "string", mActivity.getPackageName());
                dismissLoading();
                PopupWindows.showPopWindowOfCharge(mActivity, getString(id), null, (view, index) -> {

                });
            } else {
                ErrorFormBean errorFormBean = response.getData();
                // A failure without a body falls back to the E00002 message and returns before the
                // reload below.
                if (errorFormBean == null) {
                    dismissLoading();
                    ToastUtils.showToast(mActivity.getApplicationContext(), getString(R.string.E00002));
                    return;
                }
                List<String> moreForkList = errorFormBean.getMoreForkList();
                List<String> ohterList = errorFormBean.getOhterList();
                List<String> writeFormIdList = errorFormBean.getWriteFormIdList();
                // failCount is the sum of all three lists, so 2 fork ids, 1 write-form id and 0
                // others give 3. The message has one line per id, ordered fork, then write-form,
                // then other.
                int failCount = moreForkList.size() + ohterList.size() + writeFormIdList.size();
                StringBuilder errorMsg = new StringBuilder();
                for (String moreForkId : moreForkList) {
                    errorMsg.append(mActivity.getString(R.string.flow)).append(' ').append(moreForkId).append(' ').append(mActivity.getString(R.string.manual_approval)).append('\n');
                }
                for (String formId : writeFormIdList) {
                    errorMsg.append(mActivity.getString(R.string.flow)).append(' ').append(formId).append(' ').append(mActivity.getString(R.string.need_write_form_approval)).append('\n');
                }
                for (String otherFormId : ohterList) {
                    errorMsg.append(mActivity.getString(R.string.flow)).append(' ').append(otherFormId).append(' ').append(mActivity.getString(R.string.approval_error)).append('\n');
                }
                showUpdateDialog(failCount, errorMsg.toString());
            }
        }
        // Reloads all loaded pages in place, using the same guard and no-network handling as
        // pageSelect.
        if (NetWorkTypeUtils.isNetworkAvailable(mActivity)) {
            if (!isLoading) {
                if (mPresenter != null) {
                    showLoading("");
                    isLoading = true;
                    lastPosition = layoutManager.findLastVisibleItemPosition();
                    mPresenter.getApprovalFormList(0, mType, null, 0, page * 20, mCondition);
                }
            }
        } else {
            dismissLoading();
            isLoading = false;
            if (mAdapter.getItemCount() == 0) {
                binding.emptyView.getRoot().setVisibility(View.VISIBLE);
                binding.emptyView.tvEmptyText.setText(mActivity.getString(R.string.error_no_net_work));
            } else {
                binding.emptyView.getRoot().setVisibility(View.GONE);
                ToastUtils.showToast(mActivity.getApplicationContext(), mActivity.getString(R.string.error_no_net_work));
            }
        }
        exitBatchMode();
    }

    //表单审批-----------------E

    @Override
    public void onLoadApprovalCompalete() {
        isLoading = false;
    }

    /**
     * Maps a filter index from the activity to the condition string for the current type, then
     * refreshes from the first page. Type 0 has no filters, and an index a type does not list
     * keeps the previous condition. For example, type 2 with index 3 sets "-1", while type 1 with
     * index 3 leaves the condition unchanged.
     */
    public void onStatusChange(int status) {
        if (mType == 1) {
            if (status == 0) {
                //全部
                mCondition = "";
            } else if (status == 1) {
                //驳回
                mCondition = "2";
            } else if (status == 2) {
                //终止
                mCondition = "-1";
            }
        } else if (mType == 2) {
            if (status == 0) {
                //全部
                mCondition = "";
            } else if (status == 1) {
                //草稿
                mCondition = "0";
            } else if (status == 2) {
                //审批中
                mCondition = "1";
            } else if (status == 3) {
                //被终止
                mCondition = "-1";
            } else if (status == 4) {
                //被驳回
                mCondition = "2";
            }
        } else if (mType == 3) {
            if (status == 0) {
                //未读
                mCondition = "";
            } else if (status == 1) {
                //已读
                mCondition = "1";
            } else if (status == 2) {
                //终止的
                mCondition = "-1";
            } else if (status == 3) {
                //驳回的
                mCondition = "2";
            }
        }
        // autoRefresh goes through the refresh listener, so page resets to 1 and the scroll
        // position is not restored.
        binding.srlApprovalForm.autoRefresh();
    }

    @Override
    public void onFocusStatusChange(String id, int status) {
        closeMenu();
        TrackerUtils.sendActionEvent("审批列表", "(取消)关注");
        mPresenter.changeFocusStatus(id, status);
    }

    @Override
    public void onMarkStatusChange(String id, int status) {
        closeMenu();
        TrackerUtils.sendActionEvent("审批列表", "(取消)标记");
        mPresenter.changeMarkStatus(id, status);
    }

    @Override
    public void onLongClickListener(ApprovalForm approvalForm) {
        binding.multifunctionRecyclerView.closeMenu();
        binding.multifunctionRecyclerView.setScrollEnable(false);
        mAdapter.setBatchMode(true);
        binding.layoutBatchOperation.setVisibility(View.VISIBLE);
    }

    public int onGetCurrentApprovalType() {
        return mType;
    }

    public void onSetSelectAll() {
        mAdapter.setSelectAll();
    }

    /**
     * Clears the selection, then redraws every row with notifyDataSetChanged.
     */
    public void onCancelSelectAll() {
        mAdapter.clearSelected();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onShortClickListener(ApprovalForm approvalForm, int position) {
        Intent intent;
        int requestCode;
        //草稿的表单
        if (approvalForm.getStatus() == 0) {
            intent = new Intent(mActivity, InitiateApprovalActivity.class);
            intent.putExtra("type", 1);
            requestCode = 999;
        } else {
            intent = new Intent(mActivity, ApprovalDetailActivity.class);
            intent.putExtra("status", approvalForm.getStatus());
            intent.putExtra("companyId", GlobalInfoOA.getInstance().getCompanyId());
            intent.putExtra("receiverId", GlobalInfoOA.getInstance().getEmpId());
            requestCode = 77;
        }
        intent.putExtra("id", approvalForm.getId());
        intent.putExtra("name", name);
        intent.putExtra("icon", icon);
        // With a stored module, its url and id are passed. The ionicKey is the first non-empty
        // value from the argument, then the module's own key, then the key in its jump info.
        if (localModule != null) {
            intent.putExtra("url", localModule.getUrl());
            intent.putExtra("ionicUrl", ionicUrl);
            intent.putExtra("appId", localModule.getId());
            intent.putExtra("ionicKey", TextUtils.isEmpty(ionicKey) ? TextUtils.isEmpty(localModule.getIonicKey()) ? localModule.getAppJumpInfoBean().getIonicKey() : localModule.getIonicKey() : ionicKey);
        } else {
            intent.putExtra("url", "file:///android_asset/www/index.html");
            intent.putExtra("ionicUrl", ionicUrl);
            intent.putExtra("appId", appId);
            intent.putExtra("ionicKey", ionicKey);
        }

        // Starting from the fragment sends the result back to this fragment's onActivityResult.
        startActivityForResult(intent, requestCode);
        AbstractBaseActivity.addActionEvent("查看表单", 2);
    }

    @Override
    public void onApprovalItemIsSelectAll(boolean isAll) {
        mActivity.setTitleRihtText(isAll);
    }

    @Override
    public void onChangeEditModel(boolean isEdit) {
        binding.multifunctionRecyclerView.setScrollEnable(!isEdit);
        mActivity.onChangeEditModel(isEdit);
    }

    /**
     * Returns true only when the adapter reports it has just left batch mode; the batch bar is
     * hidden only in that case. Before the adapter exists it returns false.
     */
    public boolean exitBatchMode() {
        if (mAdapter != null && mAdapter.exitBatchMode()) {
            binding.layoutBatchOperation.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    /**
     * Joins the selected ids and opens the opinion dialog. For example, ["a","b"] builds "a,b,",
     * and cutting at the last comma leaves "a,b". An empty or null selection only shows a hint.
     */
    private void doBatchApproval() {
        List<String> selectedList = mAdapter.getSelectedList();
        if (selectedList == null || selectedList.isEmpty()) {
            ToastUtils.showToast(mActivity.getApplicationContext(), getString(R.string.tips_select_approval));
        } else {
            StringBuilder builder = new StringBuilder();
            for (String id : selectedList) {
                builder.append(id).append(',');
            }
            selectedIds = builder.toString();
            selectedIds = selectedIds.substring(0, selectedIds.lastIndexOf(','));
            // The phrase offered in the dialog follows batchFlag: agree when it is 1, disagree
            // when it is 0.
            inputOpinion(batchFlag > 0 ? getString(R.string.common_agree) : getString(R.string.string_disagree));
        }
    }

    @Override
    public void authorizationAction(String mark, boolean isAuthorization, String info) {
        if (isAuthorization) {
            if ("120102".equals(mark)) {
                doBatchApproval();
            }
        } else {
            int id = getResources().getIdentifier(info, "string", mActivity.getPackageName());
            PopupWindows.showPopWindowOfCharge(mActivity, getString(id), null, (view, index) -> {

            });
        }
    }

    @Override
    public void showAuthorizationActionLoading() {
        showLoading("");
    }

    /**
     * The dialog object is reused across calls, but a new layout is inflated and set each time.
     * The text box therefore starts empty and the listeners are bound to the new views.
     */
    private void inputOpinion(String opinion) {
        if (mInputOpinionDialog == null) {
            mInputOpinionDialog = new Dialog(mActivity, R.style.Theme_Light_Dialog);
        }
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_input_opinion, null);
        Window mWindow = mInputOpinionDialog.getWindow();
        // requireNonNull stops here with an exception if the dialog has no window.
        Objects.requireNonNull(mWindow).setGravity(Gravity.BOTTOM);
        mWindow.setWindowAnimations(R.style.dialog_bottom_in_and_out);
        mWindow.getDecorView().setPadding(0, 0, 0, 0);
        // Bottom sheet layout: no decor padding, full width, height wrapping the content.
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindow.setAttributes(lp);
        mInputOpinionDialog.setContentView(view);

        EditText etMessage = view.findViewById(R.id.et_input_opinion);
        TextView tvPhrases = view.findViewById(R.id.tv_common_phrases);
        View loadCl = view.findViewById(R.id.load_cl);
        loadCl.setVisibility(View.GONE);
        tvPhrases.setText(opinion);
        // Tapping the suggested phrase copies it into the text box.
        tvPhrases.setOnClickListener(v -> {
            etMessage.setText(tvPhrases.getText().toString());
        });
        view.findViewById(R.id.btn_opinion_cancel).setOnClickListener(v -> {
            mInputOpinionDialog.dismiss();
        });
        view.findViewById(R.id.btn_opinion_confirm).setOnClickListener(v -> {
            // The confirm action runs only when SystemUtils.isFastAction(500) returns true.
            if (SystemUtils.isFastAction(500)) {
                mInputOpinionDialog.dismiss();
                mOpinion = etMessage.getText().toString();
                // The seal presenter is created on first use and kept. Its outcome comes back as
                // onSealPrepared or onSealNotAvailable.
                if (mSealPresenter == null) {
                    mSealPresenter = new SealCheckPresenter(mActivity, this);
                }
                showLoading("");
                // The loading spinner closes when the presenter reports its popup dismissed.
                mSealPresenter.checkSeal(new SealCheckPresenter.IOnPopupWindowsDismiss() {
                    @Override
                    public void OnPopupWindowsDismiss() {
                        dismissLoading();
                    }
                });
            }
        });
        mInputOpinionDialog.show();
    }

    /**
     * Builds the password sheet only when none exists. The dismiss listener sets the field back to
     * null, so after any close the next call builds a fresh dialog with an empty password view.
     * Dialog.cancel also dismisses, so cancelling clears the field too.
     */
    private void inputPassword() {
        if (mInputPasswordDialog == null) {
            mInputPasswordDialog = new Dialog(mActivity, R.style.Theme_Light_Dialog);
            View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_input_password, null);
            Window mWindow = mInputPasswordDialog.getWindow();
            mWindow.setGravity(Gravity.BOTTOM);

            mWindow.setWindowAnimations(R.style.dialog_bottom_in_and_out);
            mWindow.getDecorView().setPadding(0, 0, 0, 0);

            WindowManager.LayoutParams lp = mWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            mWindow.setAttributes(lp);
            mInputPasswordDialog.setContentView(view);

            TextView tvFinger = view.findViewById(R.id.tv_open_seal_singe);
            // The link text depends on whether fingerprint approval is already on, which is stored
            // as 1.
            if (SealManager.getInstance().isUseFingerPrint() == 1) {
                tvFinger.setText(getString(R.string.fingerprin_approval));
            } else {
                tvFinger.setText(getString(R.string.open_seal_singe));
            }

            SealPswView passwordView = view.findViewById(R.id.password_view);
            PasswordKeyboardView keyboardView = view.findViewById(R.id.pkv_view);
            // Both a completed entry (passwordComplete) and the confirm button send the typed
            // password to validateApprovalPassword; the answer arrives in
            // showValidatePasswordResult.
            passwordView.setPasswordListener(new SealPswView.PasswordListener() {
                @Override
                public void passwordChange(String password) {
                }

                @Override
                public void passwordComplete() {
                    mInputPasswordDialog.dismiss();
                    TrackerUtils.sendActionEvent("审批列表", "验证审批密码");
                    mPresenter.validateApprovalPassword(passwordView.getPassword());
                }

                @Override
                public void keyEnterPress(String text, boolean flag) {
                }
            });
            // The custom keyboard feeds keys into the password view one at a time, including
            // deletes.
            keyboardView.setIOnKeyboardListener(new PasswordKeyboardView.OnKeyboardListener() {
                @Override
                public void onInsertKeyEvent(String text) {
                    passwordView.add(text);
                }

                @Override
                public void onDeleteKeyEvent() {
                    passwordView.delete();
                }
            });
            view.findViewById(R.id.btn_password_cancel).setOnClickListener(v -> {
                mInputPasswordDialog.cancel();
            });
            view.findViewById(R.id.btn_password_confirm).setOnClickListener(v -> {
                mInputPasswordDialog.cancel();
                TrackerUtils.sendActionEvent("审批列表", "验证审批密码");
                mPresenter.validateApprovalPassword(passwordView.getPassword());
            });

            // With fingerprint already on, the link switches to the fingerprint sheet. Otherwise
            // it offers to turn fingerprint on: if the device supports it, a successful scan
            // stores 1 under is_use_finger_print_key and in SealManager, then opens the
            // fingerprint sheet 50 ms later. If the device does not support it, a dialog says so.
            tvFinger.setOnClickListener(v -> {
                if (SealManager.getInstance().isUseFingerPrint() == 1) {
                    mInputPasswordDialog.cancel();
                    TrackerUtils.sendActionEvent("审批列表", "切换指纹审批");
                    showSealSignDialog();
                } else {
                    if (FingerprintIdentify.isEnable(mActivity)) {
                        TrackerUtils.sendActionEvent("审批列表", "开启指纹审批");
                        // A new Cancellation for each attempt, so a later cancel applies to this
                        // scan.
                        cancellationSignal = new Cancellation();
                        FingerprintIdentify.IdentifyFinger(mActivity, new FingerprintIdentify.IdentifyCallback() {
                            @Override
                            public void onIdentifySucceeded() {
                                if (mInputPasswordDialog != null) {
                                    mInputPasswordDialog.cancel();
                                }
                                SPUtils.putInt(mActivity, "is_use_finger_print_key", 1);
                                SealManager.getInstance().setUseFingerPrint(1);
                                ToastUtils.showToast(mActivity.getApplicationContext(), getString(R.string.open_seal_finger_print));
                                new Handler().postDelayed(() -> showSealSignDialog(), 50);
                            }

                            @Override
                            public void onIdentifyFailed() {
                            }

                            @Override
                            public void onIdentifyError(int code, CharSequence chars) {
                            }

                            @Override
                            public void onIdentifyHelp(int code, CharSequence chars) {
                            }

                            @Override
                            public void onIdentifyCancel() {
                            }
                        }, cancellationSignal);
                    } else {
                        PopupWindows.showDialog(mActivity, getString(R.string.fingerprint_unable),
                                "",
                                new String[]{getString(R.string.confirm)},
                                false,
                                false,
                                (view1, index) -> {

                                });
                    }
                }
            });
        }

        // The dismiss listener is set after show on every call, including when an existing dialog
        // is shown again.
        mInputPasswordDialog.show();
        mInputPasswordDialog.setOnDismissListener(dialog -> {
            mInputPasswordDialog = null;
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RQC_SEAL_SIGN && resultCode == Activity.RESULT_OK && data != null) {
            String signId = data.getStringExtra("result");
            mSignIdsBuilder.append(signId);
            if (!TextUtils.isEmpty(signId)) {
                TrackerUtils.sendActionEvent("审批列表", "批量审批");
                mPresenter.onBatchApprovalEvent(batchFlag, selectedIds, mOpinion, mSignIdsBuilder.toString(), 1);
            } else {
                exitBatchMode();
            }
        } else if (requestCode == 254) {
            if (resultCode == Activity.RESULT_OK) {
                mSealPresenter.registerBusiness();
            } else {
                ToastUtils.showToast(mActivity.getApplicationContext(), getString(R.string.register_fail));
            }
        }
        // Request code 234 with OK closes the password sheet if it is showing.
        if (requestCode == 234 && resultCode == Activity.RESULT_OK) {
            if (mInputPasswordDialog != null && mInputPasswordDialog.isShowing()) {
                mInputPasswordDialog.cancel();
            }
        }
        // 77 is the detail screen and 999 is the draft editor, both started from
        // onShortClickListener. Only on Activity.RESULT_OK is the list reloaded,
        // keeping the loaded page count and scroll position.
        if (requestCode == 77 || requestCode == 999) {
            if (resultCode == Activity.RESULT_OK) {
                if (NetWorkTypeUtils.isNetworkAvailable(mActivity)) {
                    if (!isLoading) {
                        if (mPresenter != null) {
                            showLoading("");
                            isLoading = true;
                            lastPosition = layoutManager.findLastVisibleItemPosition();
                            mPresenter.getApprovalFormList(0, mType, null, 0, page * 20, mCondition);
                        }
                    }
                } else {
                    dismissLoading();
                    isLoading = false;
                    if (mAdapter.getItemCount() == 0) {
                        binding.emptyView.getRoot().setVisibility(View.VISIBLE);
                        binding.emptyView.tvEmptyText.setText(mActivity.getString(R.string.error_no_net_work));
                    } else {
                        binding.emptyView.getRoot().setVisibility(View.GONE);
                        ToastUtils.showToast(mActivity.getApplicationContext(), mActivity.getString(R.string.error_no_net_work));
                    }
                }
            }
        }
    }

    @Override
    public void onSealNotAvailable() {
        if (SealManager.getInstance().isUseFingerPrint() == 1) {
            showSealSignDialog();
        } else {
            inputPassword();
        }
    }

    /**
     * Builds the fingerprint sheet once and keeps it. Each call toggles it: an open sheet is
     * cancelled, and a closed one starts a new identification and opens. A match submits the batch
     * with no sign ids and mode 0.
     */
    private void showSealSignDialog() {
        if (sealSignDialog == null) {
            sealSignDialog = new Dialog(mActivity, R.style.Theme_Light_Dialog);
            fingerPrintBinding = DialogCheckFingerPrintBinding.inflate(getLayoutInflater());
            Window mWindow = sealSignDialog.getWindow();
            mWindow.setGravity(Gravity.BOTTOM);
            mWindow.setWindowAnimations(R.style.dialog_bottom_in_and_out);
            mWindow.getDecorView().setPadding(0, 0, 0, 0);

            WindowManager.LayoutParams lp = mWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            mWindow.setAttributes(lp);
            sealSignDialog.setContentView(fingerPrintBinding.getRoot().getRootView());

            // Switching to password cancels the running scan before opening the password sheet and
            // closing this one.
            fingerPrintBinding.tvInputPsw.setOnClickListener(v -> {
                if (cancellationSignal != null && !cancellationSignal.isCanceled()) {
                    cancellationSignal.cancel();
                }
                inputPassword();
                sealSignDialog.cancel();
            });
            // Closing with the icon also cancels the running scan, but only while the sheet is
            // showing.
            fingerPrintBinding.ivCancel.setOnClickListener(v -> {
                if (sealSignDialog.isShowing()) {
                    if (cancellationSignal != null && !cancellationSignal.isCanceled()) {
                        cancellationSignal.cancel();
                    }
                    sealSignDialog.cancel();
                }
            });
        }
        if (sealSignDialog.isShowing()) {
            sealSignDialog.cancel();
        } else {
            cancellationSignal = new Cancellation();
            FingerprintIdentify.IdentifyFinger(mActivity, new FingerprintIdentify.IdentifyCallback() {
                @Override
                public void onIdentifySucceeded() {
                    if (sealSignDialog != null && sealSignDialog.isShowing()) {
                        sealSignDialog.cancel();
                    }
                    TrackerUtils.sendActionEvent("审批列表", "批量审批");
                    mPresenter.onBatchApprovalEvent(batchFlag, selectedIds, mOpinion, null, 0);
                }

                @Override
                public void onIdentifyFailed() {
                    // A finger that does not match only changes the hint text.
                    fingerPrintBinding.tips.setText(getString(R.string.finger_print_invalid));
                }

                @Override
                public void onIdentifyError(int code, CharSequence chars) {
                    // Any error closes the sheet first, before deciding on the password fallback.
                    if (sealSignDialog != null && sealSignDialog.isShowing()) {
                        sealSignDialog.cancel();
                    }
                    // 5: identification was cancelled, no fallback to password input
                    if (code != 5) {
                        inputPassword();
                    }
                }

                @Override
                public void onIdentifyHelp(int code, CharSequence chars) {
                    // Help text from the sensor is shown as the hint.
                    fingerPrintBinding.tips.setText(chars);
                }

                @Override
                public void onIdentifyCancel() {
                }
            }, cancellationSignal);
            sealSignDialog.show();
        }
    }

    @Override
    public void onSealPrepared() {
        mPresenter.saveSealData(mOpinion, selectedIds, batchFlag);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mCondition = "";
    }

    @Override
    public void onResume() {
        super.onResume();
        if (GlobalInfoOA.getInstance().isRefreshListData()) {
            if (NetWorkTypeUtils.isNetworkAvailable(mActivity)) {
                GlobalInfoOA.getInstance().setRefreshListData(false);
                if (!isLoading) {
                    if (mPresenter != null) {
                        showLoading("");
                        isLoading = true;
                        lastPosition = layoutManager.findLastVisibleItemPosition();
                        mPresenter.getApprovalFormList(0, mType, null, 0, page * 20, mCondition);
                    }
                }
            } else {
                dismissLoading();
                isLoading = false;
                if (mAdapter.getItemCount() == 0) {
                    binding.emptyView.getRoot().setVisibility(View.VISIBLE);
                    binding.emptyView.tvEmptyText.setText(mActivity.getString(R.string.error_no_net_work));
                } else {
                    binding.emptyView.getRoot().setVisibility(View.GONE);
                    ToastUtils.showToast(mActivity.getApplicationContext(), mActivity.getString(R.string.error_no_net_work));
                }
            }
        } else {
            if (!isFirstLoadData) {
                if (mPresenter != null) {
                    if (mType == 0 || mType == 3) {
                        mPresenter.getApprovalReadedOrUnreadCount(GlobalInfoOA.getInstance().getCompanyId(), GlobalInfoOA.getInstance().getUserId());
                    }
                }
            }
        }

        // Set after the checks so only the very first resume skips the count request.
        isFirstLoadData = false;
    }

    @Override
    public void onDestroy() {
        if (cancellationSignal != null && !cancellationSignal.isCanceled()) {
            cancellationSignal.cancel();
        }
        SealManager.getInstance().cancelSign();
        SealManager.getInstance().destroy();
        isFirstLoadData = true;
        super.onDestroy();
    }

    @Override
    public void showLoading(String msg) {
        if (!LoadingDialogs.isShow()) {
            LoadingDialogs.createLoadingDialog(mActivity, msg);
        }
    }


    @Override
    public void dismissLoading() {
        LoadingDialogs.cancelDialog();
        binding.srlApprovalForm.finishRefresh();
        binding.srlApprovalForm.finishLoadMore();
    }

    @Override
    public void showErrorMsg(String msg) {

    }

    @Override
    public void showErrorMsg(String msg, String code) {

    }

    @Override
    public void showFailureMsg(String code) {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        // Codes starting with 0 get an "a" prefix because Android resource names cannot start with
        // a digit. For example, "006006" looks up a006006.
        if (code.startsWith("0")) {
            code = "a" + code;
        }

        int resId = mActivity.getResources().getIdentifier(code, "string", mActivity.getPackageName());
        if (resId > 0) {
            ToastUtils.showToast(mActivity.getApplicationContext(), getString(resId));
        } else {
            // When no resource matches, four codes are mapped explicitly; any other unknown code
            // shows nothing.
            if (code.equals("E11003")) {
                ToastUtils.showToast(mActivity.getApplicationContext(), getResources().getString(R.string.E11003));
            } else if (code.equals("E06007")) {
                ToastUtils.showToast(mActivity.getApplicationContext(), getResources().getString(R.string.E06007));
            } else if (code.equals("E06032")) {
                ToastUtils.showToast(mActivity.getApplicationContext(), getResources().getString(R.string.E06032));
            } else if (code.equals("E00002")) {
                ToastUtils.showToast(mActivity.getApplicationContext(), getResources().getString(R.string.E00002));
            }
        }
    }
}
