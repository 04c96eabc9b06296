/*
 * Read-only contract for the JSF artifacts an annotation scan yields, with one getter per artifact
 * kind so callers can merge the results of several scans kind by kind.
 */
package oracle.jdevimpl.webapp.faces.config.annotation;

import java.util.Collection;

import oracle.jdeveloper.faces.model.behavior.Behavior;
import oracle.jdeveloper.faces.model.component.Component;
import oracle.jdeveloper.faces.model.converter.Converter;
import oracle.jdeveloper.faces.model.managedBean.ManagedBean;
import oracle.jdeveloper.faces.model.referencedBean.ReferencedBean;
import oracle.jdeveloper.faces.model.renderer.Renderer;
import oracle.jdeveloper.faces.model.validator.Validator;

public interface FacesConfigAnnotation {
    public Collection<Component> getComponents();
    public Collection<Converter> getConverters();
    public Collection<Validator> getValidators();
    public Collection<ManagedBean> getManagedBeans();
    public Collection<ReferencedBean> getReferencedBeans();
    public Collection<Renderer> getRenderers();
    public Collection<Behavior> getBehaviors();
    /**
     * Behavior renderers and named events have no model type here, so these getters return plain
     * Objects that callers must cast.
     */
    public Collection<Object> getBehaviorRenderers();
    public Collection<Object> getNamedEvents();   
}
