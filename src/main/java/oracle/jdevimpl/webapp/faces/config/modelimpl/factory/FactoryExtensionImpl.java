package oracle.jdevimpl.webapp.faces.config.modelimpl.factory;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.factory.FactoryExtension;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.ExtensionImpl;

import org.w3c.dom.Node;

/**
 * <code>FactoryExtension</code> implementation
 */
public class FactoryExtensionImpl extends ExtensionImpl
	implements FactoryExtension
{
	/**
	 * Constructs a new <code>FactoryExtensionImpl</code>
	 *
	 * @param cfg the root model element
	 * @param node the "factory-extension" element
	 * @param key the application key
	 */
	public FactoryExtensionImpl(AbstractFacesConfigImpl cfg, Node node,
		XmlKey key )
	{
		// Unlike the class-name factories, this wraps free extension content through
		// ExtensionImpl. FactoryImpl passes the "factory-extension" element and a key derived from
		// it.
		super(cfg, node, key);
	}
}
