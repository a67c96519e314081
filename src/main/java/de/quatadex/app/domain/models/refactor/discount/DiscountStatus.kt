/*
 * Enumerates discount states, each paired with a lowercase snake_case string such as
 * "already_used" for AlreadyUsed.
 */
package de.quatadex.app.domain.models.refactor.discount

enum class DiscountStatus(val value: String) {
    Invalid("invalid"),
    Discount("discount"),
    Voucher("voucher"),
    BetterExclusiveCodeAlreadyApplied("better_exclusive_code_is_applied"),
    ConditionsNotFulfilled("conditions_not_fulfilled"),
    AlreadyUsed("already_used"),
    VoucherBalanceDepleted("voucher_balance_depleted"),
}
