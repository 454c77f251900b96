/*
 * Robolectric tests start PrivateProtectActivity through the launcher intent and check that the
 * back button and a left-edge swipe close it, that the guide entry starts PersonInfoGuideActivity,
 * that both history toggles read and keep their stored values, and that permission rows show their
 * grant state and dividers. The h2000dp height gives the list room to lay out every row the tests
 * read, because row() reads attached children by index.
 */
package com.dranotix.forum.activity.My

import android.app.Activity
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.Switch
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dranotix.forum.R
import com.tencent.mmkv.MMKV

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class PrivateProtectActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * setup() runs create, start, post-create, resume and visible, so the screen is fully shown
     * before any assertion.
     */
    private fun launch() = Robolectric.buildActivity(
        PrivateProtectActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)
    ).setup()

    private fun open() = launch().get()

    private fun <T : View> Activity.find(id: Int) = findViewById<T>(id)!!

    /**
     * Indexes attached child views, not adapter positions; the two match only while the list is
     * unscrolled.
     */
    private fun Activity.row(i: Int) = find<RecyclerView>(R.id.rv_permission).getChildAt(i)

    private fun Activity.cell(i: Int, id: Int) = row(i).findViewById<TextView>(id)!!.text

    /**
     * Each swipe moves 200 px right. On a 320 px wide screen the edge zone is x < 32 and the swipe
     * must travel more than 106 px, so a start at 150 is ignored and a start at 2 closes the
     * screen.
     */
    private fun Activity.swipe(fromX: Float) {
        dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 9f, 0))
        dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_UP, fromX + 200, 9f, 0))
    }

    @Test
    fun launcherOpensPrivacyScreen() {
        assertTrue(open().find<View>(R.id.rv_permission).isShown)
    }

    @Test
    fun backClosesScreen() {
        val activity = open()
        activity.find<View>(R.id.back).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun swipeClosesScreenOnlyFromLeftEdge() {
        val activity = open()
        activity.swipe(150f)
        assertFalse(activity.isFinishing)
        activity.swipe(2f)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun personInfoEntryOpensGuideThatBackCloses() {
        val activity = open()
        activity.find<View>(R.id.person_info_guide).performClick()
        // Builds the guide from the intent that the click recorded, because Robolectric does not
        // start it on its own.
        val guide = Robolectric.buildActivity(PersonInfoGuideActivity::class.java, shadowOf(activity).nextStartedActivity)
        guide.setup().get().find<View>(R.id.back).performClick()
        assertTrue(guide.get().isFinishing)
    }

    @Test
    fun togglesShowStoredValuesAndKeepChanges() {
        // Written before launch so the screen reads it on creation; only the search-history key is
        // set here.
        MMKV.defaultMMKV()!!.putBoolean("not_save_search_history", true)
        val activity = open()
        assertTrue(activity.find<Switch>(R.id.toggle_search_history).isChecked)
        assertFalse(activity.find<Switch>(R.id.toggle_read_history).isChecked)
        activity.find<View>(R.id.toggle_search_history).performClick()
        activity.find<View>(R.id.toggle_read_history).performClick()
        // Fresh activities show that the clicks were stored, not just held in the old views.
        assertFalse(open().find<Switch>(R.id.toggle_search_history).isChecked)
        assertTrue(open().find<Switch>(R.id.toggle_read_history).isChecked)
    }

    @Test
    fun permissionRowsShowGrantStateWithDividers() {
        // Granted before launch; row 1 is expected to show it as enabled, while row 0 stays
        // unenabled.
        shadowOf(app).grantPermissions("android.permission.CAMERA")
        val activity = open()
        assertEquals("允许\"Dranotix论坛\"", activity.find<TextView>(R.id.tv_allow_app).text)
        assertEquals("存储空间信息", activity.cell(0, R.id.tv_name))
        assertEquals("去设置", activity.cell(0, R.id.tv_right))
        assertEquals("已开启", activity.cell(1, R.id.tv_right))
        val rows = activity.find<RecyclerView>(R.id.rv_permission).layoutManager!!
        // One pixel under the first row and none under row 4, which the test treats as the last.
        assertEquals(1, rows.getBottomDecorationHeight(activity.row(0)))
        assertEquals(0, rows.getBottomDecorationHeight(activity.row(4)))
    }

    @Test
    fun tappingRowOpensAppDetailsSettings() {
        val screen = launch()
        val activity = screen.get()
        activity.row(3).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.action)
        assertEquals("package:com.dranotix.forum", intent.dataString)
        // Granting after the click and then cycling pause and resume checks that row 3 refreshes
        // its state on resume.
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE")
        screen.pause().resume()
        // Runs work posted during resume before the assertion reads the row.
        Robolectric.flushForegroundThreadScheduler()
        assertEquals("已开启", activity.cell(3, R.id.tv_right))
    }
}
