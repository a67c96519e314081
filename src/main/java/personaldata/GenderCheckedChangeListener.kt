/*
 * Keeps the personal-data form's two salutation flags in step with the radio button that is
 * checked.
 */
package personaldata

import android.widget.RadioGroup
import de.quatadex.app.features.account.personal.PersonalDataFragment
import kotlinx.coroutines.flow.update

/**
 * Writes the chosen salutation (male or female button) into the form state.
 */
class GenderCheckedChangeListener(private val fragment: PersonalDataFragment) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // A null binding drops the change and leaves the state as it was.
        val binding = fragment.binding ?: return
        fragment.viewModel.mutableState.update {
            // Both flags are recomputed from checkedId, so a cleared group, where checkedId is -1,
            // sets both flags to false.
            it.copy(
                isMaleRadioButtonChecked = checkedId == binding.maleButton.id,
                isFemaleRadioButtonChecked = checkedId == binding.femaleButton.id
            )
        }
    }
}
