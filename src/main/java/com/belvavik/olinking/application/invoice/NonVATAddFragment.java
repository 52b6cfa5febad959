/*
 * Hosts the form for adding a non-VAT invoice. It loads the invoice types through
 * AddInvoicePresenter, lets the user pick one from a dialog, and shows one child form fragment per
 * type number in R.id.container. switchInvoice keeps one child per type, finds it again by its
 * type-name tag, and shows or hides it rather than recreating it. On confirm, onBtnClick casts
 * currentFragment to the class matching currentType's number, collects its field map and passes it
 * to the presenter, whose answers come back through the IAddInvoiceView methods. The two photo
 * buttons store a mode in distinguish_type, ask for the camera permission if needed and open the
 * camera screen, and pictureLauncher then routes the captured images by that mode.
 */
package com.belvavik.olinking.application.invoice;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.invoice.adapter.InvoiceTypeAdapter;
import com.belvavik.olinking.application.invoice.bean.InvoiceDetailBean;
import com.belvavik.olinking.application.invoice.bean.InvoiceTypeBean;
import com.belvavik.olinking.application.invoice.bean.ManualAddInvoiceBean;
import com.belvavik.olinking.application.invoice.bean.PhotoDistinguishBean;
import com.belvavik.olinking.application.invoice.ivew.IAddInvoiceView;
import com.belvavik.olinking.application.invoice.presenter.AddInvoicePresenter;
import com.belvavik.olinking.application.invoice.template.AirTransportTicketFragment;
import com.belvavik.olinking.application.invoice.template.BlockchainFragment;
import com.belvavik.olinking.application.invoice.template.BusTicketFragment;
import com.belvavik.olinking.application.invoice.template.CustomsPaymentFragment;
import com.belvavik.olinking.application.invoice.template.FerryTicketFragment;
import com.belvavik.olinking.application.invoice.template.FinancialElectronicFragment;
import com.belvavik.olinking.application.invoice.template.OtherInvoiceFragment;
import com.belvavik.olinking.application.invoice.template.RoadBridgeTollFragment;
import com.belvavik.olinking.application.invoice.template.TaxPaymentFragment;
import com.belvavik.olinking.application.invoice.template.TaxiFragment;
import com.belvavik.olinking.application.invoice.template.TrainTicketFragment;
import com.belvavik.olinking.application.invoice.template.UniversalFixedAmountFragment;
import com.belvavik.olinking.application.invoice.template.UniversalFixedAmountHandFragment;
import com.belvavik.olinking.application.invoice.template.UniversalPrintElectronicFragment;
import com.belvavik.olinking.application.invoice.template.UniversalPrintFragment;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.base.AbstractBaseFragment;
import com.belvavik.olinking.bean.MediaItem;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.LoadingDialogs;
import com.belvavik.olinking.customerview.PopupWindows;
import com.belvavik.olinking.databinding.SelectInvoiceTypeLayoutBinding;
import com.belvavik.olinking.utils.ScreenUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class NonVATAddFragment extends AbstractBaseFragment implements IAddInvoiceView {

    /**
     * Shared between the type-selection dialog and showInvoiceType; its click listener closes the
     * dialog and then switches forms.
     */
    InvoiceTypeAdapter invoiceTypeAdapter;
    /**
     * Selected invoice type, null until showInvoiceType delivers a non-empty list. Its type number
     * picks both the child fragment and the cast in onBtnClick. Its number and name are passed to
     * the camera and result screens, or empty strings while it is null.
     */
    InvoiceTypeBean currentType;
    /**
     * Type-selection dialog, built on the first showTypeSelect call and reused afterwards.
     */
    private Dialog dialog;

    @BindView(R.id.tv_invoice_type)
    TextView tv_invoice_type;

    @BindView(R.id.other_add)
    LinearLayout other_add;

    @BindView(R.id.view_invoice_type)
    LinearLayout view_invoice_type;
    /**
     * Created in initData and unsubscribed in onDestroy.
     */
    private AddInvoicePresenter mPresenter;

    /**
     * Child fragment manager, so the per-type forms live inside this fragment's container and
     * their tags are scoped to it.
     */
    FragmentManager fragmentManager;

    /**
     * Child form currently shown, hidden when another type is chosen. The cast in onBtnClick
     * relies on it being the instance created for currentType's number.
     */
    Fragment currentFragment;

    int distinguish_type; //2是识别发票，3是混贴发票

    /**
     * Read from the "fromType" argument, 0 when absent, and only forwarded to the camera screen.
     */
    int fromType;

    /**
     * Both launchers are registered in initData, because AndroidX requires registration before the
     * fragment is started.
     */
    ActivityResultLauncher<String> permissionLauncher;
    ActivityResultLauncher<Intent> pictureLauncher;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_non_vat_add;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (getArguments() != null) {
            fromType = getArguments().getInt("fromType", 0);
        }
        mPresenter = new AddInvoicePresenter(this, mActivity);
        fragmentManager = getChildFragmentManager();
        invoiceTypeAdapter = new InvoiceTypeAdapter();
        // Closes the open dialog first, so picking a type both hides the list and swaps the form.
        invoiceTypeAdapter.setClickListener((invoiceType, position) -> {
            if (dialog != null) {
                dialog.dismiss();
            }
            switchInvoice(invoiceType);
        });

        // On grant, goes straight to the camera using the mode onBtnClick already stored in
        // distinguish_type. On refusal, shows the refused-permission popup.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),  b->{
            if (b) {
                jumpMixRecognition();
            } else {
                PopupWindows.requestPermission(mActivity, getString(R.string.refused_camera_permissions),null);
            }
        });

        // Only RESULT_OK is handled, and any other result code leaves this screen unchanged. The
        // "data" extra carries the captured MediaItem list. In either mode an empty or missing
        // list only shows a recognition-failed toast.
        pictureLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if(result.getResultCode() == Activity.RESULT_OK) {
                List<MediaItem> mediaItemList = (List<MediaItem>) result.getData().getSerializableExtra("data");
                if (distinguish_type == 2) {
                    if (mediaItemList == null || mediaItemList.isEmpty()) {
                        ToastUtils.showToast(mActivity.getApplicationContext(), getString(R.string.recognition_failed));
                    } else {
                        // Mode 2 forwards every captured item plus the type number to
                        // BatchRecognitionActivity, logs the action event and finishes the host
                        // activity, so back does not return here.
                        Intent next_intent = new Intent(mActivity, BatchRecognitionActivity.class);
                        next_intent.putExtra("data", (Serializable) mediaItemList);
                        next_intent.putExtra("invoice_type", currentType != null ? currentType.getTypeNo() : "");
                        startActivity(next_intent);
                        AbstractBaseActivity.addActionEvent("拍照识别", 2);
                        mActivity.finish();
                    }
                } else if (distinguish_type == 3) {
                    if (mediaItemList == null || mediaItemList.isEmpty()) {
                        ToastUtils.showToast(mActivity.getApplicationContext(), getString(R.string.recognition_failed));
                    } else {
                        // Mode 3 sends only the first item's path, with the mode and type, to
                        // ConfirmNonVATActivity; for example, three captured images yield just
                        // mediaItemList.get(0).getPath().
                        Intent next_intent = new Intent(mActivity, ConfirmNonVATActivity.class);
                        next_intent.putExtra("invoice_distinguish_type", distinguish_type);
                        next_intent.putExtra("invoice_type", currentType != null ? currentType.getTypeNo() : "");
                        next_intent.putExtra("invoice_type_name", currentType != null ? currentType.getTypeName() : "");
                        MediaItem mediaItem = mediaItemList.get(0);
                        next_intent.putExtra("img", mediaItem.getPath());
                        AbstractBaseActivity.addActionEvent("混贴新增", 2);
                        startActivity(next_intent);
                        mActivity.finish();
                    }
                }
            }
        });
        // Loading stays up until showInvoiceType dismisses it after the presenter answers.
        showLoading("");
        mPresenter.getInvoiceType();
    }

    /**
     * Shows the child form for invoiceType and creates it on first use. It returns early without
     * any change when the tag lookup finds the fragment already current, so picking the same type
     * again does nothing. Example: pick "003" first and a new TaxiFragment is added with the type
     * name as its tag. Pick "005" and a TrainTicketFragment is added while the taxi form is
     * hidden. Pick "003" again and the existing taxi form is found by tag and shown while the
     * train form is hidden.
     */
    void switchInvoice(InvoiceTypeBean invoiceType) {
        Fragment find = fragmentManager.findFragmentByTag(invoiceType.getTypeName());
        if (find != null && find == currentFragment) {
            return;
        }
        // currentType and the label change before the transaction. A type number outside the cases
        // below leaves find null, so the old form is hidden and currentFragment becomes null.
        currentType = invoiceType;
        tv_invoice_type.setText(invoiceType.getTypeName());
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Each case either adds a new fragment tagged with the type name or shows the one already
        // found. Tags must therefore be unique per type name, because two types sharing a name
        // would resolve to the same fragment.
        switch (currentType.getTypeNo()){
            case "001":
                if (find == null) {
                    find = new UniversalPrintFragment();
                    fragmentTransaction.add(R.id.container, find, currentType.getTypeName());
                } else {
                    fragmentTransaction.show(find);
                }
                break;
            case "002":
                if (find == null) {
                    find = new UniversalFixedAmountFragment();
                    fragmentTransaction.add(R.id.container, find, currentType.getTypeName());
                } else {
                    fragmentTransaction.show(find);
                }
                break;
            case "003":
                if (find == null) {
                    find = new TaxiFragment();
                    fragmentTransaction.add(R.id.container, find, currentType.getTypeName());
                } else {
                    fragmentTransaction.show(find);
                }
                break;
            case "004":
                if (find == null) {
                    find = new AirTransportTicketFragment();
                    fragmentTransaction.add(R.id.container, find, currentType.getTypeName());
                } else {
                    fragmentTransaction.show(find);
                }
                break;
            case "005":
                if (find == null) {
                    find = new TrainTicketFragment();
                    fragmentTransaction.add(R.id.container, find, currentType.getTypeName());
                } else {
                    fragmentTransaction.show(find);
                }
                break;
            case "007":
                if (find == null) {
                    find = new BusTicketFragment();
                    fragmentTransaction.add(R.id.container, find, currentType.getTypeName());
                } else {
                    fragmentTransaction.show(find);
                }
                break;
            case "008":
                if (find == null) {
                    find = new RoadBridgeTollFragment();
                    fragmentTransaction.add(R.id.container, find, currentType.getTypeName());
                } else {
                    fragmentTransaction.show(find);
                }
                break;
            case "011":
                if (find == null) {
                    find = new UniversalPrintElectronicFragment();
                    fragmentTransaction.add(R.id.container, find, currentType.getTypeName());
                } else {
                    fragmentTransaction.show(find);
                }
                break;
            case "012":
                if (find == null) {
                    find = new BlockchainFragment();
                    fragmentTransaction.add(R.id.container, find, currentType.getTypeName());
                } else {
                    fragmentTransaction.show(find);
                }
                break;
            case "013":
                if (find == null) {
                    find = new FerryTicketFragment();
                    fragmentTransaction.add(R.id.container, find, currentType.getTypeName());
                } else {
                    fragmentTransaction.show(find);
                }
                break;
            case "014":
                if (find == null) {
                    find = new OtherInvoiceFragment();
                    fragmentTransaction.add(R.id.container, find, currentType.getTypeName());
                } else {
                    fragmentTransaction.show(find);
                }
                break;
            case "015":
                if (find == null) {
                    find = new FinancialElectronicFragment();
                    fragmentTransaction.add(R.id.container, find, currentType.getTypeName());
                } else {
                    fragmentTransaction.show(find);
                }
                break;
            case "016":
                if (find == null) {
                    find = new TaxPaymentFragment();
                    fragmentTransaction.add(R.id.container, find, currentType.getTypeName());
                } else {
                    fragmentTransaction.show(find);
                }
                break;
            case "017":
                if (find == null) {
                    find = new CustomsPaymentFragment();
                    fragmentTransaction.add(R.id.container, find, currentType.getTypeName());
                } else {
                    fragmentTransaction.show(find);
                }
                break;
            case "018":
                if (find == null) {
                    find = new UniversalFixedAmountHandFragment();
                    fragmentTransaction.add(R.id.container, find, currentType.getTypeName());
                } else {
                    fragmentTransaction.show(find);
                }
                break;
        }
        // Hides the previous form in the same transaction, so only one child is visible once the
        // commit runs.
        if (currentFragment != null) {
            fragmentTransaction.hide(currentFragment);
        }
        // The extra upload section is shown only when the type's supportUploadApp flag is 1.
        if (invoiceType.getSupportUploadApp() == 1) {
            other_add.setVisibility(View.VISIBLE);
        } else {
            other_add.setVisibility(View.GONE);
        }
        // commit only schedules the transaction, while currentFragment is assigned at once to the
        // new form or null.
        fragmentTransaction.commit();
        currentFragment = find;
    }

    /**
     * Single handler for the five clickable views bound in the ViewBinding class.
     */
    @OnClick({R.id.iv_tips, R.id.btn_sure, R.id.ll_photo_recognition, R.id.ll_photo_mix_recognition, R.id.view_invoice_type})
    public void onBtnClick(View view) {
        Map<String,Object> invoiceMap = null;
        switch (view.getId()) {
            // Confirm requires a selected type and then asks the matching child form for its field
            // map. The cast is valid only because switchInvoice created currentFragment from the
            // same type number.
            case R.id.btn_sure:
                if (currentType == null) {
                    ToastUtils.showToast(mActivity,getString(R.string.please_choose_invoice_type));
                    return;
                }
                switch (currentType.getTypeNo()) {
                    case "001":
                        UniversalPrintFragment fragment1 = (UniversalPrintFragment) currentFragment;
                        invoiceMap = fragment1.getInvoiceMap();
                        break;
                    case "002":
                        UniversalFixedAmountFragment fragment2 = (UniversalFixedAmountFragment) currentFragment;
                        invoiceMap = fragment2.getInvoiceMap();
                        break;
                    case "003":
                        TaxiFragment fragment3 = (TaxiFragment) currentFragment;
                        invoiceMap = fragment3.getInvoiceMap();
                        break;
                    case "004":
                        AirTransportTicketFragment fragment4 = (AirTransportTicketFragment) currentFragment;
                        invoiceMap = fragment4.getInvoiceMap();
                        break;
                    case "005":
                        TrainTicketFragment fragment5 = (TrainTicketFragment) currentFragment;
                        invoiceMap = fragment5.getInvoiceMap();
                        break;
                    case "007":
                        BusTicketFragment fragment7 = (BusTicketFragment) currentFragment;
                        invoiceMap = fragment7.getInvoiceMap();
                        break;
                    case "008":
                        RoadBridgeTollFragment fragment8 = (RoadBridgeTollFragment) currentFragment;
                        invoiceMap = fragment8.getInvoiceMap();
                        break;
                    case "011":
                        UniversalPrintElectronicFragment fragment11 = (UniversalPrintElectronicFragment) currentFragment;
                        invoiceMap = fragment11.getInvoiceMap();
                        break;
                    case "012":
                        BlockchainFragment fragment12 = (BlockchainFragment) currentFragment;
                        invoiceMap = fragment12.getInvoiceMap();
                        break;
                    case "013":
                        FerryTicketFragment fragment13 = (FerryTicketFragment) currentFragment;
                        invoiceMap = fragment13.getInvoiceMap();
                        break;
                    case "014":
                        OtherInvoiceFragment fragment14 = (OtherInvoiceFragment) currentFragment;
                        invoiceMap = fragment14.getInvoiceMap();
                        break;
                    case "015":
                        FinancialElectronicFragment fragment15 = (FinancialElectronicFragment) currentFragment;
                        invoiceMap = fragment15.getInvoiceMap();
                        break;
                    case "016":
                        TaxPaymentFragment fragment16 = (TaxPaymentFragment) currentFragment;
                        invoiceMap = fragment16.getInvoiceMap();
                        break;
                    case "017":
                        CustomsPaymentFragment fragment17 = (CustomsPaymentFragment) currentFragment;
                        invoiceMap = fragment17.getInvoiceMap();
                        break;
                    case "018":
                        UniversalFixedAmountHandFragment fragment18 = (UniversalFixedAmountHandFragment) currentFragment;
                        invoiceMap = fragment18.getInvoiceMap();
                        break;
                }
                // A null map, whether from the form or from a type number without a case, submits
                // nothing. Otherwise the type number and name are added under invoiceType and
                // invoiceTypeName before the presenter call, whose outcome arrives in
                // showManualAddNonVatInvoice.
                if (invoiceMap != null) {
                    invoiceMap.put("invoiceType", currentType.getTypeNo());
                    invoiceMap.put("invoiceTypeName", currentType.getTypeName());
                    mPresenter.addNonVatInvoice(invoiceMap);
                    AbstractBaseActivity.addActionEvent("确定", 3);
                }
                break;
            case R.id.iv_tips:
                Intent intent = new Intent(mActivity, MixRecognitionHelpActivity.class);
                startActivity(intent);
                break;
            case R.id.view_invoice_type:
                showTypeSelect();
                break;
            // The mode is stored before the permission check, so both the direct path and the
            // permission callback open the camera in the right mode.
            case R.id.ll_photo_recognition:
                distinguish_type = 2;
                if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    jumpMixRecognition();
                } else {
                    // Position 0 of the popup is the cancel entry, which shows the
                    // refused-permission popup; any other position requests CAMERA through
                    // permissionLauncher.
                    PopupWindows.showPopWindow(mActivity, getString(R.string.take_request_camera_permissions), "",
                            new String[]{getString(R.string.common_cancel), getString(R.string.common_confirm)}, (parent, position) -> {
                                if (position != 0) {
                                    permissionLauncher.launch(Manifest.permission.CAMERA);
                                } else {
                                    PopupWindows.requestPermission(mActivity, getString(R.string.refused_camera_permissions),null);
                                }
                            });
                }
                break;
            // Same flow as photo recognition, but with mode 3.
            case R.id.ll_photo_mix_recognition:
                distinguish_type = 3;
                if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    jumpMixRecognition();
                } else {
                    PopupWindows.showPopWindow(mActivity, getString(R.string.take_request_camera_permissions), "",
                            new String[]{getString(R.string.common_cancel), getString(R.string.common_confirm)}, (parent, position) -> {
                                if (position != 0) {
                                    permissionLauncher.launch(Manifest.permission.CAMERA);
                                } else {
                                    PopupWindows.requestPermission(mActivity, getString(R.string.refused_camera_permissions),null);
                                }
                            });
                }
                break;
        }
    }

    /**
     * Opens the camera screen through pictureLauncher with the current mode, fromType and type,
     * and the result lands in the callback registered in initData. FLAG_ACTIVITY_CLEAR_TOP brings
     * up an existing instance of that activity in the task and clears the activities above it.
     */
    void jumpMixRecognition() {
        Intent intent = new Intent(mActivity, CustomCameraActivityNew.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("invoice_distinguish_type", distinguish_type);
        intent.putExtra("fromType", fromType);
        intent.putExtra("invoice_type", currentType != null ? currentType.getTypeNo() : "");
        intent.putExtra("invoice_type_name", currentType != null ? currentType.getTypeName() : "");
        pictureLauncher.launch(intent);
    }

    /**
     * Does nothing until the type list has items. The first call builds the dialog around the
     * shared adapter and caps the list height. With more than 8 types the list is half the screen
     * height; for example, 12 types on a 2000-pixel-tall screen give a 1000-pixel list, while 8 or
     * fewer keep the layout's own height. Later calls just show the same dialog.
     */
    public void showTypeSelect() {
        if (invoiceTypeAdapter.getItemCount() == 0) {
            return;
        }
        if (dialog == null) {
            dialog = new Dialog(mActivity);
            View inflate = LayoutInflater.from(mActivity).inflate(R.layout.select_invoice_type_layout, null, false);
            SelectInvoiceTypeLayoutBinding binding = SelectInvoiceTypeLayoutBinding.bind(inflate);
            binding.list.setLayoutManager(new LinearLayoutManager(mActivity));
            binding.list.setAdapter(invoiceTypeAdapter);
            ViewGroup.LayoutParams layoutParams = binding.list.getLayoutParams();
            if (invoiceTypeAdapter.getItemCount() > 8) {
                layoutParams.height = ScreenUtils.getScreenHeight(mActivity) / 2;
                binding.list.setLayoutParams(layoutParams);
            }
            LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(binding.getRoot().getRootView(), layoutParam);
            // The dialog can be closed with back or by touching outside it.
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.setOnDismissListener((dialog1) -> {
                dialog.dismiss();
            });
        }
        dialog.show();
    }

    /**
     * A loading dialog is created only if none is showing, so repeated calls don't stack dialogs,
     * and it uses the fixed text given here.
     */
    @Override
    public void showLoading(String msg) {
        if (!LoadingDialogs.isShow()) {
            LoadingDialogs.createLoadingDialog(getContext(), "正在处理...");
        }
    }

    @Override
    public void dismissLoading() {
        LoadingDialogs.cancelDialog();
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtils.showToast(mActivity.getApplicationContext(), msg);
    }

    @Override
    public void showManualAddNonVatInvoice(InvoiceDetailBean data, String errMsg) { //手动录入
        // On success this sets GlobalInfoOA's refresh-list flag and finishes the host activity
        // without dismissing loading here. On failure it dismisses loading and shows errMsg.
        if (data != null) {
            ToastUtils.showToast(mActivity.getApplicationContext(), mActivity.getString(R.string.had_add_to_invoice_list));
            GlobalInfoOA.getInstance().setRefreshListData(true);
            mActivity.finish();
        } else {
            dismissLoading();
            ToastUtils.showToast(mActivity.getApplicationContext(), errMsg);
        }
    }

    @Override
    public void showManualAddInvoiceResult(ManualAddInvoiceBean data, String errMsg) { //手动录入

    }

    @Override
    public void showPhotoRecognitionResult(InvoiceDetailBean data) { //识别发票

    }

    @Override
    public void showPhotoDistinguisAddInvoiceResult(PhotoDistinguishBean data) { //识别发票
        // Hands the result to the host activity's first page via onSetCurrentItem(0, data); the
        // host must be a NewlyAddInvoiceActivity or the cast fails.
        dismissLoading();
        ((NewlyAddInvoiceActivity) getActivity()).onSetCurrentItem(0, data);
    }

    @Override
    public void showMixPhotoRecognitionResult(List<InvoiceDetailBean> data) { //混贴发票识别

    }

    @Override
    public void onAddAttachmentFailed(String msg) {

    }

    @Override
    public void onAddAttachmentSuccess() {

    }

    @Override
    public void showInvoiceType(List<InvoiceTypeBean> list, String errMsg) {
        invoiceTypeAdapter.setData(list);
        if (!list.isEmpty()) {
            currentType = list.get(0);
            tv_invoice_type.setText(currentType.getTypeName());
        }
        if (currentType != null) {
            switchInvoice(currentType);
        }
        dismissLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before initData created the presenter.
        if (mPresenter != null) {
            mPresenter.unsubscrible();
        }
    }
}
