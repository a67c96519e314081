/*
 * Registers the UserProfileViewModel definition as scoped, so each scope holds one instance.
 */
package de

import org.koin.dsl.ScopeDSL

internal val scopeRegistrationDefinition: ScopeDSL.() -> Unit = {
    scoped(definition = scopedFilterServiceDefinition)
}
