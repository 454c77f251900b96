// Stand-in for MMKV (the served one needs a native engine): keeps values in SharedPreferences
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences

class MMKV(private val prefs: SharedPreferences) {

    fun getBoolean(key: String, defValue: Boolean) = prefs.getBoolean(key, defValue)

    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    companion object {
        private var default: MMKV? = null

        fun initialize(context: Context) {
            default = MMKV(context.getSharedPreferences("mmkv", Context.MODE_PRIVATE))
        }

        fun defaultMMKV() = default
    }
}
