/*
 * Shows the string passed in the "data" intent extra in a text view, and keeps the layout's own
 * text when that extra is missing or empty. It also sends a tracker event each time the page
 * resumes and each time it pauses.
 */
package com.belvavik.olinking.application

import android.os.Bundle
import android.text.TextUtils
import com.belvavik.olinking.base.BasicActivity
import com.belvavik.olinking.databinding.ActivityScanResultBinding
import com.belvavik.olinking.utils.TrackerUtils

class ScanResultActivity : BasicActivity<ActivityScanResultBinding>(){
    override fun initView(savedInstanceState: Bundle?): ActivityScanResultBinding {
        return ActivityScanResultBinding.inflate(layoutInflater)
    }

    override fun initData() {
        val data = intent.getStringExtra("data")
        if (!TextUtils.isEmpty(data)){
            binding.textView.text = data;
        }
    }

    override fun onResume() {
        super.onResume()
        TrackerUtils.sendActionPage("扫码结果", "进入页面")
    }

    override fun onPause() {
        super.onPause()
        TrackerUtils.sendActionPage("扫码结果", "离开页面")
    }
}
