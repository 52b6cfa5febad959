/*
 * Shows a vertical, divided list of OurPublic rows taken from an OurPublicsVo, and opens a
 * contact's info screen when a row is tapped. The data may arrive before the view exists. setData
 * only stores it, and onViewCreated then builds the adapter and pushes any stored rows into it.
 * refreshData puts new rows into an adapter that already exists.
 */
package com.belvavik.olinking.contact.test;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseFragment;
import com.belvavik.olinking.bean.OurPublic;
import com.belvavik.olinking.bean.vo.OurPublicsVo;
import com.belvavik.olinking.contact.impl.ContactsInfoActivity;

public class OurPublicsFragment extends AbstractBaseFragment implements OurPublicsAdapter.OnItemClickListener {

    @BindView(R.id.rv)
    RecyclerView       mRecyclerView;
    /**
     * Created in onViewCreated; until then it is null.
     */
    private OurPublicsAdapter mAdapter;
    private OurPublicsVo      mOurPublicsVo;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Log.i("wmgSSS", "our onViewCreated  " + (mOurPublicsVo == null));
        super.onViewCreated(view, savedInstanceState);
        mAdapter = new OurPublicsAdapter();
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        // Stored data without rows leaves the new adapter empty.
        if (mOurPublicsVo != null) {
            if (mOurPublicsVo.getRows() != null) {
                mAdapter.setDatas(mOurPublicsVo.getRows());
            }
        }
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_our_publics;
    }

    /**
     * Only stores the value. Its rows reach the adapter at the next onViewCreated. Returns this so
     * it can be chained.
     */
    public OurPublicsFragment setData(OurPublicsVo mOurPublicsVo) {
        this.mOurPublicsVo = mOurPublicsVo;
        return this;
    }

    /**
     * Needs onViewCreated to have run first, because it uses mAdapter. A null value, or one with
     * null or empty rows, is ignored, so both the shown list and the stored value stay as they
     * were.
     */
    public OurPublicsFragment refreshData(OurPublicsVo mOurPublicsVo) {
        if (mOurPublicsVo != null && mOurPublicsVo.getRows() != null && !mOurPublicsVo.getRows().isEmpty()) {
            this.mOurPublicsVo = mOurPublicsVo;
            mAdapter.setDatas(mOurPublicsVo.getRows());
        }
        return this;
    }

    @Override
    public void shortClick(View view, OurPublic entity) {
        // Passes the row's user id and name, with null as the last argument.
        ContactsInfoActivity.invoke(mActivity, entity.getUserId(), entity.getName(), null);
    }
}
