package oracle.jdevimpl.webapp.faces.config.modelimpl.factory;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.factory.LifeCycleFactory;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.types.ClassNameImpl;

import org.w3c.dom.Node;

/**
 * <code>LifeCycleFactory</code> implementation
 */
public class LifeCycleFactoryImpl extends ClassNameImpl
	implements LifeCycleFactory
{
	/**
	 * Constructs a new <code>LifeCycleFactoryImpl</code>
	 *
	 * @param cfg the root model element
	 * @param node the "lifecycle-factory" element
	 * @param key the application key
	 */
	public LifeCycleFactoryImpl(AbstractFacesConfigImpl cfg, Node node,
		XmlKey key )
	{
		// No state of its own; all behaviour comes from ClassNameImpl. FactoryImpl passes the new
		// "lifecycle-factory" element with a key derived from that element's qualified name.
		super(cfg, node, key);
	}
}
