/*
 * Stores voice-take records as one JSON array under a single key. Every insert reads and parses
 * the whole list, appends, and writes it all back; every query parses it again and filters.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralvitec.animal.mmgcyfyq.bean.ChattingRecordsBean

/** The voice takes, kept as a JSON list in the app's store, oldest first. */
object ChattingRecordsRepository {
    private const val KEY = "chatting_records"
    private val gson = Gson()

    private fun all(): MutableList<ChattingRecordsBean> {
        val json = MmkvStore.INSTANCE.getString(KEY)
        // A missing or empty value counts as an empty list, so the first insert starts the array.
        if (json.isNullOrEmpty()) return mutableListOf()
        return gson.fromJson(json, object : TypeToken<MutableList<ChattingRecordsBean>>() {}.type)
    }

    fun insert(record: ChattingRecordsBean): Boolean {
        val records = all()
        records.add(record)
        return MmkvStore.INSTANCE.put(KEY, gson.toJson(records))
    }

    fun getRecordsByType(type: Int): List<ChattingRecordsBean> = all().filter { it.type == type }
}
