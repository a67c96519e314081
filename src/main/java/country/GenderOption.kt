package country

import androidx.annotation.DrawableRes
import de.quatadex.app.R

/**
 * The countries an address can lie in (the name is the recovered one; it is a country list).
 * The constant name is the ISO code, as the address form and the picker match it.
 */
enum class GenderOption(val countryCode: String, val countryName: String, @DrawableRes val iconRes: Int) {
    DE("DE", "Deutschland", R.drawable.ic_flag_de);
}
