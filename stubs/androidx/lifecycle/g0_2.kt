// Stand-in for androidx.lifecycle.MutableLiveData under its obfuscated name (k = setValue, d = getValue).
package androidx.lifecycle

open class g0_2<T> : MutableLiveData<T>() {
    fun k(value: T?) = setValue(value)

    fun d(): T? = getValue()
}
