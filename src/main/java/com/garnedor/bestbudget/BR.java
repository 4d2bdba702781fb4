/*
 * Empty holder for data-binding identifiers; it declares no fields or methods.
 */
package com.garnedor.bestbudget;

public class BR {
}
