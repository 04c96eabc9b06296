/*
 * Exposes a DOM node as an ApplicationExtension of a read-only faces config, handing both
 * constructor arguments straight to ReadOnlyExtensionImpl.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.application;

import oracle.jdeveloper.faces.model.application.ApplicationExtension;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractReadOnlyFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.ReadOnlyExtensionImpl;

import org.w3c.dom.Node;

/**
 * Read-only application-extension element over a DOM node, with no XmlKey.
 */
public class ReadOnlyApplicationExtensionImpl
    extends ReadOnlyExtensionImpl
    implements ApplicationExtension
{
    public ReadOnlyApplicationExtensionImpl(AbstractReadOnlyFacesConfigImpl facesConfigImpl,
                                            Node node)
    {
        // Adds no state of its own, so the node and owning config are kept only by the superclass.
        super(facesConfigImpl, node);
    }
}
