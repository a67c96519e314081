package de.quatadex.app.splash

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.listeners.NavigationObserver
import de.quatadex.app.MainActivity
import de.quatadex.app.presentation.ui.splash.SplashScreenViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import splashbinding.ActivitySplashBinding

/**
 * Launcher screen: shows a progress bar while [SplashScreenViewModel] loads the start data, then
 * opens the main screen (or the forced-update screen); NavigationObserver kind 2 routes the states.
 */
class SplashActivity : AppCompatActivity() {

    lateinit var binding: ActivitySplashBinding

    private val viewModel: SplashScreenViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel.state.observe(this, NavigationObserver(this, 2))
    }

    fun openMainScreen() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
