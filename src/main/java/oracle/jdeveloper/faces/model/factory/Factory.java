/*
 * Factory section of a config: each of its eleven factory kinds has a raw List getter paired with
 * a create method taking the class name. It also holds extensions created from any object, an id
 * and a mutability flag.
 */
package oracle.jdeveloper.faces.model.factory;

import java.util.List;

public interface Factory
{
  List getApplicationFactories();
  ApplicationFactory createApplicationFactory(String className);
  List getFacesContextFactories();
  FacesContextFactory createFacesContextFactory(String className);
  List getLifeCycleFactories();
  LifeCycleFactory createLifeCycleFactory(String className);
  List getRenderKitFactories();
  RenderKitFactory createRenderKitFactory(String className);
  List getFactoryExtensions();
  FactoryExtension createFactoryExtension(Object object);
  /**
   * These id accessors are declared here because Factory does not extend ToolInfo.
   */
  String getID();
  void setID(String id);
  /**
   * Matches the signature of MutableObject.isMutable, but Factory does not extend that interface.
   */
  boolean isMutable();
  List getExceptionHandlerFactories();
  ExceptionHandlerFactory createExceptionHandlerFactory(String className);
  List getExternalContextFactories();
  ExternalContextFactory createExternalContextFactory(String className);
  List getPartialViewContextFactories();
  PartialViewContextFactory createPartialViewContextFactory(String className);
  List getTagHandlerDelegateFactories();
  TagHandlerDelegateFactory createTagHandlerDelegateFactory(String className);
  List getViewDeclarationLanguageFactories();
  ViewDeclarationLanguageFactory createViewDeclarationLanguageFactory(String className);
  List getVisitContextFactories();
  VisitContextFactory createVisitContextFactory(String className);
  List getFaceletCacheFactories();
  FaceletCacheFactory createFaceletCacheFactory(String className);
}
