package oracle.jdevimpl.webapp.faces.config.modelimpl.factory;

import java.lang.ref.SoftReference;
import java.util.List;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.factory.ApplicationFactory;
import oracle.jdeveloper.faces.model.factory.ExceptionHandlerFactory;
import oracle.jdeveloper.faces.model.factory.ExternalContextFactory;
import oracle.jdeveloper.faces.model.factory.FaceletCacheFactory;
import oracle.jdeveloper.faces.model.factory.FacesContextFactory;
import oracle.jdeveloper.faces.model.factory.Factory;
import oracle.jdeveloper.faces.model.factory.FactoryExtension;
import oracle.jdeveloper.faces.model.factory.LifeCycleFactory;
import oracle.jdeveloper.faces.model.factory.PartialViewContextFactory;
import oracle.jdeveloper.faces.model.factory.RenderKitFactory;
import oracle.jdeveloper.faces.model.factory.TagHandlerDelegateFactory;
import oracle.jdeveloper.faces.model.factory.ViewDeclarationLanguageFactory;
import oracle.jdeveloper.faces.model.factory.VisitContextFactory;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.IDHolderImpl;

import org.w3c.dom.Node;

/**
 * <code>Factory</code> implementation
 */
public class FactoryImpl extends IDHolderImpl
	implements Factory
{
	/**
	 * Child element names of the "factory" section. Each one is used both to read existing
	 * children through createNameList and to name newly created elements, so it must match the
	 * schema element name exactly.
	 */
	static final String _FACTORY = "factory";
	static final String __APP_FACTORY = "application-factory";
	static final String __FACES_CONTEXT_FACTORY = "faces-context-factory";
	static final String __LIFE_CYCLE_FACTORY = "lifecycle-factory";
	static final String __RENDER_KIT_FACTORY = "render-kit-factory";
	static final String __EXT = "factory-extension";

	static final String __EXCEPTION_HANDLER_FACTORY = "exception-handler-factory";
	static final String __EXTERNAL_CONTEXT_FACTORY = "external-context-factory";
	static final String __PARTIAL_VIEW_CONTEXT_FACTORY = "partial-view-context-factory";
	static final String __TAG_HANDLER_DELEGATE_FACTORY = "tag-handler-delegate-factory";
	static final String __VIEW_DECLARATION_LANGUAGE_FACTORY = "view-declaration-language-factory";

	static final String __VISIT_CONTEXT_FACTORY = "visit-context-factory";
	static final String __FACELET_CACHE_FACTORY = "facelet-cache-factory";

	/**
	 * Constructs a new <code>FactoryImpl</code>
	 *
	 * @param cfg the root model element
	 * @param factory the "factory" element
	 * @param key the application key
	 */
	public FactoryImpl(AbstractFacesConfigImpl cfg, Node factory, XmlKey key )
	{
		// Node and key handling come from IDHolderImpl. Every child list below starts unset and is
		// built only on first access.
		super(cfg, factory, key);
	}

	/**
	 * Returns the names of all application factories
	 *
	 * @return a list of <code><String></code>
	 * @see #createApplicationFactory
	 */
	public List getApplicationFactories()
	{
		// The list is built once on the first call and kept for the life of this object. Later
		// calls return the same list instance without reading the element again.
		if (_applicationFactories == null)
		{
			_applicationFactories =
				createNameList(__APP_FACTORY, ApplicationFactoryImpl.class);
		}
		return _applicationFactories;
	}
	// cache
	private List _applicationFactories;

	/**
	 * Creates and returns an application factory
	 *
	 * @param name the class name of the application factory
	 */
	public ApplicationFactory createApplicationFactory(String name )
	{
		// The given class name becomes the content of the new element, and this factory's element
		// is passed as its parent.
		Node appFactoryNode =
			ApplicationFactoryImpl.createClassNameNode(getNode(), __APP_FACTORY,
				name);
		// The key is derived from this factory's key plus the qualified name read back from the
		// created node, not from the constant. That way it follows whatever namespace the node
		// actually received. This needs a namespace-aware node, because DOM getLocalName returns
		// null otherwise.
		XmlKey appFactoryKey =
			getFacesConfigImpl().getDerivedXmlKey(getXmlKey(),
				QualifiedName.getQualifiedName(
					appFactoryNode.getNamespaceURI(), appFactoryNode.getLocalName()));
		// A fresh wrapper is returned on every call. It is not added to the list cached by
		// getApplicationFactories.
		return new ApplicationFactoryImpl(getFacesConfigImpl(), appFactoryNode,
			appFactoryKey);
	}

	/**
	 * Returns the names of all faces context factories
	 *
	 * @return a list of <code>String</code>
	 * @see #createFacesContextFactory
	 */
	public List getFacesContextFactories()
	{
		// The same build-once cache as getApplicationFactories.
		if (_facesContextFactories == null)
		{
			_facesContextFactories =
				createNameList(__FACES_CONTEXT_FACTORY, FacesContextFactoryImpl.class);
		}
		return _facesContextFactories;
	}
	// cache
	private List _facesContextFactories;

	/**
	 * Creates and returns a faces context factory
	 *
	 * @param name the class name of the faces context factory
	 */
	public FacesContextFactory createFacesContextFactory(String name )
	{
		// The same three steps as createApplicationFactory: create the element under this one,
		// derive its key from the node's qualified name, then wrap it.
		Node fcFactoryNode =
			FacesContextFactoryImpl.createClassNameNode(getNode(),
				__FACES_CONTEXT_FACTORY, name);
		XmlKey fcFactoryKey =
			getFacesConfigImpl().getDerivedXmlKey(getXmlKey(),
				QualifiedName.getQualifiedName(
				fcFactoryNode.getNamespaceURI(), fcFactoryNode.getLocalName()));
		return new FacesContextFactoryImpl(getFacesConfigImpl(), fcFactoryNode,
			fcFactoryKey);
	}

	/**
	 * Returns the names of all life cycle factories
	 *
	 * @return a list of <code><String></code>
	 * @see #createLifeCycleFactory
	 */
	public List getLifeCycleFactories()
	{
		// The same build-once cache as getApplicationFactories.
		if (_lifeCycleFactories == null)
		{
			_lifeCycleFactories =
				createNameList(__LIFE_CYCLE_FACTORY, LifeCycleFactoryImpl.class);
		}
		return _lifeCycleFactories;
	}
	// cache
	private List _lifeCycleFactories;

	/**
	 * Creates and returns a life cycle factory
	 *
	 * @param name the class name of the life cycle factory
	 */
	public LifeCycleFactory createLifeCycleFactory(String name )
	{
		// The same three steps as createApplicationFactory, using the "lifecycle-factory" element
		// name.
		Node lcFactoryNode =
			LifeCycleFactoryImpl.createClassNameNode(getNode(),
				__LIFE_CYCLE_FACTORY, name);
		XmlKey lcFactoryKey =
			getFacesConfigImpl().getDerivedXmlKey(getXmlKey(),
				QualifiedName.getQualifiedName(
					lcFactoryNode.getNamespaceURI(), lcFactoryNode.getLocalName()));
		return new LifeCycleFactoryImpl(getFacesConfigImpl(), lcFactoryNode,
			lcFactoryKey);
	}

	/**
	 * Returns the names of all render kit factories
	 *
	 * @return a list of <code><String></code>
	 * @see #createRenderKitFactory
	 */
	public List getRenderKitFactories()
	{
		// The same build-once cache as getApplicationFactories.
		if (_renderKitFactories == null)
		{
			_renderKitFactories =
				createNameList(__RENDER_KIT_FACTORY, RenderKitFactoryImpl.class);
		}
		return _renderKitFactories;
	}
	// cache
	private List _renderKitFactories;

	/**
	 * Creates and returns a render kit factory
	 *
	 * @param name the class name of the render kit factory
	 */
	public RenderKitFactory createRenderKitFactory(String name )
	{
		// The same three steps as createApplicationFactory, using the "render-kit-factory" element
		// name.
		Node rkFactoryNode =
			RenderKitFactoryImpl.createClassNameNode(getNode(),
				__RENDER_KIT_FACTORY, name);
		XmlKey rkFactoryKey =
			getFacesConfigImpl().getDerivedXmlKey(getXmlKey(),
				QualifiedName.getQualifiedName(
					rkFactoryNode.getNamespaceURI(), rkFactoryNode.getLocalName()));
		return new RenderKitFactoryImpl(getFacesConfigImpl(), rkFactoryNode,
			rkFactoryKey);
	}

	/**
	 * Returns the factory extensions
	 *
	 * @return a list of <code>oracle.jdeveloper.faces.model.factory.FactoryExtension</code>
	 * @see #createFactoryExtension
	 */
	public List getFactoryExtensions()
	{
		List exts = null;
		// Unlike the other lists, this one is held through a SoftReference, so the garbage
		// collector may drop it under memory pressure. It is then rebuilt from the element on the
		// next call.
		if (ref_extensions != null)
		{
			// Take a local strong reference first, so the list cannot be cleared between the null
			// check and the return.
			exts = ref_extensions.get();
		}
		if (exts == null)
		{
			// This branch runs on the first call or after the soft reference has been cleared. The
			// rebuilt list gets a new reference.
			exts = createNameList(__EXT, FactoryExtensionImpl.class);
			ref_extensions = new SoftReference<List>(exts);
		}
		return exts;
	}
	// cache
	private SoftReference<List> ref_extensions;

	/**
	 * Creates and returns a factory extension
	 *
	 * @param extXML the extension XML text content
	 */
	public FactoryExtension createFactoryExtension(Object extXML )
	{
		// extXML is passed on untyped, and createExtensionNode decides what it accepts. Key
		// derivation and wrapping follow the same steps as the class-name factories.
		Node extNode =
			FactoryExtensionImpl.createExtensionNode(getNode(), __EXT, extXML);
		XmlKey extKey =
			getFacesConfigImpl().getDerivedXmlKey(getXmlKey(),
				QualifiedName.getQualifiedName(extNode.getNamespaceURI(), extNode.getLocalName()));
		return new FactoryExtensionImpl(getFacesConfigImpl(), extNode, extKey);
	}

	/**
	 * Returns the names of all exception handler factories
	 *
	 * @return a list of <code><String></code>
	 * @see #createExceptionHandlerFactory
	 */
	public List getExceptionHandlerFactories()
	{
		// The same build-once cache as getApplicationFactories.
		if (_exceptionHandlerFactories == null)
		{
			_exceptionHandlerFactories =
				createNameList(__EXCEPTION_HANDLER_FACTORY, ExceptionHandlerFactoryImpl.class);
		}
		return _exceptionHandlerFactories;
	}
	// cache
	private List _exceptionHandlerFactories;

	/**
	 * Creates and returns an exception handler factory
	 *
	 * @param name the class name of the exception handler factory
	 */
	public ExceptionHandlerFactory createExceptionHandlerFactory(String name )
	{
		// The same three steps as createApplicationFactory, using the "exception-handler-factory"
		// element name.
		Node exceptionHandlerFactoryNode =
			ExceptionHandlerFactoryImpl.createClassNameNode(getNode(), __EXCEPTION_HANDLER_FACTORY,
				name);
		XmlKey exceptionHandlerFactoryKey =
			getFacesConfigImpl().getDerivedXmlKey(getXmlKey(),
				QualifiedName.getQualifiedName(
					exceptionHandlerFactoryNode.getNamespaceURI(), exceptionHandlerFactoryNode.getLocalName()));
		return new ExceptionHandlerFactoryImpl(getFacesConfigImpl(), exceptionHandlerFactoryNode,
			exceptionHandlerFactoryKey);
	}

	/**
	 * Returns the names of all external context factories
	 *
	 * @return a list of <code><String></code>
	 * @see #createExternalContextFactory
	 */
	public List getExternalContextFactories()
	{
		// The same build-once cache as getApplicationFactories.
		if (_externalContextFactories == null)
		{
			_externalContextFactories =
				createNameList(__EXTERNAL_CONTEXT_FACTORY, ExternalContextFactoryImpl.class);
		}
		return _externalContextFactories;
	}
	// cache
	private List _externalContextFactories;

	/**
	 * Creates and returns an external context factory
	 *
	 * @param name the class name of the external context factory
	 */
	public ExternalContextFactory createExternalContextFactory(String name )
	{
		// The same three steps as createApplicationFactory, using the "external-context-factory"
		// element name.
		Node externalContextFactoryNode =
			ExternalContextFactoryImpl.createClassNameNode(getNode(),
				__EXTERNAL_CONTEXT_FACTORY, name);
		XmlKey externalContextFactoryKey =
			getFacesConfigImpl().getDerivedXmlKey(getXmlKey(),
				QualifiedName.getQualifiedName(externalContextFactoryNode.getNamespaceURI(), externalContextFactoryNode.getLocalName()));
		return new ExternalContextFactoryImpl(getFacesConfigImpl(), externalContextFactoryNode,
			externalContextFactoryKey);
	}

	/**
	 * Returns the names of all partial view context factories
	 *
	 * @return a list of <code><String></code>
	 * @see #createPartialViewContextFactory
	 */
	public List getPartialViewContextFactories()
	{
		// The same build-once cache as getApplicationFactories.
		if (_partialViewContextFactories == null)
		{
			_partialViewContextFactories =
				createNameList(__PARTIAL_VIEW_CONTEXT_FACTORY, PartialViewContextFactoryImpl.class);
		}
		return _partialViewContextFactories;
	}
	// cache
	private List _partialViewContextFactories;

	/**
	 * Creates and returns a partial view context factory
	 *
	 * @param name the class name of the partial view context factory
	 */
	public PartialViewContextFactory createPartialViewContextFactory(String name )
	{
		// The same three steps as createApplicationFactory, using the
		// "partial-view-context-factory" element name.
		Node partialViewContextFactoryNode =
			PartialViewContextFactoryImpl.createClassNameNode(getNode(), __PARTIAL_VIEW_CONTEXT_FACTORY,
				name);
		XmlKey partialViewContextFactoryKey =
			getFacesConfigImpl().getDerivedXmlKey(getXmlKey(),
				QualifiedName.getQualifiedName(
					partialViewContextFactoryNode.getNamespaceURI(), partialViewContextFactoryNode.getLocalName()));
		return new PartialViewContextFactoryImpl(getFacesConfigImpl(), partialViewContextFactoryNode,
			partialViewContextFactoryKey);
	}

	/**
	 * Returns the names of all tag handler delegate factories
	 *
	 * @return a list of <code><String></code>
	 * @see #createTagHandlerDelegateFactory
	 */
	public List getTagHandlerDelegateFactories()
	{
		// The same build-once cache as getApplicationFactories.
		if (_tagHandlerDelegateFactories == null)
		{
			_tagHandlerDelegateFactories =
				createNameList(__TAG_HANDLER_DELEGATE_FACTORY, TagHandlerDelegateFactoryImpl.class);
		}
		return _tagHandlerDelegateFactories;
	}
	// cache
	private List _tagHandlerDelegateFactories;

	/**
	 * Creates and returns a tag handler delegate factory
	 *
	 * @param name the class name of the tag handler delegate factory
	 */
	public TagHandlerDelegateFactory createTagHandlerDelegateFactory(String name )
	{
		// The same three steps as createApplicationFactory, using the
		// "tag-handler-delegate-factory" element name.
		Node tagHandlerDelegateFactoryNode =
			TagHandlerDelegateFactoryImpl.createClassNameNode(getNode(), __TAG_HANDLER_DELEGATE_FACTORY,
				name);
		XmlKey tagHandlerDelegateFactoryKey =
			getFacesConfigImpl().getDerivedXmlKey(getXmlKey(),
				QualifiedName.getQualifiedName(
					tagHandlerDelegateFactoryNode.getNamespaceURI(), tagHandlerDelegateFactoryNode.getLocalName()));
		return new TagHandlerDelegateFactoryImpl(getFacesConfigImpl(), tagHandlerDelegateFactoryNode,
			tagHandlerDelegateFactoryKey);
	}

	/**
	 * Returns the names of all view declaration language factories
	 *
	 * @return a list of <code><String></code>
	 * @see #createViewDeclarationLanguageFactory
	 */
	public List getViewDeclarationLanguageFactories()
	{
		// The same build-once cache as getApplicationFactories.
		if (_viewDeclarationLanguageFactories == null)
		{
			_viewDeclarationLanguageFactories =
				createNameList(__VIEW_DECLARATION_LANGUAGE_FACTORY, ViewDeclarationLanguageFactoryImpl.class);
		}
		return _viewDeclarationLanguageFactories;
	}
	// cache
	private List _viewDeclarationLanguageFactories;

	/**
	 * Creates and returns a view declaration language factory
	 *
	 * @param name the class name of the view declaration language factory
	 */
	public ViewDeclarationLanguageFactory createViewDeclarationLanguageFactory(String name )
	{
		// The same three steps as createApplicationFactory, using the
		// "view-declaration-language-factory" element name.
		Node viewDeclarationLanguageFactoryNode =
			ViewDeclarationLanguageFactoryImpl.createClassNameNode(getNode(), __VIEW_DECLARATION_LANGUAGE_FACTORY,
				name);
		XmlKey viewDeclarationLanguageFactoryKey =
			getFacesConfigImpl().getDerivedXmlKey(getXmlKey(),
				QualifiedName.getQualifiedName(
					viewDeclarationLanguageFactoryNode.getNamespaceURI(), viewDeclarationLanguageFactoryNode.getLocalName()));
		return new ViewDeclarationLanguageFactoryImpl(getFacesConfigImpl(), viewDeclarationLanguageFactoryNode,
			viewDeclarationLanguageFactoryKey);
	}

	/**
	 * Returns the names of all visit context factories
	 *
	 * @return a list of <code><String></code>
	 * @see #createVisitContextFactory
	 */
	public List getVisitContextFactories()
	{
		// The same build-once cache as getApplicationFactories.
		if (_visitContextFactories == null)
		{
			_visitContextFactories =
				createNameList(__VISIT_CONTEXT_FACTORY, VisitContextFactoryImpl.class);
		}
		return _visitContextFactories;
	}
	// cache
	private List _visitContextFactories;

	/**
	 * Creates and returns a visit context factory
	 *
	 * @param name the class name of the visit context factory
	 */
	public VisitContextFactory createVisitContextFactory(String name )
	{
		// The same three steps as createApplicationFactory, using the "visit-context-factory"
		// element name.
		Node visitContextFactoryNode =
			VisitContextFactoryImpl.createClassNameNode(getNode(), __VISIT_CONTEXT_FACTORY,
				name);
		XmlKey visitContextFactoryKey =
			getFacesConfigImpl().getDerivedXmlKey(getXmlKey(),
				QualifiedName.getQualifiedName(
					visitContextFactoryNode.getNamespaceURI(), visitContextFactoryNode.getLocalName()));
		return new VisitContextFactoryImpl(getFacesConfigImpl(), visitContextFactoryNode,
			visitContextFactoryKey);
	}

	/**
	 * Returns the names of all Facelet cache factories
	 *
	 * @return a list of <code><String></code>
	 * @see #createFaceletCacheFactory
	 */
	public List getFaceletCacheFactories()
	{
		// The same build-once cache as getApplicationFactories.
		if (_faceletCacheFactories == null)
		{
			_faceletCacheFactories =
				createNameList(__FACELET_CACHE_FACTORY, FaceletCacheFactoryImpl.class);
		}
		return _faceletCacheFactories;
	}
	// cache
	private List _faceletCacheFactories;

	/**
	 * Creates and returns a Facelet cache factory
	 *
	 * @param name the class name of the Facelet cache factory
	 */
	public FaceletCacheFactory createFaceletCacheFactory(String name )
	{
		// The same three steps as createApplicationFactory, using the "facelet-cache-factory"
		// element name.
		Node faceletCacheFactoryNode =
			FaceletCacheFactoryImpl.createClassNameNode(getNode(), __FACELET_CACHE_FACTORY,
				name);
		XmlKey faceletCacheFactoryKey =
			getFacesConfigImpl().getDerivedXmlKey(getXmlKey(),
				QualifiedName.getQualifiedName(
					faceletCacheFactoryNode.getNamespaceURI(), faceletCacheFactoryNode.getLocalName()));
		return new FaceletCacheFactoryImpl(getFacesConfigImpl(), faceletCacheFactoryNode,
			faceletCacheFactoryKey);
	}
}
