/*
 * Adds ID accessors that always throw, because the model is read-only. Also provides the list
 * factory that subclasses use for their lazily built member lists.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.base;

import java.util.LinkedList;
import java.util.List;

import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractReadOnlyFacesConfigImpl;

public class ReadOnlyIDHolderImpl extends ReadOnlyNodeHolder {
    public ReadOnlyIDHolderImpl(AbstractReadOnlyFacesConfigImpl facesConfigImpl) {
        super(facesConfigImpl);
    }

    // --- can update interface
    public String getID() {
        throw new UnsupportedOperationException("method not supported in ReadOnlyFacesConfigImpl");
    }

    public void setID(String id) {
        throw new
            UnsupportedOperationException("update methods not supported in ReadOnlyFacesConfigImpl");
    }

    /**
     * Final, so every subclass gets a LinkedList, with the element type inferred from the
     * assignment target.
     */
    protected final <T> List<T> createList() {
        return new LinkedList<T>();
    }
}
