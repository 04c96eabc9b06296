/*
 * Read-only Factory whose getters each take a list from the inherited createList() on first call
 * and cache it in a per-kind field, so repeated calls return the same object. Nothing in this
 * class fills those lists. Every create method throws UnsupportedOperationException with the same
 * message, and id handling comes from ReadOnlyIDHolderImpl. The package-visible string constants
 * hold the faces-config element names for the factory section and for each kind of entry.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.factory;

import java.util.List;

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
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractReadOnlyFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.ReadOnlyIDHolderImpl;

public class ReadOnlyFactoryImpl extends ReadOnlyIDHolderImpl implements Factory
{
  /**
   * Builds no lists here; each list is created only when its getter first runs.
   */
  public ReadOnlyFactoryImpl(AbstractReadOnlyFacesConfigImpl facesConfigImpl)
  {
    super(facesConfigImpl);
  }

  /**
   * Element name of the enclosing factory section; package visibility lets other classes here
   * share it.
   */
  static final String _FACTORY = "factory";

  // RETURNS: A list of ApplicationFactory.
  public List getApplicationFactories()
  {
    // A null field means this kind has not been requested yet, so createList() runs at most once
    // per kind for this object.
    if (_applicationFactories == null)
    {
      _applicationFactories = createList();
    }
    return _applicationFactories;
  }

  /**
   * Each create method in this class throws the same message, so entries cannot be added through
   * this read-only model.
   */
  public ApplicationFactory createApplicationFactory(String className)
  {
    throw new UnsupportedOperationException("create methods not supported in ReadOnlyFacesConfigImpl");
  }

  // RETURNS: A list of FacesContextFactory.
  public List getFacesContextFactories()
  {
    // Same first-call pattern, with a separate cache, so this list is independent of the
    // application factory list.
    if (_facesContextFactories == null)
    {
      _facesContextFactories = createList();
    }
    return _facesContextFactories;
  }

  public FacesContextFactory createFacesContextFactory(String className)
  {
    throw new UnsupportedOperationException("create methods not supported in ReadOnlyFacesConfigImpl");
  }

  // RETURNS: A list of LifeCycleFactory.
  public List getLifeCycleFactories()
  {
    // Lifecycle factory list, created on demand and then reused.
    if (_lifeCycleFactories == null)
    {
      _lifeCycleFactories = createList();
    }
    return _lifeCycleFactories;
  }

  public LifeCycleFactory createLifeCycleFactory(String className)
  {
    throw new UnsupportedOperationException("create methods not supported in ReadOnlyFacesConfigImpl");
  }

  // RETURNS: A list of RenderKitFactory.
  public List getRenderKitFactories()
  {
    // Render kit factory list, created on demand and then reused.
    if (_renderKitFactories == null)
    {
      _renderKitFactories = createList();
    }
    return _renderKitFactories;
  }

  public RenderKitFactory createRenderKitFactory(String className)
  {
    throw new UnsupportedOperationException("create methods not supported in ReadOnlyFacesConfigImpl");
  }

  // RETURNS: A list of FactoryExtension.
  public List getFactoryExtensions()
  {
    // Extension list, cached in _extensions, the only field not named after its getter.
    if (_extensions == null)
    {
      _extensions = createList();
    }
    return _extensions;
  }

  public FactoryExtension createFactoryExtension(Object object)
  {
    throw new UnsupportedOperationException("create methods not supported in ReadOnlyFacesConfigImpl");
  }

  /**
   * Element names for the first four entry kinds and the extension element; each later kind's
   * constant sits just after that kind's methods.
   */
  static final String __FACES_CONTEXT_FACTORY = "faces-context-factory";
  static final String __APP_FACTORY = "application-factory";
  static final String __LIFE_CYCLE_FACTORY = "lifecycle-factory";
  static final String __RENDER_KIT_FACTORY = "render-kit-factory";
  static final String __EXT = "factory-extension";

  /**
   * Caches for the first five kinds; each stays null until its getter runs.
   */
  private List _lifeCycleFactories;
  private List _applicationFactories;
  private List _facesContextFactories;
  private List _renderKitFactories;
  private List _extensions;
  
  // EFFECTS: Returns a list of ExceptionHandlerFactory elements.
  public List getExceptionHandlerFactories()
  {
    // Exception handler factory list, made by createList() on the first call only.
    if (_exceptionHandlerFactories == null)
    {
      _exceptionHandlerFactories = createList();
    }
    return _exceptionHandlerFactories;
  }

  // EFFECTS: Throws UnsupportedOperationException.
  public ExceptionHandlerFactory createExceptionHandlerFactory(String className)
  {
    throw new UnsupportedOperationException("create methods not supported in ReadOnlyFacesConfigImpl");
  }

  /**
   * Element name for exception handler factory entries.
   */
  static final String __EXCEPTION_HANDLER_FACTORY = "exception-handler-factory";

  // EFFECTS: Returns a list of ExternalContextFactory elements.
  public List getExternalContextFactories()
  {
    // External context factory list, made on the first call and then reused.
    if (_externalContextFactories == null)
    {
      _externalContextFactories = createList();
    }
    return _externalContextFactories;
  }

  // EFFECTS: Throws UnsupportedOperationException.
  public ExternalContextFactory createExternalContextFactory(String className)
  {
    throw new UnsupportedOperationException("create methods not supported in ReadOnlyFacesConfigImpl");
  }

  /**
   * Element name for external context factory entries.
   */
  static final String __EXTERNAL_CONTEXT_FACTORY = "external-context-factory";

  // EFFECTS: Returns a list of PartialViewContextFactory elements.
  public List getPartialViewContextFactories()
  {
    // Partial view context factory list, made lazily like the others.
    if (_partialViewContextFactories == null)
    {
      _partialViewContextFactories = createList();
    }
    return _partialViewContextFactories;
  }

  // EFFECTS: Throws UnsupportedOperationException.
  public PartialViewContextFactory createPartialViewContextFactory(String className)
  {
    throw new UnsupportedOperationException("create methods not supported in ReadOnlyFacesConfigImpl");
  }

  /**
   * Element name for partial view context factory entries.
   */
  static final String __PARTIAL_VIEW_CONTEXT_FACTORY = "partial-view-context-factory";

  // EFFECTS: Returns a list of TagHandlerDelegateFactory elements.
  public List getTagHandlerDelegateFactories()
  {
    // Tag handler delegate factory list, made on the first call only.
    if (_tagHandlerDelegateFactories == null)
    {
      _tagHandlerDelegateFactories = createList();
    }
    return _tagHandlerDelegateFactories;
  }

  // EFFECTS: Throws UnsupportedOperationException.
  public TagHandlerDelegateFactory createTagHandlerDelegateFactory(String className)
  {
    throw new UnsupportedOperationException("create methods not supported in ReadOnlyFacesConfigImpl");
  }

  /**
   * Element name for tag handler delegate factory entries.
   */
  static final String __TAG_HANDLER_DELEGATE_FACTORY = "tag-handler-delegate-factory";

  // EFFECTS: Returns a list of ViewDeclarationLanguageFactory elements.
  public List getViewDeclarationLanguageFactories()
  {
    // View declaration language factory list, made lazily and then cached.
    if (_viewDeclarationLanguageFactories == null)
    {
      _viewDeclarationLanguageFactories = createList();
    }
    return _viewDeclarationLanguageFactories;
  }

  // EFFECTS: Throws UnsupportedOperationException.
  public ViewDeclarationLanguageFactory createViewDeclarationLanguageFactory(String className)
  {
    throw new UnsupportedOperationException("create methods not supported in ReadOnlyFacesConfigImpl");
  }

  /**
   * Element name for view declaration language factory entries.
   */
  static final String __VIEW_DECLARATION_LANGUAGE_FACTORY = "view-declaration-language-factory";

  // EFFECTS: Returns a list of VisitContextFactory elements.
  public List getVisitContextFactories()
  {
    // Visit context factory list, made on the first call and then reused.
    if (_visitContextFactories == null)
    {
      _visitContextFactories = createList();
    }
    return _visitContextFactories;
  }

  // EFFECTS: Throws UnsupportedOperationException.
  public VisitContextFactory createVisitContextFactory(String className)
  {
    throw new UnsupportedOperationException("create methods not supported in ReadOnlyFacesConfigImpl");
  }

  /**
   * Element name for visit context factory entries.
   */
  static final String __VISIT_CONTEXT_FACTORY = "visit-context-factory";

  // EFFECTS: Returns a list of FaceletCacheFactory elements.
  public List getFaceletCacheFactories()
  {
    // Facelet cache factory list; it follows the same lazy, cached pattern as every other getter
    // here.
    if (_faceletCacheFactories == null)
    {
      _faceletCacheFactories = createList();
    }
    return _faceletCacheFactories;
  }

  // EFFECTS: Throws UnsupportedOperationException.
  public FaceletCacheFactory createFaceletCacheFactory(String className)
  {
    throw new UnsupportedOperationException("create methods not supported in ReadOnlyFacesConfigImpl");
  }

  /**
   * Element name for facelet cache factory entries.
   */
  static final String __FACELET_CACHE_FACTORY = "facelet-cache-factory";

  /**
   * Caches for the later seven kinds; each stays null until its getter runs.
   */
  private List _exceptionHandlerFactories;
  private List _externalContextFactories;
  private List _partialViewContextFactories;
  private List _tagHandlerDelegateFactories;
  private List _viewDeclarationLanguageFactories;
  private List _visitContextFactories;
  private List _faceletCacheFactories;
}
