/*
 * Shows a web page whose address comes from the launching intent's "URL" extra, with a back button
 * that closes the screen.
 */
package com.garnedor.bestbudget.view.fragment.webview

import android.os.Bundle

import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity

import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.databinding.ActivityWebBinding

class WebActivity : AppCompatActivity() {

    lateinit var binding: ActivityWebBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Edge-to-edge is enabled before setContentView. The status bar gets separate light and
        // dark scrim colors, and the navigation bar uses one color for both modes.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(
                baseContext.getColor(R.color.appColor_status_bar),
                baseContext.getColor(R.color.appColor_edit_text)
            ),
            navigationBarStyle = SystemBarStyle.auto(
                baseContext.getColor(R.color.appColor_status_bar),
                baseContext.getColor(R.color.appColor_status_bar)
            )
        )

        binding = ActivityWebBinding.inflate(layoutInflater)

        setContentView(binding.root)

        binding.contentWeb.buttonBack.setOnClickListener {
            finish()
        }

        // JavaScript is switched on before loading, so scripts on the page run from the first
        // load.
        binding.contentWeb.webView.settings.javaScriptEnabled = true
        val url = intent.getStringExtra(
            "URL"
        )
        // Without a URL extra nothing is loaded and the WebView stays empty.
        url?.let {
            binding.contentWeb.webView.loadUrl(
                url
            )
        }

    }

}
