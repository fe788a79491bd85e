/*
 * Checks the drill tab's grid end to end. Selecting tab 2 creates drillFrag, and an explicit
 * measure and layout make the RecyclerView bind and place its children. A tap on one item is then
 * followed into DrillResultAct, built from the captured intent.
 */
package com.ralvitec.animal.mmgcyfyq.ui.drill

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.ralvitec.animal.mmgcyfyq.R
import com.ralvitec.animal.mmgcyfyq.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AppUtils

@RunWith(RobolectricTestRunner::class)
class DrillFragTest {

    @Test
    fun gridShowsTheFiveDrillsAndATapOpensThatDrillsResult() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<TabLayout>(R.id.changeplan_tab).getTabAt(2)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val frag = activity.drillFrag!!
        val grid = frag.requireView().findViewById<RecyclerView>(R.id.rv_drill)
        // A fixed 720 by 2000 pass gives the grid room to lay out all five items, so childCount
        // reaches five.
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 720, 2000)

        val names = (0 until grid.childCount).map { grid.getChildAt(it).findViewById<TextView>(R.id.tv_drill_name).text }
        assertEquals(listOf("等待训练", "坐下训练", "握手训练", "户外召回训练", "回窝召回训练"), names)

        // 12dp between columns and rows, none at the outer edges
        val gap = AppUtils.dpToPx(12f)
        // Items 0 and 1 share the first row and item 2 starts the second. These edges therefore
        // show two columns, with the gap only between items and none at the padding.
        val (first, second, third) = (0..2).map { grid.getChildAt(it) }
        assertEquals(grid.paddingLeft, first.left)
        assertEquals(grid.width - grid.paddingRight, second.right)
        assertEquals(gap, second.left - first.right)
        assertEquals(grid.paddingTop, first.top)
        assertEquals(gap, third.top - first.bottom)

        // The third item, index 2, opens a result with the third name in the list and picture
        // drill_result_3, so pictures are numbered from 1.
        third.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(DrillResultAct::class.java.name, opened.component!!.className)
        val result = Robolectric.buildActivity(DrillResultAct::class.java, opened).setup().get()
        assertEquals("握手训练", result.findViewById<TextView>(R.id.tv_drill_result_name).text)
        val picture = result.findViewById<ImageView>(R.id.iv_drill_result).drawable
        assertEquals(R.mipmap.drill_result_3, shadowOf(picture).createdFromResId)
    }
}
