/*
 * Drives the activity from a SeekBar: each progress value becomes the activity's index, selects
 * the time label, and reloads images unless a load is running.
 */
package info.androidhive.viewpager2.fragments

import android.util.Log
import android.widget.SeekBar

class TimeSeekBarListener(private val activity: KMAWarnActivity) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // 진행률이 변화하는 동안 동작

        activity.index = progress
        // Skips the label while the time list is empty; otherwise progress is used directly as the
        // list index.
        if (activity.mTimeArrayList.size != 0) {
            activity.mTimeTextView.text = activity.mTimeArrayList[activity.index]
        }

        if(!activity.booleanLoading){
            activity.updateImages2()
        }
        Log.d("TESTNEWTRANS", "${activity.index}" + "SeekBar:" + progress.toString())

    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        // 진행률 변화 동작 초기
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // 진행률이 변화 끝
    }
}
