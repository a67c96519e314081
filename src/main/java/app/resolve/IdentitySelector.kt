package app.resolve

import mj.Candidate
import mj.MostSpecific

/** Identity selector used by selectMostSpecificInEachOverridableGroup: returns each candidate unchanged. */
internal val IdentitySelector: (Candidate) -> MostSpecific = { it }
