package app.billing

/** Where loading the billing items stands. */
enum class BillingState { LOADING, COMPLETED }
