/*
 * Reads one widget's saved look from the widget_settings preferences into a WidgetInfo, builds a
 * vertical layout of preview slot, percent label, seek bar and done button, and on done writes
 * style and opacity back before the subclass redraws the widget. Every preference key ends in the
 * widget id, so each placed widget keeps its own values.
 */
package widgetbase

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SeslSeekBar
import app.adapter.DispatchAdapter
import com.samsung.accessory.hearablemgr.common.util.Util
import zenith.widget.WidgetInfo

/**
 * Configuration screen of one widget: a preview the subclass fills, an opacity bar in three steps
 * (50, 75 and 100 percent) and a done button that saves the choice and updates the widget.
 */
abstract class WidgetSettingBaseActivity : AppCompatActivity() {
    private var widgetId = AppWidgetManager.INVALID_APPWIDGET_ID
    /**
     * This is the same object the done button saves from, so changes made through this field are
     * what gets written.
     */
    var widgetSetting: WidgetInfo? = null
    lateinit var previewContainer: FrameLayout
    var transparencyText: TextView? = null

    abstract fun getWidgetProviderClass(): Class<*>

    abstract fun applyStyle()

    abstract fun updateWidget(widgetId: Int)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
        // Leaving without done cancels the widget placement.
        setResult(RESULT_CANCELED, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId))

        val prefs = getSharedPreferences("widget_settings", Context.MODE_PRIVATE)
        // A widget that was never saved gets these defaults: type 0, style 10, not on the cover,
        // 100 percent.
        val setting = WidgetInfo(
            prefs.getInt("type_$widgetId", 0),
            prefs.getInt("style_$widgetId", 10),
            prefs.getBoolean("cover_$widgetId", false),
            prefs.getInt("transparency_$widgetId", 100)
        )
        widgetSetting = setting

        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        previewContainer = FrameLayout(this)
        root.addView(previewContainer)
        transparencyText = TextView(this)
        transparencyText!!.text = String.format(Util.getLocale(), "%d%%", setting.transparency)
        root.addView(transparencyText)
        val seekBar = SeslSeekBar(this)
        seekBar.max = 2
        // Maps percent to bar position: 50 gives 0, 75 gives 1, and 100 gives (100 - 50) / 25 = 2.
        seekBar.progress = (setting.transparency - 50) / 25
        seekBar.setOnSeekBarChangeListener(DispatchAdapter(0, this))
        root.addView(seekBar)
        val doneButton = Button(this)
        doneButton.setText(android.R.string.ok)
        doneButton.setOnClickListener {
            // Only style and transparency are written; type and cover stay as first read. apply()
            // updates the in-memory preferences at once, so updateWidget below already reads the
            // new values.
            prefs.edit()
                .putInt("style_$widgetId", setting.style)
                .putInt("transparency_$widgetId", setting.transparency)
                .apply()
            updateWidget(widgetId)
            setResult(RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId))
            finish()
        }
        root.addView(doneButton)
        setContentView(root)
    }
}
