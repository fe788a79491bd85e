/*
 * Two row types come from leftOrRight, and one MediaPlayer is shared: playAnimal loops the dog or
 * cat clip for the take's length, and playPeople plays the recorded file. Every play calls stop
 * first, so only one sound runs at a time. playingPosition together with mark keeps the
 * highlighted row matching the animal sound.
 */
package com.ralvitec.animal.mmgcyfyq.ui.translate.adapter

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralvitec.animal.mmgcyfyq.R
import com.ralvitec.animal.mmgcyfyq.bean.ChattingRecordsBean

/**
 * The voice takes as a chat: a "listen" take (leftOrRight 2) on the animal's side, a "speak" take
 * (leftOrRight 1) on the person's side, each with its line and length.
 */
class AnimalTranslateAdapter(private val activity: FragmentActivity) :
    BaseQuickAdapter<ChattingRecordsBean, BaseViewHolder>(0) {

    /**
     * Main-looper handler, so the timed stop runs on the UI thread, where notifyItemChanged
     * belongs.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var player: MediaPlayer? = null
    /** The row whose animal sound is playing, or -1. */
    private var playingPosition = -1

    init {
        // BaseQuickAdapter routes taps on these views to the owner's child click listener;
        // playback starts only when the owner calls a play method.
        addChildClickViewIds(R.id.iv_item_voice, R.id.iv_item_play_animal, R.id.iv_item_play_people)
    }

    /**
     * The view type is leftOrRight itself: 2 picks the left layout, and any other value picks the
     * right one.
     */
    override fun getDefItemViewType(position: Int): Int = data[position].leftOrRight

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        createBaseViewHolder(parent, if (viewType == 2) R.layout.item_translate_left else R.layout.item_translate_right)

    override fun convert(holder: BaseViewHolder, item: ChattingRecordsBean) {
        holder.setText(R.id.tv_item_content, item.animalContent)
        holder.setText(R.id.tv_item_duration, "${item.audioDuration}\"")
        // layoutPosition counts header rows, so headerLayoutCount is subtracted before comparing
        // with the data index in playingPosition.
        val playing = holder.layoutPosition - headerLayoutCount == playingPosition
        holder.getViewOrNull<View>(R.id.iv_item_voice)?.isSelected = playing
        holder.getViewOrNull<View>(R.id.iv_item_play_animal)?.isSelected = playing
    }

    /** Plays the animal's sound for as long as the take lasted, marking the row meanwhile. */
    fun playAnimal(type: Int, audioDuration: Int, position: Int) {
        stop()
        // create gives null when the clip can't be prepared; by then stop has already released the
        // previous sound.
        val sound = MediaPlayer.create(activity, if (type == 1) R.raw.dog else R.raw.cat) ?: return
        sound.isLooping = true
        sound.start()
        player = sound
        mark(position)
        // audioDuration is in seconds, so 5 becomes 5000 ms of looping. stop clears this post too,
        // so a newer play cancels the older timer.
        handler.postDelayed({ stop() }, audioDuration * 1000L)
    }

    /** Plays the take itself. */
    fun playPeople(path: String, audioDuration: Int) {
        stop()
        val take = MediaPlayer()
        try {
            take.setDataSource(path)
            take.prepare()
            take.start()
            take.setOnCompletionListener { stop() }
            player = take
        } catch (e: Exception) {
            Log.w("AnimalTranslateAdapter", "cannot play $path", e)
            // A file that fails to open or prepare is released at once and never stored in player.
            take.release()
        }
    }

    private fun mark(position: Int) {
        val previous = playingPosition
        playingPosition = position
        // The old and new rows are both redrawn, each shifted by the header count; -1 on either
        // side skips that redraw.
        if (previous >= 0) notifyItemChanged(previous + headerLayoutCount)
        if (position >= 0) notifyItemChanged(position + headerLayoutCount)
    }

    private fun stop() {
        // A null token removes every pending callback on this handler, which here is only the
        // timed stop.
        handler.removeCallbacksAndMessages(null)
        player?.release()
        player = null
        mark(-1)
    }
}
