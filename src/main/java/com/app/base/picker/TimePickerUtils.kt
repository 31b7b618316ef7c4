/*
 * Sets the pickerview library's global defaults (visible items, text sizes and colours, shadow,
 * padding, divider) and installs BasePickerDialog as the dialog for pickers. These are static
 * fields, so they affect pickers built after initPickerStyle runs. createTimePicker builds and
 * shows a year-month-day picker limited to 1949-10-01 through the current moment, preselecting a
 * given date.
 */
package com.app.base.picker

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import androidx.core.content.ContextCompat
import com.android.base.utils.android.views.Sizes
import com.app.base.R
import com.blankj.utilcode.util.Utils
import java.text.SimpleDateFormat
import java.util.Locale
import org.jaaksi.pickerview.dialog.IGlobalDialogCreator
import org.jaaksi.pickerview.picker.BasePicker
import org.jaaksi.pickerview.picker.TimePicker
import org.jaaksi.pickerview.util.DateUtil
import org.jaaksi.pickerview.widget.BasePickerView
import org.jaaksi.pickerview.widget.DefaultCenterDecoration
import org.jaaksi.pickerview.widget.PickerView

object TimePickerUtils {
    /**
     * 初始化pickerView样式
     */
    fun initPickerStyle() {
        BasePickerView.sDefaultVisibleItemCount = 5
        BasePickerView.sDefaultItemSize = 50
        BasePickerView.sDefaultIsCirculation = false
        val color = ContextCompat.getColor(Utils.getApp(), R.color.window_dark)
        val transA = ContextCompat.getColor(Utils.getApp(), R.color.window_dark_transA)
        val transB = ContextCompat.getColor(Utils.getApp(), R.color.window_dark_transB)
        PickerView.sOutTextSize = 18
        PickerView.sCenterTextSize = 20
        PickerView.sCenterColor = Color.WHITE
        PickerView.sOutColor = ContextCompat.getColor(
            Utils.getApp(), R.color.app_gray_level4
        )
        // Shadow colours run from the opaque dark window colour to the two translucent variants.
        PickerView.sShadowColors = intArrayOf(color, transA, transB)
        val rectPadding = Sizes.dp2px(20)
        BasePicker.sDefaultPaddingRect = Rect(rectPadding, rectPadding, rectPadding, rectPadding)
        BasePicker.sDefaultCanceledOnTouchOutside = false
        BasePicker.sDefaultPickerBackgroundColor = ContextCompat.getColor(Utils.getApp(), R.color.window_dark)
        // Every picker's dialog becomes a BasePickerDialog, which receives the picker through its
        // onCreate.
        BasePicker.sDefaultDialogCreator = object : IGlobalDialogCreator {
            override fun create(context: Context): BasePickerDialog {
                return BasePickerDialog(context)
            }
        }
        //中心分割线的样式
        val lineWidth: Int = Sizes.dp2px(10)
        // With margin 0, the negated top and bottom insets are 0, and only the 10dp side insets
        // take effect.
        val margin = Sizes.dp2px(0)
        DefaultCenterDecoration.sDefaultLineColor = ContextCompat.getColor(
            Utils.getApp(), R.color.app_gray_level3
        )
        DefaultCenterDecoration.sDefaultMarginRect = Rect(
            lineWidth,
            -margin,
            lineWidth,
            -margin
        ) //两边margin10dp，上下0
    }

    private val startTime = (DateUtil.createDateFormat("yyyy-MM-dd"))

    fun createTimePicker(context: Context, defaultTime: String, listener: TimePicker.OnTimeSelectListener) {
        val now = System.currentTimeMillis() //现在时间
        val picker = TimePicker.Builder(
            context,
            7, //年月日
            listener
        )
            .setRangDate(getLongTimeToDay("1949-10-01"), now) //设置选择范围
            .setSelectedDate(getLongTimeToDay(defaultTime)) //设置默认时间
            .setFormatter(BaseFormatter())
            .create()
        picker.show()
    }

    private fun getLongTimeToDay(time: String): Long {
        // Parses in the default time zone, so "2000-01-15" yields the millis at local midnight of
        // that day.
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val date = sdf.parse(time)
        return date.time
    }
}
