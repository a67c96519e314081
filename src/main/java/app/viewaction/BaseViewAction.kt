/*
 * Actions carry their own handling and apply it to a typed handler view.
 */
package app.viewaction

abstract class BaseViewAction<VIEW_ACTION_HANDLER : BaseView> {
    abstract fun handle(viewActionHandler: VIEW_ACTION_HANDLER)
}
