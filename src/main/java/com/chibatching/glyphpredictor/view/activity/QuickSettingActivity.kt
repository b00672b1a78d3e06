package com.chibatching.glyphpredictor.view.activity

import androidx.appcompat.app.AppCompatActivity

/** A quick setting screen; its result carries REQUEST_BG_VALUE when the background changed. */
class QuickSettingActivity : AppCompatActivity() {
    companion object {
        const val REQUEST_BG_VALUE = "request_bg_value"
    }
}
