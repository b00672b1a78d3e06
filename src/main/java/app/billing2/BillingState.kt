package app.billing2

/** Where loading the billing items stands. */
enum class BillingState { LOADING, COMPLETED }
