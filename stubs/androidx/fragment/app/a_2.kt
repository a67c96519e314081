// Stand-in for androidx.fragment.app.BackStackRecord under its obfuscated name: a FragmentTransaction of the manager.
package androidx.fragment.app

class a_2(fragmentManager: FragmentManager) {
    private val transaction: FragmentTransaction = fragmentManager.beginTransaction()

    fun f(containerViewId: Int, fragment: Fragment, tag: String?) = transaction.replace(containerViewId, fragment, tag)
    fun c(name: String?) = transaction.addToBackStack(name)
    fun d(): Int = transaction.commit()
    // OP_ADD (1) is the only operation its callers pass.
    fun e(containerViewId: Int, fragment: Fragment, tag: String?, opcmd: Int) = transaction.add(containerViewId, fragment, tag)
    fun h() = transaction.commitNow()
}
