/*
 * Supplies find_service_list_layout as the layout id that AbstractBaseFragment requests through
 * setLayoutResourceId.
 */
package com.belvavik.olinking.application.enterpriseportal;

import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseFragment;

/**
 * description:其它合作伙伴
 */
public class OtherPartnerFragment extends AbstractBaseFragment {
    @Override
    protected int setLayoutResourceId() {
        return R.layout.find_service_list_layout;
    }
}
