/*
 * Empty marker interface that declares no members.
 */
package de.quatadex.app.domain.models

interface Entry {
}
