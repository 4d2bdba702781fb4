package arrow.optics.dsl
