/*
 * Presents several Factory models as one read-only Factory. Each getter walks the wrapped Iterable
 * of Factory objects in iteration order and feeds each source's list of the same kind into a
 * MergedList. That list is built on the first call and cached in its own field. The twelve getters
 * are independent, so they can be called in any order, and each walks the sources at most once.
 * Every create method and setID throws UnsupportedOperationException, getID returns null and
 * isMutable returns false, so callers can only read source entries through the getters.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.factory;

import java.util.Iterator;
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
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.MergedList;

public class MergedFactoryImpl implements Factory
{
  /**
   * Keeps the Iterable itself, not a snapshot of its contents, and reads nothing until a getter
   * first runs. Sources added before that first call are included; sources added afterwards never
   * reach a list that is already built. Each element must be a Factory, or the getter's cast
   * throws ClassCastException.
   */
  public MergedFactoryImpl(Iterable factories)
  {
    // A null Iterable is not rejected here; it fails with NullPointerException inside the first
    // getter that calls iterator().
    _factories = factories;
  }

  // EFFECTS: Returns a list of ApplicationFactory elements.
  public List getApplicationFactories()
  {
    // Null only until the first call. The field is assigned before the loop, so if a source throws
    // midway, later calls return the partly filled list instead of retrying.
    if (_applicationFactories == null)
    {
      _applicationFactories = new MergedList();
      // With sources A then B, addCollection receives A's application factories first and B's
      // second, so the merged order follows the Iterable's order.
      Iterator i = _factories.iterator();
      while (i.hasNext())
      {
        Factory f = (Factory)i.next();
        _applicationFactories.addCollection(f.getApplicationFactories());
      }
    }
    return _applicationFactories;
  }

  // EFFECTS: Throws UnsupportedOperationException.
  public ApplicationFactory createApplicationFactory(String className)
  {
    // Throws without a message and leaves every source factory untouched, as do all the create
    // methods below.
    throw new UnsupportedOperationException();
  }

  // EFFECTS: Returns a list of FacesContextFactory elements.
  public List getFacesContextFactories()
  {
    // Same lazy pattern as getApplicationFactories but cached in its own field, so building this
    // list neither builds nor reads any other kind.
    if (_facesContextFactories == null)
    {
      _facesContextFactories = new MergedList();
      Iterator i = _factories.iterator();
      while (i.hasNext())
      {
        Factory f = (Factory)i.next();
        _facesContextFactories.addCollection(f.getFacesContextFactories());
      }
    }
    return _facesContextFactories;
  }

  // EFFECTS: Throws UnsupportedOperationException.
  public FacesContextFactory createFacesContextFactory(String className)
  {
    throw new UnsupportedOperationException();
  }

  // EFFECTS: Returns a list of LifeCycleFactory elements.
  public List getLifeCycleFactories()
  {
    // Lifecycle entries merge in source order; the first call fixes which sources contribute.
    if (_lifeCycleFactories == null)
    {
      _lifeCycleFactories = new MergedList();
      Iterator i = _factories.iterator();
      while (i.hasNext())
      {
        Factory f = (Factory)i.next();
        _lifeCycleFactories.addCollection(f.getLifeCycleFactories());
      }
    }
    return _lifeCycleFactories;
  }

  // EFFECTS: Throws UnsupportedOperationException.
  public LifeCycleFactory createLifeCycleFactory(String className)
  {
    throw new UnsupportedOperationException();
  }

  // EFFECTS: Returns a list of RenderKitFactory elements.
  public List getRenderKitFactories()
  {
    // Render kit factory entries from every source, merged once and cached.
    if (_renderKitFactories == null)
    {
      _renderKitFactories = new MergedList();
      Iterator i = _factories.iterator();
      while (i.hasNext())
      {
        Factory f = (Factory)i.next();
        _renderKitFactories.addCollection(f.getRenderKitFactories());
      }
    }
    return _renderKitFactories;
  }

  // EFFECTS: Throws UnsupportedOperationException.
  public RenderKitFactory createRenderKitFactory(String className)
  {
    throw new UnsupportedOperationException();
  }

  // EFFECTS: Returns a list of FactoryExtension elements.
  public List getFactoryExtensions()
  {
     // Merges factory extension entries rather than class-name entries; the result is cached in
     // _extensions, the only cache field not named after its getter.
     if (_extensions == null)
    {
      _extensions = new MergedList();
      Iterator i = _factories.iterator();
      while (i.hasNext())
      {
        Factory f = (Factory)i.next();
        _extensions.addCollection(f.getFactoryExtensions());
      }
    }
    return _extensions;
  }

  // EFFECTS: Throws UnsupportedOperationException.
  public FactoryExtension createFactoryExtension(Object object)
  {
    throw new UnsupportedOperationException();
  }

  // EFFECTS: Returns null.
  public String getID()
  {
    // The merged view has no id of its own, and the sources' ids are not consulted.
    return null;
  }

  // EFFECTS: Throws UnsupportedOperationException.
  public void setID(String id)
  {
    // The id cannot be changed through the merged view either.
    throw new UnsupportedOperationException();
  }

  // EFFECTS: Returns FALSE.
  public boolean isMutable()
  {
    // Agrees with the create methods and setID, which all throw.
    return false;
  }
  
  // EFFECTS: Returns a list of ExceptionHandlerFactory elements.
  public List getExceptionHandlerFactories()
  {
    // Exception handler factory entries, gathered from each source in iteration order on first
    // call.
    if (_exceptionHandlerFactories == null)
    {
      _exceptionHandlerFactories = new MergedList();
      Iterator i = _factories.iterator();
      while (i.hasNext())
      {
        Factory f = (Factory)i.next();
        _exceptionHandlerFactories.addCollection(f.getExceptionHandlerFactories());
      }
    }
    return _exceptionHandlerFactories;
  }

  // EFFECTS: Throws UnsupportedOperationException.
  public ExceptionHandlerFactory createExceptionHandlerFactory(String className)
  {
    throw new UnsupportedOperationException();
  }

  // EFFECTS: Returns a list of ExternalContextFactory elements.
  public List getExternalContextFactories()
  {
    // External context factory entries, merged once; later calls skip the sources entirely.
    if (_externalContextFactories == null)
    {
      _externalContextFactories = new MergedList();
      Iterator i = _factories.iterator();
      while (i.hasNext())
      {
        Factory f = (Factory)i.next();
        _externalContextFactories.addCollection(f.getExternalContextFactories());
      }
    }
    return _externalContextFactories;
  }

  // EFFECTS: Throws UnsupportedOperationException.
  public ExternalContextFactory createExternalContextFactory(String className)
  {
    throw new UnsupportedOperationException();
  }

  // EFFECTS: Returns a list of PartialViewContextFactory elements.
  public List getPartialViewContextFactories()
  {
    // Partial view context factory entries, merged and cached like the other kinds.
    if (_partialViewContextFactories == null)
    {
      _partialViewContextFactories = new MergedList();
      Iterator i = _factories.iterator();
      while (i.hasNext())
      {
        Factory f = (Factory)i.next();
        _partialViewContextFactories.addCollection(f.getPartialViewContextFactories());
      }
    }
    return _partialViewContextFactories;
  }

  // EFFECTS: Throws UnsupportedOperationException.
  public PartialViewContextFactory createPartialViewContextFactory(String className)
  {
    throw new UnsupportedOperationException();
  }

  // EFFECTS: Returns a list of TagHandlerDelegateFactory elements.
  public List getTagHandlerDelegateFactories()
  {
    // Tag handler delegate factory entries, gathered on the first call only.
    if (_tagHandlerDelegateFactories == null)
    {
      _tagHandlerDelegateFactories = new MergedList();
      Iterator i = _factories.iterator();
      while (i.hasNext())
      {
        Factory f = (Factory)i.next();
        _tagHandlerDelegateFactories.addCollection(f.getTagHandlerDelegateFactories());
      }
    }
    return _tagHandlerDelegateFactories;
  }

  // EFFECTS: Throws UnsupportedOperationException.
  public TagHandlerDelegateFactory createTagHandlerDelegateFactory(String className)
  {
    throw new UnsupportedOperationException();
  }

  // EFFECTS: Returns a list of ViewDeclarationLanguageFactory elements.
  public List getViewDeclarationLanguageFactories()
  {
    // View declaration language factory entries from each source, in iteration order.
    if (_viewDeclarationLanguageFactories == null)
    {
      _viewDeclarationLanguageFactories = new MergedList();
      Iterator i = _factories.iterator();
      while (i.hasNext())
      {
        Factory f = (Factory)i.next();
        _viewDeclarationLanguageFactories.addCollection(f.getViewDeclarationLanguageFactories());
      }
    }
    return _viewDeclarationLanguageFactories;
  }

  // EFFECTS: Throws UnsupportedOperationException.
  public ViewDeclarationLanguageFactory createViewDeclarationLanguageFactory(String className)
  {
    throw new UnsupportedOperationException();
  }

  // EFFECTS: Returns a list of VisitContextFactory elements.
  public List getVisitContextFactories()
  {
    // Visit context factory entries, merged once and then cached.
    if (_visitContextFactories == null)
    {
      _visitContextFactories = new MergedList();
      Iterator i = _factories.iterator();
      while (i.hasNext())
      {
        Factory f = (Factory)i.next();
        _visitContextFactories.addCollection(f.getVisitContextFactories());
      }
    }
    return _visitContextFactories;
  }

  // EFFECTS: Throws UnsupportedOperationException.
  public VisitContextFactory createVisitContextFactory(String className)
  {
    throw new UnsupportedOperationException();
  }

  // EFFECTS: Returns a list of FaceletCacheFactory elements.
  public List getFaceletCacheFactories()
  {
    // Facelet cache factory entries; this is the last of the twelve independent merged caches.
    if (_faceletCacheFactories == null)
    {
      _faceletCacheFactories = new MergedList();
      Iterator i = _factories.iterator();
      while (i.hasNext())
      {
        Factory f = (Factory)i.next();
        _faceletCacheFactories.addCollection(f.getFaceletCacheFactories());
      }
    }
    return _faceletCacheFactories;
  }

  // EFFECTS: Throws UnsupportedOperationException.
  public FaceletCacheFactory createFaceletCacheFactory(String className)
  {
    throw new UnsupportedOperationException();
  }

  /**
   * Source Factory objects; each getter iterates over them once, on its first call.
   */
  private Iterable _factories;
  /**
   * One merged cache per kind; null means that kind's getter has not run yet.
   */
  private MergedList _lifeCycleFactories;
  private MergedList _applicationFactories;
  private MergedList _facesContextFactories;
  private MergedList _renderKitFactories;
  private MergedList _extensions;
  private MergedList _exceptionHandlerFactories;
  private MergedList _externalContextFactories;
  private MergedList _partialViewContextFactories;
  private MergedList _tagHandlerDelegateFactories;
  private MergedList _viewDeclarationLanguageFactories;
  private MergedList _visitContextFactories;
  private MergedList _faceletCacheFactories;
}
