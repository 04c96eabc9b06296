/*
 * Exposes a DOM node's first child as extension content, or null when no node was given. ID access
 * throws, as inherited from the read-only ID holder.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.base;

import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractReadOnlyFacesConfigImpl;

import org.w3c.dom.Node;

public class ReadOnlyExtensionImpl extends ReadOnlyIDHolderImpl {
    Node node;

    public ReadOnlyExtensionImpl(AbstractReadOnlyFacesConfigImpl facesConfigImpl, Node node) {
        super(facesConfigImpl);
        this.node = node;
    }

    public Object getExtension() {
        // A node with no children also yields null.
        if (node != null) {
            return node.getFirstChild();
        }
        return null;
    }
}
