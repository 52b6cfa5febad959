/*
 * Base activity that applies the saved app language, builds a subclass's view binding and then
 * lets the subclass load data. onCreate calls initView, sets the content view and only then calls
 * initData, so binding is ready when initData runs. IBaseView messages are handled with toasts,
 * logs and a shared loading dialog.
 */
package com.belvavik.olinking.base

import android.content.Context
import android.os.Bundle
import android.transition.Fade
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.belvavik.app.common.core.GlobalInfo
import com.belvavik.app.common.utils.ToastUtils
import com.belvavik.olinking.R
import com.belvavik.olinking.customerview.LoadingDialogs
import com.belvavik.olinking.utils.ActivityManagers
import com.belvavik.olinking.utils.LanguageUtil
import com.belvavik.olinking.utils.LogUtils

abstract class BasicActivity <V:ViewBinding> : AppCompatActivity(), IBaseView{
    lateinit var binding: V

    /**
     * Runs before onCreate, so every resource resolved later uses the language stored in
     * GlobalInfo.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LanguageUtil.attachBaseContext(newBase, GlobalInfo.getInstance().language))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        binding = initView(savedInstanceState)
        setContentView(binding.root)
        //activity跳转页面动画
        window.enterTransition = Fade().setDuration(300)

        window.statusBarColor = getColor(R.color.main_color)

        initData()
    }

    override fun onPause() {
        // Paired with the add in onResume, so this activity is listed only while it is resumed.
        ActivityManagers.removeActivity(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityManagers.addActivity(this)
        super.onResume()
    }

    abstract fun initView(savedInstanceState: Bundle?):V
    abstract fun initData()
    override fun showErrorMsg(msg: String) {
        ToastUtils.showToast(applicationContext, msg)
        LogUtils.e("error", msg)
    }

    override fun showErrorMsg(msg: String, requestInterface: String) {
        LogUtils.e("error", msg)
    }

    override fun showLoading(msg: String) {
        // Skips creation while a dialog is already showing, so repeated calls don't stack dialogs.
        if (!LoadingDialogs.isShow()) {
            LoadingDialogs.createLoadingDialog(this, msg)
        }
    }

    override fun dismissLoading() {
        LoadingDialogs.cancelDialog()
    }

    override fun onDestroy() {
        dismissLoading()
        super.onDestroy()
    }

    override fun showFailureMsg(code: String) {
        // 数字开头的会报异常 无法找到资源
        var errorCode = code
        // Example: code "0101" becomes "a0101", which is a valid resource name because it begins
        // with a letter.
        if(code.startsWith("0")){
            errorCode = "a$code"
        }
        // getIdentifier returns 0 when no string resource has that name, so unknown codes show no
        // toast.
        var msgId = this.resources.getIdentifier(errorCode, "string", "$packageName")
        if (msgId>0){
            ToastUtils.showToast(applicationContext, getString(msgId))
        }
    }

}
