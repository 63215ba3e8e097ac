package billing

typealias BillingRepository = ReceiptVerifier
