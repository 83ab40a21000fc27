/*
 * Shows the user's class schedule as a horizontal list, the coin count and a set of popups and
 * dialogs, all driven by one click handler. initData binds the view model, registers observers for
 * the schedule data and the reward data, builds the adapter and then requests the first schedule
 * load. The schedule is requested again on every onRestart. Tapping a schedule item opens the
 * classroom only when the class starts at most 15 minutes from now or has already started. goldNum
 * keeps the last coin count so it can be handed to the shop screen.
 */
package com.pelbevia.luoboclass.ui

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelbevia.luoboclass.R
import com.pelbevia.luoboclass.adapter.ClassScheduleAdapter
import com.pelbevia.luoboclass.base.BaseActivity
import com.pelbevia.luoboclass.bean.ClassSchedule
import com.pelbevia.luoboclass.utils.UserUtil
import com.pelbevia.luoboclass.view.CustomDialog
import com.pelbevia.luoboclass.view.RewardInfoDialog
import com.pelbevia.luoboclass.viewmodel.HomeViewModel
import com.pelbevia.luoboclass.databinding.ActivityHomeBinding

class HomeActivity : BaseActivity<HomeViewModel, ActivityHomeBinding>(), View.OnClickListener {

    /**
     * Assigned in initAdapter, which initData calls; onDestroy relies on that having happened.
     */
    private lateinit var classScheduleAdapter: ClassScheduleAdapter

    //信息框
    private var helpPop: PopupWindow? = null
    /**
     * Inflated on first use and reused by every later help popup.
     */
    private var helpView: View? = null

    /**
     * A new PopupWindow is built each time the personal panel opens; this holds the latest one so
     * clicks can dismiss it.
     */
    private var backPop: PopupWindow? = null
    private var backView: View? = null

    /**
     * Replaced by a new dialog on each coin tap; the datas observer pushes results into whichever
     * dialog is current.
     */
    private var rewardInfoDialog: RewardInfoDialog? = null

    /**
     * Updated from each non-null schedule result and passed to the shop screen.
     */
    private var goldNum = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_home
    }

    override fun initData() {
        binding.viewModel = mViewModel
        initMyInfo()
        initClicks()
        initAdapter()
        getClassScheduleList()
    }

    private fun initMyInfo() {
        binding.tvMine.text = UserUtil.getUserInfo().nickName
        // While rewardInfoDialog is still null, updates arrive but are dropped.
        mViewModel.datas.observe(this, {
            rewardInfoDialog?.setData(it)
        })
    }

    private fun initClicks() {
        binding.tvMine.setOnClickListener(this)
        binding.ivMine.setOnClickListener(this)
        binding.llGold.setOnClickListener(this)
        binding.ivSpacecapsule.setOnClickListener(this)
        binding.ivHelp.setOnClickListener(this)
        binding.ivShop.setOnClickListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops timers held by the adapter so they do not keep running after the screen is gone.
        classScheduleAdapter.cancelAllTimers()
    }


    override fun onRestart() {
        super.onRestart()
        // Refreshes the schedule when the user returns; the observer set in getClassScheduleList
        // applies the result.
        mViewModel.getClassScheduleList()
    }

    private fun initAdapter() {
        classScheduleAdapter = ClassScheduleAdapter()
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.rvClassSchedule.layoutManager = linearLayoutManager
        binding.rvClassSchedule.adapter = classScheduleAdapter
        classScheduleAdapter.setOnItemChildClickListener { adapter, view, i ->
            val data = adapter.data[i] as ClassSchedule
            // For example, with startTime 10:00:00 and now 09:50:00 the difference is 600000 ms,
            // which falls in the first branch.
            val timeDifference = data.startTime - System.currentTimeMillis()
            when (timeDifference) {
                // 开课前15分钟内进入，首次进入该房间时需要检查
                in 1L until 900000L -> {
                    val ids = UserUtil.getRoomIds()
                    // Computed before the room id is added, so only the first entry into a room
                    // inside the window is flagged for a check.
                    data.isCheckStand = !ids.contains(data.roomId)
                    ClassRoomActivity.joinClassRoom(this, data)
                    if (!ids.contains(data.roomId)) {
                        ids.add(data.roomId)
                    }
                    // Saves the list, so later taps on the same room skip the check.
                    UserUtil.setRoomIds(ids)
                }
                else -> {
                    // This branch runs for an already started class (difference 0 or less) and for
                    // exactly 900000 ms. It joins without changing the check flag. A class more
                    // than 15 minutes away does nothing.
                    if (timeDifference <= 900000L) {
                        ClassRoomActivity.joinClassRoom(this, data)
                    }
                }
            }

        }
    }

    private fun getClassScheduleList() {
        // A null payload only shows the empty label; the list and coin count keep their previous
        // values.
        mViewModel.data.observe(this, {
            if (it != null) {
                val classScheduleList = it.classScheduleList
                goldNum = it.radishGoldCoinCount
                binding.tvRadishGoldCoinCount.text = goldNum.toString()
                if (classScheduleList != null && classScheduleList.size > 0) {
                    classScheduleAdapter.setNewData(classScheduleList)
                    binding.tvEmpty.visibility = View.GONE
                } else {
                    // Clears items left from an earlier load so an empty result does not show
                    // stale classes.
                    classScheduleAdapter.setNewData(null)
                    binding.tvEmpty.visibility = View.VISIBLE
                }
            } else {
                binding.tvEmpty.visibility = View.VISIBLE
            }
        })
        // Requested after the observer is registered, so the result reaches it.
        mViewModel.getClassScheduleList()
    }

    /**
     * tvLogout is not in the activity layout; its clicks arrive here because showBackPopWindow
     * registers this listener on the popup view.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.ivHelp -> {
                // Each icon toggles its own popup: a tap while it is showing closes it, and any
                // other tap opens it.
                if (helpPop != null && helpPop!!.isShowing) {
                    dismissHelpPopWindow()
                } else {
                    showHelpPopWindow()
                }
            }
            R.id.ivSpacecapsule -> {
                readyGo(CapsuleActivity::class.java)
            }
            R.id.tvMine, R.id.ivMine -> {
                if (backPop != null && backPop!!.isShowing) {
                    dismissBackPopWindow()
                } else {
                    showBackPopWindow()
                }
            }
            R.id.llGold -> {
                showRewardInfoDialog()
            }
            R.id.tvLogout -> {
                showBackDialog()
            }
            R.id.ivShop -> {
                ShopActivity.actionStart(this, goldNum)
            }
        }
    }

    private fun showBackDialog() {
        val customDialog = CustomDialog(this).setTitle("退出登录")
            .setMessage("退出后不会删除任何历史数据，下次登录后依然可以使用本账号")
        customDialog.setCancelButton(
            "取消",
            object : CustomDialog.OnCancelClickListener {
                override fun doCancel() {
                    customDialog.dismiss()
                }
            })
        customDialog.setConfirmButton(
            "确定",
            object : CustomDialog.OnConfirmClickListener {
                override fun doConfirm() {
                    customDialog.dismiss()
                    val intent = Intent(this@HomeActivity, LoginActivity::class.java)
                    // Clearing the task keeps the back button from returning to the home screen
                    // after logout.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                    finish()
                }
            })
        customDialog.show()
    }

    private fun showRewardInfoDialog() {
        // Reward type 1 is passed both to the dialog and to the request, so the datas observer
        // fills this dialog.
        rewardInfoDialog = RewardInfoDialog(this, 1)
        rewardInfoDialog?.show()
        mViewModel.getListByRewardType(1)
    }

    /**
     * 显示我的个人信息面板
     */
    private fun showBackPopWindow() {
        if (null == backView) {
            backView = View.inflate(this, R.layout.pop_menu, null)
        }
        // Registered again on every show; the listener is the same activity each time.
        backView!!.findViewById<AppCompatTextView>(R.id.tvLogout).setOnClickListener(this)
        // The earlier popup, if any, is no longer referenced; only the newest one can be dismissed
        // through backPop.
        backPop = PopupWindow(backView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        if (null != backPop) {
            backPop!!.setBackgroundDrawable(resources.getDrawable(R.drawable.courselist_bg_me_normal))
            backPop!!.showAsDropDown(binding.ivMine)
        }
    }


    private fun dismissBackPopWindow() {
        if (backPop != null && backPop!!.isShowing) {
            backPop!!.dismiss()
        }
    }

    /**
     * 显示帮助面板
     */
    private fun showHelpPopWindow() {
        if (null == helpView) {
            helpView = View.inflate(this, R.layout.pop_help, null)
        }
        helpPop = PopupWindow(helpView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        // Measured before showing so its size is known for the placement below.
        helpView!!.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val popHeight = helpView!!.measuredHeight
        val popWidth = helpView!!.measuredWidth
        helpPop!!.setBackgroundDrawable(resources.getDrawable(R.drawable.courselist_bg_help_normal))
        val location = IntArray(2)
        binding.ivHelp.getLocationInWindow(location) //获取在当前窗口内的绝对坐标

        // Centres the popup over ivHelp with its bottom edge at the icon's top. For example, an
        // icon at x=100 with width 40 and a popup width of 200 gives x = 100 + 20 - 100 = 20.
        helpPop!!.showAtLocation(binding.ivHelp, Gravity.NO_GRAVITY, location[0] + binding.ivHelp.width / 2 - popWidth / 2, (location[1] - popHeight))
    }

    private fun dismissHelpPopWindow() {
        if (helpPop != null && helpPop!!.isShowing) {
            helpPop!!.dismiss()
        }
    }
}
