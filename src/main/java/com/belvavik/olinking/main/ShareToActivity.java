/*
 * Lets the user forward content shared into the app to a recent conversation, a picked contact,
 * circulation or invoice recognition. That content is either files from an ACTION_SEND or
 * ACTION_SEND_MULTIPLE intent, or a Module passed through start. initData wires the views and then
 * takes one of two paths: with a module it goes straight to queryLocalData; otherwise checkAuth
 * creates the SplashPresenter after a delay, and redirectToLoginOrMain, given a positive flag and
 * storage permission, reads the shared files and loads invoice types and recent messages.
 * createAttachmentItemAndUpload sorts each accepted file into fileList and, by extension, into
 * imgFileList and invoiceFileList. The destination handlers compare these list sizes to decide
 * whether every file suits the chosen target.
 */
package com.belvavik.olinking.main;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.circulation.activity.SendOutCirculationActivity;
import com.belvavik.olinking.application.invoice.BatchRecognitionActivity;
import com.belvavik.olinking.application.invoice.PreviewInvoiceAddActivity;
import com.belvavik.olinking.application.invoice.bean.InvoiceTypeBean;
import com.belvavik.olinking.base.BasicActivity;
import com.belvavik.olinking.bean.AdvertBean;
import com.belvavik.olinking.bean.MediaItem;
import com.belvavik.olinking.bean.MessageListItem;
import com.belvavik.olinking.bean.Module;
import com.belvavik.olinking.bean.diffitem.InvoiceTypeDiff;
import com.belvavik.olinking.contact.impl.ContactsPickMainActivity;
import com.belvavik.olinking.contact.impl.SearchContactsActivity;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.PopupWindows;
import com.belvavik.olinking.dao.impl.CommonDao;
import com.belvavik.olinking.dao.impl.MessageDao;
import com.belvavik.olinking.databinding.ActivityShareToBinding;
import com.belvavik.olinking.login.impl.LoginActivity;
import com.belvavik.olinking.main.adapter.InvoiceTypeAdapter;
import com.belvavik.olinking.main.adapter.ShareToRecentContactsAdapter;
import com.belvavik.olinking.main.iview.ISplashView;
import com.belvavik.olinking.messages.impl.ChatActivity;
import com.belvavik.olinking.presenter.SplashPresenter;
import com.belvavik.olinking.utils.ActivityManagers;
import com.belvavik.olinking.utils.FileUtils;
import com.belvavik.olinking.utils.IntentUtils;
import com.belvavik.olinking.utils.LogUtils;
import com.belvavik.olinking.utils.StorageUtilsKt;
import com.belvavik.olinking.utils.TrackerUtils;
import com.belvavik.olinking.zxing.android.BitmapUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Serves as the presenter's ISplashView and as the click target of the recent-contacts adapter;
 * ISplashView callbacks that have no part in sharing are left empty.
 */
public class ShareToActivity extends BasicActivity<ActivityShareToBinding> implements ISplashView, ShareToRecentContactsAdapter.IOnContactsItemClick {

  /**
   * Bundle key for the Module passed by start; a non-null module switches the screen to
   * module-sharing mode.
   */
  public static final String MODULE_SHARE_KEY = "module";
  public static final String SHARE_TYPE_KEY = "share_type";
  public static final String FILES_LIST = "filesList";
  private Context context;
  private SplashPresenter mPresenter;
  private ShareToRecentContactsAdapter mRecyclerAdapter;
  /**
   * Every accepted shared file in arrival order; the other two lists hold subsets of it, so
   * comparing sizes with this list tells whether all files qualify for a target.
   */
  private ArrayList<File> fileList = new ArrayList<>();
  /**
   * Images, PDF, OFD and XML files usable for invoice recognition.
   */
  private ArrayList<File> invoiceFileList = new ArrayList<>();
  /**
   * Images only; on Android 11 and above these are cache copies made by copyImg, not the resolved
   * files.
   */
  private ArrayList<File> imgFileList = new ArrayList<>();
  private Module module;
  private InvoiceTypeAdapter invoiceTypeAdapter;
  /**
   * Fixed invoice types built in redirectToLoginOrMain; showInvoiceType copies them ahead of the
   * server types.
   */
  List<InvoiceTypeBean> addedList = new ArrayList<>();
  /**
   * The context must be an Activity because of the cast; the share type is stored in the bundle
   * next to the module.
   */
  public static void start(Context context, int shareType, Module module) {
    Bundle bundle = new Bundle();
    bundle.putInt(ShareToActivity.SHARE_TYPE_KEY, shareType);
    bundle.putSerializable(ShareToActivity.MODULE_SHARE_KEY, module);
    IntentUtils.startActivity((Activity) context, ShareToActivity.class, bundle);
  }

  @Override
  public ActivityShareToBinding initView(Bundle savedInstanceState) {
    return ActivityShareToBinding.inflate(getLayoutInflater());
  }

  @Override
  public void initData() {
    context = this;
    // Null when the launching intent carries no module extra, which selects the file-sharing path
    // at the end of this method.
    module = (Module) getIntent().getSerializableExtra(MODULE_SHARE_KEY);
    mRecyclerAdapter = new ShareToRecentContactsAdapter(context);
    mRecyclerAdapter.setOnContactsItemClick(this);
    binding.rvMainContact.setLayoutManager(new LinearLayoutManager(context));
    binding.rvMainContact.setAdapter(mRecyclerAdapter);
    invoiceTypeAdapter = new InvoiceTypeAdapter(new InvoiceTypeDiff());
    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
    // Choosing an invoice type builds the upload list from invoiceFileList and shrinks large
    // images first.
    invoiceTypeAdapter.setLikeClickListener((bean, position, item) -> {
      showLoading("文件上传中");
      List<MediaItem> sendList = new ArrayList<>();
      for (File file : invoiceFileList) {
        MediaItem commonMediaPickBean = new MediaItem();
        // Images over 3 MB (3 * 1024 * 1024 = 3,145,728 bytes) are recompressed to a same-named
        // file in the cache dir, so a 4,000,000-byte photo.jpg is sent as the cache copy while a 2
        // MB image or any PDF keeps its own path. The test is case-sensitive, so an extension such
        // as .Jpg is not matched.
        if (file.length() > 3 * 1024 * 1024 && (file.getAbsolutePath().endsWith(".jpg") || file.getAbsolutePath().endsWith(".png") || file.getAbsolutePath().endsWith(".jpeg")
            || file.getAbsolutePath().endsWith(".JPG") || file.getAbsolutePath().endsWith(".PNG") || file.getAbsolutePath().endsWith(".JPEG"))) {
          File cacheDir = new File(getCacheDir(), file.getName());
          BitmapUtil.sizeCompress(BitmapFactory.decodeFile(file.getPath()), 5, cacheDir);
          commonMediaPickBean.setPath(cacheDir.getPath());
        } else {
          commonMediaPickBean.setPath(file.getPath());
        }
        commonMediaPickBean.setName(file.getName());
        sendList.add(commonMediaPickBean);
      }
        // Three-character type numbers upload in mode 3. Type 03 or 15 with exactly one shared
        // file skips the upload and opens the preview screen with that file's path. Every other
        // case uploads in mode 0.
        if (bean.getTypeNo().length() == 3) {
          mPresenter.batchRecognitionUpload(3, bean.getTypeNo(), sendList);
        } else if (invoiceFileList.size() == 1 && fileList.size() == 1 && ("03".equals(bean.getTypeNo()) || "15".equals(bean.getTypeNo()))) {
          // This branch never reaches the presenter, so the loading shown above is cleared here.
          dismissLoading();
          Intent intent = new Intent(this, PreviewInvoiceAddActivity.class);
          intent.putExtra("data", (java.io.Serializable) sendList);
          intent.putExtra("invoice_type", bean.getTypeNo());
          intent.putExtra("from", 1);
          intent.putExtra("INVOICE_DISTINGUISH_RESULT_DATA", sendList.get(0).getPath());
          intent.putExtra("invoice_distinguish_type", 1);
          startActivity(intent);
        } else {
          mPresenter.batchRecognitionUpload(0, bean.getTypeNo(), sendList);
        }
    });
    // Sends every invoice-capable file unchanged, with no image compression, as type 10 in upload
    // mode 1.
    binding.electricInvoice.setOnClickListener(v -> {
      showLoading("");
      List<MediaItem> sendList = new ArrayList<>();
      for (File file : invoiceFileList) {
        MediaItem commonMediaPickBean = new MediaItem();
        commonMediaPickBean.setPath(file.getPath());
        commonMediaPickBean.setName(file.getName());
        sendList.add(commonMediaPickBean);
      }
      mPresenter.batchRecognitionUpload(1, "10", sendList);
    });
    binding.typeView.setLayoutManager(gridLayoutManager);
    binding.typeView.setAdapter(invoiceTypeAdapter);
    // Passes all shared files, not only the invoice-capable ones.
    binding.llSendToCirculation.setOnClickListener(v -> SendOutCirculationActivity.start(context, fileList));
    binding.tvBack.setOnClickListener(v -> onBackPressed());
    binding.ivBack.setOnClickListener(v -> onBackPressed());
    binding.tvSearch.setOnClickListener(view -> {
      // Sending files to chat needs every shared file to be an image, which a non-empty
      // imgFileList equal in size to fileList proves. Failing that, the module is shared instead;
      // with neither, only the not-supported dialog appears.
      if (!imgFileList.isEmpty() && imgFileList.size() == fileList.size()) {
        SearchContactsActivity.start(this, 4, imgFileList);
      } else {
        if (module != null) {
          SearchContactsActivity.start(this, 4, module);
        } else {

          PopupWindows.showDialog(this, getString(R.string.not_supported_chat), "", new String[]{getString(R.string.affirm)}, false, false, new PopupWindows.PopWinItemClickListener() {
            @Override
            public void onItemClick(View view, int which) {

            }
          });

        }
      }
    });

    binding.rlSelectContacts.setOnClickListener(view -> {
      if (!imgFileList.isEmpty() && imgFileList.size() == fileList.size()) {
        // Same rule as the search button; the image list or module goes to the contact picker with
        // the same fixed arguments.
        ContactsPickMainActivity.invoke(this, 0, 3, 4, null, GlobalInfoOA.getInstance().getIconKey(),
                GlobalInfoOA.getInstance().getUserName(), 112, imgFileList);
      } else {
        if (module != null) {
          ContactsPickMainActivity.invoke(this, 0, 3, 4, null, GlobalInfoOA.getInstance().getIconKey(),
                  GlobalInfoOA.getInstance().getUserName(), 112, module);
        } else {

          PopupWindows.showDialog(this, getString(R.string.not_supported_chat), "", new String[]{getString(R.string.affirm)}, false, false, new PopupWindows.PopWinItemClickListener() {
            @Override
            public void onItemClick(View view, int which) {

            }
          });

        }
      }
    });
    binding.llSendToInvoice.setOnClickListener(v -> {
      // Allowed only when every shared file landed in invoiceFileList; with no files both sizes
      // are 0, so the panel still opens.
      if (invoiceFileList.size() == fileList.size()) {
        binding.shareInvoiceView.setVisibility(View.VISIBLE);
      } else {

        PopupWindows.showDialog(this, getString(R.string.not_supported_invoice), "", new String[]{getString(R.string.affirm)}, false, false, new PopupWindows.PopWinItemClickListener() {
          @Override
          public void onItemClick(View view, int which) {

          }
        });

      }

    });
    // Cleared later by queryLocalData's callbacks, by showInvoiceType, by batchRecognition on an
    // empty id, or by the error handlers.
    showLoading("");

    // Module mode hides the app-sharing section, swaps the text back button for the icon and loads
    // the recent-message list straight away.
    if (module != null) {
      binding.llShareToApplication.setVisibility(View.GONE);
      binding.tvBack.setVisibility(View.GONE);
      binding.ivBack.setVisibility(View.VISIBLE);
      binding.tvBack.setText("");
      queryLocalData();
    } else {
      binding.tvBack.setVisibility(View.VISIBLE);
      binding.ivBack.setVisibility(View.GONE);

      binding.llShareToApplication.setVisibility(View.VISIBLE);
      checkAuth();

    }
  }

  /**
   * After a two-second delay, which RxJava runs on its computation scheduler, switches to the main
   * thread, creates the presenter and runs its auth-file check. If the check throws, it is called
   * once more outside the try. The error callback covers only failures of the delayed stream.
   */
  private void checkAuth() {
    Observable.just("read auth").delay(2, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<String>() {
              @Override
              public void call(String s) {
                mPresenter = new SplashPresenter(ShareToActivity.this);
                try {
                  mPresenter.onCheckAuthFile(ShareToActivity.this);
                } catch (Exception e) {
                  Log.e("VersionInfo", "Exception", e);
                  mPresenter.onCheckAuthFile(ShareToActivity.this);
                }
              }
            }, throwable -> {
              if (throwable == null) return;
              // Appends the throwable's toString to the init-error text.
              com.belvavik.app.common.utils.ToastUtils.showToast(ShareToActivity.this, getString(R.string.tips_init_error) + throwable);
            });
  }

  /**
   * A positive flag continues sharing; zero or below opens the login screen. Types 01 and 04 are
   * offered in both intent cases. Types 03 and 15 are added only for single-file ACTION_SEND
   * shares, which matches the single-file preview branch in the type click handler.
   */
  @Override
  public void redirectToLoginOrMain(int flag) {
    if (flag > 0) {

      final Intent intent = getIntent();
      InvoiceTypeBean invoiceTypeBean1 = new InvoiceTypeBean();
      invoiceTypeBean1.setId("01");
      invoiceTypeBean1.setTypeNo("01");
      invoiceTypeBean1.setTypeName(getString(R.string.special_invoice));
      InvoiceTypeBean invoiceTypeBean2 = new InvoiceTypeBean();
      invoiceTypeBean2.setId("04");
      invoiceTypeBean2.setTypeNo("04");
      invoiceTypeBean2.setTypeName(getString(R.string.normal_invoice));
      addedList.add(invoiceTypeBean1);
      addedList.add(invoiceTypeBean2);
      if (intent != null && Intent.ACTION_SEND.equals(intent.getAction())) {
        InvoiceTypeBean invoiceTypeBean3 = new InvoiceTypeBean();
        invoiceTypeBean3.setId("03");
        invoiceTypeBean3.setTypeNo("03");
        invoiceTypeBean3.setTypeName(getString(R.string.vehicle));
        InvoiceTypeBean invoiceTypeBean4 = new InvoiceTypeBean();
        invoiceTypeBean4.setId("15");
        invoiceTypeBean4.setTypeNo("15");
        invoiceTypeBean4.setTypeName(getString(R.string.used_car));
        addedList.add(invoiceTypeBean3);
        addedList.add(invoiceTypeBean4);
        // Without storage permission the error view becomes a permission button; onResume later
        // recognises this exact text, sees the granted permission and handles the intent then.
        if (!StorageUtilsKt.checkStoragePermission(this)) {
          binding.errorImg.setImageResource(R.drawable.ic_security_black);
          binding.errorTv.setText(getString(R.string.click_to_storage_permission));
          binding.errorView.setVisibility(View.VISIBLE);
          binding.errorView.setOnClickListener(object -> StorageUtilsKt.requestStoragePermission(this));
        } else {
          handleSingleIntent(intent);
        }
      } else if (intent != null && Intent.ACTION_SEND_MULTIPLE.equals(intent.getAction())) {
        if (!StorageUtilsKt.checkStoragePermission(this)) {
          binding.errorImg.setImageResource(R.drawable.ic_security_black);
          binding.errorTv.setText(getString(R.string.click_to_storage_permission));
          binding.errorView.setVisibility(View.VISIBLE);
          binding.errorView.setOnClickListener(object -> StorageUtilsKt.requestStoragePermission(this));
        } else {
          handleMultipleIntent(intent);
        }
      }
      // Shows the local types at once; showInvoiceType later replaces them with the local types
      // plus accepted server types.
      invoiceTypeAdapter.submitList(addedList);
      queryLocalData();
    } else {
      IntentUtils.startActivityWithAnimation(this, LoginActivity.class);
    }
  }

  @Override
  public void showSplash(int type, String splashUrl, int splashSecond, String modName) {
  }

  /**
   * Works on a copy, so addedList is not changed. Only server types whose supportUploadApp is 1
   * are appended; for example local [01, 04] plus server flags 1, 0, 1 gives four entries.
   */
  @Override
  public void showInvoiceType(List<InvoiceTypeBean> list, String type) {
    List<InvoiceTypeBean> list1=new ArrayList<>(addedList);
    for (InvoiceTypeBean bean : list) {
      if(bean.getSupportUploadApp()==1){
        list1.add(bean);
      }
    }
    invoiceTypeAdapter.submitList(list1);
    dismissLoading();
  }

  @Override
  protected void onPause() {
    super.onPause();
    TrackerUtils.sendActionPage("外部分享", "离开页面");
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Handles the return from the permission screen: the error view still shows the permission
    // text and permission is now granted, so the view is reset to its default image and text and
    // the shared intent is read now.
    if(binding.errorView.getVisibility()==View.VISIBLE&&getString(R.string.click_to_storage_permission).contentEquals(binding.errorTv.getText())&&StorageUtilsKt.checkStoragePermission(this)){
      binding.errorView.setVisibility(View.GONE);
      binding.errorImg.setImageResource(R.mipmap.icon_error);
      binding.errorTv.setText(getString(R.string.at_least_choose_9));
      if (getIntent() != null && Intent.ACTION_SEND.equals(getIntent().getAction())) {
          handleSingleIntent(getIntent());
      } else if (getIntent() != null && Intent.ACTION_SEND_MULTIPLE.equals(getIntent().getAction())) {
          handleMultipleIntent(getIntent());
      }
    }
    TrackerUtils.sendActionPage("外部分享", "进入页面");
  }


  @Override
  public void batchRecognition(String checkId, String msg, String type) {
    // A non-empty checkId opens the recognition screen for that job, and loading stays visible. An
    // empty id toasts the message, if there is one, and clears loading.
    if (!TextUtils.isEmpty(checkId)) {
      Intent batchRecognitionUpload = new Intent(ShareToActivity.this, BatchRecognitionActivity.class);
      batchRecognitionUpload.putExtra("invoice_type", type);
      batchRecognitionUpload.putExtra("checkId", checkId);
      startActivity(batchRecognitionUpload);
    } else {
      if (!TextUtils.isEmpty(msg)) {
        ToastUtils.showToast(getApplicationContext(), msg);
      }
      dismissLoading();
    }
  }

  /**
   * 复制单个文件
   */

  File copyImg(Uri uri, String fileName) {

    // Copies the content URI into the cache under the given name and overwrites any earlier copy.
    File cacheDir = getCacheDir();
    File file=new File(cacheDir,fileName);
    InputStream inputStream = null;
    FileOutputStream outputStream = null;
    try {
      // Refuses names whose canonical path leaves the cache dir, such as one containing ../; the
      // separator suffix also keeps a sibling folder like cache2 from passing the prefix test.
      if (!file.getCanonicalPath().startsWith(cacheDir.getCanonicalPath() + File.separator)) {
        return null;
      }
      // openInputStream may return null; read then throws, and the catch returns null.
      inputStream = getContentResolver().openInputStream(uri);
      outputStream = new FileOutputStream(file, false);
      byte[] buffer = new byte[1024];
      int i;
      while (true) {
        if (!((i = inputStream.read(buffer)) != -1)) break;
        outputStream.write(buffer,0,i);
      }
      outputStream.flush();
      outputStream.close();
    }catch (Exception e){

      // Any failure yields null, and createAttachmentItemAndUpload then drops the file.
      return null;
    }finally {
      try {
        if(inputStream!=null){
          inputStream.close();
        }
        if(outputStream!=null){
          outputStream.close();
        }
      } catch (IOException e) {
        e.printStackTrace();
      }
    }

    return file;
  }

  /**
   * Takes items from the clip data. More than nine items shows the error view and adds none. Items
   * whose URI cannot be resolved to a File are skipped silently. With no clip data at all, a
   * dialog whose button closes the screen appears.
   */
  private void handleMultipleIntent(Intent intent) {
    Observable.just(intent)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                    param -> {
                      if (intent.getClipData() != null) {
                        // For example, 10 items are refused, while exactly 9 are all processed.
                        if (9 < intent.getClipData().getItemCount()) {
                          binding.errorImg.setImageResource(R.mipmap.icon_error);
                          binding.errorTv.setText(getString(R.string.at_least_choose_9));
                          binding.errorView.setVisibility(View.VISIBLE);
                        } else {
                          for (int i = 0; i < intent.getClipData().getItemCount(); i++) {
                            ClipData.Item item = intent.getClipData().getItemAt(i);
                              File file = FileUtils.getFileByUri(item.getUri(), this);
                              if (file != null) {
                                createAttachmentItemAndUpload(file,item.getUri());
                              }
                            }
                          }
                        } else {
                          PopupWindows.showDialog(this, getString(R.string.E00000), "", new String[]{getString(R.string.affirm)}, false, false, new PopupWindows.PopWinItemClickListener() {
                          @Override
                          public void onItemClick(View view, int which) {
                            finish();
                          }
                        });
                      }
                    },
                    throwable -> showErrorMsg("ShareToActivity##handleIntent##" + throwable.getMessage())
            );
  }

  /**
   * Reads one EXTRA_STREAM URI. An absent extra and an unresolvable URI both show the error
   * dialog, whose button closes the screen. With no scheduler set, this runs on the calling
   * thread.
   */
  private void handleSingleIntent(Intent intent) {
    Observable.just(intent)
        .subscribe(param -> {
              if (intent.getParcelableExtra(Intent.EXTRA_STREAM) != null) {
                File file = FileUtils.getFileByUri(intent.getParcelableExtra(Intent.EXTRA_STREAM),
                        this);
                  if (file != null) {
                    createAttachmentItemAndUpload(file, intent.getParcelableExtra(Intent.EXTRA_STREAM));
                  } else {

                    PopupWindows.showDialog(this, getString(R.string.E00000), "", new String[]{getString(R.string.affirm)}, false, false, new PopupWindows.PopWinItemClickListener() {
                      @Override
                      public void onItemClick(View view, int which) {
                        finish();
                      }
                    });

                  }
                } else {

                PopupWindows.showDialog(this, getString(R.string.E00000), "", new String[]{getString(R.string.affirm)}, false, false, new PopupWindows.PopWinItemClickListener() {
                  @Override
                  public void onItemClick(View view, int which) {
                    finish();
                  }
                });

                }
              },
                throwable -> showErrorMsg("ShareToActivity##handleSingleIntent##" + throwable.getMessage())
                );
        }

  /**
   * Only checks the file and sorts it into the lists; the uploads happen later from the click
   * handlers.
   */
  private void createAttachmentItemAndUpload(File file, Uri uri) {
    // Files over 50 MB (52,428,800 bytes) are refused with a toast and join no list.
    if (file.length() > 50 * 1024 * 1024) {
      com.belvavik.app.common.utils.ToastUtils.showToast(this, getString(R.string.string_can_not_upload_larger_than_50MB));
      return;
    }
    if (file.getAbsolutePath().endsWith(".jpg") || file.getAbsolutePath().endsWith(".png") || file.getAbsolutePath().endsWith(".jpeg")
        || file.getAbsolutePath().endsWith(".JPG") || file.getAbsolutePath().endsWith(".PNG") || file.getAbsolutePath().endsWith(".JPEG")) {
      // On Android 11 (API 30) and above, the cache copy replaces file for all three lists; a
      // failed copy drops the file entirely.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        file=copyImg(uri,file.getName());
        if (file == null) {
          return;
        }
      }
      imgFileList.add(file);
    }
    // Images, PDF, OFD and XML count as invoice files; only all-lowercase or all-uppercase
    // extensions match.
    if (file.getAbsolutePath().endsWith(".jpg") || file.getAbsolutePath().endsWith(".png") || file.getAbsolutePath().endsWith(".jpeg")
        || file.getAbsolutePath().endsWith(".JPG") || file.getAbsolutePath().endsWith(".PNG") || file.getAbsolutePath().endsWith(".JPEG")
    || file.getAbsolutePath().endsWith(".pdf") ||file.getAbsolutePath().endsWith(".ofd")
            ||file.getAbsolutePath().endsWith(".xml")
            ||file.getAbsolutePath().endsWith(".PDF")
            ||file.getAbsolutePath().endsWith(".OFD")
            ||file.getAbsolutePath().endsWith(".XML")) {
      invoiceFileList.add(file);
    }
    // Every file that passed the size check, and the copy step for images, ends up here.
    fileList.add(file);


  }

  @Override
  public void showAdvert(AdvertBean data) {
  }

  @Override
  public void showFailureMsg(String message) {
  }

  /**
   * Reports the message to the server and logs whether the reply was 1; loading is cleared at
   * once, without waiting for the report.
   */
  @Override
  public void showErrorMsg(String message) {
    CommonDao commonDao = new CommonDao();
    commonDao.sendErrorBackToService(message)
        .subscribe(
            integer -> {
              LogUtils.i("send error " + (1 == integer));
            },
            throwable -> LogUtils.e("ShareToActivity##sendErrorBackToService##" + throwable.getMessage())
        );
    dismissLoading();
  }

  @Override
  public void showErrorMsg(String className, String errorMsg) {
    dismissLoading();
  }

  /**
   * Loads the local message list into the recent-contacts list. queryMessageList runs while just
   * is being built, on the calling thread, so subscribeOn(io) moves only the delivery and not the
   * query.
   */
  public void queryLocalData() {
    // the presenter is only created by checkAuth, so it is missing when sharing a module
    if (mPresenter != null) {
      mPresenter.getInvoiceType();
    }
    MessageDao messageDao = new MessageDao();
    Observable.just(messageDao.queryMessageList())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<List<MessageListItem>>() {
                     @Override
                     public void call(List<MessageListItem> messageListItems) {
                       dismissLoading();
                       // A null result only logs zero and leaves the list as it was.
                       if (null != messageListItems) {
                         LogUtils.i("消息服务", "本地查询消息数：" + messageListItems.size());
                         mRecyclerAdapter.clearDatas();
                         mRecyclerAdapter.setDatas(messageListItems);
                         mRecyclerAdapter.notifyDataSetChanged();
                       } else {
                         LogUtils.i("消息服务", "本地查询消息数：0");
                       }
                     }
                   },
            throwable -> {
              dismissLoading();
              showErrorMsg("ShareToActivity##queryLocalData" + throwable.getMessage());
            });
  }

  /**
   * && binds tighter than ||, so sharing goes ahead when all files are images or when a module is
   * present.
   */
  @Override
  public void onContactsItemClick(MessageListItem messageListItem) {
    if (!imgFileList.isEmpty() && imgFileList.size() == fileList.size() || module != null) {

      PopupWindows.showPopWindow(this,
              getString(R.string.sure_share_content),
              messageListItem.getName(),
              new String[]{getString(R.string.cancel), getString(R.string.sure)},
              new PopupWindows.PopWinItemClickListener() {
                @Override
                public void onItemClick(View view, int which) {
                  // which == 1 is the confirm button, the second entry of the options array.
                  if (which == 1) {
                    // Type 1 conversations open chat with type 1, and types 2 to 4 pass their own
                    // type; other types do nothing. Images take priority over the module, and the
                    // share activities are closed after ChatActivity starts.
                    if (messageListItem.getType() == 1) {
                      if (!imgFileList.isEmpty()) {
                        ChatActivity.start(context, messageListItem.getUserId(), messageListItem.getName(), messageListItem.getIcon(), 1, imgFileList);
                        ActivityManagers.finishShareActivity();
                      } else {
                        if (module != null) {
                          ChatActivity.start(context, messageListItem.getUserId(), messageListItem.getName(), messageListItem.getIcon(), 1, module);
                          ActivityManagers.finishShareActivity();
                        }
                      }
                    } else if (messageListItem.getType() == 2 || messageListItem.getType() == 3 || messageListItem.getType() == 4) {
                      if (!imgFileList.isEmpty()) {
                        ChatActivity.start(context, messageListItem.getUserId(), messageListItem.getName(), messageListItem.getIcon(), messageListItem.getType(), imgFileList);
                        ActivityManagers.finishShareActivity();
                      } else {
                        if (module != null) {
                          ChatActivity.start(context, messageListItem.getUserId(), messageListItem.getName(), messageListItem.getIcon(), messageListItem.getType(), module);
                          ActivityManagers.finishShareActivity();
                        }
                      }

                    }
                  }
                }
              }
      );
    } else {
      PopupWindows.showDialog(this, getString(R.string.not_supported_chat), "", new String[]{getString(R.string.affirm)}, false, false, new PopupWindows.PopWinItemClickListener() {
        @Override
        public void onItemClick(View view, int which) {

        }
      });
    }
  }
}
