// Stand-in for Google Play services OSS licenses (play-services-oss-licenses, not on Maven Central): shows res/raw/third_party_licenses.
package com.google.android.gms.oss.licenses

import android.os.Bundle
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class OssLicensesMenuActivity : AppCompatActivity() {

    companion object {
        private var activityTitle: String? = null

        /** The title the next started licences screen shows. */
        @JvmStatic
        fun setActivityTitle(title: String) {
            activityTitle = title
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityTitle?.let { title = it }
        val id = resources.getIdentifier("third_party_licenses", "raw", packageName)
        val text = if (id != 0) resources.openRawResource(id).bufferedReader().use { it.readText() } else ""
        setContentView(ScrollView(this).apply { addView(TextView(context).apply { setText(text) }) })
    }
}
