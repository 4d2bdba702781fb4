/*
 * Declares an outer class holding two empty nested classes, Keys and Values.
 */
package com.garnedor.bestbudget.utils.constants

class AllocateBy {
    class Keys

    class Values
}
