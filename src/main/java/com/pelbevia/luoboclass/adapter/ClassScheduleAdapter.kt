/*
 * Binds class schedule items to rows whose join button shows either the start time or a live mm:ss
 * countdown. convert picks one of three states from the milliseconds left until start. Under
 * fifteen minutes, it starts a one-second CountDownTimer, keeps it on the ViewHolder and in
 * countDownMap, and uses the shape_button background. Over fifteen minutes, it shows the start
 * time on the button_disable background. Otherwise it shows the start time normally.
 * cancelAllTimers stops every timer recorded in the map.
 */
package com.pelbevia.luoboclass.adapter

import android.os.CountDownTimer
import android.util.SparseArray
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelbevia.luoboclass.R
import com.pelbevia.luoboclass.bean.ClassSchedule
import java.text.SimpleDateFormat
import java.util.TimeZone

class ClassScheduleAdapter :
        BaseQuickAdapter<ClassSchedule, ClassScheduleAdapter.ViewHolder>(R.layout.item_class_schedule){

    /**
     * Keyed by the button's hashCode, so a recycled row that reuses the same button replaces its
     * earlier entry.
     */
    private var countDownMap = SparseArray<CountDownTimer?>()

    override fun convert(helper: ViewHolder, item: ClassSchedule) {
        helper.setText(R.id.tvCourseName, item.courseName)
        val btnJoin = helper.getView<AppCompatButton>(R.id.btnJoin)
        val sdf = SimpleDateFormat("MM-dd HH:mm")
        helper.addOnClickListener(R.id.btnJoin)
        // Stops the timer left from the item this recycled holder showed before, so two timers
        // never write to one button.
        helper.countDownTimer?.cancel()
        val millisUntilFinished = item.startTime - System.currentTimeMillis()
        // Fifteen minutes in milliseconds: 15 * 60 * 1000 = 900000.
        val time = 15 * 60 * 1000L
        // Example: a start 10 minutes ahead gives 600000, which is inside [1, 900000), so a
        // countdown runs. Exactly 900000, zero or a past start falls to the last branch.
        if(millisUntilFinished>=1 && millisUntilFinished < time){//开始倒计时

            val timer = object : CountDownTimer(millisUntilFinished, 1000) {
                override fun onFinish() {
                    val time = sdf.format(item.startTime)
                    btnJoin.setText(time)
                }

                override fun onTick(millisUntilFinished: Long) {
                    // A duration, not a clock time, so no zone offset is added.
                    val sdfCountDown = SimpleDateFormat("mm:ss")
                    sdfCountDown.timeZone = TimeZone.getTimeZone("UTC")
                    val time = sdfCountDown.format(millisUntilFinished)
                    btnJoin.text = time
                }
            }

            timer.start()
            helper.countDownTimer = timer
            countDownMap.put(btnJoin.hashCode(), helper.countDownTimer)
            btnJoin.setBackgroundResource(R.drawable.shape_button)
        }else if(millisUntilFinished > time){

            val time = sdf.format(item.startTime)
            btnJoin.setText(time)
            btnJoin.setBackgroundResource(R.drawable.button_disable)
        } else {
            val time = sdf.format(item.startTime)
            btnJoin.setText(time)
            btnJoin.setBackgroundResource(R.drawable.shape_button)
        }
    }

    fun cancelAllTimers() {
        for (i in 0 until countDownMap.size()) {
            countDownMap.get(countDownMap.keyAt(i))?.cancel()
        }
    }

    class ViewHolder(view: View) : BaseViewHolder(view) {
        var countDownTimer: CountDownTimer? = null
    }

}
