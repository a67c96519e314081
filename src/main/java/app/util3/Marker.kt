/*
 * Generic interface with no members; it only tags a type with R.
 */
package app.util3

interface _Marker<R>
