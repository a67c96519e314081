/*
 * Turns a Retrofit Call into a suspending function that returns a CallResult instead of throwing.
 * The call is enqueued, and the coroutine resumes once, either with Success holding the mapped
 * body or with Failure. Cancelling the coroutine cancels the underlying call.
 */
package app.network.call

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

suspend fun <R, V> Call<R>.await(mapFun: (R) -> V): CallResult<V> {
    return suspendCancellableCoroutine { cont ->
        try {
            enqueue(object : Callback<R> {
                override fun onResponse(call: Call<R>, response: Response<R>) {
                    if (response.isSuccessful) {
                        try {
                            // A 2xx response with a null body makes the !! throw, and a throwing
                            // mapFun does too; the catch below turns either into Failure.
                            cont.resume(CallResult.Success(mapFun(response.body()!!)))
                        } catch (throwable: Throwable) {
                            cont.resume(CallResult.Failure(throwable))
                        }
                    } else {
                        val error = Throwable(response.errorBody()?.string())
                        cont.resume(CallResult.Failure(error))
                    }
                }

                override fun onFailure(call: Call<R>, t: Throwable) {
                    cont.resume(CallResult.Failure(t))
                }
            })
        } catch (throwable: Throwable) {
            cont.resume(CallResult.Failure(throwable))
        }

        cont.invokeOnCancellation { cancel() }
    }
}

fun <T> CallResult<out T>.getOrNull(): T? = (this as? CallResult.Success)?.value
