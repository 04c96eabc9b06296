/*
 * Represents one renderer of a render kit as fixed values: kit id, component family, renderer type
 * and class, plus the owning URL kept by the superclass. The constructor sets all of them, and the
 * setters and create methods throw UnsupportedOperationException. There are never any facets or
 * extensions. Two instances are equal when all four strings and the owning URL match.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.renderer;

import java.net.URL;
import java.util.Collections;
import java.util.List;

import oracle.jdeveloper.faces.model.facet.Facet;
import oracle.jdeveloper.faces.model.renderer.Renderer;
import oracle.jdeveloper.faces.model.renderer.RendererExtension;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.AnnotatedAttributeHolder;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.FacetHolder;

public class AnnotatedRendererImpl extends AnnotatedAttributeHolder
                                   implements Renderer, FacetHolder {

  public AnnotatedRendererImpl(URL owningUrl, String rendererKitId,
                               String componentFamily, String rendererType,
                               String rendererClass) {
    super(owningUrl);
    _rendererKitId = rendererKitId;
    _componentFamily = componentFamily;
    _rendererType = rendererType;
    _rendererClass = rendererClass;
  }

  public String getRendererKitId() {
    return _rendererKitId;
  }

  public String getComponentFamily() {
    return _componentFamily;
  }

  public void setComponentFamily(String family) {
    throw new UnsupportedOperationException("update methods not supported");
  }


  public String getRendererType() {
    return _rendererType;
  }

  public void setRenderType(String type) {
    throw new UnsupportedOperationException("update methods not supported");
  }

  public String getRendererClass() {
    return _rendererClass;
  }

  public void setRendererClass(String rendererClass) {
    throw new UnsupportedOperationException("update methods not supported");
  }


  public List getFacets() {
    return Collections.emptyList();
  }

  /**
   * Checks the argument first, so a null name throws IllegalArgumentException, while every
   * non-null name returns null because the facet list is always empty.
   */
  public Facet getFacetByName(String facetName) {
    if (facetName == null) {
      throw new IllegalArgumentException("facetName must be non null");
    }
    return null;
  }

  public Facet createFacet(String facetName) {
    throw new UnsupportedOperationException("create methods not supported");
  }

  public List getRendererExtensions() {
    return Collections.emptyList();
  }

  public RendererExtension createRendererExtension(Object o) {
    throw new UnsupportedOperationException("create methods not supported");
  }

  /**
   * Leaves out the kit id and the owning URL, so renderers that equals tells apart can print the
   * same.
   */
  public String toString() {
    return "renderer: " + getComponentFamily() + ", " + getRendererType() +
      ", " + getRendererClass();
  }

  /**
   * Compares kit id, family, type, class and owning URL in that order and returns false at the
   * first difference. Each pair is null-safe: two non-null values must match by equals, otherwise
   * both must be null. For example, kit "A" with a null family equals kit "A" with a null family,
   * but not kit "A" with family "f".
   */
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }

    if (!(object instanceof AnnotatedRendererImpl)) {
      return false;
    }

    AnnotatedRendererImpl annRed = (AnnotatedRendererImpl)object;

    // next, compare the renderer keys
    if (_rendererKitId != null && annRed._rendererKitId != null) {
      if (!_rendererKitId.equals(annRed._rendererKitId)) {
        return false;
      }
    } else {
      if (_rendererKitId != annRed._rendererKitId) {
        return false;
      }
    }

    if (_componentFamily != null && annRed._componentFamily != null) {
      if (!_componentFamily.equals(annRed._componentFamily)) {
        return false;
      }
    } else {
      if (_componentFamily != annRed._componentFamily) {
        return false;
      }
    }

    if (_rendererType != null && annRed._rendererType != null) {
      if (!_rendererType.equals(annRed._rendererType)) {
        return false;
      }
    } else {
      if (_rendererType != annRed._rendererType) {
        return false;
      }
    }

    if (_rendererClass != null && annRed._rendererClass != null) {
      if (!_rendererClass.equals(annRed._rendererClass)) {
        return false;
      }
    } else {
      if (_rendererClass != annRed._rendererClass) {
        return false;
      }
    }

    // URL.equals can resolve host names to compare two URLs, so this last check may be slower than
    // the string checks above.
    if (getOwningUrl() != null && annRed.getOwningUrl() != null) {
      if (!getOwningUrl().equals(annRed.getOwningUrl())) {
        return false;
      }
    } else {
      if (getOwningUrl() != annRed.getOwningUrl()) {
        return false;
      }
    }

    return true;
  }

  // renderer key
  private String _rendererKitId;
  private String _componentFamily;
  private String _rendererType;

  // real attributes
  private String _rendererClass;


}
