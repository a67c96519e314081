package de.quatadex.app

/**
 * Build flavour flags (the generated BuildConfig of the Gradle build, which this build has not):
 * this is the production flavour of a release build.
 */
object BuildConfig {
    const val isDevBuild: Boolean = false
    const val isProdBuild: Boolean = true
}
