package update

import de.quatadex.app.domain.models.AppSettings
import de.quatadex.app.domain.models.UpdateInfo

/**
 * Decides from the server's client settings whether this app version ([appVersion], the version
 * name) has to be updated: versions up to and including `forcedUntil` must update (Mandatory),
 * versions below the server's current `version` may update (Normal), all others get None.
 */
class UpdateLogic(private val appVersion: String) {

    fun check(settings: AppSettings): UpdateInfo = getUpdateInfo(settings)

    fun getUpdateInfo(settings: AppSettings): UpdateInfo {
        val platform = settings.clientSettings?.android ?: return UpdateInfo.None
        val update = platform.update ?: return UpdateInfo.None
        val forcedUntil = update.forcedUntil
        if (!forcedUntil.isNullOrBlank() && compareVersions(appVersion, forcedUntil) <= 0) {
            return UpdateInfo.Mandatory(forcedUntil, update.message, update.updateUrl)
        }
        if (compareVersions(appVersion, platform.version) < 0) {
            return UpdateInfo.Normal(update.message, update.updateUrl)
        }
        return UpdateInfo.None
    }

    /** Compares dotted version names part by part as numbers ("2.20.2" > "2.9.0"); missing parts count as 0. */
    private fun compareVersions(first: String, second: String): Int {
        val firstParts = first.split('.', '-').map { it.trim().toIntOrNull() ?: 0 }
        val secondParts = second.split('.', '-').map { it.trim().toIntOrNull() ?: 0 }
        for (index in 0 until maxOf(firstParts.size, secondParts.size)) {
            val difference = firstParts.getOrElse(index) { 0 }.compareTo(secondParts.getOrElse(index) { 0 })
            if (difference != 0) return difference
        }
        return 0
    }
}
