package oracle.jdevimpl.webapp.faces.config.modelimpl.factory;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.factory.ExceptionHandlerFactory;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.types.ClassNameImpl;

import org.w3c.dom.Node;

/**
 * <code>ExceptionHandlerFactory</code> implementation
 */
public class ExceptionHandlerFactoryImpl extends ClassNameImpl
	implements ExceptionHandlerFactory
{
	/**
	 * Constructs a new <code>ExceptionHandlerFactoryImpl</code>
	 *
	 * @param cfg the root model element
	 * @param node the "exception-handler-factory" element
	 * @param key the application key
	 */
	public ExceptionHandlerFactoryImpl(AbstractFacesConfigImpl cfg, Node node,
		XmlKey key )
	{
		// Adds nothing to ClassNameImpl beyond the ExceptionHandlerFactory type. FactoryImpl
		// builds the "exception-handler-factory" element first, then derives the key from that
		// element's qualified name.
		super(cfg, node, key);
	}
}
