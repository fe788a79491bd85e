/*
 * The caller registers setOnCancel and setOnFinish, shows the popup with showAt, and pushes each
 * elapsed second through updateSeconds. The hit tests take screen coordinates such as MotionEvent
 * raw x and y, so a drag tracked on another view can be checked against this window, and
 * setCancelled then shows the result.
 */
package com.ralvitec.animal.mmgcyfyq.ui.translate

import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.ralvitec.animal.mmgcyfyq.R

/**
 * Shown while a take records: the seconds counted so far, and the area a drag goes to cancel it —
 * the listen area for a take of the listen button (isDog), the talk area for the speak button.
 * A tap on that area cancels the take; reaching the one-minute limit finishes it.
 */
class RecordPopupWindow(activity: FragmentActivity, private val isDog: Boolean) : PopupWindow(
    LayoutInflater.from(activity).inflate(R.layout.popup_record, null),
    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
) {
    /**
     * Both callbacks stay null until they are set; a tap or the time limit then just skips the
     * call.
     */
    private var onCancel: (() -> Unit)? = null
    private var onFinish: (() -> Unit)? = null
    private val listenArea: View = contentView.findViewById(R.id.tv_record_listen_cancel)
    private val talkArea: View = contentView.findViewById(R.id.tv_record_talk_cancel)

    init {
        // Only this take's area is visible, and isInside rejects hidden areas, so the other area
        // never reports a hit.
        listenArea.visibility = if (isDog) View.VISIBLE else View.GONE
        talkArea.visibility = if (isDog) View.GONE else View.VISIBLE
        val cancel = View.OnClickListener {
            onCancel?.invoke()
            // onCancel runs before dismiss, while the popup is still showing.
            dismiss()
        }
        listenArea.setOnClickListener(cancel)
        talkArea.setOnClickListener(cancel)
    }

    fun setOnCancel(action: () -> Unit) {
        onCancel = action
    }

    fun setOnFinish(action: () -> Unit) {
        onFinish = action
    }

    fun showAt(anchor: View) {
        showAtLocation(anchor, Gravity.CENTER, 0, 0)
    }

    fun isInsideListenArea(rawX: Float, rawY: Float): Boolean = isInside(listenArea, rawX, rawY)

    fun isInsideTalkArea(rawX: Float, rawY: Float): Boolean = isInside(talkArea, rawX, rawY)

    private fun isInside(area: View, rawX: Float, rawY: Float): Boolean {
        // A hidden popup never reports a hit, so a touch arriving after dismiss can't count as a
        // drag into the area.
        if (!isShowing || area.visibility != View.VISIBLE) return false
        val location = IntArray(2)
        area.getLocationOnScreen(location)
        // Example: an area at 100,800 sized 300x120 covers x 100 to 399 and y 800 to 919; raw
        // 250.7,850.2 truncates to 250,850 and is inside.
        return Rect(location[0], location[1], location[0] + area.width, location[1] + area.height)
            .contains(rawX.toInt(), rawY.toInt())
    }

    /** Shows whether letting go now cancels the take. */
    fun setCancelled(cancelled: Boolean) {
        (if (isDog) listenArea else talkArea).isSelected = cancelled
        contentView.findViewById<TextView>(R.id.tv_record_hint)
            .setText(if (cancelled) R.string.record_release_cancel else R.string.record_drag_cancel)
    }

    fun updateSeconds(seconds: Int) {
        contentView.findViewById<TextView>(R.id.tv_record_seconds).text = "${seconds}s"
        // At 60 the text shows 60s and onFinish runs on each such call. The popup is not dismissed
        // here, so the callback decides what ends the take.
        if (seconds >= MAX_SECONDS) onFinish?.invoke()
    }

    companion object {
        const val MAX_SECONDS = 60
    }
}
