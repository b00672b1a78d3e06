package com.chibatching.glyphpredictor.view.activity

import androidx.appcompat.app.AppCompatActivity

/** A second quick setting screen; its result carries REQUEST_H_VALUE when the height changed. */
class SecondQuickSettingActivity : AppCompatActivity() {
    companion object {
        const val REQUEST_H_VALUE = "request_h_value"
    }
}
