/*
 * Implements a read-only FacesConfig whose real content comes from subclasses, which supply the
 * managed beans, behaviors, components, converters, referenced beans, validators, renderers and
 * listener registration. Every other accessor answers with null, false or an empty list, and the
 * create and transaction methods throw UnsupportedOperationException. Component and renderer
 * lookups scan the lists the subclass returns. executeProcesses runs a batch of Runnables one
 * after another on the calling thread.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.faces.model.FacesConfigExtension;
import oracle.jdeveloper.faces.model.FacesConfigListener;
import oracle.jdeveloper.faces.model.application.Application;
import oracle.jdeveloper.faces.model.behavior.Behavior;
import oracle.jdeveloper.faces.model.component.Component;
import oracle.jdeveloper.faces.model.converter.Converter;
import oracle.jdeveloper.faces.model.factory.Factory;
import oracle.jdeveloper.faces.model.lifecycle.LifeCycle;
import oracle.jdeveloper.faces.model.managedBean.ManagedBean;
import oracle.jdeveloper.faces.model.navigation.NavigationRule;
import oracle.jdeveloper.faces.model.ordering.AbsoluteOrdering;
import oracle.jdeveloper.faces.model.ordering.Name;
import oracle.jdeveloper.faces.model.ordering.Ordering;
import oracle.jdeveloper.faces.model.referencedBean.ReferencedBean;
import oracle.jdeveloper.faces.model.renderer.RenderKit;
import oracle.jdeveloper.faces.model.renderer.Renderer;
import oracle.jdeveloper.faces.model.validator.Validator;

public abstract class AbstractAnnotatedArtifactsFacesConfigImpl
  implements FacesConfig {
    /**
     * These message constants are public for callers, but the UnsupportedOperationException
     * instances thrown below are built without a message.
     */
    public static final String msgCreateMethodsNotSupported =
        "create methods not supported";
    public static final String msgUpdateMethodsNotSupported =
        "update methods not supported";
    public static final String methodNotSupported =
        "method not supported";

    /**
     * No version is tracked, so callers must handle a null version.
     */
    public Object getVersion() {
        return null;
    }

    /**
     * Reporting false means the metadata is never declared complete.
     */
    public boolean isMetadataComplete() {
        return false;
    }

    /**
     * All three transaction methods throw, which matches isMutable returning false: this model
     * cannot be edited.
     */
    public void startTransaction(String name) {
        throw new UnsupportedOperationException();
    }

    public void commitTransaction() {
        throw new UnsupportedOperationException();
    }

    public void rollbackTransaction() {
        throw new UnsupportedOperationException();
    }

    /**
     * Naming and ordering are absent, so these getters give null rather than empty objects.
     */
    public Name getName() {
        return null;
    }

    public Name createName(String name) {
        throw new UnsupportedOperationException();
    }

    public AbsoluteOrdering getAbsoluteOrdering() {
        return null;
    }

    public AbsoluteOrdering createAbsoluteOrdering() {
        throw new UnsupportedOperationException();
    }

    public Ordering getOrdering() {
        return null;
    }

    /**
     * Unlike the other ordering getters, asking for the ordering error message throws instead of
     * returning null.
     */
    public String getOrderingErrorMessage() {
        throw new UnsupportedOperationException();
    }

    public Ordering createOrdering() {
        throw new UnsupportedOperationException();
    }

    public Application getApplication() {
        return null;
    }

    /**
     * Collections.emptyList() is immutable and shared, so a caller that tries to add to the
     * returned list gets an UnsupportedOperationException.
     */
    public List getApplications() {
        return Collections.emptyList();
    }

    public Application createApplication() {
        throw new UnsupportedOperationException();
    }

    public Factory getFactory() {
        return null;
    }

    public List getFactories() {
        return Collections.emptyList();
    }

    public Factory createFactory() {
        throw new UnsupportedOperationException();
    }

    public Behavior createBehavior(String behaviorId, String behaviorClass) {
        throw new UnsupportedOperationException();
    }

    /**
     * Scans getComponents() in order and returns the first element whose component type equals the
     * argument, so with duplicate types the earliest one wins. It returns null when the list is
     * empty or nothing matches. A null componentType throws NullPointerException as soon as there
     * is at least one element, and each element must be a Component or the cast fails.
     */
    public Component getComponentByType(String componentType) {
        for (Object component: getComponents()) {
            if (componentType.equals(((Component)component).getComponentType())) {
                return (Component)component;
            }
        }

        return null;
    }

    public Component createComponent(String componentType,
                                     String componentClass) {
        throw new UnsupportedOperationException();
    }

    public Converter createConverterWithId(String converterID,
                                           String converterClass) {
        throw new UnsupportedOperationException();
    }

    public Converter createConverterWithClass(String converterForClass,
                                              String converterClass) {
        throw new UnsupportedOperationException();
    }

    /**
     * The available scopes are not listed; the call throws, so callers cannot read scope choices
     * from this model.
     */
    public List<String> getAvailableManagedBeanScopes() {
        throw new UnsupportedOperationException();
    }

    public ManagedBean createManagedBean(String managedBeanName,
                                         String managedBeanClass,
                                         String managedBeanScope) {
        throw new UnsupportedOperationException();
    }

    public ReferencedBean createReferencedBean(String referencedBeanName,
                                               String referencedBeanClass) {
        throw new UnsupportedOperationException();
    }

    public List getLifeCycles() {
        return Collections.emptyList();
    }

    public LifeCycle createLifeCycle() {
        throw new UnsupportedOperationException();
    }

    public Validator createValidator(String validatorID,
                                     String validatorClass) {
        throw new UnsupportedOperationException();
    }

    public List getRenderKits() {
        return Collections.emptyList();
    }

    public RenderKit createRenderKit() {
        throw new UnsupportedOperationException();
    }

    /**
     * Subclasses provide the renderer list that getRendererByTypeAndFamily searches.
     */
    protected abstract List<Renderer> getRenderers();

    /**
     * Both fields must match. For example, with renderers (type A, family F) and (type A, family
     * G), asking for A and G skips the first and returns the second. It returns null if nothing
     * matches. A null type or family throws NullPointerException once the list has an element.
     */
    public Renderer getRendererByTypeAndFamily(String type, String family) {
        List<Renderer> renderers = getRenderers();

        for (Renderer renderer: renderers) {
            if (type.equals(renderer.getRendererType())
                && family.equals(renderer.getComponentFamily())) {
                return renderer;
            }
        }

        return null;
    }

    public List getNavigationRules() {
        return Collections.emptyList();
    }

    public NavigationRule createNavigationRule() {
        throw new UnsupportedOperationException();
    }

    public List getFacesConfigExtensions() {
        return Collections.emptyList();
    }

    public FacesConfigExtension
    createFacesConfigExtension(Object object) {
        throw new UnsupportedOperationException();
    }

    /**
     * Always false, in line with the throwing create and transaction methods.
     */
    public boolean isMutable() {
        return false;
    }

    /**
     * Runs each process synchronously in list index order on the caller's thread. An exception
     * from one process stops the rest. The latches list is not read here. An empty list runs
     * nothing.
     */
    protected void
    executeProcesses(ArrayList<Runnable> processes,
                     ArrayList<CountDownLatch> latches) {
        if (processes.size() > 0) {
            for (int i = 0; i< processes.size(); i++) {
                processes.get(i).run();
            }
        }
    }

    /*
     * The following are methods must be supplied by subclasses
     */
    public abstract List getManagedBeans();
    /**
     * These lists feed getComponentByType and any caller iteration, and getComponents must hold
     * only Component instances.
     */
    public abstract List getBehaviors();
    public abstract List getComponents();
    public abstract List getConverters();
    public abstract List getReferencedBeans();
    public abstract List getValidators();
    /**
     * Listener bookkeeping is left entirely to subclasses, since this base keeps no state of its
     * own.
     */
    public abstract void
    addFacesConfigListener(FacesConfigListener facesConfigListener);
    public abstract void
    removeFacesConfigListener(FacesConfigListener facesConfigListener);
}
