package com.ralvitec.animal.mmgcyfyq

import android.app.Application
import android.content.Context
import com.tencent.mmkv.MMKV

class AnimalVoiceApplication : Application() {

    companion object {
        lateinit var CONTEXT: Context
        private lateinit var instance: Application

        fun getInstance(): Application = instance
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        CONTEXT = this
        // The store comes first: MmkvStore opens it when its class loads.
        MMKV.initialize(this)
    }
}
