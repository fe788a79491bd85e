/*
 * Tests the feedback screen against the local BackendServer through BackendRule. submit picks the
 * type radio button, fills the phone and content fields and taps commit. Checks made on the screen
 * show their toast at once, while server results arrive later and are awaited with awaitMain.
 */
package com.ralvitec.animal.mmgcyfyq.ui.mine

import android.view.View
import android.widget.EditText
import com.ralvitec.animal.mmgcyfyq.BackendRule
import com.ralvitec.animal.mmgcyfyq.R
import com.ralvitec.animal.mmgcyfyq.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class IdesActivityTest {
    @get:Rule
    val backend = BackendRule()

    private fun submit(phone: String, content: String, type: Int = R.id.rb_jy): IdesActivity {
        val activity = Robolectric.buildActivity(IdesActivity::class.java).setup().get()
        activity.findViewById<View>(type).performClick()
        activity.findViewById<EditText>(R.id.et_phone).setText(phone)
        activity.findViewById<EditText>(R.id.et_idea).setText(content)
        // Clearing toasts first means awaitMain returns the toast this submit produced, not an
        // earlier one.
        ShadowToast.reset()
        activity.findViewById<View>(R.id.tv_commit).performClick()
        return activity
    }

    @Test
    fun aGoodPostReachesTheServerWithItsFieldsAndTheScreenCloses() {
        val activity = submit("13812345678", "录音按钮太小了", R.id.rb_gz)
        assertEquals("提交成功", awaitMain { ShadowToast.getTextOfLatestToast() })
        assertTrue(activity.isFinishing)
        val post = backend.server.feedbacks().single()
        assertEquals("mmgcyfyq", post["appSource"].asString)
        assertEquals("1.0.0", post["appVersion"].asString)
        assertEquals("13812345678", post["phone"].asString)
        assertEquals("录音按钮太小了", post["content"].asString)
        // rb_gz is sent as feedbackType 3; appSource and appVersion are added without any field on
        // the screen.
        assertEquals(3, post["feedbackType"].asInt)
    }

    @Test
    fun aBadNumberOrBlankContentIsRefusedOnTheScreen() {
        // An 11-digit number starting 12 is refused, while one starting 138 passes.
        val badNumber = submit("12812345678", "hello")
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast())
        assertFalse(badNumber.isFinishing)

        // Content made only of spaces counts as blank, and nothing reaches the server for either
        // refusal.
        val blank = submit("13812345678", "   ")
        assertEquals("反馈内容或者联系人不能为空", ShadowToast.getTextOfLatestToast())
        assertFalse(blank.isFinishing)
        assertTrue(backend.server.feedbacks().isEmpty())
    }

    @Test
    fun aRefusedPostAndAServerThatIsDownEachSayWhy() {
        submit("13812345678", "same words")
        // Waiting for the first result makes sure the server holds it before the same words are
        // sent again and refused.
        awaitMain { ShadowToast.getTextOfLatestToast() }
        val repeated = submit("13812345678", "same words")
        assertEquals("提交失败", awaitMain { ShadowToast.getTextOfLatestToast() })
        assertFalse(repeated.isFinishing)

        // Stopping the server makes the next request fail to connect, which gives the
        // network-error toast instead of the refusal one.
        backend.server.stop()
        val down = submit("13812345678", "other words")
        assertEquals("网络异常，请稍后重试", awaitMain { ShadowToast.getTextOfLatestToast() })
        assertFalse(down.isFinishing)
    }
}
