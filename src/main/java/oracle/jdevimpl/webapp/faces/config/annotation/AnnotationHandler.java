/*
 * Lists the fully qualified names of the Faces annotation types that mark classes as components,
 * converters, validators, managed or referenced beans, renderers, behaviors, behavior renderers
 * and named events, and gathers all nine into one shared read-only set.
 */
package oracle.jdevimpl.webapp.faces.config.annotation;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Handler for annotations used for annotating Faces 
 * backend classes as managed beans, converters, etc
 *
 */
public class AnnotationHandler {

    protected static final String COMPONENT = 
        "javax.faces.component.FacesComponent";
    protected static final String CONVERTER = 
        "javax.faces.convert.FacesConverter";
    protected static final String VALIDATOR =
        "javax.faces.validator.FacesValidator";
    protected static final String MANAGED_BEAN = 
        "javax.faces.bean.ManagedBean";
    protected static final String REFERENCED_BEAN =
        "javax.faces.bean.ReferencedBean";
    protected static final String RENDERER =
        "javax.faces.render.FacesRenderer";
    protected static final String BEHAVIOR =
        "javax.faces.component.behavior.FacesBehavior";
    protected static final String BEHAVIOR_RENDERER =
        "javax.faces.render.FacesBehaviorRenderer";
    protected static final String NAMED_EVENT =
        "javax.faces.event.NamedEvent";

    /**
     * Contains all nine names above; because it is wrapped as unmodifiable, callers can test
     * membership but any add or remove throws UnsupportedOperationException.
     */
    public static final Set<String> FACES_ANNOTATIONS;

    static {
        Set<String> annotations = new HashSet<String>();
        Collections.addAll(annotations,
                           COMPONENT, CONVERTER, VALIDATOR,
                           MANAGED_BEAN, REFERENCED_BEAN, RENDERER,
                           BEHAVIOR, BEHAVIOR_RENDERER, NAMED_EVENT
                           );
        FACES_ANNOTATIONS = Collections.unmodifiableSet(annotations);
    }

    /**
     * Protected, so only subclasses or classes in this package can create instances.
     */
    protected AnnotationHandler() {
    
    }
}
