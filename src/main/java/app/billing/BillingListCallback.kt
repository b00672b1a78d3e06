package app.billing

/** The billing screen's Epoxy list is built by PredictorCallback's billing branch (kind 2). */
typealias BillingListCallback = app.predictor.PredictorCallback
