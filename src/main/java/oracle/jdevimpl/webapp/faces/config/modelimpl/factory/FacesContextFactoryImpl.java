package oracle.jdevimpl.webapp.faces.config.modelimpl.factory;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.factory.FacesContextFactory;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.types.ClassNameImpl;

import org.w3c.dom.Node;

/**
 * <code>FacesContextFactory</code> implementation
 */
public class FacesContextFactoryImpl extends ClassNameImpl
	implements FacesContextFactory
{
	/**
	 * Constructs a new <code>FacesContextFactoryImpl</code>
	 *
	 * @param cfg the root model element
	 * @param node the "faces-context-factory" element
	 * @param key the application key
	 */
	public FacesContextFactoryImpl(AbstractFacesConfigImpl cfg, Node node,
		XmlKey key )
	{
		// No state of its own; all behaviour comes from ClassNameImpl. FactoryImpl passes the new
		// "faces-context-factory" element with a key derived from that element's qualified name.
		super(cfg, node, key);
	}
}
