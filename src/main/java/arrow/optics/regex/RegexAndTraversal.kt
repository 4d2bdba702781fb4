/*
 * Declares a traversal whose sources and focuses are all typed Any?.
 */
package arrow.optics.regex

import arrow.optics.PTraversal

public class RegexAndTraversal : PTraversal<Any?, Any?, Any?, Any?>
