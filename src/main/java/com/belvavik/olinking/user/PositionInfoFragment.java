/*
 * Fragment whose only code here returns the layout resource for the base fragment to use.
 */
package com.belvavik.olinking.user;

import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseFragment;

/**
 * 任职信息
 */
public class PositionInfoFragment extends AbstractBaseFragment {


    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_positioninfo;
    }
}
