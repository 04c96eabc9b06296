/*
 * Eager, none-scoped annotated bean annManagedBean1 whose four fields carry text, numeric and EL
 * managed-property values.
 */
package project1;

import javax.faces.bean.*;

@ManagedBean(name = "annManagedBean1", eager = true)
@NoneScoped
public class ManagedBean1 {
    @ManagedProperty("FooValue") String foo;
    @ManagedProperty("1") int bar;
    @ManagedProperty("#{elPropertyValue}") String elProperty;
    @ManagedProperty("100") Integer integerProperty;
}
