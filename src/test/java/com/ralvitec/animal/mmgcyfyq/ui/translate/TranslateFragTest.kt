/*
 * Tests recording and playback on the translate tab with Robolectric's MediaRecorder and
 * MediaPlayer shadows. host opens MainActivity on tab 1, and seed inserts records through
 * ChattingRecordsRepository. recorder reads TranslateFrag's private mediaRecorder field so a test
 * can see whether a recorder is held. A take runs from performLongClick to the ACTION_UP in
 * release, and speak writes the take's file at the recorder's output path. Two shadows make stop
 * or start throw, to check the recorder is still released.
 */
package com.ralvitec.animal.mmgcyfyq.ui.translate

import android.Manifest
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.ralvitec.animal.mmgcyfyq.R
import com.ralvitec.animal.mmgcyfyq.bean.ChattingRecordsBean
import com.ralvitec.animal.mmgcyfyq.ui.MainActivity
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import unnamed.AppConfig
import unnamed.ChattingRecordsRepository

/** A recorder whose stop fails, as a device's does when a take is let go right after it starts. */
@Implements(MediaRecorder::class)
class StopFailsRecorder : ShadowMediaRecorder() {
    @Implementation
    override fun stop() = throw RuntimeException("stop failed")
}

/** A recorder whose start fails, as a device's does while another app holds the microphone. */
@Implements(MediaRecorder::class)
class BusyMicrophoneRecorder : ShadowMediaRecorder() {
    @Implementation
    override fun start() {
        // Saved before throwing so the test can check this recorder's state after the fragment has
        // dropped its reference.
        started = this
        throw IllegalStateException("start failed")
    }

    companion object {
        /**
         * Static, so it outlives the test; only the busy-microphone test reads it, after its own
         * long press sets it.
         */
        var started: BusyMicrophoneRecorder? = null
    }
}

@RunWith(RobolectricTestRunner::class)
class TranslateFragTest {
    private lateinit var frag: TranslateFrag

    private fun host() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<TabLayout>(R.id.changeplan_tab).getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        frag = activity.translateFrag!!
    }

    private fun view(id: Int): View = frag.requireView().findViewById(id)

    private fun seed(type: Int, line: String) = ChattingRecordsRepository.insert(
        ChattingRecordsBean().apply { this.type = type; leftOrRight = 2; audioDuration = 3; path = "/x"; animalContent = line })

    private fun recorder(): MediaRecorder? =
        TranslateFrag::class.java.getDeclaredField("mediaRecorder").apply { isAccessible = true }.get(frag) as MediaRecorder?

    /** The microphone's part: the take's file appears where MediaRecorder was told to write it. */
    private fun speak(): File = File(shadowOf(recorder()!!).outputPath).apply { writeBytes(ByteArray(64)) }

    private fun release(button: View) {
        // Down time and event time are 0, at -1,-1 outside the button; this ACTION_UP ends the
        // take.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, -1f, -1f, 0))
    }

    private fun grantMicrophone() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)

    @Test
    fun catTabShowsTheCatTextsAndOnlyCatRecords() {
        seed(1, "dog line")
        seed(2, "cat line")
        host()
        view(R.id.ll_cat).performClick()

        assertEquals("听猫猫说", (view(R.id.tv_talk) as TextView).text)
        assertEquals("对猫猫说", (view(R.id.tv_to_talk) as TextView).text)
        assertEquals(listOf("cat line"), frag.animalTranslateAdapter.data.map { it.animalContent })
    }

    @Test
    fun aLongPressRecordsATakeThatIsStoredWithAnUnusedLineAndPlaysBack() {
        val lines = AppConfig.INSTANCE.animalLines
        // Every line but the first already belongs to a cat record, so the first line is the only
        // unused one and the new take must get it.
        lines.drop(1).forEach { seed(2, it) }
        grantMicrophone()
        host()
        view(R.id.ll_cat).performClick()
        val speakButton = view(R.id.ll_translate_to_talk)
        speakButton.performLongClick()
        val take = speak()
        // 2100 ms of looper time before release gives an audioDuration of 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        release(speakButton)

        val stored = ChattingRecordsRepository.getRecordsByType(2).last()
        assertEquals(2, stored.audioDuration)
        assertEquals(1, stored.leftOrRight)
        assertEquals(take.absolutePath, stored.path)
        assertEquals(lines.first(), stored.animalContent)

        // Registering the take's data source with a 2000 ms duration lets ShadowMediaPlayer load
        // it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(take.absolutePath), ShadowMediaPlayer.MediaInfo(2000, 0))
        var player: MediaPlayer? = null
        ShadowMediaPlayer.setCreateListener { created, _ -> player = created }
        val list = view(R.id.rv_animal_content) as RecyclerView
        // The fixed measure and layout bind the rows, so findViewHolderForAdapterPosition can
        // return the new one.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 1280)
        // The seeded lines fill positions 0 to lines.size - 2, so the new take sits at lines.size
        // - 1.
        list.findViewHolderForAdapterPosition(lines.size - 1)!!.itemView.findViewById<View>(R.id.iv_item_play_people).performClick()
        assertEquals(DataSource.toDataSource(take.absolutePath), shadowOf(player!!).dataSource)
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player!!).state)
    }

    @Test
    fun aReleaseBeforeTheFirstSecondStoresNothing() {
        grantMicrophone()
        host()
        val listenButton = view(R.id.ll_translate_talk)
        // No looper time passes between the long press and the release, so the take is under a
        // second long.
        listenButton.performLongClick()
        val take = speak()
        release(listenButton)

        assertTrue(ChattingRecordsRepository.getRecordsByType(1).isEmpty())
        // The short take's file is deleted as well as left unstored.
        assertFalse(take.exists())
        assertEquals("录音时间太短", ShadowToast.getTextOfLatestToast())
    }

    @Test
    @Config(shadows = [StopFailsRecorder::class])
    fun aTakeWhoseStopFailsStillFreesTheRecorder() {
        grantMicrophone()
        host()
        val listenButton = view(R.id.ll_translate_talk)
        listenButton.performLongClick()
        // Captured now, since the fragment clears its field when the take ends.
        val recorder = recorder()!!
        speak()
        release(listenButton)

        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).state)
        assertNull(recorder())
        assertTrue(ChattingRecordsRepository.getRecordsByType(1).isEmpty())
        // A failed stop ends like a short take: no record and the same toast.
        assertEquals("录音时间太短", ShadowToast.getTextOfLatestToast())
    }

    @Test
    @Config(shadows = [BusyMicrophoneRecorder::class])
    fun aBusyMicrophoneRecordsNothingAndFreesTheRecorder() {
        grantMicrophone()
        host()
        val listenButton = view(R.id.ll_translate_talk)
        listenButton.performLongClick()

        assertEquals(ShadowMediaRecorder.STATE_RELEASED, BusyMicrophoneRecorder.started!!.state)
        // The recorder is already freed during the long press, before any release.
        assertNull(recorder())
        release(listenButton)
        // With no take running, the release gives the long-press prompt instead of the short-take
        // toast.
        assertEquals("请长按此处触发功能", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun withoutTheMicrophoneALongPressRecordsNothing() {
        host()
        view(R.id.ll_translate_talk).performLongClick()
        // Without RECORD_AUDIO granted, the long press creates no recorder.
        assertNull(recorder())
        assertTrue(ChattingRecordsRepository.getRecordsByType(1).isEmpty())
    }
}
