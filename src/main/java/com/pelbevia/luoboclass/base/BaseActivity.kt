/*
 * Gives screens a common base that hides the title and status bars, sets a data-binding layout,
 * gets the ViewModel, and ties its progress events to a loading dialog. onCreate keeps a fixed
 * order: the window feature is requested before any content is set, and the ViewModel exists
 * before its observer is attached. Subclass initData runs only after all of that. A connectivity
 * receiver registered in onCreate is unregistered in onDestroy.
 */
package com.pelbevia.luoboclass.base

import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.pelbevia.luoboclass.receiver.NetWorkStateReceiver
import com.pelbevia.luoboclass.utils.ClassUtil
import com.pelbevia.luoboclass.view.LoadingDialog
import com.pelbevia.luoboclass.viewmodel.BaseViewModel

abstract class BaseActivity<VM: BaseViewModel, D: ViewDataBinding> : AppCompatActivity() {

    protected lateinit var mViewModel: VM
    protected lateinit var binding: D

    private var loadingDialog: LoadingDialog? = null
    private var netWorkStateReceiver: NetWorkStateReceiver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initFullScreen()
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        // mViewModel is assigned only when ClassUtil resolves a class, so a subclass must supply
        // one or initObserve will fail to read it.
        initViewModel()
        initObserve()
        initData()
        initNetWorkStateReceiver()
    }

    /**
     * 注册网络监听广播
     */
    private fun initNetWorkStateReceiver() {
        // Keeps any existing receiver rather than creating a new one.
        if (netWorkStateReceiver == null) {
            netWorkStateReceiver = NetWorkStateReceiver()
        }
        val filter = IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(netWorkStateReceiver, filter)
    }

    override fun onDestroy() {
        // Pairs with the registerReceiver call made in onCreate.
        unregisterReceiver(netWorkStateReceiver)
        super.onDestroy()
    }

    /**
     * 隐藏标题栏和状态栏
     */
    private fun initFullScreen() {
        // 隐藏标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    /**
     * 自动绑定ViewModel
     */
    private fun initViewModel() {
        ClassUtil.getViewModel<VM>(this)?.let {
            // ViewModelProviders scopes the ViewModel to this activity, so it outlives
            // configuration changes.
            mViewModel = ViewModelProviders.of(this)[it]
        }
    }

    /**
     * 显示/隐藏进度条
     */
    private fun initObserve() {
        // Each DialogBean emitted switches the dialog on or off by isShow.
        mViewModel.showProgress(this, Observer {
            if (it.isShow) {
                showProgress(it.msg)
            } else {
                dismissProgress()
            }
        })
    }

    protected abstract fun getLayoutId(): Int

    abstract fun initData()

    /**
     * 显示loading
     */
    protected open fun showProgress(msg: String?) {
        // While a dialog is already showing, only its message changes and no second dialog opens.
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.setLoadingMsg(msg)
            return
        }
        loadingDialog = LoadingDialog(this)
        loadingDialog!!.setLoadingMsg(msg)
        loadingDialog!!.show()
    }

    /**
     * 隐藏loading
     */
    protected open fun dismissProgress() {
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.dismiss()
            // The reference is cleared, so the next showProgress builds a fresh dialog.
            loadingDialog = null
        }
    }

    /**
     * 页面跳转
     */
    protected open fun readyGo(clazz: Class<*>) {
        startActivity(Intent(this, clazz))
    }
}
