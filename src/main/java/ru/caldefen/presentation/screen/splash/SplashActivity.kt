package ru.caldefen.presentation.screen.splash

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.binding.SplashBinding

/**
 * The screen the app starts on: shows the splash layout (logo, name and greeting).
 */
class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(SplashBinding.inflate(layoutInflater).root)
    }
}
