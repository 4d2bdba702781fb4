/*
 * Declares an empty generic interface that requires no methods from implementers.
 */
package com.garnedor.bestbudget.data.data_source.remote.api

interface OnResponse<T>
