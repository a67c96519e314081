package app.resolve

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor

/** Identity selector used by selectMostSpecificInEachOverridableGroup: returns each candidate unchanged. */
internal val IdentitySelector: (CallableDescriptor) -> CallableDescriptor = { it }
