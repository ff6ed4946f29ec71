/*
 * Parameter annotation holding an int array, kept at runtime and tied to IntsParamParser through
 * ParsedBy.
 */
package app.route.param;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import params.ParsedBy;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER})
@ParsedBy(IntsParamParser.class)
public @interface IntsParam {
    int[] ints();
}
