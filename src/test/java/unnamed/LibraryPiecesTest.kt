/*
 * Robolectric tests of separate pieces of the unnamed package, each built directly and checked by
 * its visible effect: a value read back, an activity started or not, a dialog's showing state, or
 * a list's size.
 */
package unnamed

import android.app.Activity
import android.graphics.Rect
import android.widget.TextView
import com.ralvitec.animal.mmgcyfyq.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LibraryPiecesTest {

    @Test
    fun aStoredParcelableReadsBackAsItsClass() {
        MmkvStore.INSTANCE.putParcelable("area", Rect(1, 2, 3, 4))
        assertEquals(Rect(1, 2, 3, 4), MmkvStore.INSTANCE.getParcelable("area", Rect::class.java))
    }

    @Test
    fun navigationToAnAppThatTakesNoDestinationOpensNothing() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        with(AppUtils) { activity.openNavigation("com.example.maps", "Main St 1") }
        // Robolectric's nextStartedActivity gives null when no startActivity call has been
        // recorded.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun confirmingThePermissionDialogWithoutAnActivityClosesIt() {
        val dialog = LosePermissionsDialog(Robolectric.buildActivity(Activity::class.java).setup().get(), 1)
        dialog.show()
        // The activity is dropped after show, so the confirm button's click runs with none and
        // must still dismiss the dialog.
        dialog.setActivity(null)
        dialog.findViewById<TextView>(R.id.tv_lose_permissions_sure).performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun theKeyHistoryStaysBoundedWhenEachCallAddsSeveral() {
        val history = BoundedHistory()
        // 400 calls of two distinct keys each offer 800 keys in all, far past the 302 the list may
        // hold.
        repeat(400) { history.addKeys(arrayOf("a$it", "b$it")) }
        assertTrue(history.keys.size <= 302)
    }
}
