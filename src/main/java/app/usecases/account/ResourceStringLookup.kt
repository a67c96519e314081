/*
 * Looks up string resources by name at runtime. The Context constructor stores the app's Resources
 * and the package that owns its R strings, and invoke searches that package for a string with the
 * given name.
 */
package app.usecases.account

import android.content.Context
import android.content.res.Resources
import de.quatadex.app.R
import errors.ErrorParser
import repository.CustomerRepository
import java.util.Objects

/**
 * Which fields are set depends on the constructor. invoke needs the Context constructor;
 * otherwise the casts throw.
 */
class ResourceStringLookup {

    var primary: Any? = null
    val secondary: Any?

    constructor(context: Context) {
        Objects.requireNonNull(context, "null reference")
        val resources = context.resources
        primary = resources
        secondary = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue)
    }

    constructor(userRepository: CustomerRepository, errorParser: ErrorParser) {
        primary = userRepository
        secondary = errorParser
    }

    operator fun invoke(resourceName: String): String? {
        // getIdentifier yields 0 when no such string exists, and invoke turns that into null.
        val identifier = (primary as Resources).getIdentifier(resourceName, "string", secondary as String?)

        return when {
            identifier != 0 -> (primary as Resources).getString(identifier)
            else -> null
        }
    }

}
