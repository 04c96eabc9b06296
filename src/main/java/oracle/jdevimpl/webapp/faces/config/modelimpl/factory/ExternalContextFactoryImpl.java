package oracle.jdevimpl.webapp.faces.config.modelimpl.factory;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.factory.ExternalContextFactory;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.types.ClassNameImpl;

import org.w3c.dom.Node;

/**
 * <code>ExternalContextFactory</code> implementation
 */
public class ExternalContextFactoryImpl extends ClassNameImpl
	implements ExternalContextFactory
{
	/**
	 * Constructs a new <code>ExternalContextFactoryImpl</code>
	 *
	 * @param cfg the root model element
	 * @param node the "external-context-factory" element
	 * @param key the application key
	 */
	public ExternalContextFactoryImpl(AbstractFacesConfigImpl cfg, Node node,
		XmlKey key )
	{
		// Adds nothing to ClassNameImpl beyond the ExternalContextFactory type. FactoryImpl builds
		// the "external-context-factory" element first, then derives the key from that element's
		// qualified name.
		super(cfg, node, key);
	}
}
