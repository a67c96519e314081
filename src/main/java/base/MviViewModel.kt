package base

/** The model a screen built on BaseBindingFragment hands out as its screen model. */
typealias MviViewModel = de.quatadex.corex.presentation.BaseViewModel<*>
