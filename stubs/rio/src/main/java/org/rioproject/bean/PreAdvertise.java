// Stands in for Rio.
package org.rioproject.bean;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PreAdvertise {
}
