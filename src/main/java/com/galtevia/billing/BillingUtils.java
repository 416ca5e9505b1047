/*
 * Declares an empty final class with no fields or methods.
 */
package com.galtevia.billing;

public final class BillingUtils
{
}
