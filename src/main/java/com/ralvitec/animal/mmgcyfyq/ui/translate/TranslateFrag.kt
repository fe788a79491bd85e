/*
 * Runs a screen with two tabs that filter a record list by type, plus two hold-to-record buttons
 * that capture microphone audio into the cache directory and save each accepted clip as a
 * ChattingRecordsBean. A long press starts the MediaRecorder, shows a RecordPopupWindow and starts
 * a one-second Handler timer. Finger moves update the popup's cancel state, and lifting the finger
 * stops the recording. stopRecording hands the file to sendAudio unless cancelled; sendAudio
 * checks the duration, picks an unused animal text line, inserts the record and reloads the list
 * through updateData. The flags isRecording and isCancelled, the counter recordTime and the field
 * audioFile are shared by these steps and are reset at each start.
 */
package com.ralvitec.animal.mmgcyfyq.ui.translate

import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.ralvitec.animal.mmgcyfyq.R
import com.ralvitec.animal.mmgcyfyq.bean.ChattingRecordsBean
import com.ralvitec.animal.mmgcyfyq.common.BaseFragment
import com.ralvitec.animal.mmgcyfyq.ui.translate.adapter.AnimalTranslateAdapter
import unnamed.AppConfig.INSTANCE as AppConfig
import unnamed.AppUtils
import unnamed.ChattingRecordsRepository
import unnamed.PermissionUtils
import unnamed.showConfirmDialog
import java.io.File
import kotlin.random.Random

class TranslateFrag : BaseFragment() {

    /**
     * True from the start of startRecording until stopRecording finishes or the start fails; the
     * timer and the move and release handling only act while it is set.
     */
    private var isRecording = false
    /**
     * Marks the clip for deletion instead of saving; it is set by a move or release inside the
     * popup area, by the popup's cancel callback, or by sendAudio when the duration is out of
     * range.
     */
    private var isCancelled = false
    private var mediaRecorder: MediaRecorder? = null
    private var audioFile: File? = null
    private val handler = Handler(Looper.getMainLooper())
    private var recordRunnable: Runnable? = null
    private var recordPopup: RecordPopupWindow? = null
    /**
     * Whole seconds counted by the timer; sendAudio accepts only values from 1 to 59.
     */
    private var recordTime = 0
    /**
     * Selects the record type for both saving and listing: true (the dog tab) gives type 1, false
     * gives type 2.
     */
    var isToTalk = true
    /**
     * Set from the long-pressed button: true for ll_translate_talk, which stores leftOrRight 2;
     * otherwise 1.
     */
    var selectedIsDog = false

    override fun getLayoutId(): Int = R.layout.frag_translate

    override fun initView() {
        val rcView = requireView().findViewById<RecyclerView>(R.id.rv_animal_content)

        rcView.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        rcView.adapter = animalTranslateAdapter
        (rcView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        // Starts on the dog tab, matching the initial isToTalk of true, which also sets the empty
        // view and loads the type 1 records.
        selectTab(true)
        initListener()
    }

    override fun initData() {
    }

    /**
     * Created on first access in initView, so the fragment must already be attached for
     * requireActivity to succeed.
     */
    val animalTranslateAdapter by lazy { AnimalTranslateAdapter(requireActivity()) }

    private fun initListener() {
        requireView().findViewById<LinearLayout>(R.id.ll_dog).setOnClickListener {
            requireActivity().showConfirmDialog {}
            isToTalk = true
            selectTab(true)
        }
        requireView().findViewById<LinearLayout>(R.id.ll_cat).setOnClickListener {
            requireActivity().showConfirmDialog {}
            isToTalk = false
            selectTab(false)
        }
        bindLongPressSwitch(requireView().findViewById(R.id.ll_translate_talk), true)
        bindLongPressSwitch(requireView().findViewById(R.id.ll_translate_to_talk), false)

        // Routes child clicks by view id: the voice and animal buttons play by record type and
        // position, and the people button plays the recorded file path.
        animalTranslateAdapter.setOnItemChildClickListener(OnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            val item = adapter.data[position] as ChattingRecordsBean
            when (view.id) {
                R.id.iv_item_voice, R.id.iv_item_play_animal ->
                    animalTranslateAdapter.playAnimal(item.type, item.audioDuration, position)
                R.id.iv_item_play_people ->
                    animalTranslateAdapter.playPeople(item.path, item.audioDuration)
            }
        })
    }

    private fun bindLongPressSwitch(view: View, isDog: Boolean) {
        // Every branch returns false, so the long-click detection still receives the events;
        // recording itself is started only by the long-click listener below.
        view.setOnTouchListener { v, event ->
            val isTalkView = v.id == R.id.ll_translate_talk
            when (event.actionMasked) {
                MotionEvent.ACTION_MOVE -> {
                    if (isRecording) {
                        recordPopup?.let { popup ->
                            isCancelled = if (isTalkView) {
                                popup.isInsideListenArea(event.rawX, event.rawY)
                            } else {
                                popup.isInsideTalkArea(event.rawX, event.rawY)
                            }
                            popup.setCancelled(isCancelled)
                        }
                    }
                    false
                }
                MotionEvent.ACTION_DOWN -> {
                    // The permission request runs on each press; until it is granted, the long
                    // click below does nothing.
                    PermissionUtils.requestPermissions(requireActivity(), 5, PermissionUtils.audioPermissions) {}
                    false
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    requireActivity().showConfirmDialog {}
                    // A release with permission but no recording running means the press ended
                    // before a long click fired, so a toast asks for a long press.
                    if (!isRecording && PermissionUtils.hasPermissions(requireActivity(), PermissionUtils.audioPermissions)) {
                        AppUtils.showToast("请长按此处触发功能")
                    }
                    if (isRecording) {
                        recordPopup?.let { popup ->
                            // Releasing inside the popup's area cancels the recording
                            isCancelled = if (isTalkView) {
                                popup.isInsideListenArea(event.rawX, event.rawY)
                            } else {
                                popup.isInsideTalkArea(event.rawX, event.rawY)
                            }
                            // stopRecording sends or deletes the file according to the isCancelled
                            // value just computed, and the popup is closed after it.
                            stopRecording()
                            recordPopup?.dismiss()
                        }
                    }
                    false
                }
                else -> false
            }
        }
        // Returns true to consume the long click; isDog is passed to the popup unchanged.
        view.setOnLongClickListener {
            val isTalkView = view.id == R.id.ll_translate_talk
            if (PermissionUtils.hasPermissions(requireActivity(), PermissionUtils.audioPermissions)) {
                selectedIsDog = isTalkView
                showRecordPopup(view, isDog)
                startRecording()
            }
            true
        }
    }

    private fun showRecordPopup(triggerView: View, isDog: Boolean) {
        val popup = RecordPopupWindow(requireActivity(), isDog)
        // Marking the clip cancelled before stopping makes stopRecording delete the file instead
        // of sending it.
        popup.setOnCancel {
            isCancelled = true
            stopRecording()
        }
        popup.setOnFinish {
            // Sends the current file directly, without stopRecording, so sendAudio checks
            // recordTime as it stands at that moment.
            sendAudio(audioFile!!)
        }
        popup.showAt(triggerView)
        recordPopup = popup
    }

    private fun startRecording() {
        try {
            // Flags are set before prepare() so a failure, such as a busy microphone, can roll
            // isRecording back; the recorder is then released and the popup closed.
            isRecording = true
            isCancelled = false
            recordTime = 0
            // A millisecond timestamp in the name gives each recording its own file in the cache
            // directory.
            audioFile = File(requireContext().cacheDir, "record_${System.currentTimeMillis()}.3gp")
            mediaRecorder = MediaRecorder()
            mediaRecorder!!.apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
                setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
                setOutputFile(audioFile?.absolutePath)
                prepare()
                start()
            }
            startTimer()
        } catch (e: Exception) {
            e.printStackTrace()
            mediaRecorder?.release()
            mediaRecorder = null
            isRecording = false
            // The popup was shown before this call, so a failed start also closes it.
            recordPopup?.dismiss()
        }
    }

    private fun stopRecording() {
        try {
            // stop() throws when no audio has come in yet; the recorder is released all the same.
            mediaRecorder?.apply { try { stop() } catch (e: RuntimeException) { e.printStackTrace() }; release() }
            mediaRecorder = null
            stopTimer()
            val file = audioFile
            // A kept file goes to sendAudio, which can itself set isCancelled and call this method
            // again; that nested call finds the recorder already null and deletes the file.
            if (!isCancelled && file != null && file.exists()) sendAudio(file) else audioFile?.delete()
            // Reset after the send so the next press starts clean; after a nested call the outer
            // call resets the flags again.
            isRecording = false
            isCancelled = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun updateTimerDisplay(seconds: Int) {
        recordPopup?.updateSeconds(seconds)
    }

    private fun startTimer() {
        // Each run adds one to recordTime and reschedules itself one second later for as long as
        // isRecording holds; for example, holding for 2.5 s leaves recordTime at 2.
        recordRunnable = object : Runnable {
            override fun run() {
                if (isRecording) {
                    recordTime++
                    updateTimerDisplay(recordTime)
                    handler.postDelayed(this, 1000)
                }
            }
        }
        updateTimerDisplay(0)
        // The first tick comes after one second, so a release within the first second leaves
        // recordTime at 0.
        handler.postDelayed(recordRunnable!!, 1000)
    }

    private fun stopTimer() {
        // Clearing the pending run stops the count; isRecording alone would only stop it at the
        // next tick.
        recordRunnable?.let { handler.removeCallbacks(it) }
        recordRunnable = null
    }

    private fun selectTab(isDog: Boolean) {
        val selectedColor = ContextCompat.getColor(requireContext(), R.color.color_white)
        val unSelectedColor = ContextCompat.getColor(requireContext(), R.color.color_accent)
        val emptyResId: Int
        if (isDog) {
            requireView().findViewById<ImageView>(R.id.iv_translate_top_bg).setBackgroundResource(R.mipmap.ic_translate_top_bg)
            requireView().findViewById<LinearLayout>(R.id.ll_dog).setBackgroundResource(R.drawable.shape_left_accent_22)
            requireView().findViewById<LinearLayout>(R.id.ll_cat).setBackgroundResource(0)
            requireView().findViewById<TextView>(R.id.tv_tab_dog).setTextColor(selectedColor)
            requireView().findViewById<TextView>(R.id.tv_tab_cat).setTextColor(unSelectedColor)
            requireView().findViewById<TextView>(R.id.tv_talk).text = "听狗狗说"
            requireView().findViewById<TextView>(R.id.tv_to_talk).text = "对狗狗说"
            emptyResId = R.layout.dog_empty
        } else {
            requireView().findViewById<ImageView>(R.id.iv_translate_top_bg).setBackgroundResource(R.mipmap.ic_translate_top_cat)
            requireView().findViewById<LinearLayout>(R.id.ll_cat).setBackgroundResource(R.drawable.shape_right_accent_22)
            requireView().findViewById<LinearLayout>(R.id.ll_dog).setBackgroundResource(0)
            requireView().findViewById<TextView>(R.id.tv_tab_cat).setTextColor(selectedColor)
            requireView().findViewById<TextView>(R.id.tv_tab_dog).setTextColor(unSelectedColor)
            requireView().findViewById<TextView>(R.id.tv_talk).text = "听猫猫说"
            requireView().findViewById<TextView>(R.id.tv_to_talk).text = "对猫猫说"
            emptyResId = R.layout.cat_empty
        }
        // The empty view and the list are refreshed on each tab change because the two tabs show
        // different record types.
        animalTranslateAdapter.setEmptyView(emptyResId)
        updateData()
    }

    private fun sendAudio(audioFile: File) {
        // Limits are checked only here against the timer count. Nothing in the timer stops at 60,
        // so a clip held for a minute or more is rejected when it reaches this check.
        if (recordTime >= 60) {
            isCancelled = true;
            stopRecording()
            recordPopup?.dismiss()
            AppUtils.showToast("录音最大时间为1分钟")
            return
        }
        // A count of 0, meaning a release before the first tick, is rejected as too short.
        if (recordTime < 1) {
            isCancelled = true;
            stopRecording()
            recordPopup?.dismiss()
            AppUtils.showToast("录音时间太短")
            return
        }
        val record = ChattingRecordsBean().apply {
            // The current time in milliseconds serves as the record id.
            this.id = System.currentTimeMillis()
            this.type = if (isToTalk) 1 else 2
            this.leftOrRight = if (selectedIsDog) 2 else 1
            this.translate = false
            this.audioDuration = recordTime
            this.path = audioFile.absolutePath
            // The type is assigned first because pickUniqueAnimalText uses it to choose both the
            // candidate list and the records already saved.
            this.animalContent = pickUniqueAnimalText(this.type)
        }
        // The list is reloaded only when the repository reports that the insert succeeded.
        if (ChattingRecordsRepository.insert(record)) updateData()
    }

    /**
     * Prefers lines not yet used by records of this type. For example, with candidates [a, b, c]
     * and a and b already used, the pool is [c] and c is returned. When every line is used, it
     * picks from all candidates again, and an empty candidate list returns an empty string.
     */
    private fun pickUniqueAnimalText(type: Int): String {
        val candidates = if (type == 1) AppConfig.animalLinesAlt else AppConfig.animalLines
        val used = ChattingRecordsRepository.getRecordsByType(type).map { it.animalContent }.toHashSet()
        val pool = candidates.filter { it.isNotEmpty() && !used.contains(it) }
        val chosenPool = if (pool.isNotEmpty()) pool else candidates
        return if (chosenPool.isNotEmpty()) chosenPool[Random.nextInt(chosenPool.size)] else ""
    }

    private fun updateData() {
        val data: List<ChattingRecordsBean>
        if (isToTalk) {
            data = ChattingRecordsRepository.getRecordsByType(1)
        } else {
            data = ChattingRecordsRepository.getRecordsByType(2)
        }
        animalTranslateAdapter.setList(data)
        animalTranslateAdapter.notifyDataSetChanged()
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.rv_animal_content)
        // Scrolls to the last index so that the newest record is visible.
        recyclerView.scrollToPosition(data.size - 1)
    }

    /**
     * Releases the recorder without stopping it and drops all pending timer runs, so no tick fires
     * after the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        recordPopup?.dismiss()
        mediaRecorder?.release()
        handler.removeCallbacksAndMessages(null)
    }
}
