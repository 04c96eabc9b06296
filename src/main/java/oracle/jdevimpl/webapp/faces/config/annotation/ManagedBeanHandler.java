/*
 * Holds the javax.faces.bean annotation names that managed-bean handling matches on, plus a static
 * table that turns scope annotations into short scope names.
 */
package oracle.jdevimpl.webapp.faces.config.annotation;

import java.util.HashMap;
import java.util.Map;

public class ManagedBeanHandler {
    protected static final String managedBean = "javax.faces.bean.ManagedBean";
    protected static final String requestScoped = "javax.faces.bean.RequestScoped";
    protected static final String sessionScoped = "javax.faces.bean.SessionScoped";
    protected static final String applicationScoped = "javax.faces.bean.ApplicationScoped";
    protected static final String noneScoped = "javax.faces.bean.NoneScoped";
    protected static final String customScoped = "javax.faces.bean.CustomScoped";
    protected static final String viewScoped = "javax.faces.bean.ViewScoped";
    protected static final String managedProperty = "javax.faces.bean.ManagedProperty";
    
    // Map of JSR annotation package notated name to scope name
    protected final static Map<String, String> SCOPES = new HashMap<>();
    static {
        // Filled once when the class loads. For example, javax.faces.bean.ViewScoped maps to view,
        // while names not in the table, such as managedBean or managedProperty, get null from get.
        SCOPES.put(requestScoped, "request");
        SCOPES.put(sessionScoped, "session");
        SCOPES.put(applicationScoped, "application");
        SCOPES.put(noneScoped, "none");
        SCOPES.put(customScoped, "custom");
        SCOPES.put(viewScoped, "view");
    };

    /**
     * Protected, so only subclasses and classes in this package can create instances.
     */
    protected ManagedBeanHandler() {
    }

}
