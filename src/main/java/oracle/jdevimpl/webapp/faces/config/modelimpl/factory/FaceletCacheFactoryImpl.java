package oracle.jdevimpl.webapp.faces.config.modelimpl.factory;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.factory.FaceletCacheFactory;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.types.ClassNameImpl;

import org.w3c.dom.Node;

/**
 * <code>FaceletCacheFactory</code> implementation
 */
public class FaceletCacheFactoryImpl extends ClassNameImpl
	implements FaceletCacheFactory
{
	/**
	 * Constructs a new <code>FaceletCacheFactoryImpl</code>
	 *
	 * @param cfg the root model element
	 * @param node the "facelet-cache-factory" element
	 * @param key the application key
	 */
	public FaceletCacheFactoryImpl(AbstractFacesConfigImpl cfg, Node node,
		XmlKey key )
	{
		// No state of its own; all behaviour comes from ClassNameImpl. FactoryImpl passes the new
		// "facelet-cache-factory" element with a key derived from that element's qualified name.
		super(cfg, node, key);
	}
}
