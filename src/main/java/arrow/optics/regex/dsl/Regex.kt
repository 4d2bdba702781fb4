package arrow.optics.regex.dsl
