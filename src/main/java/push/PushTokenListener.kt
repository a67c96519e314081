package push

import android.content.Context
import com.exponea.sdk.Exponea
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Hands the Firebase Messaging token to Exponea, which sends the app's push messages. A failed
 * token request is dropped; the token is asked for again on the next start.
 */
class PushTokenListener(private val context: Context) : OnCompleteListener<String> {

    override fun onComplete(task: Task<String>) {
        if (task.isSuccessful) {
            task.result?.let { token -> Exponea.handleNewToken(context, token) }
        }
    }
}
