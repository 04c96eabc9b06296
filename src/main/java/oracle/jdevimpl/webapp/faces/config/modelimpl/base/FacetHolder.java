package oracle.jdevimpl.webapp.faces.config.modelimpl.base;

import java.util.List;

import oracle.jdeveloper.faces.model.facet.Facet;

/**
 * Implemented by the model objects that hold facets: components and renderers.
 */
public interface FacetHolder
{
  public List getFacets();

  public Facet getFacetByName(String facetName);

  public Facet createFacet(String facetName);
}
