/*
 * Shows a battery-saving screen built on DeepBoostUi, with a grid of apps listed by
 * PackageSizeLoader. onCreate registers a one-shot battery receiver, which estimates batteryLevel
 * and remainingTime from the charge level and screen brightness, and then starts the loader. When
 * loading finishes, the apps fill the adapter and remainingTime is formatted and shown. It is read
 * at that moment, so it is 0 if the broadcast has not arrived yet. The button action shows the
 * clean result and starts the handler, which drops the apps one by one and then sets the final
 * text and pulses the icon.
 */
package com.peldevia.deepcleaner.views.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.provider.Settings
import android.support.v7.widget.GridLayoutManager
import android.text.Html
import android.text.Spanned
import android.text.format.DateUtils
import android.util.Log
import com.qisike.cleanpro.R
import com.peldevia.deepcleaner.model.AppInfo
import com.peldevia.deepcleaner.power.PackageSizeLoader
import com.peldevia.deepcleaner.views.adapters.ThumbnailAdapter
import com.peldevia.deepcleaner.views.deepboost.DeepBoostUi
import org.jetbrains.anko.setContentView

class BatterySaveActivity : BaseActivity() {
    private var adapter: ThumbnailAdapter? = null
    private var batteryLevel: Int = 0
    private var remainingTime: Long = 0
    /**
     * Assigned only in onLoadFinished, but the handler reads it, so starting the button action
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mResult: MutableList<AppInfo>
    private var timeText = ""
    private val deepBoostUi = DeepBoostUi(R.string.ax, R.drawable.dh, R.string.d2, R.drawable.di, "battery1.json")
    /**
     * Returns the result of sendEmptyMessageDelayed, which is true when the message is queued; the
     * first removal step runs 20 ms after the result is shown.
     */
    private val buttonAction: () -> Boolean = {
        deepBoostUi.showCleanResult()
        handler.sendEmptyMessageDelayed(0, 20L)
    }

    // Removes the listed apps one by one, then shows the final result
    var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (mResult.size > 0) {
                // Removing from the end keeps the removed index equal to the adapter's last
                // position; each step reschedules itself 30 ms later, so 10 apps take about 300
                // ms.
                val size = mResult.size - 1
                mResult.removeAt(size)
                adapter!!.notifyItemRemoved(size)
                sendEmptyMessageDelayed(0, 30L)
            } else {
                deepBoostUi.setResult(String.format(resources.getString(R.string.aw), timeText), true)
                deepBoostUi.playIconPulse()
            }
        }
    }
        private set

    inner class BatteryReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Unregistering at once means only the first delivery is used, which is the sticky
            // battery broadcast sent on registration.
            unregisterReceiver(this)
            val intExtra = intent.getIntExtra("level", -1)
            val currentBrightness = currentBrightness()
            batteryLevel = estimatePercent(intExtra, currentBrightness).toInt()
            // Example: level 50 at brightness 255 gives batteryLevel 102 and remainingTime 50 *
            // (153 * 172800) / 100 = 13219200 ms.
            remainingTime = (intExtra * ((currentBrightness - batteryLevel) * 3600 * 48) / 100).toLong()
        }
    }

    // Scales the brightness by a factor derived from the battery level
    private fun estimatePercent(level: Int, brightness: Int): Float {
        // While f is at most 100 (level up to 125), max is 0 and the pow term vanishes, so the
        // result is 0.8 * level percent of brightness; level 50 gives 40% of 255, which is 102.
        val f = level * 0.8f
        val min = Math.min(1.0f, Math.abs(f / 100)) * 100
        val max = Math.max(0.0f, Math.min(Math.abs(f) - 100, 200.0f) / 100)
        val pow = ((max / 4) - Math.pow((max / 4).toDouble(), 2.0)).toFloat() * 2.0f * 100
        return ((pow / 2) + min) / 100 * brightness
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        deepBoostUi.setContentView(this)
        deepBoostUi.setButtonAction(buttonAction)
        deepBoostUi.recycler.layoutManager = GridLayoutManager(this, 5)
        // 8 is View.GONE, which hides the checkbox and frees its layout space.
        deepBoostUi.checkbox.visibility = 8
        deepBoostUi.setAdIds(getString(R.string.c3), getString(R.string.ck))
        adapter = ThumbnailAdapter(this)
        deepBoostUi.setAdapter(adapter!!)
        registerReceiver(BatteryReceiver(), IntentFilter("android.intent.action.BATTERY_CHANGED"))
        val packageSizeLoader = PackageSizeLoader(this)
        packageSizeLoader.setFilterSystemApps(true)
        packageSizeLoader.setCallback(object : PackageSizeLoader.SizeCallback {
            override fun onLoadStart() {
                Log.d("react", "showProcess")
                deepBoostUi.showProcess()
                deepBoostUi.processText.visibility = 8
            }

            override fun onLoadFinished(result: MutableList<AppInfo>, vararg args: Any?) {
                mResult = result
                adapter!!.setItems(mResult)
                adapter!!.notifyDataSetChanged()
                deepBoostUi.showResultState()
                timeText = formatTime(remainingTime).toString()
                deepBoostUi.setResult(String.format(resources.getString(R.string.aw), timeText), false)
                // args[0] must be an Int, or the cast throws ClassCastException.
                deepBoostUi.setStatus(String.format(resources.getString(R.string.av), args[0] as Int))
            }
        })
        packageSizeLoader.startLoading()
    }

    // Formats a duration as two-digit hours and minutes
    private fun formatTime(time: Long): Spanned {
        // Example: 13219200 ms gives 3 hours and 40 minutes, rendered as 03 h 40 mins.
        val hours = time / hourMillis
        val minutes = (time - hourMillis * hours) / minuteMillis
        val hourText = if (hours < 10) "0$hours" else "$hours"
        val minuteText = if (minutes < 10) "0$minutes" else "$minutes"
        val withHours: CharSequence = Regex("HH").replace("HH h mm mins", hourText)
        return Html.fromHtml(Regex("mm").replace(withHours, minuteText))
    }

    private fun currentBrightness(): Int {
        var brightness = 255
        try {
            // screen_brightness ranges from 0 to 255; the 255 fallback makes the receiver's
            // estimate use full brightness.
            brightness = Settings.System.getInt(contentResolver, "screen_brightness")
        } catch (e: Exception) {
            // Keep full brightness when the setting can't be read
        }
        return brightness
    }

    companion object {
        private const val ratio = 0.9f
        private var hourMillis = DateUtils.HOUR_IN_MILLIS
        private var minuteMillis = DateUtils.MINUTE_IN_MILLIS
    }
}
