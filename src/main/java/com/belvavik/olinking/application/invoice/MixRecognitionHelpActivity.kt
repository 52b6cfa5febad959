/*
 * Shows a fixed help layout through view binding and tints the status bar with the main colour. It
 * extends AppCompatActivity directly, so BasicActivity's language wrapping and activity
 * registration do not apply.
 */
package com.belvavik.olinking.application.invoice

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.belvavik.olinking.R
import com.belvavik.olinking.databinding.ActivityMixRecognitionHelpBinding

/// 发票识别帮助页面
class MixRecognitionHelpActivity: AppCompatActivity() {
    var binding:ActivityMixRecognitionHelpBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMixRecognitionHelpBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        window.statusBarColor = getColor(R.color.main_color)
    }
}
