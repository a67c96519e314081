package app.di2

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val MainModule = module {
    // it is the ParametersHolder from the injection site. It is passed on, but the definition
    // ignores it.
    viewModel { MainViewModelDefinition.invoke(this, it) }
}
