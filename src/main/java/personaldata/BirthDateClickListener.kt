package personaldata

import android.view.View
import de.quatadex.app.features.account.personal.PersonalDataFragment

/**
 * Opens the birth date picker on the date in the form.
 */
class BirthDateClickListener(private val fragment: PersonalDataFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val viewModel = fragment.viewModel
        BirthDateIconClickCoroutine(viewModel.state.value.birthday, viewModel).invoke()
    }
}
