/*
 * Declares an empty marker interface with no methods for billing code to implement.
 */
package com.galtevia.billing;

public interface BillingCallback
{
}
