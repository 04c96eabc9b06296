/*
 * Represents a component read from an annotation. Its type and class are kept in fields fixed at
 * construction, and the owning URL is passed to the superclass. The object is read-only: the
 * setters and both create methods throw UnsupportedOperationException, it reports no facets or
 * extensions, and getFacetByName returns null. Equality compares type, class and owning URL, with
 * two nulls counting as a match.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.component;

import java.net.URL;
import java.util.Collections;
import java.util.List;

import oracle.jdeveloper.faces.model.component.Component;
import oracle.jdeveloper.faces.model.component.ComponentExtension;
import oracle.jdeveloper.faces.model.facet.Facet;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.AnnotatedPropertyHolder;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.FacetHolder;

/**
 * A Component created from an @FacesComponent annotation. 
 * <p>
 */
@SuppressWarnings("oracle.jdeveloper.java.nullable-field-not-initialized")
public class AnnotatedComponentImpl
  extends AnnotatedPropertyHolder 
  implements Component, FacetHolder
{
  public AnnotatedComponentImpl(URL owningUrl, String componentType, 
                                String componentClass, Facet facet)
  {
    super(owningUrl);
    _componentType = componentType;
    _componentClass = componentClass;
  }

  public String getComponentType()
  {
    return _componentType;
  }

  public void setComponentType(String type)
  {
    throw new UnsupportedOperationException("update methods not supported");
  }

  public String getComponentClass()
  {
    return _componentClass;
  }

  public void setComponentClass(String className)
  {
    throw new UnsupportedOperationException("update methods not supported");
  }

  /**
   * Returns the immutable Collections.emptyList, so adding to the result throws
   * UnsupportedOperationException.
   */
  public List getFacets()
  {
    return Collections.emptyList();
  }

  /**
   * Returns null for every name, a null name included, whereas ComponentImpl throws
   * IllegalArgumentException on a null name.
   */
  public Facet getFacetByName(String facetName)
  {
    return null;
  }

  public Facet createFacet(String facetName)
  {
    throw new UnsupportedOperationException("create methods not supported");
  }
  
  /**
   * Also the immutable empty list, as with getFacets.
   */
  public List getComponentExtensions()
  {
    return Collections.emptyList();
  }


  public ComponentExtension createComponentExtension(Object o)
  {
    throw new UnsupportedOperationException("create methods not supported");
  }

  @Override
  public String toString()
  {
    return "component: " + getComponentType() + ", " + getComponentClass();
  }

  @Override
  public boolean equals(Object object)
  {
    if (this == object)
      return true;

    if (!(object instanceof AnnotatedComponentImpl))
      return false;
    
    AnnotatedComponentImpl annComp = (AnnotatedComponentImpl) object;
    
    // Each field uses equals when both sides are non-null and reference identity otherwise: type
    // null on both sides passes, while "x" against null returns false.
    if (_componentType != null && annComp._componentType != null)
    {
      if (!_componentType.equals(annComp._componentType))
        return false;
    }
    else if (_componentType != annComp._componentType)
    {
      return false;
    }
    
    if (_componentClass != null && annComp._componentClass != null)
    {
      if (!_componentClass.equals(annComp._componentClass))
        return false;
    }
    else if (_componentClass != annComp._componentClass)
    {
      return false;
    }
    
    // The owning URL is compared the same way, using java.net.URL.equals when both URLs are set.
    if (getOwningUrl() != null && annComp.getOwningUrl() != null)
    {
      if (!getOwningUrl().equals(annComp.getOwningUrl()))
        return false;
    }
    else if (getOwningUrl() != annComp.getOwningUrl())
    {
      return false;
    }
    
    return true;
  }
  
  private String _componentType;
  private String _componentClass;
}
