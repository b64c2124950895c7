package com.prilenex.lassen.txs.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

// Annotation to identify model classes that use named HTML elements

@Target({ElementType.TYPE })
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface NamedHtmlElement {
  // Required, with no default. Runtime retention keeps it readable by reflection, and only types
  // can carry it.
  String value();
}
