/* Stand-in for the billing library's client connection, which is not taken here: the billing
   service is not rebuilt. */
package billing

class BillingConnection
