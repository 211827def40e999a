/*
 * Stand-in for the pocketbus event bus (com.vikingsen:pocketbus), which no registry here serves:
 * marks a method that handles events; the checked-in registrations wire those methods to the bus.
 */
package pocketbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
public @interface Subscribe {
}
