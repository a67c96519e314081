package app.shared

/** The product list's name for the subscription queue. */
typealias TaskQueue = queue.SerialActionQueue
