/*
 * Lists the user's friends with an alphabet index bar and sticky section headers, and handles a
 * tap according to the mode passed in the arguments. onViewCreated reads the mode, the shared
 * files and the shared module, sets up the list, then asks FriendMainPresenter for the friends.
 * showFriendList passes that result to the adapter, the index bar and the header decoration
 * together. In normal mode a tap opens a chat carrying earlier chosen files, or else the contact
 * page. Mode 4 confirms and forwards shared content into a chat, and any other mode adds or
 * removes the friend in the shared PersonPicker selection.
 */
package com.belvavik.olinking.contact.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseFragment;
import com.belvavik.olinking.bean.Friend;
import com.belvavik.olinking.bean.Module;
import com.belvavik.olinking.bean.PickBean;
import com.belvavik.olinking.bean.vo.FriendsVo;
import com.belvavik.olinking.contact.impl.ContactsInfoActivity;
import com.belvavik.olinking.contact.iview.IFriendMainView;
import com.belvavik.olinking.customerview.PopupWindows;
import com.belvavik.olinking.messages.adapter.MyFriendsAdapter;
import com.belvavik.olinking.messages.impl.ChatActivity;
import com.belvavik.olinking.presenter.FriendMainPresenter;
import com.belvavik.olinking.utils.ActivityManagers;
import com.belvavik.olinking.utils.FileUtils;
import com.belvavik.olinking.utils.PersonPicker;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 联系人下的好友列表界面，可以进入聊天界面，也可以用于联系人转发。该界面会从聊天界面进入，需要捕获意图
 */
public class FriendsFragment extends AbstractBaseFragment implements IFriendMainView
        , MyFriendsAdapter.OnItemClickListener {

    /**
     * Mode values read from the arguments under KEY_MODE. onItemClick also handles the literal
     * mode 4, which is used for forwarding.
     */
    public static final String KEY_MODE = "mode_key";
    public static final int MODE_NORMAL = 0;//作为普通联系人列表
    public static final int MODE_SELECT = 1;//作为选择联系人的界面
    /**
     * An empty list given to the header decoration when it is created. showFriendList later swaps
     * in the adapter's data.
     */
    private List<PickBean> mList = new ArrayList<>();

    @BindView(R.id.rv_my_friend)
    RecyclerView mRecyclerView;
    @BindView(R.id.index_bar)
    IndexBar mIndexBar;
    @BindView(R.id.tv_index_bar_hint)
    TextView mHint;

    private MyFriendsAdapter mAdapter;
    private LinearLayoutManager mManager;
    private SuspensionDecoration mDecration;
    private FriendMainPresenter mPresenter;
    private int mode;
    /**
     * Files resolved from the URI strings stored under "fileList". It stays null unless that array
     * is present and non-empty.
     */
    private ArrayList<File> oldFileList;
    /**
     * This initial empty list is replaced in onViewCreated by the "filesList" argument, so the
     * field is null when that argument is absent.
     */
    private ArrayList<File> fileListPic = new ArrayList<>();//分享图片的文件地址
    private Module module;//分享模块

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_friends;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments must be set before the view is created. mode falls back to MODE_NORMAL
        // when the key is missing.
        mode = getArguments().getInt(KEY_MODE, MODE_NORMAL);
        fileListPic = (ArrayList<File>)getArguments().getSerializable("filesList");
        module = (Module) getArguments().getSerializable("module");
        mAdapter = new MyFriendsAdapter(getActivity(), mode);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(mManager = new LinearLayoutManager(getActivity()));
        mManager.setAutoMeasureEnabled(true);
        mRecyclerView.addItemDecoration(mDecration = new SuspensionDecoration(mActivity, mList));
        // When pressed, the index bar scrolls mManager and shows the pressed letter in mHint. Its
        // source data is set later, in showFriendList.
        mIndexBar.setmPressedShowTextView(mHint)
                .setNeedRealIndex(false)
                .setmLayoutManager(mManager);

        mPresenter = new FriendMainPresenter(this);
        mPresenter.getFriendsList();

        //选择的文件
        if (getArguments().getStringArray("fileList") != null && requireArguments().getStringArray("fileList").length > 0) {
            oldFileList = new ArrayList<>();
            String[] files = requireArguments().getStringArray("fileList");
            for (String file : files) {
                oldFileList.add(FileUtils.getFileByUri(Uri.parse(file), getActivity()));
            }
        }
    }

    public void refreshData() {
        mPresenter.getFriendsList();
    }

    @Override
    public void showFriendList(FriendsVo obj) {
        if (obj == null) {
            return;
        }
        // The adapter, index bar and decoration are all given the adapter's list so that section
        // letters line up with rows. A null result returns early and leaves the previous list on
        // screen.
        mAdapter.setDatas(obj.getList(), null);
        mIndexBar.setmSourceDatas(mAdapter.getDatas())
                .invalidate();
        mDecration.setmDatas(mAdapter.getDatas());
    }

    @Override
    public void onItemClick(Friend friend, boolean isSelect) {
        if(mode == MODE_NORMAL){
            Log.i("yonghuming","跳转用户名："+friend.getName());
            if(oldFileList!=null && oldFileList.size() > 0){
                // 从选择文件 聊天 进入单聊
                ChatActivity.start(getActivity(),friend.getFriendId(),friend.getName(),friend.getIcon(),1
                        ,oldFileList);
            }else{
                ContactsInfoActivity.invoke(getActivity(), friend.getFriendId(), friend.getName(), friend.getIcon());
            }

        }else if (mode == 4) {
            //聊天中转发消息进入分享
            String sureShareLable = friend.getName();
            // Long names are cut for the dialog. For example, a 14-character name shows its first
            // 10 characters followed by "...".
            if (sureShareLable.length() > 10) {
                sureShareLable = sureShareLable.substring(0, 10) + "...";
            }
            PopupWindows.showPopWindow(getActivity(), getString(R.string.sure_share_content), sureShareLable, new String[]{ getString(R.string.cancel), getString(R.string.sure)}, new PopupWindows.PopWinItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Position 1 is the confirm button, matching the order of the cancel and
                    // confirm labels. Files take precedence over a module, and when neither is
                    // present confirming does nothing.
                    if (position == 1) {
                        if(fileListPic != null && fileListPic.size() != 0 ){
                            ChatActivity.start(getActivity(),friend.getFriendId(),friend.getName(),friend.getIcon(),1
                                    ,fileListPic);
                            ActivityManagers.finishShareActivity();
                        }else if(module != null){
                            ChatActivity.start(getActivity(),friend.getFriendId(),friend.getName(),friend.getIcon(),1
                                    ,module);
                            ActivityManagers.finishShareActivity();
                        }
                    }
                }
            });
        } else {
            // A checked row adds the friend to the shared picker as a PickBean, and an unchecked
            // row removes it by friend id.
            if (isSelect) {
                PersonPicker.getInstance().addData(friend.switchToPickBean());
            } else {
                PersonPicker.getInstance().removeData(null, friend.getFriendId());
            }
        }
    }

    /**
     * Only redraws the rows already loaded; nothing is fetched again from the presenter.
     */
    public void onAvatarClick() {
        mAdapter.notifyDataSetChanged();
    }
}
