/*
 * Hosts a FriendsFragment and configures it from the launch intent. The mode read from "model_key"
 * is forwarded as "mode_key", and an optional "fileList" array is copied. When the mode is 4, the
 * "filesList" and "module" extras are also forwarded and the title's right text is hidden. The
 * search entry then opens SearchContactsActivity with whichever of those shared items was
 * received.
 */
package com.belvavik.olinking.contact.impl;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.Module;
import com.belvavik.olinking.contact.fragment.FriendsFragment;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.utils.ActivityManagers;
import com.belvavik.olinking.utils.IntentUtils;

import java.io.File;
import java.util.ArrayList;

public class FriendActivity extends AbstractBaseActivity implements View.OnClickListener {

    @BindView(R.id.title_my_friend)
    TitleView mTitle;
    private int mode;
    private ArrayList<File> fileListPic;
    private Module module;

    @Override
    public void initView() {
        setContentView(R.layout.activity_my_friends);

    }

    @Override
    public void initData() {
        mode = getIntent().getIntExtra("model_key", 0);
        if (mode == 4) {
            ActivityManagers.addShareActivity(this);
        }
        mTitle.setTvRightClickListener(this);
        FragmentManager fragmentManager = getSupportFragmentManager();
        Bundle bundle = new Bundle();
        // The array is copied only when present and non-empty; otherwise the fragment gets no
        // "fileList" key.
        if (getIntent().getStringArrayExtra("fileList") != null && getIntent().getStringArrayExtra("fileList").length>0) {
            bundle.putStringArray("fileList", getIntent().getStringArrayExtra("fileList"));
        }
        if (mode == 4) {
            mTitle.setRightTextVisibility(View.INVISIBLE);
            // These fields are assigned only here, so in any mode other than 4 they stay null and
            // search falls through to the plain case.
            fileListPic = (ArrayList<File>) getIntent().getSerializableExtra("filesList");
            module = (Module) getIntent().getSerializableExtra("module");
            bundle.putSerializable("filesList", fileListPic);
            bundle.putSerializable("module", module);
        }
        bundle.putInt("mode_key", mode);
        FriendsFragment fragment = new FriendsFragment();
        fragment.setArguments(bundle);
        fragmentManager.beginTransaction().add(R.id.layout_content,
                fragment, "friend_fragment").commit();
    }


    @Override
    public void onClick(View v) {
        // The listener is registered on the title in initData; clicks from other view ids are
        // ignored.
        if (v.getId() == R.id.tv_right) {
            //添加好友
            IntentUtils.startActivity(this, AddContactActivity.class);
        }
    }

    /**
     * Picks the SearchContactsActivity overload by what was received: a non-empty file list wins
     * over a module, and an empty list counts as none. With neither, a plain search opens.
     */
    @OnClick(R.id.tv_search_person)
    public void searchContacts(View view) {
        /**
         * 文件转发或者分享进入选择联系人界面
         */
        if (fileListPic != null && fileListPic.size() != 0) {
            SearchContactsActivity.start(this, mode, fileListPic);
        } else if (module != null) {
            SearchContactsActivity.start(FriendActivity.this, mode, module);
        } else {
            SearchContactsActivity.start(this, false);
        }
    }
}
