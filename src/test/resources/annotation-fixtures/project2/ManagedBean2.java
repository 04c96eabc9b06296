/*
 * Empty class that declares a named JSF managed bean in a custom scope given by an EL expression.
 */
package project2;

import javax.faces.bean.*;

@ManagedBean(name = "annManagedBean2.jar")
@CustomScoped("#{customScopeFoo}")
public class ManagedBean2 {
}
