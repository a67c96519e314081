// Stand-in for lifecycle-viewmodel-ktx's viewModelScope under its obfuscated name (e_2.m = ViewModel.viewModelScope).
package c6

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

object e_2 {
    @JvmStatic
    fun m(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
