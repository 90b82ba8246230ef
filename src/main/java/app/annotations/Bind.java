package app.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Retained at runtime so reflection can read it on types and fields.
 */
@Target({ElementType.TYPE, ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Bind {
    /**
     * @return The class the annotated type or field is bound to.
     */
    Class<?> value();

    /**
     * Whether the binding is null-safe.
     */
    boolean nullSafe() default true;
}
