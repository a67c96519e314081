package errors

/** An error of the observed cart state stream is only printed; the checkout keeps its last state. */
object CartStateErrorConsumer : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
