// Stand-in for ProjectE's @EMCMapper: marks a class that ProjectE creates and runs as an EMC mapper.
package moze_intel.projecte.api.mapper;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface EMCMapper {
    String[] requiredMods() default {};
}
