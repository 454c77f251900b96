/*
 * Sets up the MMKV store at process start so later defaultMMKV() lookups have a store to return.
 */
package com.dranotix.forum

import android.app.Application

import com.tencent.mmkv.MMKV

class MyApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        MMKV.initialize(this)
    }
}
