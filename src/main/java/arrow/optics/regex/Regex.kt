package arrow.optics.regex
