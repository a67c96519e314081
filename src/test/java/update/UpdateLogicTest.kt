/*
 * Checks UpdateLogic, which compares the app's version string with the server's AppSettings to
 * return Mandatory, Normal or None. The settings helper builds Android client settings with a
 * version, an optional forcedUntil and a fixed message and store URL. The tests cover the
 * inclusive forced bound, number-wise version comparison, and missing fields.
 */
package update

import de.quatadex.app.domain.models.AppSettings
import de.quatadex.app.domain.models.AppSettings.ClientSettings.Platform
import de.quatadex.app.domain.models.UpdateInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The update rule the splash screen starts with: forced up to and including forcedUntil, offered below the server's version. */
class UpdateLogicTest {

    /**
     * The second AppSettings argument is unused here and left null.
     */
    private fun settings(version: String, forcedUntil: String?) = AppSettings(
        AppSettings.ClientSettings(Platform(version, Platform.Update(forcedUntil, "Bitte aktualisieren", "https://store/app"))),
        null
    )

    @Test
    fun forcedUpToAndIncludingForcedUntil() {
        // 2.20.2 is at or below 3.0.0, so the update is mandatory and carries the forcedUntil
        // version.
        assertEquals(UpdateInfo.Mandatory("3.0.0", "Bitte aktualisieren", "https://store/app"),
            UpdateLogic("2.20.2").check(settings("3.4.0", "3.0.0")))
        // forcedUntil equal to the app version still forces the update, so the bound is inclusive.
        assertTrue(UpdateLogic("2.20.2").check(settings("3.4.0", "2.20.2")) is UpdateInfo.Mandatory)
    }

    @Test
    fun versionsAreComparedAsNumbers() {
        // 2.20.2 is newer than 2.9.9 although "2.20" < "2.9" as text
        assertEquals(UpdateInfo.None, UpdateLogic("2.20.2").check(settings("2.20.2", "2.9.9")))
        // Compared part by part, 2.20.10 beats 2.20.2 (10 > 2), and forcedUntil 2.0 is below the
        // app, so the update is only offered.
        assertEquals(UpdateInfo.Normal("Bitte aktualisieren", "https://store/app"),
            UpdateLogic("2.20.2").check(settings("2.20.10", "2.0")))
    }

    @Test
    fun noForcedVersionOrNoUpdateBlock() {
        // Without forcedUntil, a newer server version is offered but never forced.
        assertTrue(UpdateLogic("2.20.2").check(settings("3.4.0", null)) is UpdateInfo.Normal)
        // With no client settings, or no update block, the result is None even though the server
        // version is newer.
        assertEquals(UpdateInfo.None, UpdateLogic("2.20.2").check(AppSettings(null, null)))
        assertEquals(UpdateInfo.None, UpdateLogic("2.20.2").check(
            AppSettings(AppSettings.ClientSettings(Platform("3.4.0", null)), null)))
    }
}
