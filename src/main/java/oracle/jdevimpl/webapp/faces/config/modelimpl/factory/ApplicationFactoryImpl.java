package oracle.jdevimpl.webapp.faces.config.modelimpl.factory;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.factory.ApplicationFactory;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.types.ClassNameImpl;

import org.w3c.dom.Node;

/**
 * <code>ApplicationFactory</code> implementation
 */
public class ApplicationFactoryImpl extends ClassNameImpl
	implements ApplicationFactory
{
	/**
	 * Constructs a new <code>ApplicationFactoryImpl</code>
	 *
	 * @param cfg the root model element
	 * @param node the "application-factory" element
	 * @param key the application key
	 */
	public ApplicationFactoryImpl(AbstractFacesConfigImpl cfg, Node node,
		XmlKey key )
	{
		// No state of its own; all behaviour comes from ClassNameImpl. FactoryImpl passes the new
		// "application-factory" element with a key derived from that element's qualified name.
		super(cfg, node, key);
	}
}
