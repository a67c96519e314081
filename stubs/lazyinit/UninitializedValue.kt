// Stand-in for kotlin-stdlib's internal UNINITIALIZED_VALUE marker, under the name app/util3's Lazy copies import.
package lazyinit

object UNINITIALIZED_VALUE
