package com.dortanex.infrastructure.jini.space.component.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a handler parameter as an entry the container takes from the space.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface Take
{
	/** Name of the component property giving the template entry. */
	String template() default "";

	/** Name by which later parameters' bind expressions refer to this entry. */
	String id() default "";

	/** Field matching, as "field = otherId.field.path". */
	String bind() default "";

	/** ISO-8601 duration to wait for a match; the parameter is null if none comes. */
	String waitUpTo() default "";
}
