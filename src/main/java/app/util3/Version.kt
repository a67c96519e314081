/*
 * Describes the fixed version 1.7.20, which compares, hashes and tests equal through one packed
 * integer; every instance, CURRENT included, carries the same numbers.
 */
package app.util3

class Version : Comparable<Version> {
    val major = 1
    val minor = 7
    val patch = 20
    val packedCode: Int

    init {
        require(major in 0..255 && minor in 0..255 && patch in 0..255) {
            "Version components are out of range: 1.7.20"
        }
        // One byte per component, so packed codes compare like versions
        packedCode = (major shl 16) or (minor shl 8) or patch
    }

    companion object {
        val CURRENT = Version()
    }

    /**
     * Packed codes stay below 2^24, so this subtraction cannot overflow; 1.7.20 packs to 65536 +
     * 1792 + 20 = 67348.
     */
    override fun compareTo(other: Version): Int = packedCode - other.packedCode
    override fun equals(other: Any?): Boolean = if (this === other) true else (other as? Version)?.let { packedCode == it.packedCode } ?: false
    override fun hashCode(): Int = packedCode
    override fun toString(): String = "$major.$minor.$patch"
}
